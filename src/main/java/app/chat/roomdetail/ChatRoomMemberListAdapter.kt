/*
 * Shows a room's members in a RecyclerView. Submitted lists are diffed by user id for identity and
 * by full equality for content. Each row loads its avatar url with Glide as a circle. When the url
 * is null or empty, it clears any pending Glide load and shows a letter drawable instead. Tapping
 * the image calls the click callback.
 */
package app.chat.roomdetail

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.AvailableChatRoomItemBinding
import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary as RoomMember
import viewholder.MemberViewHolder
import app.model.createLetterDrawable as createOvalIcon
import app.model.resolveThemeResourceId
import com.bumptech.glide.Glide
import de.miritra.staffice.R

/**
 * onItemClick receives the member's avatar url and the uppercase first letter of the name, or an empty
 * string when the name is null.
 */
class ChatRoomMemberListAdapter(
    val onItemClick: (String?, String) -> Unit
) : ListAdapter<RoomMember, MemberViewHolder<AvailableChatRoomItemBinding>>(
    object : DiffUtil.ItemCallback<RoomMember>() {
        override fun areContentsTheSame(oldItem: RoomMember, newItem: RoomMember): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: RoomMember, newItem: RoomMember): Boolean {
            return oldItem.userId == newItem.userId
        }
    }
) {
    override fun onBindViewHolder(holder: MemberViewHolder<AvailableChatRoomItemBinding>, position: Int) {
        val item = getItem(position)
        // For a displayName of "anna" this gives "A"; a null or empty name gives null, so no
        // letter drawable is built.
        val letter = item.displayName?.firstOrNull()?.toString()?.uppercase()
        // Fallback avatar showing the first letter of the member's name
        val letterDrawable = letter?.let {
            createOvalIcon(
                text = it,
                context = holder.itemView.context,
                colorRes = holder.itemView.context.resolveThemeResourceId(R.attr.colorSecondary)
            )
        }

        val avatar = item.avatarUrl

        if (!avatar.isNullOrEmpty()) {
            Glide.with(holder.binding.root.context)
                .load(avatar)
                .circleCrop()
                .into(holder.binding.image)
        } else {
            // Clearing first matters because views are recycled: without it, an earlier avatar
            // request for this holder could finish later and overwrite the letter.
            Glide.with(holder.binding.root.context).clear(holder.binding.image)
            holder.binding.image.setImageDrawable(letterDrawable)
        }

        holder.binding.name.text = item.displayName
        holder.binding.image.setOnClickListener {
            onItemClick(item.avatarUrl, letter ?: "")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder<AvailableChatRoomItemBinding> {
        val holder = MemberViewHolder(parent) { layoutInflater, viewGroup, attach ->
            AvailableChatRoomItemBinding.inflate(layoutInflater, viewGroup, attach)
        }
        val params = holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // Removes any end margin the inflated row layout carries; the cast assumes the root's
        // layout params are margin params.
        params.marginEnd = 0

        return holder
    }
}
