/*
 * Drives a chat start screen by folding several reactive sources into its Mavericks state and
 * choosing the next screen from that state. The init block subscribes to the key backup version,
 * the chat state, the client name and, for an active session, the loading flag, and each execute
 * call stores its stream's progress and result as an Async field. action reads the current state
 * and either routes straight to the profile, deletes an existing backup, or reactivates the chat.
 * reactivate repeats that last path directly. The companion builds instances and the initial state
 * reflectively.
 */
package de.miritra.mapp.chat.start

import app.chat.util.ChatUtilsKt.getValueOrNull
import app.chat.util.ChatUtilsKt.toOptional
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import app.room.ChatMapper
import app.room.ChatTask
import app.room.KeysBackupService
import app.room.QueryMapper
import app.room.RoomActions
import app.chat.ChatService
import chat.profile.ChatRepository
import viewmodel.ReflectionViewModelFactory
import app.chat.start.ChatStartArgs
import de.miritra.mapp.chat.user.ChatState
import client.ClientRepository
import org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersionResult
import app.di.BaseState
import io.reactivex.functions.Function
import io.reactivex.internal.operators.maybe.MaybeToSingle
import io.reactivex.internal.operators.maybe.MaybeMap
import io.reactivex.internal.operators.observable.ObservableMap

class ChatStartViewModel(
    state: ChatStartArgs,
    userRepository: ChatRepository,
    private val sessionRepository: RoomActions,
    private val integrationRepository: ChatService,
    clientRepository: ClientRepository,
    private val keysBackupRepository: KeysBackupService
) : BaseMvRxViewModel<ChatStartArgs>(state) {
    init {
        // Falls back to an empty value when the backup version can't be loaded
        MaybeToSingle(
            MaybeMap(keysBackupRepository.getVersion(), ChatMapper.keysVersionMapper as Function<KeysVersionResult, BaseState<KeysVersionResult>>),
            toOptional<KeysVersionResult>(null)
        ).execute { copy(keysVersion = it) }
        userRepository.observeChatState()
            .execute { copy(chatState = it) }
        if (state.sessionActive) {
            // Only an active session watches loading, and each emitted flag is mapped to a screen;
            // otherwise targetScreen is not set here.
            ObservableMap(sessionRepository.observeLoading(), QueryMapper.targetScreen as Function<Boolean, TargetScreen>)
                .execute { copy(targetScreen = it) }
        }

        clientRepository.observeClientName().execute {
            copy(displayName = it)
        }
    }

    fun action() = withState {
        // chatState is an Async, so while it is loading or has failed this yields null and the
        // action does nothing.
        val userState = it.chatState() ?: return@withState
        when (userState) {
            ChatState.UNREGISTERED -> setState { copy(targetScreen = Success(TargetScreen.PROFILE)) }
            ChatState.DEACTIVATED -> {
                // Unwraps the optional inside the Async, giving null when the version is still
                // loading, has failed, or fell back to empty.
                val keysBackup = (it.keysVersion()?.let { getValueOrNull(it) })

                if (keysBackup != null) {
                    // An existing backup is deleted first, and its outcome goes to ChatTask rather
                    // than into state here.
                    keysBackupRepository.deleteVersion(keysBackup.version).subscribe(ChatTask(this))
                } else {
                    // Once reactivation completes, PREPARE_BACKUP is emitted and stored as the
                    // target screen.
                    integrationRepository.reactivate()
                        .toSingleDefault(TargetScreen.PREPARE_BACKUP)
                        .execute { copy(targetScreen = it) }
                }
            }
            else -> {}
        }
    }

    /** Reactivates the chat, then moves on to preparing a new key backup (after the old one is deleted). */
    fun reactivate() {
        integrationRepository.reactivate()
            .toSingleDefault(TargetScreen.PREPARE_BACKUP)
            .execute { copy(targetScreen = it) }
    }

    /**
     * The MvRxViewModelFactory will be used by MvRx to create
     * an initial ViewModel instance from a ViewModelContext and ViewState.
     */
    companion object : MavericksViewModelFactory<ChatStartViewModel, ChatStartArgs> {
        const val DEFAULT_INDEX = 0

        /**
         * Both create and initialState delegate to this reflective factory for ChatStartViewModel.
         */
        private val viewModelFactory = ReflectionViewModelFactory(ChatStartViewModel::class.java)

        override fun create(
            viewModelContext: ViewModelContext,
            state: ChatStartArgs
        ): ChatStartViewModel =
            viewModelFactory.create(viewModelContext, state)

        override fun initialState(viewModelContext: ViewModelContext): ChatStartArgs {
            return viewModelFactory.initialState(viewModelContext)
        }
    }
}
