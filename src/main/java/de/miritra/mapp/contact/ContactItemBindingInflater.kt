/*
 * Builds an ItemContactBinding by hand: it inflates item_contact, optionally attaches it to the
 * parent, then looks up the name, phone and separator views in order. It returns the binding only
 * when all three are found. Otherwise it throws with the resource name of the first missing view.
 */
package de.miritra.mapp.contact

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import de.miritra.mapp.databinding.ItemContactBinding
import de.miritra.staffice.R
import androidx.viewbinding.ViewBindings

object ContactItemBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemContactBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemContactBinding {
        // It always inflates detached, so that the new root, not the parent, is returned.
        // Attaching is then done explicitly below.
        val rootView = inflater.inflate(R.layout.item_contact, parent, false)
        if (attachToParent) {
            // When attachToParent is true, the parent must be non-null.
            parent!!.addView(rootView)
        }
        // Holds the id of the view being looked up, for the error message
        var id = R.id.name
        val view1 = ViewBindings.findChildViewById<View>(rootView, R.id.name) as TextView?
        if (view1 != null) {
            id = R.id.phone
            val view2 = ViewBindings.findChildViewById<View>(rootView, R.id.phone) as TextView?
            if (view2 != null) {
                id = R.id.separator
                val view3: View? = ViewBindings.findChildViewById(rootView, R.id.separator)
                if (view3 != null) {
                    // The root is cast to ConstraintLayout, so the layout's root must be one.
                    return ItemContactBinding(rootView as ConstraintLayout, view1, view2, view3)
                }
            }
        }
        // For example, a missing phone view produces a message ending with the full resource name
        // of R.id.phone.
        val rName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(rName))
    }
}
