/*
 * Shows the boards from BoardsListViewModel and re-renders them in invalidate on each state
 * change, opening a board's post list when its row is tapped. Swipe-to-refresh calls
 * refreshBoards; the refresh outcome is shown once as a snackbar, subscribed in onCreate, and
 * stops the spinner in invalidate. Navigation always casts the host activity to FragmentNavigator,
 * so the fragment must be hosted by an activity implementing it.
 */
package de.miritra.mapp.boards

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingFragment2
import app.ixrotor.BoardsListAdapter
import app.ixrotor.BoardsListState
import app.ixrotor.PostListKeyArg
import app.ixrotor.ScrollToTopRunnable
import app.di.FragmentNavigator
import app.model.resolveThemeData
import app.model.showSnackbarFromResource
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import de.miritra.mapp.databinding.FragmentBoardsListBinding
import de.miritra.staffice.R

class BoardsListFragment : BaseBindingFragment2<FragmentBoardsListBinding>(
  FragmentBoardsListBinding::boards,
  FragmentBoardsListBinding::inflate
), MavericksView {
  private val viewModel: BoardsListViewModel by fragmentViewModel()

  /**
   * The current user is read once, when the adapter is built; the row click gets the board's uuid,
   * pinned flag and name and passes them on unchanged as PostListKeyArg.
   */
  override fun createAdapter(): RecyclerView.Adapter<*> =
    BoardsListAdapter(viewModel.authRepository.currentUser()) { uuid, isPinned, boardName ->
      (requireActivity() as FragmentNavigator).showFragment(
        BoardPostListFragment().apply {
          // Mavericks reads the fragment arguments from this key
          arguments = Bundle().apply {
            putParcelable(
              "mavericks:arg",
              PostListKeyArg(
                uuid,
                isPinned,
                boardName
              )
            )
          }
        }
      )
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)
    // uniqueOnly makes each refresh outcome show one snackbar rather than repeating it when the
    // view subscribes again.
    viewModel.onAsync(
      BoardsListState::refresh,
      uniqueOnly(),
      onFail = { showSnackbarFromResource(R.string.resynchronize_error) },
      onSuccess = { showSnackbarFromResource(R.string.resynchronize_success) }
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The non-null assertions need the list and its layout manager to exist once
    // super.onViewCreated returns; the divider follows the list's orientation.
    recyclerView!!.addItemDecoration(
      DividerItemDecoration(recyclerView!!.context, layoutManager!!.orientation)
    )

    with(binding) {
      refresh.setColorSchemeColors(
        requireContext().resolveThemeData(R.attr.colorSecondary),
        requireContext().resolveThemeData(R.attr.colorInactive)
      )
      // The spinner shows as soon as the user swipes; invalidate turns it off only when refresh
      // finishes.
      refresh.setOnRefreshListener { viewModel.refreshBoards() }

      createPost.setOnClickListener {
        (requireActivity() as FragmentNavigator).showFragment(BoardPostCreateFragment())
      }
    }
  }

  override fun invalidate() {
    withState(viewModel) { state ->
      if (state.boards is Success) {
        // Measured before the new list is submitted: if row 0 is fully visible the list may follow
        // new items to the top, while a user scrolled to row 3 keeps their place.
        val scrollToTop = layoutManager!!.findFirstCompletelyVisibleItemPosition() == 0
        val boards = state.boards()
        (recyclerAdapter as BoardsListAdapter).submitList(boards, ScrollToTopRunnable(scrollToTop, this@BoardsListFragment))
        // No board (only the all-posts row) hides the create button and shows the empty view.
        // Otherwise the empty view is INVISIBLE rather than GONE, so it keeps its layout space.
        if (boards.size <= 1) {
          binding.createPost.visibility = View.GONE
          binding.empty.visibility = View.VISIBLE
        } else {
          binding.createPost.visibility = View.VISIBLE
          binding.empty.visibility = View.INVISIBLE
        }
      }
      // Loading and Uninitialized leave the spinner alone, so it stays on until the sync succeeds
      // or fails.
      when (state.refresh) {
        is Success, is Fail -> binding.refresh.isRefreshing = false
        else -> {}
      }
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // The activity title is set each time this fragment's activity is created.
    requireActivity().setTitle(getString(R.string.boards))
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
    inflater.inflate(R.menu.fragment_board_list, menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Unknown menu ids go to super and return its result; the two handled ids navigate and return
    // true.
    val fragment = when (item.itemId) {
      R.id.search -> BoardPostSearchListFragment()
      R.id.personalPosts -> PersonalPostsListFragment()
      else -> return super.onOptionsItemSelected(item)
    }

    (requireActivity() as FragmentNavigator).showFragment(fragment)
    return true
  }
}
