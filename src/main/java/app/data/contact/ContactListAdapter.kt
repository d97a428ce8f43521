/*
 * Turns a contact list into RecyclerView rows, optionally inserting a one-letter header before
 * each run of contacts whose names start with the same uppercase letter. setContacts builds these
 * rows and passes them to ListAdapter for diffing. DiffUtil matches headers by letter and contacts
 * by id. getSections must run before the other SectionIndexer methods because only it fills
 * sectionPositions from the current list. Clicks on contact rows report the contact id to the
 * optional listener.
 */
package app.data.contact

import android.view.ViewGroup
import android.widget.SectionIndexer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.miritra.mapp.databinding.ItemSectionHeaderBinding
import de.miritra.mapp.databinding.ItemContactBinding as TwoTextOverlayBinding
import app.data.contact.ContactListAdapter.Item
import app.data.contact.ContactListAdapter.Item.ContactItem
import app.data.contact.ContactListAdapter.Item.SectionHeader
import de.miritra.mapp.contact.Contact
import java.util.UUID
import viewholder.MemberViewHolder

class ContactListAdapter(
    private val showSections: Boolean,
    val listener: Listener?,
) : ListAdapter<ContactListAdapter.Item, MemberViewHolder<*>>(
    object : DiffUtil.ItemCallback<Item>() {
        /**
         * A header and a contact never match, so a row that changes kind is treated as a removal
         * plus an insertion.
         */
        override fun areItemsTheSame(
            oldItem: Item,
            newItem: Item,
        ) =
            if (oldItem is SectionHeader && newItem is SectionHeader) oldItem.section == newItem.section
            else if (oldItem is ContactItem && newItem is ContactItem) oldItem.contact.id == newItem.contact.id
            else false

        /**
         * Headers count as unchanged once areItemsTheSame has matched their letter, since the
         * letter is all they hold.
         */
        override fun areContentsTheSame(
            oldItem: Item,
            newItem: Item,
        ) = if (oldItem is ContactItem && newItem is ContactItem) oldItem.contact == newItem.contact else true
    }), SectionIndexer {
    init {
        // Scroll position is not restored until the adapter has items, so a list submitted
        // asynchronously after recreation can still be restored.
        setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY)
    }

    // Only getSections fills this; reading it earlier throws UninitializedPropertyAccessException.
    private lateinit var sectionPositions: MutableList<Int>

    interface Listener {
        fun onContactClicked(id: UUID)
    }

    sealed class Item {
        data class SectionHeader(val section: Char) : Item()
        data class ContactItem(val contact: Contact) : Item() {
            override fun toString(): String = "Contact(contact=$contact)"
        }
    }

    // These numbers must match onCreateViewHolder: 1 is a header and 2 is a contact.
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is SectionHeader -> 1
            is ContactItem -> 2
        }
    }

    // Rebuilds the titles and their header positions from currentList on every call, keeping both
    // lists index-aligned.
    override fun getSections(): Array<out Any> {
        val sections = mutableListOf<String>()
        sectionPositions = mutableListOf()
        currentList.forEachIndexed { position, item ->
            if (item is SectionHeader) {
                sections.add(item.section.toString())
                sectionPositions.add(position)
            }
        }
        return sections.toTypedArray()
    }

    override fun getPositionForSection(sectionIndex: Int): Int {
        // Throws IndexOutOfBoundsException for an index outside the sections from the last
        // getSections call.
        return sectionPositions[sectionIndex]
    }

    // Scans header positions from last to first and returns the index of the nearest header at or
    // before position. For example, with headers at 0 and 3, position 2 gives 0 and position 5
    // gives 1. Returns -1 if no header lies at or before position.
    override fun getSectionForPosition(position: Int): Int {
        val iterator: ListIterator<Int> = sectionPositions.listIterator(sectionPositions.size)
        while (iterator.hasPrevious()) {
            if (iterator.previous() <= position) {
                // After previous(), nextIndex() is the index of the element just returned.
                return iterator.nextIndex()
            }
        }
        return -1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): MemberViewHolder<*> {
        val holder: MemberViewHolder<*> = when (viewType) {
            1 -> MemberViewHolder(parent, ItemSectionHeaderBinding::inflate)
            2 -> {
                MemberViewHolder(parent, TwoTextOverlayBinding::inflate).also {
                    // The cast requires the row root's layout params to support margins.
                    if (!showSections) {
                        (it.binding.root.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = 0
                    }
                }
            }
            else -> throw RuntimeException("onCreateViewHolder not implemented for view type $viewType")
        }
        return holder
    }

    override fun onBindViewHolder(
        holder: MemberViewHolder<*>,
        position: Int,
    ) {
        val item = getItem(position)
        if (item is SectionHeader) {
            (holder.binding as ItemSectionHeaderBinding).title.text = item.section.toString()
        } else if (item is ContactItem) {
            (holder.binding as TwoTextOverlayBinding).apply {
                // With a department, "Ann" and "Sales" show as "Ann, Sales"; a null department
                // shows only the name.
                name.text = item.contact.run {
                    department?.let {
                        "$name, $it"
                    } ?: name
                }
                phone.text = item.contact.phoneNumber
                // The listener is set again on each bind, so a recycled holder reports the contact
                // it currently shows.
                holder.itemView.setOnClickListener { listener?.onContactClicked(item.contact.id) }
            }
        }
    }

    fun setContacts(
        contacts: List<Contact>,
        commitCallback: Runnable?,
    ) {
        // A header is added only when the first uppercase letter differs from the previous
        // contact's, so input must be sorted for one header per letter. For example, Anna, bob,
        // Ben gives A, Anna, B, bob, Ben.
        var section: Char? = null
        val items = mutableListOf<Item>()
        // contact.name[0] throws on an empty name.
        contacts.forEach { contact ->
            val currentSection = contact.name[0].uppercaseChar()
            if (showSections) {
                if (section == null || section != currentSection) {
                    section = currentSection
                    items.add(SectionHeader(currentSection))
                }
            }
            items.add(ContactItem(contact))
        }
        // commitCallback may be null; otherwise it runs once the diffed list is committed.
        submitList(items, commitCallback)
    }
}
