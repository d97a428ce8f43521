/*
 * Shows contacts in an alphabet-indexed fast-scroll list with pull-to-refresh, driven by Mavericks
 * state. The fragment-scoped ContactListViewModel holds the contacts and refresh results, and
 * invalidate redraws the list, index sections, empty view and spinner on each state change. A
 * refresh result shows a snackbar, except an UnauthorizedException, which logs out through the
 * activity-scoped MainViewModel. Search and contact taps navigate by casting the host activity to
 * FragmentNavigator, so that activity must implement it.
 */
package de.miritra.mapp.contact

import android.graphics.Typeface
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import de.miritra.mapp.main.MainViewModel
import de.miritra.mapp.network.UnauthorizedException
import de.miritra.staffice.R
import base.BaseBindingFragment2
import app.data.contact.ContactListAdapter
import app.data.contact.ContactListState
import app.di.FragmentNavigator
import de.miritra.mapp.databinding.FragmentContactListBinding
import app.ixrotor.ScrollToTopRunnable
import app.model.resolveThemeData
import app.model.resolveThemeResourceId
import app.model.showSnackbarFromResource
import `in`.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView
import java.util.UUID

/**
 * invalidate casts the recycler view to IndexFastScrollRecyclerView, so the contacts view in this
 * layout must be that type.
 */
class ContactListFragment : BaseBindingFragment2<FragmentContactListBinding>(
    FragmentContactListBinding::contacts,
    FragmentContactListBinding::inflate
), ContactListAdapter.Listener,
    MavericksView {
    private val viewModel: ContactListViewModel by fragmentViewModel()

    /**
     * Shared with the host activity, so logout here acts on the activity's state.
     */
    private val activityViewModel: MainViewModel by activityViewModel()

    override fun createAdapter(): RecyclerView.Adapter<*> {
        // Passes this fragment as the listener, so clicks on rows reach onContactClicked.
        return ContactListAdapter(
            true,
            this
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.contacts.apply {
            this.setIndexBarTransparentValue(0f)
            this.setIndexTextSize(14)
            this.setIndexBarHighLightTextVisibility(true)
            this.setIndexBarStrokeVisibility(false)
            this.setIndexbarHighLightTextColor(context.resolveThemeResourceId(R.attr.colorListIndexActive))
            this.setIndexBarTextColor(context.resolveThemeResourceId(R.attr.colorListIndexInactive))
            this.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        }

        binding!!.refresh.apply {
            this.setColorSchemeColors(
                requireContext().resolveThemeData(R.attr.colorSecondary),
                requireContext().resolveThemeData(R.attr.colorInactive)
            )

            this.setOnRefreshListener {
                viewModel.refresh()
            }
        }

        // uniqueOnly delivers each refresh result once, so the snackbar is not shown again when
        // the view is recreated.
        viewModel.onAsync(ContactListState::refresh, deliveryMode = uniqueOnly(), onFail = { error ->
            if (error is UnauthorizedException) {
                activityViewModel.logout()
            } else {
                showSnackbarFromResource(R.string.resynchronize_error)
            }
        }, onSuccess = {
            showSnackbarFromResource(R.string.resynchronize_success)
        })
    }

    override fun invalidate() = withState(viewModel) { state ->
        if (state.contacts is Success) {
            // Read before the contacts are replaced; for example, a list that fully shows its
            // first row gives 0, so the runnable gets true.
            val location =
                layoutManager!!.findFirstCompletelyVisibleItemPosition()

            (recyclerAdapter!! as ContactListAdapter).setContacts(state.contacts(), ScrollToTopRunnable(location == 0, this))
            (recyclerView!! as IndexFastScrollRecyclerView).updateSections()

            // Skipped while contacts is loading or failed, so the empty view keeps its last
            // visibility.
            binding!!.empty.visibility = if (state.contacts().isNotEmpty()) View.INVISIBLE else View.VISIBLE
        }

        // Only a finished refresh stops the spinner; loading and uninitialized states leave it as
        // it is.
        when (state.refresh) {
            is Success, is Fail -> {
                binding!!.refresh.isRefreshing = false
            }
            else -> {}
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().setTitle(R.string.contact)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment's onCreateOptionsMenu is not called and the search item never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_contact_list, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.search -> {
                (activity as FragmentNavigator).showFragment(ContactSearchListFragment())
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Opens the detail screen for the tapped contact's id.
     */
    override fun onContactClicked(id: UUID) =
        (activity as FragmentNavigator).showFragment(ContactDetailFragment.newInstance(id))
}
