/*
 * Inflates item_chat_message_other_image and binds four required children, date, gifText, image
 * and user, into ImageItemBinding. It is exposed as a Function3 object so it can be used as an
 * inflate function.
 */
package de.miritra.mapp.chat.roomdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import de.miritra.staffice.R

import androidx.viewbinding.ViewBindings

import com.google.android.material.imageview.ShapeableImageView

import kotlin.jvm.functions.Function3

import de.miritra.mapp.databinding.ItemChatMessageOtherImageBinding as ImageItemBinding

import kotlin.jvm.internal.FunctionReferenceImpl

object ImageItemInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ImageItemBinding> {
  override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ImageItemBinding {
    // attachToRoot is false, so the inflated row is returned and p2 only supplies layout params.
    val root = p1.inflate(R.layout.item_chat_message_other_image, p2, false)
    if (p3) {
      // A true p3 requires a non-null p2.
      p2!!.addView(root)
    }
    var id = R.id.date
    val date = ViewBindings.findChildViewById(root, id) as TextView?
    if (date != null) {
      id = R.id.gifText
      val gifText = ViewBindings.findChildViewById(root, id) as TextView?
      if (gifText != null) {
        id = R.id.image
        val image = ViewBindings.findChildViewById(root, id) as ShapeableImageView?
        if (image != null) {
          id = R.id.user
          val user = ViewBindings.findChildViewById(root, id) as TextView?
          if (user != null) {
            return ImageItemBinding((root as ConstraintLayout), date,
                gifText,
                image,
                user)
          }
        }
      }
    }
    // Since id advances only after each success, it names the first missing view. For example, if
    // date and gifText exist but image does not, it reports image.
    val missingId = root.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(missingId))
  }
}
