/*
 * Builds the binding for one row of the "more" navigation list: it inflates the row layout,
 * optionally attaches it to the parent, looks up the icon, the next-arrow icon and the title, and
 * wraps them with the root in an ImageTextBinding. The object itself is the inflater function, so
 * it can be passed wherever a three-argument binding factory is expected.
 */
package de.miritra.mapp.navigationmore

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.ImageTextBinding
import de.miritra.staffice.R

// Inflates a single entry of the "more" navigation list and binds its child views.
object ItemNavigationMoreInflater : (LayoutInflater, ViewGroup?, Boolean) -> ImageTextBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ImageTextBinding {
        // The layout is always inflated detached and only added by hand, so a true attachToParent
        // with a null parent throws at the !! below.
        val view = inflater.inflate(R.layout.item_navigation_more, parent, false)
        if (attachToParent) {
            parent!!.addView(view)
        }
        return view.let {
            // Each lookup throws a NullPointerException naming the resource if the layout lacks
            // that ID.
            val iconView = ViewBindings.findChildViewById<ImageView>(it, R.id.icon)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + it.resources.getResourceName(R.id.icon)
                )
            val iconNavigateNextView = ViewBindings.findChildViewById<ImageView>(it, R.id.icon_navigate_next)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + it.resources.getResourceName(R.id.icon_navigate_next)
                )
            val titleView = ViewBindings.findChildViewById<TextView>(it, R.id.title)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + it.resources.getResourceName(R.id.title)
                )

            // The cast fails if the layout's root is not a ConstraintLayout.
            ImageTextBinding(
                view as ConstraintLayout,
                iconView,
                iconNavigateNextView,
                titleView
            )
        }
    }
}
