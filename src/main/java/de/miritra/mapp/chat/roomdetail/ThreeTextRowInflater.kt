/*
 * Inflates item_chat_message_other_file and binds its date, file and user text views into
 * ThreeTextRowBinding. It is a Function3 object, so callers can pass it as an inflate function.
 */
package de.miritra.mapp.chat.roomdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import de.miritra.staffice.R

import androidx.viewbinding.ViewBindings

import kotlin.jvm.functions.Function3

import app.ui.binding.ThreeTextRowBinding

import kotlin.jvm.internal.FunctionReferenceImpl

object ThreeTextRowInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ThreeTextRowBinding> {
  override fun invoke(
    p1: LayoutInflater,
    p2: ViewGroup?,
    p3: Boolean
  ): ThreeTextRowBinding {
    // attachToRoot is false, so the row is returned itself; p3 decides below whether to attach it.
    val root = p1.inflate(R.layout.item_chat_message_other_file, p2, false)
    if (p3) {
      p2!!.addView(root)
    }
    var id = R.id.date
    val date = ViewBindings.findChildViewById(root, id) as TextView?
    if (date != null) {
      id = R.id.file
      val file = ViewBindings.findChildViewById(root, id) as TextView?
      if (file != null) {
        id = R.id.user
        val user = ViewBindings.findChildViewById(root, id) as TextView?
        if (user != null) {
          return ThreeTextRowBinding((root as ConstraintLayout), date,
              file, user)
        }
      }
    }
    // id names the first missing child, since it advances only after each successful lookup. For
    // example, if file is missing, it reports file and never checks user.
    val missingId = root.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(missingId))
  }
}
