package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A [BaseBindingFragment] around a list: the RecyclerView that [list] picks from the binding gets
 * the adapter from [createAdapter] and a vertical [LinearLayoutManager].
 */
abstract class BaseBindingFragment2<VB : ViewBinding>(
    private val list: (VB) -> RecyclerView,
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BaseBindingFragment<VB>(inflate) {

    var recyclerView: RecyclerView? = null
        private set
    var recyclerAdapter: RecyclerView.Adapter<*>? = null
        private set
    var layoutManager: LinearLayoutManager? = null
        private set

    abstract fun createAdapter(): RecyclerView.Adapter<*>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val manager = LinearLayoutManager(requireContext())
        val adapter = createAdapter()
        recyclerView = list(binding).apply {
            layoutManager = manager
            this.adapter = adapter
        }
        layoutManager = manager
        recyclerAdapter = adapter
    }

    override fun onDestroyView() {
        recyclerView?.adapter = null
        recyclerView = null
        recyclerAdapter = null
        layoutManager = null
        super.onDestroyView()
    }
}
