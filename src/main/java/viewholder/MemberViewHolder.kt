package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list row that keeps the view binding of its item view in [binding].
 */
class MemberViewHolder<T : ViewBinding>(@JvmField val binding: T) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Inflates the row with [inflate] into [parent], without attaching it; the list attaches it.
     */
    constructor(parent: ViewGroup, inflate: (LayoutInflater, ViewGroup, Boolean) -> T) :
        this(inflate(LayoutInflater.from(parent.context), parent, false))
}
