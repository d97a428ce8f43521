/*
 * Inflates item_chat_message_own_video and binds nine required children into
 * ItemChatMessageOwnVideoBinding. Compared with the other-video row, it adds error, isRead and
 * isSent and has no user. Views are looked up one by one in nested order, and the first null
 * result ends the chain with an exception. It is a Function3 object, so it can serve as an inflate
 * function.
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

import de.miritra.mapp.databinding.ItemChatMessageOwnVideoBinding

import kotlin.jvm.internal.FunctionReferenceImpl

object ItemChatMessageOwnVideoInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemChatMessageOwnVideoBinding> {
  override fun invoke(
    p1: LayoutInflater,
    p2: ViewGroup?,
    p3: Boolean
  ): ItemChatMessageOwnVideoBinding {
    // attachToRoot is false, so the row itself is returned; p2 only supplies layout params.
    val root = p1.inflate(R.layout.item_chat_message_own_video, p2, false)
    if (p3) {
      // A true p3 requires a non-null p2, or the !! throws.
      p2!!.addView(root)
    }
    var id = R.id.bubble
    val bubble = ViewBindings.findChildViewById(root, id) as ConstraintLayout?
    if (bubble != null) {
      id = R.id.date
      val date = ViewBindings.findChildViewById(root, id) as TextView?
      if (date != null) {
        id = R.id.error
        val error = ViewBindings.findChildViewById(root, id) as ImageView?
        if (error != null) {
          id = R.id.isRead
          val isRead = ViewBindings.findChildViewById(root, id) as ImageView?
          if (isRead != null) {
            id = R.id.isSent
            val isSent = ViewBindings.findChildViewById(root, id) as ImageView?
            if (isSent != null) {
              id = R.id.play
              // play is cast to ImageButton and progress to ProgressBar; a view of another type
              // throws ClassCastException rather than the missing-view error.
              val play = ViewBindings.findChildViewById(root, id) as ImageButton?
              if (play != null) {
                id = R.id.progress
                val progress = ViewBindings.findChildViewById(root, id) as ProgressBar?
                if (progress != null) {
                  id = R.id.progressText
                  val progressText = ViewBindings.findChildViewById(root, id) as TextView?
                  if (progressText != null) {
                    id = R.id.videoThumbnail
                    val videoThumbnail = ViewBindings.findChildViewById(root, id) as ImageView?
                    if (videoThumbnail != null) {
                      // The root must be a ConstraintLayout for this cast to succeed.
                      return ItemChatMessageOwnVideoBinding((root as ConstraintLayout),
                          bubble, date,
                          error, isRead,
                          isSent,
                          play,
                          progress, progressText,
                          videoThumbnail)
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // id always holds the last ID tried, so the message names the first absent view. For example,
    // if isSent is missing, play and later views are never looked up.
    val missingId = root.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(missingId))
  }
}
