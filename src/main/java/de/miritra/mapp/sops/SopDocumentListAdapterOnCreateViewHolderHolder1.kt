/*
 * Builds the view binding for one SOP document row. It inflates the layout, adds it to the parent
 * when asked, and then looks up the download, name, progress, separator and size views in that
 * order. The binding is returned only when all five exist; otherwise it throws, naming the first
 * missing id.
 */
package de.miritra.mapp.sops

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import de.miritra.mapp.databinding.ItemSopDocumentBinding
import de.miritra.staffice.R

object SopDocumentListAdapterOnCreateViewHolderHolder1 :
    Function3<LayoutInflater, ViewGroup?, Boolean, ItemSopDocumentBinding> {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemSopDocumentBinding {
        // The view is inflated detached; with attachToParent true, the parent must be non-null or
        // the !! throws.
        val view = inflater.inflate(R.layout.item_sop_document, parent, false)
        if (attachToParent) {
            parent!!.addView(view)
        }
        // Tracks the id of the child view looked up last, for the error message
        var id = R.id.download
        val download = ViewBindings.findChildViewById<ImageButton>(view, R.id.download)
        if (download != null) {
            id = R.id.name
            val name = ViewBindings.findChildViewById<TextView>(view, R.id.name)
            if (name != null) {
                id = R.id.progress
                val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress)
                if (progress != null) {
                    id = R.id.separator
                    val separator = ViewBindings.findChildViewById<View>(view, R.id.separator)
                    if (separator != null) {
                        id = R.id.size
                        val size = ViewBindings.findChildViewById<TextView>(view, R.id.size)
                        if (size != null) {
                            // The root is cast to ConstraintLayout, so a layout with another root
                            // type fails here with ClassCastException.
                            return ItemSopDocumentBinding(view as ConstraintLayout, download, name, progress, separator, size)
                        }
                    }
                }
            }
        }
        // At this point id holds the lookup that returned null: if download is found but name is
        // missing, id is R.id.name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
