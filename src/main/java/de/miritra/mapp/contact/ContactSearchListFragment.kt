/*
 * Shows contact search results and opens a tapped contact. Each keystroke in the menu's search
 * field is sent to the view model as a new query. The view model's state then holds the matching
 * contacts, and invalidate redraws the list or the empty view from it. The activity must implement
 * FragmentNavigator.
 */
package de.miritra.mapp.contact

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import base.BaseBindingFragment2
import app.data.contact.ContactListAdapter
import app.di.FragmentNavigator
import de.miritra.mapp.databinding.ContactSearchBinding
import app.model.toggleKeyboard
import de.miritra.staffice.R
import java.util.UUID

class ContactSearchListFragment : BaseBindingFragment2<ContactSearchBinding>(ContactSearchBinding::contacts, ContactSearchBinding::inflate), MavericksView, ContactListAdapter.Listener {
    private val viewModel: ContactSearchListViewModel by fragmentViewModel()

    override fun createAdapter() = ContactListAdapter(false, this)

    override fun invalidate() = withState(viewModel) { state ->
        val result = state.contacts
        // Only a successful result changes the views, so while a search is loading or after it
        // fails, what was shown last stays.
        if (result is Success) {
            val contacts = result()
            // An empty result hides the list and shows the empty view instead, and INVISIBLE keeps
            // their layout space.
            if (contacts.isNotEmpty()) {
                (recyclerAdapter as ContactListAdapter).setContacts(contacts, null)
                recyclerView!!.visibility = View.VISIBLE
                binding.empty.visibility = View.INVISIBLE
            } else {
                recyclerView!!.visibility = View.INVISIBLE
                binding.empty.visibility = View.VISIBLE
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireActivity().setTitle(R.string.contact)

        (activity as AppCompatActivity).supportActionBar?.setTitle(R.string.search)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this the options menu, and so the search field, is never created.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) = withState(viewModel) { state ->
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.fragment_contact_search, menu)

        val searchView = menu.findItem(R.id.search).actionView as SearchView
        // Restores the query kept in state, for example when the menu is recreated. This runs
        // before the listener is attached, so it does not start another search.
        searchView.setQuery(state.query, false)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submit is consumed and does nothing, since every text change already starts a
            // search.
            override fun onQueryTextSubmit(query: String) = true
            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.onSearchChanged(newText)
                return true
            }
        })
        searchView.setIconifiedByDefault(false)
        searchView.requestFocus()

        toggleKeyboard()
    }

    override fun onContactClicked(id: UUID) {
        ContactDetailFragment.newInstance(id)
            .also { (requireActivity() as FragmentNavigator).showFragment(it) }
    }
}
