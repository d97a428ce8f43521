/*
 * Builds the binding for a personal board post item: the layout is inflated under the given parent
 * and attached only on request, then eight required child views are looked up by ID in a fixed
 * order. The first failed lookup stops the search and is reported by resource name in a
 * NullPointerException. When all are found, the root and the eight views go to
 * ItemPersonalBoardPostBinding.
 */
package de.miritra.mapp.boards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import de.miritra.mapp.databinding.ItemPersonalBoardPostBinding
import kotlin.jvm.functions.Function3

/** Inflates item_personal_board_post and binds its child views. */
internal object ItemPersonalBoardPostInflater : Function3<LayoutInflater, ViewGroup, Boolean, ItemPersonalBoardPostBinding> {
  public override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup,
    attachToParent: Boolean,
  ): ItemPersonalBoardPostBinding {
    // Inflating with false still applies the parent's layout params but returns the item root
    // rather than the parent, so attaching is done separately below.
    val root = inflater.inflate(de.miritra.staffice.R.layout.item_personal_board_post, parent,
        false)
    if (attachToParent) {
      parent.addView(root)
    }
    // missingId stays null unless a lookup fails, and id always holds the ID being searched, so
    // the failure branch can name it.
    var missingId: String? = null
    var id: Int
    // return@missingId leaves this block and falls through to the throw, while a full match
    // returns from invoke directly.
    run missingId@ {
      id = de.miritra.staffice.R.id.boardName
      val boardName = ViewBindings.findChildViewById<TextView>(root, id)
      if (boardName == null) {
        missingId = root.resources.getResourceName(id)
        return@missingId
      }
      id = de.miritra.staffice.R.id.delete
      val delete = ViewBindings.findChildViewById<ImageView>(root, id)
      if (delete == null) {
        missingId = root.resources.getResourceName(id)
        return@missingId
      }
      id = de.miritra.staffice.R.id.dividerBottom
      val dividerBottom = ViewBindings.findChildViewById<View>(root, id)
      if (dividerBottom == null) {
        missingId = root.resources.getResourceName(id)
        return@missingId
      }
      id = de.miritra.staffice.R.id.edit
      val edit = ViewBindings.findChildViewById<ImageView>(root, id)
      if (edit == null) {
        missingId = root.resources.getResourceName(id)
        return@missingId
      }
      id = de.miritra.staffice.R.id.expirationDate
      val expirationDate = ViewBindings.findChildViewById<TextView>(root, id)
      if (expirationDate == null) {
        missingId = root.resources.getResourceName(id)
        return@missingId
      }
      id = de.miritra.staffice.R.id.image
      val image = ViewBindings.findChildViewById<ImageView>(root, id)
      if (image == null) {
        missingId = root.resources.getResourceName(id)
        return@missingId
      }
      id = de.miritra.staffice.R.id.state
      val state = ViewBindings.findChildViewById<TextView>(root, id)
      if (state == null) {
        missingId = root.resources.getResourceName(id)
        return@missingId
      }
      id = de.miritra.staffice.R.id.title
      val title = ViewBindings.findChildViewById<TextView>(root, id)
      if (title == null) {
        missingId = root.resources.getResourceName(id)
        return@missingId
      }
      // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException.
      return ItemPersonalBoardPostBinding(root as ConstraintLayout, boardName, delete, dividerBottom,
          edit, expirationDate, image, state, title)
    }
    // This is reached only after a failed lookup. If delete is absent, for example, the message
    // names delete, and the six views after it are never searched.
    throw NullPointerException("Missing required view with ID: ".plus(missingId))
  }
}
