/*
 * Shows the comments of one news item as a threaded list with pull-to-refresh, and opens the
 * create screen to write, reply to or edit a comment. The fragment is built through newInstance,
 * whose bundle carries the news id that the Mavericks view model reads for its initial state, plus
 * a scroll flag. Each state change runs invalidate, which waits until both top comments and
 * replies have loaded, then merges them into one flat list for the adapter. Refresh results come
 * back through a separate subscription that shows a snackbar or logs the user out.
 */
package de.miritra.mapp.newscomments

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingFragment2
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import de.miritra.mapp.core.NavigationActivity
import de.miritra.mapp.databinding.FragmentNewsCommentsListBinding
import de.miritra.mapp.main.MainViewModel
import de.miritra.mapp.network.UnauthorizedException
import de.miritra.staffice.R
import app.model.resolveThemeData
import app.model.showSnackbarFromResource
import java.util.UUID
import newscomments.ui.NewsCommentsListAdapter
import newscomments.ui.NewsCommentsListAdapter.CommentItem
import newscomments.ui.NewsCommentsListState

class NewsCommentsListFragment : BaseBindingFragment2<FragmentNewsCommentsListBinding>(FragmentNewsCommentsListBinding::comments,
        FragmentNewsCommentsListBinding::inflate), MavericksView,
        NewsCommentsListAdapter.CommentActionListener {

    companion object Factory {
        fun newInstance(id: UUID, scrollToNewest: Boolean = false): NewsCommentsListFragment {
            return NewsCommentsListFragment().apply {
                arguments = Bundle().apply {
                    // The id is stored as a string under the Mavericks argument key, from which
                    // the view model takes its initial state.
                    putString("mavericks:arg", id.toString())
                    putBoolean("scroll_to_newest", scrollToNewest)
                }
            }
        }
    }

    /* LOCAL STATE */

    var scrollToNewest = false
    internal val viewModel: NewsCommentsListViewModel by fragmentViewModel()

    private val activityViewModel: MainViewModel by activityViewModel()


    /* ABSTRACT IMPL */
    override fun createAdapter(): RecyclerView.Adapter<*> {
        // The fragment passes itself as listener, so reply and edit taps from list rows arrive in
        // onReplyRequested and onEditRequested.
        return NewsCommentsListAdapter(viewModel.authRepository.avatarUrls(), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refresh.setColorSchemeColors(requireContext().resolveThemeData(R.attr.colorSecondary),
                requireContext().resolveThemeData(R.attr.colorInactive))
        binding.refresh.setOnRefreshListener(RefreshCommentsListener(this))
        // uniqueOnly keeps a refresh result from being shown again when the view is recreated and
        // subscribes anew. An UnauthorizedException logs the user out through the activity-scoped
        // view model instead of showing the error snackbar.
        viewModel.onAsync(NewsCommentsListState::refresh, uniqueOnly(), onFail = {
            if (it is UnauthorizedException) {
                activityViewModel.logout()
            } else {
                showSnackbarFromResource(R.string.resynchronize_error)
            }
        }, onSuccess = {
            showSnackbarFromResource(R.string.resynchronize_success)
        }
        )
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().setTitle(R.string.comments)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // getBoolean yields false when the key is missing, so a bundle built without the flag
        // leaves scrolling off.
        arguments?.let { scrollToNewest = it.getBoolean("scroll_to_newest") }
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_news_comments_list, menu)
        menu.findItem(R.id.writeComment).isVisible = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.writeComment -> {
                // Both this handler and the two reply and edit handlers cast the host to
                // NavigationActivity, so they fail with an exception in any other activity.
                withState(viewModel) {
                    (activity as NavigationActivity).showFragment(
                            NewsCommentsCreateFragment.newInstance(newsId = it.id, createdFromNewsDetail = false))
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /* MAVERICKS */
    override fun invalidate() {
        // The list is submitted only once both requests have succeeded. The visibility checks run
        // in order, so when one request is Loading and the other Fail, the later Fail check wins
        // and the progress bar ends hidden.
        withState(viewModel) { state ->
            if (state.topComments is Success && state.subComments is Success) {
                binding.progress.visibility = View.GONE
                val topComments = mutableListOf<CommentItem.TopComment>()
                val subComments = mutableListOf<CommentItem.SubComment>()
                state.topComments().forEach {
                    topComments.add(CommentItem.TopComment(it, it.isOwner))
                }

                state.subComments().forEach {
                    subComments.add(CommentItem.SubComment(it, it.isOwner))
                }

                (recyclerAdapter!! as NewsCommentsListAdapter).submitList(generateList(topComments, subComments), ScrollToNewestRunnable(this))
            }

            if (state.topComments is Loading || state.subComments is Loading) {
                binding.progress.visibility = View.VISIBLE
            }

            if (state.topComments is Fail || state.subComments is Fail) {
                binding.progress.visibility = View.GONE
            }

            // The swipe spinner stops on either outcome of the refresh, independent of the two
            // comment loads.
            if (state.refresh is Success || state.refresh is Fail) {
                binding.refresh.isRefreshing = false
            }
        }
    }


    // Each top-level comment is followed directly by the replies to it.
    private fun generateList(topComments: List<CommentItem.TopComment>,
                             subComments: List<CommentItem.SubComment>): List<CommentItem> {
        val list = mutableListOf<CommentItem>()
        // Replies keep their order from the reply list, and any reply whose replyOn matches no top
        // comment is left out. With tops A, B and replies x→A, y→B, z→A, the result is A, x, z, B,
        // y. Every top comment scans all replies, so the cost grows with their product.
        topComments.forEach { top ->
            list.add(top)
            subComments.forEach { sub ->
                if (sub.newsComment.replyOn == top.newsComment.id) {
                    list.add(sub)
                }
            }
        }
        return list
    }


    override fun onReplyRequested(commentId: UUID) {
        withState(viewModel) {
            (activity as NavigationActivity).showFragment(
                    NewsCommentsCreateFragment.newInstance(
                            newsId = it.id,
                            createdFromNewsDetail = false,
                            parentComment = commentId
                    ))
        }
    }

    override fun onEditRequested(commentId: UUID, editableText: String) {
        // Arguments are positional: the news id, false for createdFromNewsDetail, null, the
        // comment's id and its current text to prefill.
        withState(viewModel) {
            (activity as NavigationActivity).showFragment(
                    NewsCommentsCreateFragment.newInstance(
                            it.id,
                            false,
                            null,
                            commentId,
                            editableText
                    ))
        }
    }

}
