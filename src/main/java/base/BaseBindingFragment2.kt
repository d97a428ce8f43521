/*
 * Sets up a list screen once the view exists. onViewCreated takes the layout manager and then the
 * adapter from the two factory methods, installs both on the RecyclerView picked from the binding,
 * and keeps all three in properties. onDestroyView detaches the adapter before the base class
 * drops the binding, and the lateinit properties throw if read before onViewCreated.
 */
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

    lateinit var recyclerView: RecyclerView
        private set
    var recyclerAdapter: RecyclerView.Adapter<*>? = null
        private set
    lateinit var layoutManager: LinearLayoutManager
        private set

    abstract fun createAdapter(): RecyclerView.Adapter<*>

    /** The list's layout manager; vertical unless a fragment makes another. */
    open fun createLayoutManager(): LinearLayoutManager = LinearLayoutManager(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val manager = createLayoutManager()
        val adapter = createAdapter()
        // Inside apply the RecyclerView is the receiver, so layoutManager sets the list's own;
        // adapter needs this. because the local val shadows it.
        recyclerView = list(binding).apply {
            layoutManager = manager
            this.adapter = adapter
        }
        layoutManager = manager
        recyclerAdapter = adapter
    }

    override fun onDestroyView() {
        // Runs before super while the view still exists; detaching unregisters the list from the
        // adapter, so the adapter keeps no reference to the destroyed view.
        recyclerView.adapter = null
        recyclerAdapter = null
        super.onDestroyView()
    }
}
