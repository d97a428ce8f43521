/*
 * Shows the posts held in PersonalPostsListState.personalPosts in a list backed by a Mavericks
 * view model, and redraws the screen from that state in invalidate. onCreate subscribes to the
 * delete and refresh results so that each one shows a snackbar, and onViewCreated wires up the
 * create button, the list dividers and pull-to-refresh. The adapter reports delete, edit and
 * details clicks back to this fragment. A delete click opens a confirmation dialog, and edit and
 * details clicks pass a new fragment to the hosting activity, which must implement
 * FragmentNavigator.
 */
package de.miritra.mapp.boards

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import base.BaseBindingFragment2
import app.ixrotor.DialogButtonListener
import app.ixrotor.PersonalPostsAdapter
import app.ixrotor.PersonalPostsListState
import app.ixrotor.PostDetailKeyArg
import app.ixrotor.ScrollToTopRunnable
import app.ui.callback.CallbackAdapter
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import de.miritra.mapp.databinding.FragmentPersonalPostsListBinding
import de.miritra.mapp.network.ConnectionException
import de.miritra.mapp.network.ResourceNotFoundException
import de.miritra.staffice.R
import app.password.DialogClickListener
import app.password.FragmentClickListener
import app.di.FragmentNavigator
import app.model.resolveThemeData
import app.model.showSnackbarFromResource
import java.util.UUID

class PersonalPostsListFragment : BaseBindingFragment2<FragmentPersonalPostsListBinding>(
    FragmentPersonalPostsListBinding::personalPosts,
    FragmentPersonalPostsListBinding::inflate
), MavericksView, PersonalPostsAdapter.PostActionListener {

    val viewModel: PersonalPostsListViewModel by fragmentViewModel()

    /**
     * The authorization header is read when the adapter is built, and this fragment is passed as
     * the adapter's action listener.
     */
    override fun createAdapter() = PersonalPostsAdapter(viewModel.authRepository.authorizationHeader(), this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // uniqueOnly stops a result that was already delivered from showing its snackbar again
        // when the view re-subscribes. A failed delete gets a message that depends on the
        // exception type: a missing post and a connection failure each have their own text, and
        // any other error falls back to a generic one.
        viewModel.onAsync(PersonalPostsListState::delete, uniqueOnly(), { throwable ->
            val messageId = when (throwable) {
                is ResourceNotFoundException -> R.string.post_not_found_error
                is ConnectionException -> R.string.error_connection
                else -> R.string.delete_post_error
            }
            showSnackbarFromResource(messageId)
        }, {
            showSnackbarFromResource(R.string.delete_post_success)
        })

        // Every refresh failure shows the same message, whatever the exception type.
        viewModel.onAsync(PersonalPostsListState::refresh, uniqueOnly(), {
            showSnackbarFromResource(R.string.resynchronize_error)
        }, {
            showSnackbarFromResource(R.string.resynchronize_success)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.createPost.setOnClickListener(FragmentClickListener(this))

        // The !! calls assume the base class has already set recyclerView and layoutManager by the
        // end of super.onViewCreated. The divider follows the orientation of the layout manager.
        recyclerView!!.addItemDecoration(
            DividerItemDecoration(
                recyclerView!!.context,
                layoutManager!!.orientation
            )
        )

        binding.refresh.apply {
            setColorSchemeColors(
                requireContext().resolveThemeData(R.attr.colorSecondary),
                requireContext().resolveThemeData(R.attr.colorInactive),
            )
            setOnRefreshListener(CallbackAdapter(this@PersonalPostsListFragment))
        }
    }

    override fun onDeleteClicked(id: UUID) {
        // The post is not touched until the positive button runs DialogClickListener with its id.
        // Cancel only hands off to the shared listener.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.delete_post_title)
            .setMessage(R.string.delete_post_description)
            .setPositiveButton(android.R.string.ok, DialogClickListener(this, id))
            .setNegativeButton(android.R.string.cancel, DialogButtonListener.POST_LIST_LISTENER)
            .show()
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            if (state.personalPosts is Success) {
                // This is read before submitList, so it reflects the old list. For example, if the
                // item at position 0 is fully visible, userAtTop is true and is passed to
                // ScrollToTopRunnable.
                val userAtTop = layoutManager!!.findFirstCompletelyVisibleItemPosition() == 0
                val posts = state.personalPosts()
                (recyclerAdapter!! as PersonalPostsAdapter).submitList(
                    posts,
                    ScrollToTopRunnable(userAtTop, this@PersonalPostsListFragment)
                )
                // The create button, the empty text and the empty image are shown or hidden
                // together, only after a successful load.
                if (posts.isEmpty()) {
                    binding.createPost.visibility = View.VISIBLE
                    binding.empty.visibility = View.VISIBLE
                    binding.emptyImage.visibility = View.VISIBLE
                } else {
                    binding.createPost.visibility = View.GONE
                    binding.empty.visibility = View.GONE
                    binding.emptyImage.visibility = View.GONE
                }
            }
            // Only a delete in progress swaps the content for the progress view. A refresh in
            // progress is shown by the swipe indicator instead.
            if (state.delete is Loading) {
                binding.progress.visibility = View.VISIBLE
                binding.content.visibility = View.GONE
            } else {
                binding.progress.visibility = View.GONE
                binding.content.visibility = View.VISIBLE
            }
            // The indicator is cleared only once a refresh has finished, whether it succeeded or
            // failed. Uninitialized and Loading leave it as it is.
            if (state.refresh is Success || state.refresh is Fail) {
                binding.refresh.isRefreshing = false
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireActivity().setTitle(R.string.board_my_posts)
    }

    override fun onEditClicked(id: UUID) {
        (requireActivity() as FragmentNavigator).showFragment(BoardPostCreateFragment.newInstance(id))
    }

    /**
     * The details view is keyed by the post id together with a true flag.
     */
    override fun onDetailsClicked(id: UUID) {
        (requireActivity() as FragmentNavigator).showFragment(
            BoardPostDetailFragment.newInstance(
                PostDetailKeyArg(
                    id,
                    true
                )
            )
        )
    }

}
