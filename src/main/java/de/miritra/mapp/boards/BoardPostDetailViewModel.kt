/*
 * Loads one board post, its attachments and the logged-in user's profile into BoardPostDetailState
 * as soon as the view model is built. Each stream is bound with execute, which writes its Loading,
 * Success or Fail result into a field of a copied state. The companion factory hands both creation
 * and initial state to a reflection-based factory for this class.
 */
package de.miritra.mapp.boards

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import app.ixrotor.BoardPostDetailState
import app.ixrotor.BoardsRepository
import app.password.AuthRepository
import chat.profile.ChatRepository
import combiners.PersonalPostCombiner
import io.reactivex.Observable
import viewmodel.ReflectionViewModelFactory

class BoardPostDetailViewModel(
    state: BoardPostDetailState,
    boardsRepository: BoardsRepository,
    val authRepository: AuthRepository,
    userRepository: ChatRepository
) : BaseMvRxViewModel<BoardPostDetailState>(state) {
    init {
        // The branch is chosen once, at construction, from the key argument, so later state
        // changes do not switch the post source.
        if (state.postDetailKeyArg.isPersonalPost) {
            // A personal post is combined with the user's display name
            Observable.combineLatest(
                boardsRepository.getPersonalPost(state.postDetailKeyArg.postId),
                userRepository.observeDisplayName(),
                PersonalPostCombiner.INSTANCE
            ).execute { copy(post = it) }
            // Attachments go to images on their own, so they can arrive before or after the post.
            boardsRepository.getPersonalPostAttachments(state.postDetailKeyArg.postId)
                .execute { copy(images = it) }
        } else {
            boardsRepository.getPost(state.postDetailKeyArg.postId)
                .execute { copy(post = it) }
            boardsRepository.getPostAttachments(state.postDetailKeyArg.postId)
                .execute { copy(images = it) }
        }
        // The profile is observed in both branches, so loggedInUser is filled whatever kind of
        // post is shown.
        userRepository.observeProfile()
            .execute { copy(loggedInUser = it) }
    }

    companion object Factory : MavericksViewModelFactory<BoardPostDetailViewModel, BoardPostDetailState> {

        private val viewModelFactory =
            ReflectionViewModelFactory<BoardPostDetailViewModel, BoardPostDetailState>(BoardPostDetailViewModel::class.java)

        override fun create(
            viewModelContext: ViewModelContext,
            state: BoardPostDetailState
        ): BoardPostDetailViewModel {
            return viewModelFactory.create(viewModelContext, state)
        }

        /**
         * The return type is nullable, so the library may receive no initial state from the
         * delegate.
         */
        override fun initialState(viewModelContext: ViewModelContext): BoardPostDetailState? {
            return viewModelFactory.initialState(viewModelContext)
        }
    }
}
