/*
 * Inflates item_chat_message_own_file and builds its binding from six required children, looked up
 * in this order: bubble, date, error, file, isRead, isSent. It is a Function3 object so it can
 * stand in for an inflate function reference, and each call creates a new view tree and binding.
 */
package de.miritra.mapp.chat.roomdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import de.miritra.staffice.R

import androidx.viewbinding.ViewBindings

import kotlin.jvm.functions.Function3

import de.miritra.mapp.databinding.ItemChatMessageOwnFileBinding as FileItemBinding

import kotlin.jvm.internal.FunctionReferenceImpl

object FileItemInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FileItemBinding> {
  override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FileItemBinding {
    // attachToRoot is false, so the inflated row is returned rather than the parent; p3 decides
    // attachment separately.
    val root = p1.inflate(R.layout.item_chat_message_own_file, p2, false)
    if (p3) {
      // A true p3 needs a non-null p2, or the !! throws.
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
          id = R.id.file
          val file = ViewBindings.findChildViewById(root, id) as TextView?
          if (file != null) {
            id = R.id.isRead
            val isRead = ViewBindings.findChildViewById(root, id) as ImageView?
            if (isRead != null) {
              id = R.id.isSent
              val isSent = ViewBindings.findChildViewById(root, id) as ImageView?
              if (isSent != null) {
                // The cast requires the layout's top element to be a ConstraintLayout, or it
                // throws ClassCastException.
                return FileItemBinding((root as ConstraintLayout), bubble,
                    date, error,
                    file, isRead,
                    isSent)
              }
            }
          }
        }
      }
    }
    // Each successful lookup moves id forward, so here it names the first absent child. For
    // example, if isRead is missing, isSent is never looked up.
    val missingId = root.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(missingId))
  }
}
