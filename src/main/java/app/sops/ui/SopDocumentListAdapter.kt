/*
 * Shows SOP documents in a RecyclerView, optionally grouped under first-letter headers, and
 * supports fast scrolling through SectionIndexer. submitDocuments turns a document list into a
 * flat list of header and document items, which ListAdapter diffs against the current list.
 * Binding routes row and download taps to the Listener by document id. getSections must run before
 * getPositionForSection or getSectionForPosition, because it fills the section positions that both
 * read.
 */
package app.sops.ui

import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.SectionIndexer
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.chat.util.ChatUtilsKt
import app.sops.ui.SopDocumentListAdapter.ListItem
import de.miritra.mapp.databinding.ItemSectionHeaderBinding
import de.miritra.mapp.databinding.ItemSopDocumentBinding
import viewholder.MemberViewHolder
import de.miritra.mapp.sops.DocumentState
import java.util.UUID

class SopDocumentListAdapter(
  private val showSectionHeaders: Boolean,
  private val listener: Listener
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<ListItem>() {
  /**
   * DiffUtil only asks this for pairs already matched by areItemsTheSame, so headers count as
   * unchanged (their letter is their whole content) and documents are compared by value.
   */
  override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) = when {
    oldItem is ListItem.Document && newItem is ListItem.Document -> oldItem.document == newItem.document
    else -> true
  }

  /**
   * Headers match by letter and documents by id, so a document whose state or size changes is
   * rebound in place rather than removed and reinserted.
   */
  override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) = when {
    oldItem is ListItem.SectionHeader && newItem is ListItem.SectionHeader ->
      oldItem.section == newItem.section
    oldItem is ListItem.Document && newItem is ListItem.Document -> oldItem.document.id == newItem.document.id
    else -> false
  }
}), SectionIndexer {

  init {
    // Restoring the saved scroll position waits until the adapter has items, so a position
    // restored before documents arrive is not lost.
    stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
  }

  interface Listener {
    fun onDocumentSelected(documentId: UUID)
    fun onDocumentDownloadRequested(documentId: UUID)
  }

  // These view type numbers must match the cases in onCreateViewHolder.
  override fun getItemViewType(position: Int) = when (currentList[position]) {
    is ListItem.SectionHeader -> 1
    is ListItem.Document -> 2
  }

  // Filled only by getSections; reading it earlier throws UninitializedPropertyAccessException.
  private lateinit var sectionPositions: MutableList<Int>

  // Rebuilt from currentList on every call. For example, [A header, doc, doc, B header, doc] gives
  // sections ["A", "B"] and positions [0, 3].
  override fun getSections(): Array<out Any> {
    val sections = mutableListOf<String>()
    sectionPositions = mutableListOf()

    for ((i, item) in currentList.withIndex()) {
      when (item) {
        is ListItem.SectionHeader -> {
          sections.add(item.section.toString())
          sectionPositions.add(i)
        }
        is ListItem.Document -> {
        }
      }
    }
    return sections.toTypedArray()
  }

  override fun getPositionForSection(sectionIndex: Int) = sectionPositions[sectionIndex]

  // Walks backwards to the last header at or before position; after previous(), nextIndex() is
  // that header's section index. With positions [0, 3], position 4 gives 1 and position 2 gives 0.
  // It returns -1 when no header precedes, as when headers are turned off.
  override fun getSectionForPosition(position: Int): Int {
    val iterator = sectionPositions.listIterator(sectionPositions.size)
    while (iterator.hasPrevious()) {
      val sectionPosition = iterator.previous()
      if (sectionPosition <= position) {
        return iterator.nextIndex()
      }
    }
    return -1
  }

  sealed class ListItem {
    data class SectionHeader(val section: Char) : ListItem()
    data class Document(val document: SopDocument) : ListItem()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {

    1 -> MemberViewHolder(parent, ItemSectionHeaderBinding::inflate)
    2 -> {
      val documentHolder = MemberViewHolder(parent, ItemSopDocumentBinding::inflate)
      if (!showSectionHeaders) {
        val layoutParams: MarginLayoutParams = (documentHolder.binding as ItemSopDocumentBinding).root.layoutParams as MarginLayoutParams
        layoutParams.setMarginEnd(0)
      }
      documentHolder
    }
    else -> throw RuntimeException("onCreateViewHolder not implemented for view type $viewType")
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item = currentList[position]
    // Every holder comes from onCreateViewHolder, so this cast holds for both view types.
    val holder = holder as MemberViewHolder<*>

    when (item) {
      is ListItem.SectionHeader -> (holder.binding as ItemSectionHeaderBinding).title.text = item.section.toString()
      is ListItem.Document -> {
        val binding = holder.binding as ItemSopDocumentBinding
        val document = item.document

        binding.name.text = document.name
        binding.size.text = ChatUtilsKt.formatFileSize(document.size, binding.size.context)
        binding.download.setOnClickListener { listener.onDocumentDownloadRequested(document.id) }
        // The download button shows only for NEW documents and the spinner only while DOWNLOADING.
        // The row is clickable only when DOWNLOADED or NEW, so a downloading row ignores taps.
        binding.download.isVisible = document.state == DocumentState.NEW
        binding.progress.isVisible = document.state == DocumentState.DOWNLOADING
        binding.root.setOnClickListener { listener.onDocumentSelected(document.id) }
        binding.root.isClickable = document.state == DocumentState.DOWNLOADED || document.state == DocumentState.NEW
      }
    }
  }

  // Headers come from the uppercased first character of each name, so documents should arrive
  // sorted by name; otherwise a letter gets a header each time it reappears. For example, "alpha",
  // "Apple", "beta" gives A, alpha, Apple, B, beta. An empty name throws on name[0].
  fun submitDocuments(documents: List<SopDocument>, runnable: Runnable?) {
    val newList = mutableListOf<ListItem>()
    var lastSection: Char? = null

    for (document in documents) {
      val section = document.name[0].uppercaseChar()
      if (showSectionHeaders && (lastSection == null || lastSection != section)) {
        lastSection = section
        newList += ListItem.SectionHeader(section)
      }
      newList += ListItem.Document(document)
    }

    // The runnable runs once the diffed list has been committed.
    submitList(newList, runnable)
  }
}
