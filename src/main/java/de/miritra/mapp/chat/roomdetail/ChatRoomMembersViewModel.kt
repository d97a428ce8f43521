/*
 * Loads a room's details and its member list for the id in the initial state, and stores each one
 * as an async result that the fragment renders.
 */
package de.miritra.mapp.chat.roomdetail

import app.chat.roomdetail.ChatRoomMembersState
import viewmodel.ReflectionViewModelFactory
import app.room.News2
import app.room.RoomService
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory

class ChatRoomMembersViewModel(
  state: ChatRoomMembersState,
  repository: RoomService
) : BaseMvRxViewModel<ChatRoomMembersState>(state) {

  init {
    // execute stores Loading in room first, then Success or Fail once the call finishes.
    repository.getRoomInfo(state.id).execute { copy(room = it) }
    // The room's events are mapped to its member list
    repository.getRoomMembers(state.id)
      .map { News2.FILTER_ADMIN_MEMBERS.apply(it) as List<org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary> }
      .execute { copy(members = it) }
  }

  /**
   * fragmentViewModel() in the fragment uses this factory to build the view model.
   */
  companion object : MavericksViewModelFactory<ChatRoomMembersViewModel, ChatRoomMembersState> by ReflectionViewModelFactory(ChatRoomMembersViewModel::class.java)

}
