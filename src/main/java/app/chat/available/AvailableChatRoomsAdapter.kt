/*
 * Shows available chat rooms in a RecyclerView, optionally split into letter sections with a
 * header item before each run of rooms that share a first sort letter. submitRooms flattens the
 * rooms into header and room items and passes them to ListAdapter, whose DiffUtil callback matches
 * headers by letter and rooms by roomId or userId. getItemViewType returns a layout id for each
 * item, onCreateViewHolder inflates that layout and onBindViewHolder fills it, loading avatars
 * through Glide. The SectionIndexer methods share sectionPositions, which only getSections builds
 * from the current list, so getSections must run after each list change before the other two are
 * used.
 */
package app.chat.available

import android.content.Context
import android.view.ViewGroup
import android.widget.SectionIndexer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.chat.available.AvailableChatRoomsAdapter.AvailableChatRoomListItem
import app.model.createLetterDrawable
import app.ixrotor.ActionClickListener
import app.model.resolveThemeResourceId
import app.ui.binding.AvailableChatRoomItemBinding
import de.miritra.mapp.databinding.ItemSectionHeaderBinding
import viewholder.MemberViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import de.miritra.mapp.chat.available.AvailableRoom
import de.miritra.staffice.R
import java.util.Locale

/**
 * Adapter for the available chat rooms view.
 */
class AvailableChatRoomsAdapter(
    private val sectioned: Boolean,
    private val context: Context,
    private val imageAuth: Pair<String, String>?,
    val onRoomClick: (AvailableRoom) -> Unit
) : ListAdapter<AvailableChatRoomListItem, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<AvailableChatRoomListItem>() {

        /**
         * DiffUtil only asks this after areItemsTheSame matched, so two headers here always have
         * equal letters and need no rebind; rooms compare through AvailableChatRoomResult.equals,
         * so any change in the AvailableRoom rebinds the row.
         */
        override fun areContentsTheSame(oldItem: AvailableChatRoomListItem, newItem: AvailableChatRoomListItem): Boolean {
            return when (oldItem) {
                is AvailableChatRoomListItem.AvailableChatRoomResult -> oldItem == newItem
                else -> true
            }
        }

        /**
         * A header and a room never match each other. Each room needs a roomId or a userId,
         * because the !! throws when both are null; a room whose roomId is null is matched by its
         * userId.
         */
        override fun areItemsTheSame(oldItem: AvailableChatRoomListItem, newItem: AvailableChatRoomListItem): Boolean {
            return when (oldItem) {
                is AvailableChatRoomListItem.AvailableChatRoomSectionHeader ->
                    when (newItem) {
                        is AvailableChatRoomListItem.AvailableChatRoomSectionHeader -> oldItem.letter == newItem.letter
                        else -> false
                    }
                is AvailableChatRoomListItem.AvailableChatRoomResult ->
                    when (newItem) {
                        is AvailableChatRoomListItem.AvailableChatRoomResult ->
                            (oldItem.room.roomId ?: oldItem.room.userId!!) ==
                                    (newItem.room.roomId ?: newItem.room.userId!!)
                        else -> false
                    }
            }
        }
    }
), SectionIndexer {

    /**
     * The individual entries with sections already split.
     */
    sealed class AvailableChatRoomListItem() {
        /**
         * Equality and hash use only the letter, the same key areItemsTheSame uses for headers.
         */
        class AvailableChatRoomSectionHeader(val letter: Char) : AvailableChatRoomListItem() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AvailableChatRoomSectionHeader) return false
                return letter == other.letter
            }

            override fun hashCode(): Int = letter.hashCode()

            override fun toString(): String = "SectionHeader(section=$letter)"

        }

        /**
         * Equality and hash go to the wrapped room, so content comparison depends on
         * AvailableRoom's own equals.
         */
        class AvailableChatRoomResult(val room: AvailableRoom) : AvailableChatRoomListItem() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AvailableChatRoomResult) return false
                if (room != other.room) return false
                return true
            }

            override fun hashCode(): Int = room.hashCode()

            override fun toString(): String = "Result(result=$room)"
        }
    }

    // Layout resource ids double as view types, so onCreateViewHolder must switch on these same
    // ids.
    override fun getItemViewType(position: Int): Int {
        return when (currentList[position]) {
            is AvailableChatRoomListItem.AvailableChatRoomSectionHeader -> R.layout.item_section_header
            is AvailableChatRoomListItem.AvailableChatRoomResult -> R.layout.item_available_chat_room
        }
    }

    // Holds the list index of each header, in section order. Reading it before the first
    // getSections call throws, and it goes stale after a new list until getSections runs again.
    private lateinit var sectionPositions: MutableList<Int>

    // For items [A, anna, ada, B, bob] this returns ["A", "B"] and stores positions [0, 3]; an
    // unsectioned list gives two empty results.
    override fun getSections(): Array<out Any> {
        val sections: MutableList<String> = mutableListOf()
        sectionPositions = mutableListOf()

        currentList.forEachIndexed { i, item ->
            if (item is AvailableChatRoomListItem.AvailableChatRoomSectionHeader) {
                sections.add(item.letter.toString())
                sectionPositions.add(i)
            }
        }

        return sections.toTypedArray()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates MemberViewHolder, and the binding cast below follows the
        // item kind, which matches the view type the holder was created for.
        val memberHolder = holder as MemberViewHolder<*>
        val entry = currentList[position]
        when (entry) {
            is AvailableChatRoomListItem.AvailableChatRoomSectionHeader -> {
                (memberHolder.binding as ItemSectionHeaderBinding).title.text = entry.letter.toString()
            }
            is AvailableChatRoomListItem.AvailableChatRoomResult -> {
                val binding = memberHolder.binding as AvailableChatRoomItemBinding
                val room = entry.room
                // The first character of sort is drawn as the fallback tile, so sort must be
                // non-empty.
                val letter = room.sort[0].toString().uppercase(Locale.ROOT)
                val errorPlaceholder = createLetterDrawable(
                    letter,
                    holder.itemView.context,
                    context.resolveThemeResourceId(R.attr.colorSecondary)
                )

                // Clearing the image view first keeps a recycled row from showing an image still
                // loading for the room it showed before.
                Glide.with(binding.root.context).clear(binding.image)
                if (!room.avatarUrl.isNullOrEmpty()) {
                    // mxc URLs load with no extra headers and no placeholder. Other URLs load only
                    // when imageAuth is set, sending it as one header (first is the name, second
                    // the value) and showing the letter tile while loading. Without a URL or
                    // without imageAuth, the letter tile is set directly.
                    if (room.avatarUrl?.startsWith("mxc") == true) {
                        Glide.with(binding.root.context)
                            .load(room.avatarUrl).run {
                                clone().into(binding.image)
                            }
                    } else if (imageAuth != null) {
                        val url = GlideUrl(room.avatarUrl, Headers { mapOf(imageAuth.first to imageAuth.second) })

                        Glide.with(binding.root.context)
                            .load(url)
                            .placeholder(errorPlaceholder)
                            .run {
                                clone().into(binding.image)
                            }
                    } else {
                        binding.image.setImageDrawable(errorPlaceholder)
                    }
                } else binding.image.setImageDrawable(errorPlaceholder)

                binding.name.text = room.name
                binding.root.setOnClickListener(ActionClickListener(this, entry))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_available_chat_room -> {
                // The margin is changed once, when the holder is created; holders are reused, so
                // every room row of an unsectioned adapter keeps a zero end margin.
                MemberViewHolder(parent, AvailableChatRoomItemBinding::inflate).apply {
                    // Remove margin if not sectioned
                    if (!sectioned)
                        (binding.root.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = 0
                }
            }

            R.layout.item_section_header -> MemberViewHolder(parent, ItemSectionHeaderBinding::inflate)

            else -> throw RuntimeException("onCreateViewHolder not implemented for view type $viewType")
        }
    }

    /**
     * Sets the available rooms and converts them into the list items of this adapter.
     */
    fun submitRooms(results: List<AvailableRoom>) {
        val list = ArrayList<AvailableChatRoomListItem>()
        var currentSection: Char? = null

        // A header is added whenever the first letter changes, so rooms must arrive sorted by sort
        // to get one header per letter: sorts "bob", "anna", "bea" give B, bob, A, anna, B, bea.
        results.forEach { room ->
            val section = room.sort[0].uppercaseChar()

            if (sectioned and (currentSection == null || currentSection != section)) {
                currentSection = section
                list.add(AvailableChatRoomListItem.AvailableChatRoomSectionHeader(currentSection!!))
            }
            list.add(AvailableChatRoomListItem.AvailableChatRoomResult(room))
        }
        // ListAdapter diffs the new list against the current one with the callback above and
        // applies the changes.
        super.submitList(list)
    }

    // sectionIndex must lie between 0 and the section count last returned by getSections, or the
    // list lookup throws.
    override fun getPositionForSection(sectionIndex: Int): Int = sectionPositions[sectionIndex]

    // Walks the header positions from the last one backwards and returns the index of the first
    // that is at or before position; with positions [0, 4, 9] and position 6 it passes 9, stops at
    // 4 and returns 1. Positions before any header, or an unsectioned list, give -1.
    override fun getSectionForPosition(position: Int): Int {
        val iterator = sectionPositions.listIterator(sectionPositions.size)
        while (iterator.hasPrevious()) if (iterator.previous() <= position) return iterator.nextIndex()
        return -1
    }
}
