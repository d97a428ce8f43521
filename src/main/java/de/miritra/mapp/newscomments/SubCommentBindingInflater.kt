/*
 * Inflates the sub comment row and binds its five required child views into an
 * ItemSubCommentBinding, throwing when any is absent. Views are looked up in a fixed order, and
 * missingId tracks the current one so the error names the first missing view.
 */
package de.miritra.mapp.newscomments

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import de.miritra.mapp.databinding.ItemSubCommentBinding
import de.miritra.staffice.R

object SubCommentBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemSubCommentBinding {

	override fun invoke(inflater: LayoutInflater, group: ViewGroup?, addToRoot: Boolean): ItemSubCommentBinding {
		// The layout is inflated detached and attached by hand, so addToRoot true needs a non-null
		// group or the !! throws.
		val layout = inflater.inflate(R.layout.item_sub_comment, group, false)
		if(addToRoot) group!!.addView(layout)
		// holds the id of the view that is looked up next, reported if it is missing
		var missingId = R.id.avatar
		val avatar = ViewBindings.findChildViewById<ImageView>(layout, R.id.avatar)
		if(avatar != null) {
			missingId = R.id.date
			val date = ViewBindings.findChildViewById<TextView>(layout, R.id.date)
			if(date != null) {
				missingId = R.id.edit
				val edit = ViewBindings.findChildViewById<ImageView>(layout, R.id.edit)
				if(edit != null) {
					missingId = R.id.name
					val name = ViewBindings.findChildViewById<TextView>(layout, R.id.name)
					if(name != null) {
						missingId = R.id.text
						val text = ViewBindings.findChildViewById<TextView>(layout, R.id.text)
						if(text != null) {
							return ItemSubCommentBinding(layout as ConstraintLayout, avatar, date, edit, name, text)
						}
					}
				}
			}
		}
		// Reached only when a lookup failed; for example a missing date leaves missingId at
		// R.id.date.
		val resourceName = layout.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: ".plus(resourceName))
	}
}
