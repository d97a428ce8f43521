/*
 * Shows SOP categories in a RecyclerView driven by a Mavericks view model, with pull-to-refresh.
 * Tapping a row goes to the view model, and the `open` async result then decides which fragment to
 * push. invalidate redraws the action bar title, list, empty view and refresh spinner from state
 * on every change. The Mavericks argument holds a category id as a string, and when it is absent
 * this fragment is the top-level list.
 */
package de.miritra.mapp.sops

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingFragment2
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import de.miritra.mapp.core.NavigationActivity
import de.miritra.mapp.databinding.FragmentSopCategoryListBinding
import de.miritra.mapp.main.MainViewModel
import de.miritra.mapp.network.UnauthorizedException
import de.miritra.staffice.R
import app.sops.ui.SopCategoryListAdapter
import app.sops.ui.SopCategoryListState
import app.model.resolveThemeData
import app.model.showSnackbarFromResource
import java.util.UUID

class SopCategoryListFragment : BaseBindingFragment2<FragmentSopCategoryListBinding>(
    FragmentSopCategoryListBinding::categories,
    FragmentSopCategoryListBinding::inflate
), MavericksView {

    internal val viewModel: SopCategoryListViewModel by fragmentViewModel()
    private val activityViewModel: MainViewModel by activityViewModel()

    override fun createAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        // The click only forwards the item to openCategory; navigation happens later, when `open`
        // succeeds.
        return SopCategoryListAdapter { viewModel.openCategory(it) }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        recyclerView!!.addItemDecoration(
            DividerItemDecoration(
                recyclerView!!.context,
                layoutManager!!.orientation
            )
        )
        val refresh = binding!!.refresh
        refresh.setColorSchemeColors(
            requireContext().resolveThemeData(R.attr.colorSecondary),
            requireContext().resolveThemeData(R.attr.colorInactive)
        )
        refresh.setOnRefreshListener { viewModel.refresh() }

        // uniqueOnly() delivers each distinct result once, so a recreated view does not push the
        // same screen again. When the pair's first flag is true, another category list opens for
        // the id in second; otherwise a document list opens for it.
        viewModel.onAsync(SopCategoryListState::open, uniqueOnly(), onSuccess = { categoryId ->
            if (categoryId.first) {
                (requireActivity() as NavigationActivity).showFragment(newInstance(categoryId.second))
            } else {
                (requireActivity() as NavigationActivity).showFragment(
                    SopDocumentListFragment().apply {
                        // The id is passed as a string under the same key this fragment reads its
                        // own argument from.
                        arguments = bundleOf(Mavericks.KEY_ARG to categoryId.second.toString())
                    }
                )
            }
        })
        // An UnauthorizedException logs the whole activity out through the shared MainViewModel;
        // any other failure only shows a snackbar.
        viewModel.onAsync(
            SopCategoryListState::refresh,
            uniqueOnly(),
            onFail = {
                if (it is UnauthorizedException) {
                    activityViewModel.logout()
                } else {
                    showSnackbarFromResource(R.string.resynchronize_error)
                }
            },
            onSuccess = {
                showSnackbarFromResource(R.string.resynchronize_success)
            }
        )
    }

    /**
     * The title is only set once the parent has loaded, so the activity title from
     * onActivityCreated shows until then. A null parent falls back to the generic categories
     * label.
     */
    override fun invalidate() = withState(viewModel) { state ->
        if (state.parent is Success) {
            (activity as AppCompatActivity).supportActionBar?.title =
                state.parent.invoke()?.name ?: getString(R.string.sop_categories)
        }
        if (state.categories is Success) {
            // This is checked before submitList. If the user was at the very top, the list scrolls
            // back to 0 after the diff is applied, so rows inserted above stay visible. Otherwise
            // the scroll position is kept.
            val scrollToTop = layoutManager!!.findFirstCompletelyVisibleItemPosition() == 0
            (recyclerAdapter!! as SopCategoryListAdapter).submitList(
                state.categories.invoke()
            ) { if (scrollToTop) recyclerView?.scrollToPosition(0) }
            // INVISIBLE rather than GONE keeps the placeholder's layout space.
            binding!!.empty.visibility = if (state.categories.invoke().isEmpty()) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
        // The spinner is stopped on either finished outcome. While refresh is loading or has not
        // started, it is left as it is.
        if (state.refresh is Success || state.refresh is Fail) {
            binding!!.refresh.isRefreshing = false
        }
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        requireActivity().setTitle(R.string.sops)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Search is only offered on the top-level category list
        if (arguments?.getString(Mavericks.KEY_ARG) == null) {
            inflater.inflate(R.menu.fragment_sop_category_list, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.search) {
            (activity as NavigationActivity).showFragment(SopDocumentSearchFragment())
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {
        fun newInstance(uuid: UUID?): SopCategoryListFragment {
            return SopCategoryListFragment().apply {
                // A null uuid stores a null argument, which onCreateOptionsMenu reads as the top
                // level and so shows search.
                arguments = bundleOf(Mavericks.KEY_ARG to uuid?.toString())
            }
        }
    }

}
