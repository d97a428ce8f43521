package app.chat.roomdetail

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.AvailableChatRoomItemBinding
import app.model.RoomMember
import app.provider.MemberViewHolder
import app.util.createOvalIcon
import app.util.resolveThemeResourceId
import com.bumptech.glide.Glide
import de.miritra.staffice.R

/**
 * onItemClick receives the member id and the uppercase first letter of the name, or an empty
 * string when the name is null.
 */
class ChatRoomMemberListAdapter(
    private val onItemClick: (String, String) -> Unit
) : ListAdapter<RoomMember, MemberViewHolder<AvailableChatRoomItemBinding>>(
    object : DiffUtil.ItemCallback<RoomMember>() {
        override fun a(oldItem: RoomMember, newItem: RoomMember): Boolean {
            return oldItem == newItem
        }

        override fun b(oldItem: RoomMember, newItem: RoomMember): Boolean {
            return oldItem.id == newItem.id
        }
    }
) {
    override fun onBindViewHolder(holder: MemberViewHolder<AvailableChatRoomItemBinding>, position: Int) {
        val item = getItem(position)
        // A null name gives a null letter, so no fallback drawable is built.
        val letter = item.name?.substring(0, 1)?.uppercase()
        // Fallback avatar showing the first letter of the member's name
        val letterDrawable = letter?.let {
            createOvalIcon(
                text = it,
                context = holder.itemView.context,
                color = holder.itemView.context.resolveThemeResourceId(R.attr.colorSecondary)
            )
        }

        val avatar = item.avatar

        // Both branches write to ivAvatar, so a recycled holder is redrawn for this member. A null
        // letterDrawable leaves the avatar empty.
        if (!avatar.isNullOrEmpty()) {
            Glide.with(holder.binding.root.context)
                .load(avatar)
                .f()
                .into(holder.binding.ivAvatar)
        } else {
            holder.binding.ivAvatar.setImageDrawable(letterDrawable)
        }

        holder.binding.tvName.text = item.name
        // The listener is set on every bind, so it captures the current item rather than the one
        // the holder first showed.
        holder.binding.ivAvatar.setOnClickListener {
            onItemClick(item.id, letter ?: "")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder<AvailableChatRoomItemBinding> {
        val holder = MemberViewHolder(parent) { layoutInflater, viewGroup, attach ->
            AvailableChatRoomItemBinding.inflate(layoutInflater, viewGroup, attach)
        }
        // The cast throws if the root's layout params are not MarginLayoutParams.
        val params = holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
        params.marginEnd = 0

        return holder
    }
}
