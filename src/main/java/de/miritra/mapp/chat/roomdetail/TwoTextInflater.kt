/*
 * Inflates item_chat_status and binds its date and message text views into TwoTextBinding. It is a
 * Function3 object, so it can stand in for an inflate function.
 */
package de.miritra.mapp.chat.roomdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import de.miritra.staffice.R

import androidx.viewbinding.ViewBindings

import kotlin.jvm.functions.Function3

import app.ui.binding.TwoTextBinding

import kotlin.jvm.internal.FunctionReferenceImpl

object TwoTextInflater : Function3<LayoutInflater, ViewGroup?, Boolean, TwoTextBinding> {
  override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): TwoTextBinding {
    // The row is inflated unattached; p2 only supplies layout params, and a true p3 requires p2 to
    // be non-null.
    val root = p1.inflate(R.layout.item_chat_status, p2, false)
    if (p3) {
      p2!!.addView(root)
    }
    var id = R.id.date
    val date = ViewBindings.findChildViewById(root, id) as TextView?
    if (date != null) {
      id = R.id.message
      val message = ViewBindings.findChildViewById(root, id) as TextView?
      if (message != null) {
        return TwoTextBinding((root as ConstraintLayout), date,
            message)
      }
    }
    // If date exists but message does not, id is R.id.message, and its full resource name goes
    // into the exception.
    val missingId = root.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(missingId))
  }
}
