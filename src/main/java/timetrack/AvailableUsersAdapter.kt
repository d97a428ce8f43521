/*
 * Shows users with their availability in a RecyclerView, optionally split into sections by the
 * first letter of each last name. setUsers turns the users into header and user items and hands
 * them with an optional callback to ListAdapter, whose DiffUtil callback matches headers by letter
 * and users by id. View types 1 and 2 link getItemViewType to onCreateViewHolder, and
 * onBindViewHolder shows each user's name with a present, pause or absent icon and text.
 * getSections rebuilds sectionPositions from the current list, and the other two SectionIndexer
 * methods read it, so getSections must run first after each list change.
 */
package timetrack

import android.view.ViewGroup
import android.widget.SectionIndexer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.miritra.mapp.databinding.ItemSectionHeaderBinding
import de.miritra.mapp.databinding.ItemUserAvailabilityBinding as TextImageRowBinding
import viewholder.MemberViewHolder
import de.miritra.staffice.R
import java.text.SimpleDateFormat
import java.util.Locale
import timetrack.AvailableUsersAdapter.AvailableUsersListItem

/**
 * Adapter for the available users view.
 */
class AvailableUsersAdapter(private val sectioned: Boolean) :
    ListAdapter<AvailableUsersListItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<AvailableUsersListItem>() {
            /**
             * Two user items compare their UserStatus values; every other pair returns true, which
             * only headers with equal letters reach, because areItemsTheSame never matches a
             * header with a user.
             */
            override fun areContentsTheSame(
                oldItem: AvailableUsersListItem,
                newItem: AvailableUsersListItem
            ): Boolean {
                return when (oldItem) {
                    is AvailableUsersListItem.AvailableUsersItem ->
                        when (newItem) {
                            is AvailableUsersListItem.AvailableUsersItem -> oldItem.user == newItem.user
                            else -> true
                        }
                    else -> true
                }
            }

            /**
             * Users are matched by id, so an edited user with the same id is updated in place
             * instead of being removed and added.
             */
            override fun areItemsTheSame(
                oldItem: AvailableUsersListItem,
                newItem: AvailableUsersListItem
            ): Boolean {
                return when (oldItem) {
                    is AvailableUsersListItem.AvailableUsersSectionHeader ->
                        when (newItem) {
                            is AvailableUsersListItem.AvailableUsersSectionHeader -> oldItem.letter == newItem.letter
                            else -> false
                        }
                    is AvailableUsersListItem.AvailableUsersItem ->
                        when (newItem) {
                            is AvailableUsersListItem.AvailableUsersItem -> oldItem.user.id == newItem.user.id
                            else -> false
                        }
                }
            }
        }
    ), SectionIndexer {

    /**
     * The individual entries of the available users list.
     */
    sealed class AvailableUsersListItem {
        /**
         * Equality and hash use only the letter, as areItemsTheSame does for headers.
         */
        class AvailableUsersSectionHeader(val letter: Char) : AvailableUsersListItem() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AvailableUsersSectionHeader) return false
                return letter == other.letter
            }

            override fun hashCode(): Int = letter.hashCode()

            override fun toString(): String = "SectionHeader(section=$letter)"

        }

        /**
         * Equality and hash go to the wrapped UserStatus, so content comparison relies on its
         * equals.
         */
        class AvailableUsersItem(val user: UserStatus) : AvailableUsersListItem() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AvailableUsersItem) return false
                if (user != other.user) return false
                return true
            }

            override fun hashCode(): Int = user.hashCode()

            override fun toString(): String = "User(user=$user)"
        }
    }

    // 1 stands for a header and 2 for a user row; onCreateViewHolder switches on the same two
    // numbers.
    override fun getItemViewType(position: Int): Int {
        return when (currentList[position]) {
            is AvailableUsersListItem.AvailableUsersSectionHeader -> 1
            is AvailableUsersListItem.AvailableUsersItem -> 2
        }
    }

    // Header indices in section order, written only by getSections; reading it before the first
    // getSections call throws.
    private lateinit var sectionPositions: MutableList<Int>

    // For items [M, meier, N, nowak, neumann] this returns ["M", "N"] and stores positions [0, 2];
    // an unsectioned list gives two empty results.
    override fun getSections(): Array<out Any> {
        val sections: MutableList<String> = mutableListOf()
        sectionPositions = mutableListOf()

        currentList.forEachIndexed { i, item ->
            if (item is AvailableUsersListItem.AvailableUsersSectionHeader) {
                sections.add(item.letter.toString())
                sectionPositions.add(i)
            }
        }

        return sections.toTypedArray()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder as a MemberViewHolder, and the binding cast
        // follows the item kind.
        val memberHolder = holder as MemberViewHolder<*>
        val entry = currentList[position]
        when (entry) {
            is AvailableUsersListItem.AvailableUsersSectionHeader -> {
                (memberHolder.binding as ItemSectionHeaderBinding).title.text = entry.letter.toString()
            }
            is AvailableUsersListItem.AvailableUsersItem -> {
                val binding = memberHolder.binding as TextImageRowBinding
                val user = entry.user
                // Names show as "lastName, firstName".
                binding.title.text = "${user.lastName}, ${user.firstName}"
                // available wins over pause, and a pause counts only when it is exactly true, so a
                // null pause falls through to absent.
                if (user.available) {
                    binding.image.setImageResource(R.drawable.time_track_status_icon_comes)
                    binding.subtitle.text = binding.root.context.getString(R.string.present)
                } else if (user.pause == true) {
                    binding.image.setImageResource(R.drawable.time_track_status_icon_pause)
                    // HH:mm gives 24-hour time, e.g. 13:05. With no breakUntil the subtitle is
                    // cleared, after the pause icon is set.
                    binding.subtitle.text = user.breakUntil?.let {
                        binding.root.context.getString(
                            R.string.time_track_pause_until,
                            SimpleDateFormat("HH:mm", Locale.getDefault()).format(it)
                        )
                    }
                } else {
                    binding.image.setImageResource(R.drawable.time_track_status_icon_goes)
                    binding.subtitle.text = binding.root.context.getString(R.string.absent)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> {
                // The margin is changed once, at creation, so reused holders of an unsectioned
                // adapter all keep a zero end margin.
                MemberViewHolder(parent, TextImageRowBinding::inflate).apply {
                    // Remove margin if not sectioned
                    if (!sectioned)
                        (binding.root.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = 0
                }
            }

            1 -> MemberViewHolder(parent, ItemSectionHeaderBinding::inflate)

            else -> throw RuntimeException("onCreateViewHolder not implemented for view type $viewType")
        }
    }

    // A new header starts whenever the first letter of lastName changes, so users must arrive
    // sorted by last name and each lastName must be non-empty. The until callback, which may be
    // null, goes to submitList, which runs it once the list is committed.
    fun setUsers(users: List<UserStatus>, until: Runnable?) {
        val list = ArrayList<AvailableUsersListItem>()
        var currentSection: Char? = null
        users.forEach { user ->
            val section = user.lastName[0].uppercaseChar()

            // With last names "Nowak", "Meier", "Neumann" in that order, the list becomes N,
            // Nowak, M, Meier, N, Neumann, with two N headers.
            if (sectioned and (currentSection == null || currentSection != section)) {
                currentSection = section
                list += AvailableUsersListItem.AvailableUsersSectionHeader(currentSection!!)
            }
            list += AvailableUsersListItem.AvailableUsersItem(user)
        }
        super.submitList(list, until)
    }

    // sectionIndex must be below the section count last returned by getSections, or the lookup
    // throws.
    override fun getPositionForSection(sectionIndex: Int): Int = sectionPositions[sectionIndex]

    // Walks backwards from the last header position and returns the index of the first one at or
    // before position; positions [0, 2] with position 1 give 0, and a position before every
    // header, or no headers at all, gives -1.
    override fun getSectionForPosition(position: Int): Int {
        val iterator = sectionPositions.listIterator(sectionPositions.size)
        while (iterator.hasPrevious()) if (iterator.previous() <= position) return iterator.nextIndex()
        return -1
    }
}
