/*
 * Shows a searchable, flat list of users from AvailableUsersSearchViewModel. Each text change in
 * the action-bar SearchView goes to the view model, which filters its users and updates state.
 * Mavericks then calls invalidate, which loads the users into the adapter sorted by last name and
 * shows the empty view when none remain.
 */
package de.miritra.mapp.timetrack

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.model.toggleKeyboard
import base.BaseBindingFragment2
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import de.miritra.mapp.databinding.FragmentAvailableUsersSearchListBinding
import de.miritra.staffice.R
import timetrack.AvailableUsersAdapter

class AvailableUsersSearchListFragment :
    BaseBindingFragment2<FragmentAvailableUsersSearchListBinding>(
        FragmentAvailableUsersSearchListBinding::users,
        FragmentAvailableUsersSearchListBinding::inflate
    ),
    MavericksView {
    private val viewModel: AvailableUsersSearchViewModel by fragmentViewModel()

    /**
     * Built unsectioned, so invalidate hands it a single list ordered by last name.
     */
    override fun createAdapter(): RecyclerView.Adapter<*> {
        return AvailableUsersAdapter(sectioned = false)
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            (recyclerAdapter!! as AvailableUsersAdapter).setUsers(state.users.sortedBy { it.lastName }, null)
            // A query that matches nobody shows the empty view, and so does an initial state with
            // no users.
            if (state.users.isEmpty()) {
                binding!!.empty.visibility = View.VISIBLE
            } else {
                binding!!.empty.visibility = View.GONE
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().title = getString(R.string.presence)
        (activity as AppCompatActivity).supportActionBar?.setTitle(R.string.search)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * withState reads the current query so that a recreated menu restores the text already typed.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) = withState(viewModel) { state ->
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_available_users_search_list, menu)
        (menu.findItem(R.id.search).actionView as SearchView).apply {
            setQuery(state.query, false)
            // The listener is attached after setQuery, so restoring the query does not send it
            // back to the view model.
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String): Boolean {
                    viewModel.onSearchChanged(newText)
                    return true
                }

                // Returning true marks the submit as handled, so SearchView skips its default
                // search action; filtering has already run on each text change.
                override fun onQueryTextSubmit(query: String) = true
            })
            setIconifiedByDefault(false)
            requestFocus()
        }
        toggleKeyboard()
    }

    companion object
}
