/*
 * Builds the view binding for one SOP category row. It inflates the row layout and adds it to the
 * parent when asked. It then checks that the name text view exists before wrapping the root and
 * the name in the binding.
 */
package de.miritra.mapp.sops

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import de.miritra.mapp.databinding.ItemSopCategoryBinding
import de.miritra.staffice.R

object SopCategoryListAdapterOnCreateViewHolder1 :
    Function3<LayoutInflater, ViewGroup?, Boolean, ItemSopCategoryBinding> {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemSopCategoryBinding {
        // The view is inflated detached so that only the addView below attaches it; with
        // attachToParent true, a null parent makes the !! throw.
        val view = inflater.inflate(R.layout.item_sop_category, parent, false)
        if (attachToParent) {
            parent!!.addView(view)
        }
        val name = ViewBindings.findChildViewById<TextView>(view, R.id.name)
        if (name == null) {
            val resourceName = view.resources.getResourceName(R.id.name)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return ItemSopCategoryBinding(view as ConstraintLayout, name)
    }
}
