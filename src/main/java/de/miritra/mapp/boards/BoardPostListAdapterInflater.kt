/*
 * Inflates the board post list item and wraps it in an ItemBoardPostBinding. The object has the
 * same inflater, parent and attach signature as a binding's inflate function, so it can be passed
 * where such a function value is expected. Each required child view is looked up by ID, and a
 * missing one raises an error naming that resource.
 */
package de.miritra.mapp.boards

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import de.miritra.mapp.databinding.ItemBoardPostBinding

import de.miritra.staffice.R

object BoardPostListAdapterInflater : (LayoutInflater, ViewGroup, Boolean) -> ItemBoardPostBinding {
    override fun invoke(
        p0: LayoutInflater,
        p1: ViewGroup,
        p2: Boolean
    ): ItemBoardPostBinding {
        // Passing the parent with attachToRoot false lets the parent's layout params apply while
        // the view is left unattached.
        val root = p0.inflate(R.layout.item_board_post, p1, false)
        // The view is attached only when the flag is true, and a caller that passes true must not
        // add it again.
        if (p2) p1.addView(root)
        // run makes the inflated view's resources available for building the error messages.
        return root.run {
            // The cast throws if the layout's root is not a ConstraintLayout. The arguments follow
            // the binding constructor's order: author, authorImage, content, date, image, title.
            ItemBoardPostBinding(
        (root as ConstraintLayout),
        ViewBindings.findChildViewById<TextView>(root, R.id.author)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.author))),
        ViewBindings.findChildViewById<ImageView>(root, R.id.authorImage)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.authorImage))),
        ViewBindings.findChildViewById<TextView>(root, R.id.content)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.content))),
        ViewBindings.findChildViewById<TextView>(root, R.id.date)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.date))),
        ViewBindings.findChildViewById<ImageView>(root, R.id.image)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.image))),
        ViewBindings.findChildViewById<TextView>(root, R.id.title)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.title))))
        }
    }
}
