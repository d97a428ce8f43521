/*
 * A RecyclerView adapter over NavigationMoreEntry rows. ListAdapter diffs each submitted list
 * against the previous one with DiffCallback, away from the main thread. Each bound row shows the
 * entry's icon and title and reports the entry's item when tapped.
 */
package navigation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextBinding
import de.miritra.mapp.navigationmore.ItemNavigationMoreInflater
import de.miritra.mapp.navigationmore.NavigationMoreItem

/**
 * Rows of the "more" list, each an icon and a title; a tap hands the row's item to [onClick].
 */
class SelectableImagesAdapter(
    private val onClick: (NavigationMoreItem) -> Unit
) : ListAdapter<NavigationMoreEntry, SelectableImagesAdapter.ViewHolder>(DiffCallback) {

    class ViewHolder(val binding: ImageTextBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemNavigationMoreInflater(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entry = getItem(position)
        holder.binding.image.setImageResource(entry.icon)
        holder.binding.text.setText(entry.title)
        /**
         * The listener is set at bind time, so a recycled view reports the entry it currently
         * shows.
         */
        holder.binding.root.setOnClickListener { onClick(entry.item) }
    }

    object DiffCallback : DiffUtil.ItemCallback<NavigationMoreEntry>() {
        /**
         * Two rows are the same when they open the same destination, even if the icon or title
         * changed; data class equality then decides whether the row is rebound.
         */
        override fun areItemsTheSame(oldItem: NavigationMoreEntry, newItem: NavigationMoreEntry) =
            oldItem.item == newItem.item

        override fun areContentsTheSame(oldItem: NavigationMoreEntry, newItem: NavigationMoreEntry) =
            oldItem == newItem
    }
}
