package app.chat.roomlist

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.chat.util.ChatUtilsKt
import app.ixrotor.ActionClickListener
import app.model.createLetterDrawable
import app.model.resolveThemeResourceId
import app.room.RoomItem
import com.bumptech.glide.Glide
import de.miritra.mapp.chat.roomlist.ItemChatRoomInflater
import de.miritra.mapp.databinding.ItemChatRoomBinding
import de.miritra.staffice.R
import viewholder.MemberViewHolder
import java.util.Date

/**
 * Lists chat rooms (name, last message preview, its date, unread count and avatar); a tap on a row
 * reports the room id to [listener] (through ActionClickListener).
 */
class ChatRoomListAdapter(
    private val context: Context,
    val listener: Listener
) : ListAdapter<RoomItem, MemberViewHolder<ItemChatRoomBinding>>(
    object : DiffUtil.ItemCallback<RoomItem>() {
        override fun areItemsTheSame(oldItem: RoomItem, newItem: RoomItem) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: RoomItem, newItem: RoomItem) = oldItem == newItem
    }
) {

    interface Listener {
        fun onRoomClicked(roomId: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MemberViewHolder(parent, ItemChatRoomInflater)

    override fun onBindViewHolder(holder: MemberViewHolder<ItemChatRoomBinding>, position: Int) {
        val room = getItem(position)
        val binding = holder.binding
        binding.name.text = room.name
        binding.preview.text = room.preview
        val timestamp = room.lastTimestamp
        binding.date.text = if (timestamp != null) ChatUtilsKt.formatRelativeDate(Date(timestamp), context) else null
        if (room.notificationCount > 0) {
            binding.notificationCount.text = room.notificationCount.toString()
            binding.notificationCount.visibility = View.VISIBLE
        } else {
            binding.notificationCount.visibility = View.GONE
        }
        // Rooms without an avatar show the first letter of their name.
        val placeholder = createLetterDrawable(
            room.name.take(1),
            context,
            context.resolveThemeResourceId(R.attr.colorSecondary)
        )
        if (room.avatarUrl.isNullOrEmpty()) {
            Glide.with(binding.image).clear(binding.image)
            binding.image.setImageDrawable(placeholder)
        } else {
            Glide.with(binding.image).load(room.avatarUrl).circleCrop().placeholder(placeholder).error(placeholder).into(binding.image)
        }
        binding.root.setOnClickListener(ActionClickListener(this, room))
    }
}
