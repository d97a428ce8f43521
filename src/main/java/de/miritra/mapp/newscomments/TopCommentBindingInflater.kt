/*
 * Inflates the top comment row and binds its seven required child views, including the reply
 * button and top divider, into an ItemTopCommentBinding. Each view is looked up in turn and
 * missingId is advanced just before each lookup, so a failure reports the first absent view by
 * resource name.
 */
package de.miritra.mapp.newscomments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import de.miritra.mapp.databinding.ItemTopCommentBinding
import de.miritra.staffice.R

object TopCommentBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemTopCommentBinding {

	override fun invoke(inflater: LayoutInflater, group: ViewGroup?, addToRoot: Boolean): ItemTopCommentBinding {
		val layout = inflater.inflate(R.layout.item_top_comment, group, false)
		// Attaching happens after a detached inflate, so a null group with addToRoot true fails
		// here with a NullPointerException.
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
						missingId = R.id.reply
						val reply = ViewBindings.findChildViewById<Button>(layout, R.id.reply)
						if(reply != null) {
							missingId = R.id.text
							val text = ViewBindings.findChildViewById<TextView>(layout, R.id.text)
							if(text != null) {
								missingId = R.id.topDivider
								val topDivider = ViewBindings.findChildViewById<View>(layout, R.id.topDivider)
								if(topDivider != null) {
									// The root is cast to ConstraintLayout, so a different root
									// type throws ClassCastException.
									return ItemTopCommentBinding(layout as ConstraintLayout, avatar, date, edit, name, reply, text,
										topDivider)
								}
							}
						}
					}
				}
			}
		}
		val resourceName = layout.resources.getResourceName(missingId)
		// If reply is missing, the lookups after it never run and the message names reply.
		throw NullPointerException("Missing required view with ID: ".plus(resourceName))
	}
}
