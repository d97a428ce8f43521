/*
 * Inflates item_tracked_time and builds its ItemTrackedTimeBinding by hand. It has the same shape
 * as a generated binding's inflate function, so it can be passed wherever such a function is
 * expected.
 */
package de.miritra.mapp.timetrack

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import de.miritra.mapp.databinding.ItemTrackedTimeBinding
import de.miritra.staffice.R

object TimeTrackItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemTrackedTimeBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachedToRoot: Boolean): ItemTrackedTimeBinding {
        // Inflating with attachToRoot false returns the item view itself rather than the parent,
        // so root can be added by hand and then searched.
        val root = inflater.inflate(R.layout.item_tracked_time, parent, false);
        // When attachedToRoot is true, parent must be non-null, or !! throws.
        if (attachedToRoot) parent!!.addView(root);
        // i holds the id of the child view currently being looked up, for the error message
        var i = R.id.status;
        // The nested checks stop at the first missing view, and i still holds that view's id.
        val status = ViewBindings.findChildViewById<TextView>(root, R.id.status)
        if (status != null) {
            i = R.id.statusIcon;
            val statusIcon = ViewBindings.findChildViewById<ImageView>(root, R.id.statusIcon)
            if (statusIcon != null) {
                i = R.id.time;
                val time = ViewBindings.findChildViewById<TextView>(root, R.id.time)
                if (time != null) {
                    // The cast fails with ClassCastException if the layout's root is not a
                    // ConstraintLayout.
                    return ItemTrackedTimeBinding(
                        root as ConstraintLayout,
                        status,
                        statusIcon,
                        time
                    );
                }
            }
        }
        // For example, if status is found but statusIcon is missing, i is R.id.statusIcon and the
        // message names that resource.
        val resourceName = root.resources.getResourceName(i);
        throw NullPointerException("Missing required view with ID: ".plus(resourceName));
    }
}
