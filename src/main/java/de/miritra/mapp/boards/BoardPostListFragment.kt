/*
 * Shows the posts of one board, or of all boards, from the view model's state, and opens the
 * detail and create screens from taps. onCreate subscribes to the refresh result so that each
 * distinct success or failure shows one snackbar. The swipe-to-refresh gesture calls refreshPosts.
 * invalidate runs on every state change: it submits loaded posts, sets the activity title and
 * stops the refresh spinner once a sync has ended.
 */
package de.miritra.mapp.boards

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import base.BaseBindingFragment2
import app.ixrotor.BoardPostListAdapter
import app.ixrotor.BoardPostListState
import app.ixrotor.PostDetailKeyArg
import app.ixrotor.ScrollToTopRunnable
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import de.miritra.mapp.databinding.FragmentBoardPostListBinding
import de.miritra.staffice.R
import app.di.FragmentNavigator
import app.model.resolveThemeData
import app.model.showSnackbarFromResource

class BoardPostListFragment :
	BaseBindingFragment2<FragmentBoardPostListBinding>(
		FragmentBoardPostListBinding::posts,
		FragmentBoardPostListBinding::inflate,
	),
	MavericksView {

	val viewModel by fragmentViewModel(BoardPostListViewModel::class)

	/**
	 * The adapter gets the signed-in user's id and a callback that opens the detail screen for the
	 * tapped post id and its personal-post flag.
	 */
	override fun createAdapter() = BoardPostListAdapter(
		viewModel.authRepository.currentUserId(),
		{ postId, isPersonalPost ->
			(requireActivity() as FragmentNavigator).showFragment(
				BoardPostDetailFragment.newInstance(
					PostDetailKeyArg(
						postId,
						isPersonalPost,
					),
				),
			)
		},
	)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// uniqueOnly() keeps the same result from showing its snackbar again when the fragment
		// re-subscribes.
		viewModel.onAsync(
			BoardPostListState::refresh,
			uniqueOnly(),
			onFail = { showSnackbarFromResource(R.string.resynchronize_error) },
			onSuccess = { showSnackbarFromResource(R.string.resynchronize_success) },
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.createPost.setOnClickListener {
			withState(viewModel) { state ->
				if (state.postListKeyArg.isAllPostsBoard) {
					(requireActivity() as FragmentNavigator).showFragment(BoardPostCreateFragment())
				} else {
					(requireActivity() as FragmentNavigator).showFragment(
						BoardPostCreateFragment.newInstance(boardId = state.postListKeyArg.boardId),
					)
				}
			}
		}
		binding.refresh.setColorSchemeColors(
			requireContext().resolveThemeData(
				R.attr.colorSecondary,
			),
			requireContext().resolveThemeData(
				R.attr.colorInactive,
			),
		)
		binding.refresh.setOnRefreshListener { viewModel.refreshPosts() }
	}

	override fun invalidate() = withState(viewModel) {
		if (it.posts is Success) {
			// This is read before submitList, so it holds only if the first row was fully visible
			// before the new list arrived.
			val scrollTop =
				layoutManager!!.findFirstCompletelyVisibleItemPosition() == 0
			val list = it.posts()
			(recyclerAdapter as BoardPostListAdapter).submitList(
				list,
				ScrollToTopRunnable(scrollTop, this),
			)
			// The empty view changes only on Success; while loading or after a failure it keeps
			// its last visibility.
			binding.empty.isInvisible = list.isNotEmpty()
		}
		requireActivity().title = it.postListKeyArg.boardName
		// Loading and Uninitialized leave the spinner as it is, so it stops only when a sync has
		// finished either way.
		if (it.refresh is Fail || it.refresh is Success) {
			binding.refresh.isRefreshing = false
		}
	}
}
