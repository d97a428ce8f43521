/*
 * Shows a list of users sorted by last name in an index-bar RecyclerView, driven by the `users`
 * request in a Mavericks view model. `onCreate` subscribes to refresh and filter results to show
 * snackbars. `onViewCreated` styles the index bar and connects pull-to-refresh to `refreshUsers`.
 * `invalidate` redraws the progress, empty and list views from state on each change. The options
 * menu either opens a search screen with the loaded users or opens a single-choice dialog that
 * sets a status filter. Search visibility follows `hasUsers`, which `invalidate` sets before
 * asking the activity to rebuild the menu.
 */
package de.miritra.mapp.timetrack

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingFragment2
import app.di.FragmentNavigator
import app.model.resolveThemeData
import app.model.resolveThemeResourceId
import app.model.showSnackbarFromResource
import logging.Logger
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import de.miritra.mapp.databinding.FragmentAvailableUsersListBinding
import timetrack.AvailableUsersAdapter
import timetrack.AvailableUsersState
import java.util.ArrayList
import de.miritra.staffice.R

class AvailableUsersListFragment :
    BaseBindingFragment2<FragmentAvailableUsersListBinding>(
        FragmentAvailableUsersListBinding::users,
        FragmentAvailableUsersListBinding::inflate
    ), MavericksView {
    val viewModel: AvailableUsersViewModel by fragmentViewModel()

    /**
     * Stays null until the first successful load, and while it is null `onCreateOptionsMenu`
     * leaves the search item's visibility as the menu resource defines it.
     */
    private var hasUsers: Boolean? = null
    private var searchItem: MenuItem? = null

    /**
     * `invalidate` casts `recyclerAdapter` to `AvailableUsersAdapter` with `!!`, so this must keep
     * returning that type.
     */
    override fun createAdapter(): RecyclerView.Adapter<*> {
        return AvailableUsersAdapter(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
        // `uniqueOnly()` delivers each distinct Async value once, so recreating the view does not
        // replay an old success or error snackbar.
        viewModel.onAsync(
            AvailableUsersState::refresh, uniqueOnly(), onFail = {
                Logger.error(it)
                showSnackbarFromResource(R.string.resynchronize_error)
            }, onSuccess = {
                showSnackbarFromResource(R.string.resynchronize_success)
            }
        )
        // Only failures are reported for filtering, and unlike refresh errors they are not logged.
        viewModel.onAsync(AvailableUsersState::filterResponse, uniqueOnly(), onFail = {
            showSnackbarFromResource(R.string.time_track_filter_attendence_error)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val indexRecyclerView = binding.users

        indexRecyclerView.setIndexBarTransparentValue(0.0f)
        indexRecyclerView.setIndexTextSize(14)
        indexRecyclerView.setIndexBarHighLightTextVisibility(true)
        indexRecyclerView.setIndexBarStrokeVisibility(false)
        indexRecyclerView.setIndexbarHighLightTextColor(
            indexRecyclerView.context.resolveThemeResourceId(
                R.attr.colorListIndexActive
            )
        )
        indexRecyclerView.setIndexBarTextColor(
            indexRecyclerView.context.resolveThemeResourceId(
                R.attr.colorListIndexInactive
            )
        )
        indexRecyclerView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))

        val refreshLayout = binding.refresh
        refreshLayout.setColorSchemeColors(
            requireContext().resolveThemeData(R.attr.colorSecondary),
            requireContext().resolveThemeData(R.attr.colorInactive)
        )
        // The spinner started here is stopped only in `invalidate`, once `users` becomes Success
        // or Fail.
        refreshLayout.setOnRefreshListener(this::onRefresh)
    }

    /**
     * Only Success, Fail and Loading are handled, so an Uninitialized `users` leaves every view as
     * it is.
     */
    override fun invalidate() = withState(viewModel) {
        if (it.users is Success) {
            binding.progress.visibility = View.GONE
            binding.refresh.isRefreshing = false
            // A null list counts as empty, which sets `hasUsers` to false and shows the empty
            // view.
            if (it.users().orEmpty().isNotEmpty()) {
                hasUsers = true
                binding.empty.visibility = View.GONE
            } else {
                hasUsers = false
                binding.empty.visibility = View.VISIBLE
            }
            // This rebuilds the options menu through `onCreateOptionsMenu`, which applies the new
            // `hasUsers` to the search item.
            requireActivity().invalidateOptionsMenu()

            (recyclerAdapter!! as AvailableUsersAdapter)
                .setUsers(it.users().orEmpty()
                    .sortedWith { o1, o2 -> compareValues(o1.lastName, o2.lastName) }
                , null)
        }
        if (it.users is Fail) {
            // On failure the previously shown list is kept, and the empty view appears only if the
            // adapter holds nothing.
            if ((recyclerAdapter!! as AvailableUsersAdapter).currentList.isEmpty()) {
                binding.empty.visibility = View.VISIBLE
            }
            binding.progress.visibility = View.GONE
            binding.refresh.isRefreshing = false
        }
        // Loading does not touch the pull-to-refresh indicator, so a manual refresh shows both it
        // and the progress view.
        if (it.users is Loading) {
            binding.empty.visibility = View.GONE
            binding.progress.visibility = View.VISIBLE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireActivity().title = getString(R.string.presence)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.fragment_available_users_list, menu)
        searchItem = menu.findItem(R.id.search)
        // The assignment is skipped while `hasUsers` is null.
        hasUsers?.apply { searchItem?.isVisible = this }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.search -> {
                withState(viewModel) {
                    val users = it.users()

                    // Before any successful load `users()` is null, so the tap does nothing but is
                    // still reported as handled.
                    if (users != null) {
                        (requireActivity() as FragmentNavigator).showFragment(
                            with(AvailableUsersSearchListFragment()) {
                                arguments = Bundle().apply {
                                    // The list is copied into an `ArrayList` because
                                    // `putParcelableArrayList` requires one; it is passed under
                                    // the argument key Mavericks reads for the search fragment's
                                    // state.
                                    putParcelableArrayList("mavericks:arg",
                                        ArrayList(users)
                                    )
                                }

                                this
                            }
                        )
                    }
                }

                true
            }
            R.id.filter -> {
                var filter = StatusFilter.ALL
                withState(viewModel) { filter = it.filter }

                // The index must match the order of the three labels below: 0 is both, 1 is
                // present and 2 is absent.
                val which = when (filter) {
                    StatusFilter.ALL -> 0
                    StatusFilter.AVAILABLE -> 1
                    StatusFilter.UNAVAILABLE -> 2
                }

                AlertDialog.Builder(requireContext()).setTitle(R.string.filter)
                    .setSingleChoiceItems(
                        arrayOf(
                            getString(R.string.present) + " & " + getString(R.string.absent),
                            getString(R.string.present),
                            getString(R.string.absent)
                        ), which, DialogInterface.OnClickListener { _, position ->
                            when (position) {
                                0 -> viewModel.setFilter(StatusFilter.ALL)
                                1 -> viewModel.setFilter(StatusFilter.AVAILABLE)
                                2 -> viewModel.setFilter(StatusFilter.UNAVAILABLE)
                            }

                            // The indicator is set on any tap, even one on the already selected
                            // option, and is cleared only when `invalidate` next sees `users` as
                            // Success or Fail.
                            binding.refresh.isRefreshing = true
                        }).show()

                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Bound to pull-to-refresh in `onViewCreated`, and the result reaches the screen through
     * `invalidate` and the refresh snackbars from `onCreate`.
     */
    private fun onRefresh() {
        viewModel.refreshUsers()
    }
}
