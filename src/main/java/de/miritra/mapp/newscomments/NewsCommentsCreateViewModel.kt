/*
 * Backs a screen that writes a news comment, either new or as an edit, and first loads the comment
 * being answered when a reply id is set. Each write is sent to the repository and then followed by
 * a sync, and execute stores the combined progress in state.
 */
package de.miritra.mapp.newscomments

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import newscomments.ui.NewsCommentsCreateState
import newscomments.ui.NewsCommentsRepository
import sync.SyncRepository
import viewmodel.ReflectionViewModelFactory

class NewsCommentsCreateViewModel(
	state: NewsCommentsCreateState,
	private val newsCommentsRepository: NewsCommentsRepository,
	private val syncRepository: SyncRepository
): BaseMvRxViewModel<NewsCommentsCreateState>(state) {

	init {
		// The reply target is fetched only when its id is present, and the result lands in
		// replyComment.
		state.replyCommentId?.let { commentId ->
			newsCommentsRepository.getComment(commentId).execute {
				copy(replyComment = it)
			}
		}
	}

	fun createComment(text: String) = withState(CreateCommentLambda(text, this))

	fun editComment(text: String) = withState(EditCommentLambda(text, this))

	companion object: MavericksViewModelFactory<NewsCommentsCreateViewModel, NewsCommentsCreateState> by ReflectionViewModelFactory(NewsCommentsCreateViewModel::class.java)

	private class CreateCommentLambda(
		val text: String,
		private val model: NewsCommentsCreateViewModel
	): (NewsCommentsCreateState) -> Unit {

		override fun invoke(state: NewsCommentsCreateState) {
			val body = CreateCommentBody(state.newsId, text, state.replyCommentId)
			val completable = model.newsCommentsRepository.createComment(body)
			val sync = model.syncRepository.sync()

			model.apply {
				// andThen runs the sync only after the write completes, so a failed write skips
				// the sync and create holds the failure.
				completable.andThen(sync.ignoreElements()).execute { copy(create = it) }
			}
		}
	}

	private class EditCommentLambda(
		val text: String,
		private val model: NewsCommentsCreateViewModel
	): (NewsCommentsCreateState) -> Unit {

		override fun invoke(state: NewsCommentsCreateState) {
			// With no edit id the call returns and edit state stays unchanged.
			val commentId = state.editCommentId ?: return
			val body = EditCommentBody(text)
			val completable = model.newsCommentsRepository.editComment(commentId, body)
			val sync = model.syncRepository.sync()

			model.apply {
				completable.andThen(sync.ignoreElements()).execute { copy(edit = it) }
			}
		}
	}
}
