/*
 * Creates or fetches the ChatRoomDetailViewModel through MavericksViewModelProvider, scoped by a
 * FragmentViewModelContext built from the fragment's activity, its arguments and the fragment
 * itself, with the given state factory supplying initial state. The key is keyClass's JVM name,
 * the same form KeyNameProvider returns. requireActivity throws IllegalStateException if the
 * fragment is not attached to an activity when invoked.
 */
@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)
package de.miritra.mapp.chat.roomdetail

import androidx.fragment.app.Fragment
import com.airbnb.mvrx._fragmentArgsProvider
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModelProvider
import app.chat.roomdetail.ChatRoomDetailState
import kotlin.reflect.KClass

class ViewModelCreator(
    val fragment: Fragment,
    val viewModelClass: KClass<ChatRoomDetailViewModel>,
    val keyClass: KClass<ChatRoomDetailViewModel>,
) : (MavericksStateFactory<ChatRoomDetailViewModel, ChatRoomDetailState>) -> ChatRoomDetailViewModel {

    override fun invoke(stateFactory: MavericksStateFactory<ChatRoomDetailViewModel, ChatRoomDetailState>): ChatRoomDetailViewModel {
        return MavericksViewModelProvider.get(viewModelClass = viewModelClass.java, stateClass = ChatRoomDetailState::class.java, viewModelContext = FragmentViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider(), fragment), key = keyClass.java.name, initialStateFactory = stateFactory)
    }
}
