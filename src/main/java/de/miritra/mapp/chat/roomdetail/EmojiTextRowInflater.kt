/*
 * Inflates item_chat_message_other and binds its date, message and user children into an
 * EmojiTextRowBinding. It is a Function3 object, so it can be passed wherever an inflate function
 * is expected.
 */
package de.miritra.mapp.chat.roomdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji.widget.EmojiAppCompatTextView

import de.miritra.staffice.R

import androidx.viewbinding.ViewBindings

import kotlin.jvm.functions.Function3

import app.ui.binding.EmojiTextRowBinding

import kotlin.jvm.internal.FunctionReferenceImpl

object EmojiTextRowInflater : Function3<LayoutInflater, ViewGroup?, Boolean, EmojiTextRowBinding> {
  override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): EmojiTextRowBinding {
    // Inflating with attachToRoot false returns the row itself, and the parent only supplies
    // layout params; attaching is decided by p3 below.
    val root = p1.inflate(R.layout.item_chat_message_other, p2, false)
    if (p3) {
      // If p3 is true, p2 must not be null, or the !! throws here.
      p2!!.addView(root)
    }
    var id = R.id.date
    val date = ViewBindings.findChildViewById(root, id) as TextView?
    if (date != null) {
      id = R.id.message
      val message = ViewBindings.findChildViewById(root, id) as EmojiAppCompatTextView?
      if (message != null) {
        id = R.id.user
        val user = ViewBindings.findChildViewById(root, id) as TextView?
        if (user != null) {
          return EmojiTextRowBinding((root as ConstraintLayout), date, message, user)
        }
      }
    }
    // id always holds the last ID tried, so the error names the first missing child. For example,
    // if date is found but message is not, it reports message.
    val missingId = root.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(missingId))
  }
}
