/*
 * Builds the binding for one chat room row from its layout without generated binding code. The
 * layout is inflated unattached, optionally added to the given group, and then its five required
 * children are fetched by id in a fixed order. The first missing child stops the chain and is
 * reported by resource name in a NullPointerException. When all five are found, they go into the
 * binding together with the root.
 */
package de.miritra.mapp.chat.roomlist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.viewbinding.ViewBindings
import de.miritra.mapp.databinding.ItemChatRoomBinding
import de.miritra.staffice.R

object ItemChatRoomInflater :
    (LayoutInflater, ViewGroup, Boolean) -> ItemChatRoomBinding {
    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup,
        attachToParent: Boolean,
    ): ItemChatRoomBinding {
        val root = inflater.inflate(R.layout.item_chat_room, group, false)
        if (attachToParent) {
            // The group here is non-null, so attaching needs no null check.
            group.addView(root)
        }
        // Each child is looked up in turn; the first one missing is reported by its resource name.
        var missingId = R.id.date
        val date = ViewBindings.findChildViewById<TextView>(root, R.id.date)
        if (date != null) {
            missingId = R.id.image
            val image = ViewBindings.findChildViewById<ImageView>(root, R.id.image)
            if (image != null) {
                missingId = R.id.name
                val name = ViewBindings.findChildViewById<EmojiAppCompatTextView>(root, R.id.name)
                if (name != null) {
                    missingId = R.id.notificationCount
                    val notificationCount = ViewBindings.findChildViewById<TextView>(root, R.id.notificationCount)
                    if (notificationCount != null) {
                        missingId = R.id.preview
                        val preview = ViewBindings.findChildViewById<EmojiAppCompatTextView>(root, R.id.preview)
                        if (preview != null) {
                            // Children are passed in the order they were looked up, after the
                            // root, which must be a ConstraintLayout.
                            return ItemChatRoomBinding(
                                root as ConstraintLayout,
                                date,
                                image,
                                name,
                                notificationCount,
                                preview,
                            )
                        }
                    }
                }
            }
        }
        // For example, if date and image exist but name does not, missingId holds R.id.name when
        // control reaches here.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
