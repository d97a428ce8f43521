/*
 * Inflates item_chat_message_own_image and binds seven required children into GifItemBinding:
 * bubble, date, error, gifText, image, isRead and isSent. Each lookup runs only after the previous
 * view was found, so a failure stops at the first absent one. It is a Function3 object, so it can
 * be handed over as an inflate factory.
 */
package de.miritra.mapp.chat.roomdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import de.miritra.staffice.R

import androidx.viewbinding.ViewBindings

import com.google.android.material.imageview.ShapeableImageView

import kotlin.jvm.functions.Function3

import de.miritra.mapp.databinding.ItemChatMessageOwnImageBinding as GifItemBinding

import kotlin.jvm.internal.FunctionReferenceImpl

object GifItemInflater : Function3<LayoutInflater, ViewGroup?, Boolean, GifItemBinding> {
  override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): GifItemBinding {
    // Inflation does not attach to p2 here; the parent, if given, only supplies layout params for
    // the root.
    val root = p1.inflate(R.layout.item_chat_message_own_image, p2, false)
    if (p3) {
      // Attaching happens only when p3 is true, and then p2 must be non-null, or the !! throws.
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
          id = R.id.gifText
          val gifText = ViewBindings.findChildViewById(root, id) as TextView?
          if (gifText != null) {
            id = R.id.image
            // image must be a ShapeableImageView, or the cast fails with ClassCastException
            // instead of the missing-view error below.
            val image = ViewBindings.findChildViewById(root, id) as ShapeableImageView?
            if (image != null) {
              id = R.id.isRead
              val isRead = ViewBindings.findChildViewById(root, id) as ImageView?
              if (isRead != null) {
                id = R.id.isSent
                val isSent = ViewBindings.findChildViewById(root, id) as ImageView?
                if (isSent != null) {
                  return GifItemBinding((root as ConstraintLayout),
                      bubble, date,
                      error, gifText,
                      image,
                      isRead,
                      isSent)
                }
              }
            }
          }
        }
      }
    }
    // id still holds the ID whose lookup returned null, so the exception message carries that
    // view's full resource name.
    val missingId = root.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(missingId))
  }
}
