/*
 * Inflates item_chat_message_other_video and binds seven required children into
 * ItemChatMessageOtherVideoBinding: bubble, date, play, progress, progressText, user and
 * videoThumbnail. Lookups are nested, so each one runs only when every earlier view was found, and
 * the first missing view ends the chain. It is a Function3 object, so it can be passed as an
 * inflate factory.
 */
package de.miritra.mapp.chat.roomdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import de.miritra.staffice.R

import androidx.viewbinding.ViewBindings

import kotlin.jvm.functions.Function3

import de.miritra.mapp.databinding.ItemChatMessageOtherVideoBinding

import kotlin.jvm.internal.FunctionReferenceImpl

object ItemChatMessageOtherVideoInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemChatMessageOtherVideoBinding> {
  override fun invoke(
    p1: LayoutInflater,
    p2: ViewGroup?,
    p3: Boolean
  ): ItemChatMessageOtherVideoBinding {
    // Inflation never attaches directly; the parent, if any, only supplies layout params.
    val root = p1.inflate(R.layout.item_chat_message_other_video, p2, false)
    if (p3) {
      // Runs only when p3 is true, and then p2 must be non-null, or the !! throws.
      p2!!.addView(root)
    }
    var id = R.id.bubble
    val bubble = ViewBindings.findChildViewById(root, id) as ConstraintLayout?
    if (bubble != null) {
      id = R.id.date
      val date = ViewBindings.findChildViewById(root, id) as TextView?
      if (date != null) {
        id = R.id.play
        // play must be an ImageButton and progress a ProgressBar, or the casts throw
        // ClassCastException.
        val play = ViewBindings.findChildViewById(root, id) as ImageButton?
        if (play != null) {
          id = R.id.progress
          val progress = ViewBindings.findChildViewById(root, id) as ProgressBar?
          if (progress != null) {
            id = R.id.progressText
            val progressText = ViewBindings.findChildViewById(root, id) as TextView?
            if (progressText != null) {
              id = R.id.user
              val user = ViewBindings.findChildViewById(root, id) as TextView?
              if (user != null) {
                id = R.id.videoThumbnail
                val videoThumbnail = ViewBindings.findChildViewById(root, id) as ImageView?
                if (videoThumbnail != null) {
                  return ItemChatMessageOtherVideoBinding((root as ConstraintLayout),
                      bubble, date,
                      play,
                      progress, progressText,
                      user, videoThumbnail)
                }
              }
            }
          }
        }
      }
    }
    // id is the ID that failed. For example, if all views but user are present, the message names
    // user, and videoThumbnail is never checked.
    val missingId = root.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(missingId))
  }
}
