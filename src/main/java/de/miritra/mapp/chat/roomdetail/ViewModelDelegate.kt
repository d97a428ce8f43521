package de.miritra.mapp.chat.roomdetail

import androidx.fragment.app.Fragment
import app.mvrx.g_2
import app.mvrx.h_2
import app.mvrx.j_2
import app.chat.roomdetail.ChatRoomDetailState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Supplies the fragment's ChatRoomDetailViewModel lazily through property delegation.
 */
class ViewModelDelegate(
    val viewModelClass: KClass<ChatRoomDetailViewModel>,
    f: Boolean,
    val viewModelFactory: (j_2<ChatRoomDetailViewModel, ChatRoomDetailState>) -> ChatRoomDetailViewModel,
    val keyClass: KClass<ChatRoomDetailViewModel>,
) : h_2<Fragment, ChatRoomDetailViewModel>() {

    /**
     * The key is keyClass's name, read through KeyNameProvider; viewModelFactory is passed on
     * unchanged.
     */
    override fun a(thisRef: Fragment, property: KProperty<*>): Lazy<ChatRoomDetailViewModel> {
        return g_2.a.a(thisRef, property, viewModelClass, KeyNameProvider(this), ChatRoomDetailState::class, false, viewModelFactory)
    }
}
