/*
 * Shows a searchable list of board posts. Each edit in the toolbar search field goes into the view
 * model, and Mavericks calls invalidate on every state change to show the matching posts or an
 * empty view. Tapping a post opens its detail screen through the hosting activity.
 */
package de.miritra.mapp.boards

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingFragment2
import app.ixrotor.BoardPostListAdapter
import app.ixrotor.PostDetailKeyArg
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import de.miritra.mapp.databinding.FragmentBoardPostSearchListBinding
import de.miritra.staffice.R
import app.di.FragmentNavigator
import app.model.toggleKeyboard

class BoardPostSearchListFragment : BaseBindingFragment2<FragmentBoardPostSearchListBinding>(
    FragmentBoardPostSearchListBinding::posts,
    FragmentBoardPostSearchListBinding::inflate
), MavericksView {
    val viewModel: BoardPostSearchListViewModel by fragmentViewModel()

    override fun createAdapter(): RecyclerView.Adapter<*> {
        // The adapter gets the current user id once, when it is created. The click callback wraps
        // the post id and its revoked flag in the detail fragment's argument. The cast fails
        // unless the activity implements FragmentNavigator.
        return BoardPostListAdapter(viewModel.authRepository.currentUserId()) { postId, revoked ->
            (requireActivity() as FragmentNavigator).showFragment(
                BoardPostDetailFragment.newInstance(PostDetailKeyArg(postId, revoked))
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireActivity().title = getString(R.string.search)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu never runs and no search field appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        withState(viewModel) { state ->
            super.onCreateOptionsMenu(menu, inflater)
            inflater.inflate(R.menu.fragment_board_post_search, menu)
            (menu.findItem(R.id.search).actionView as androidx.appcompat.widget.SearchView).apply {
                // Restores the query kept in state without submitting it. The listener is attached
                // afterwards, so this text is not sent back to the view model.
                setQuery(state.query, false)
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String): Boolean {
                        // Returning true consumes the submit, since each keystroke already starts
                        // a search.
                        return true
                    }

                    override fun onQueryTextChange(newText: String): Boolean {
                        viewModel.onSearchChanged(newText)
                        return true
                    }
                })
                // Keeps the field expanded and focused, with the keyboard shown as soon as the
                // menu appears.
                setIconifiedByDefault(false)
                requestFocus()
                toggleKeyboard()
            }
        }
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            val posts = state.posts
            // Loading and failed results leave the views as they were.
            if (posts is Success) {
                val items = posts()
                if (items.isNotEmpty()) {
                    (recyclerAdapter!! as BoardPostListAdapter).submitList(items)
                    recyclerView!!.visibility = View.VISIBLE
                    binding!!.empty.visibility = View.INVISIBLE
                } else {
                    // An empty result hides the list without clearing the adapter, so earlier
                    // items stay in it until the next non-empty list is submitted.
                    recyclerView!!.visibility = View.INVISIBLE
                    binding!!.empty.visibility = View.VISIBLE
                }
            }
        }
    }
}
