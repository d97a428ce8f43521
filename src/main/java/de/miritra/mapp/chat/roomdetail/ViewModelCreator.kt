package de.miritra.mapp.chat.roomdetail

import androidx.fragment.app.Fragment
import common.UiUtils
import app.mvrx.e_2
import app.mvrx.j_2
import app.mvrx.u_2
import app.chat.roomdetail.ChatRoomDetailState
import kotlin.reflect.KClass

class ViewModelCreator(
    val fragment: Fragment,
    val viewModelClass: KClass<ChatRoomDetailViewModel>,
    val keyClass: KClass<ChatRoomDetailViewModel>,
) : (j_2<ChatRoomDetailViewModel, ChatRoomDetailState>) -> ChatRoomDetailViewModel {

    override fun invoke(stateFactory: j_2<ChatRoomDetailViewModel, ChatRoomDetailState>): ChatRoomDetailViewModel {
        // requireActivity throws if the fragment is detached; the key is keyClass's name, matching
        // KeyNameProvider.
        return u_2.a(viewModelClass = viewModelClass.java, stateClass = ChatRoomDetailState::class.java, viewModelContext = e_2(fragment.requireActivity(), UiUtils.fragmentArgs(fragment), fragment), key = keyClass.java.name, stateFactory = stateFactory)
    }
}
