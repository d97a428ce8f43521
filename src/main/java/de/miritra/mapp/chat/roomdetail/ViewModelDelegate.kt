/*
 * Mavericks delegate provider that gives a ChatRoomDetailFragment property a lazy
 * ChatRoomDetailViewModel: provideDelegate hands the view model class, a fresh KeyNameProvider
 * over this delegate, the state class and viewModelFactory to the library's lazy view model
 * factory, so creation waits until the property is first read.
 */
@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)
package de.miritra.mapp.chat.roomdetail

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import app.chat.roomdetail.ChatRoomDetailState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class ViewModelDelegate(
    val viewModelClass: KClass<ChatRoomDetailViewModel>,
    f: Boolean,
    val viewModelFactory: (MavericksStateFactory<ChatRoomDetailViewModel, ChatRoomDetailState>) -> ChatRoomDetailViewModel,
    val keyClass: KClass<ChatRoomDetailViewModel>,
) : MavericksDelegateProvider<ChatRoomDetailFragment, ChatRoomDetailViewModel>() {

    override fun provideDelegate(thisRef: ChatRoomDetailFragment, property: KProperty<*>): Lazy<ChatRoomDetailViewModel> {
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(thisRef, property, viewModelClass, KeyNameProvider(this), ChatRoomDetailState::class, false, viewModelFactory)
    }
}
