/*
 * A ListAdapter of SopCategory rows. Submitted lists are diffed by the item callback, and each row
 * is created as a MemberViewHolder from the binding factory object. A click listener built from
 * the adapter and the bound category reports taps.
 */
package app.sops.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ixrotor.ActionClickListener
import de.miritra.mapp.databinding.ItemSopCategoryBinding
import de.miritra.mapp.sops.SopCategoryListAdapterOnCreateViewHolder1
import viewholder.MemberViewHolder
import java.util.UUID

/**
 * Lists document categories by name; a tap passes the category's id to [onCategoryClick].
 */
class SopCategoryListAdapter(
  val onCategoryClick: (UUID) -> Unit
) : ListAdapter<SopCategory, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<SopCategory>() {
  /**
   * Identity is the id alone, so a renamed category counts as the same row and is rebound rather
   * than removed and inserted.
   */
  override fun areItemsTheSame(oldItem: SopCategory, newItem: SopCategory) = oldItem.id == newItem.id

  /**
   * Data class equality compares id and name, e.g. a changed name alone triggers a rebind.
   */
  override fun areContentsTheSame(oldItem: SopCategory, newItem: SopCategory) = oldItem == newItem
}) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    MemberViewHolder(parent, SopCategoryListAdapterOnCreateViewHolder1)

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    @Suppress("UNCHECKED_CAST")
    holder as MemberViewHolder<ItemSopCategoryBinding>
    val category = getItem(position)
    holder.binding.name.text = category.name
    // A new listener is set on every bind, so a recycled row reports the category it shows now.
    holder.itemView.setOnClickListener(ActionClickListener(this, category))
  }
}
