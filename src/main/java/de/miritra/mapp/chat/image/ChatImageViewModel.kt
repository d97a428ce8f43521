/*
 * MvRx view model for the chat image screen: it starts loading the event and the session on
 * creation and runs saving as a background job. Each async result is written into ChatImageState
 * by the small reducer objects in this package, and updateState lets outside classes such as
 * ChatImageShare apply such reducers too.
 */
package de.miritra.mapp.chat.image

import android.content.Context
import app.chat.image.ChatImageState
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import viewmodel.ReflectionViewModelFactory
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import app.room.ChatCallable
import app.room.RoomActions
import app.room.RoomService

class ChatImageViewModel(
    state: ChatImageState,
    roomRepository: RoomService,
    sessionRepository: RoomActions
) : BaseMvRxViewModel<ChatImageState>(state) {

    init {
        // execute maps each Loading, Success and Fail emission to Async and applies the reducer,
        // so event and session fill in as the streams emit.
        roomRepository.getMembership(state.roomId, state.eventId).execute(ChatImageEventUpdate)
        sessionRepository.observeRooms().execute(ChatImageSessionUpdate)
    }

    fun saveImage(context: Context) {
        val callable = ChatCallable(this, context)

        // The callable runs on the IO scheduler; its completion or error becomes an Async<Unit> in
        // saveImageResult.
        Completable.fromCallable(callable)
            .subscribeOn(Schedulers.io())
            .execute(ChatImageSaveResult)
    }

    // Lets state reducers defined outside this class update the state
    internal fun updateState(reducer: ChatImageState.() -> ChatImageState) {
        setState(reducer)
    }

    /**
     * Mavericks calls these to build the view model and its first state; both requests are passed
     * unchanged to ReflectionViewModelFactory.
     */
    companion object Factory : MavericksViewModelFactory<ChatImageViewModel, ChatImageState> {
        private val viewModelFactory = ReflectionViewModelFactory<ChatImageViewModel, ChatImageState>(
            ChatImageViewModel::class.java
        )

        override fun create(viewModelContext: ViewModelContext, state: ChatImageState): ChatImageViewModel {
            return viewModelFactory.create(viewModelContext, state)
        }

        override fun initialState(viewModelContext: ViewModelContext): ChatImageState {
            return viewModelFactory.initialState(viewModelContext)
        }
    }
}
