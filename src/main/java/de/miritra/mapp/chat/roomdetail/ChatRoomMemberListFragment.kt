/*
 * Shows a room's members in a list and titles the screen with the room's name, both read from
 * ChatRoomMembersViewModel state whenever Mavericks calls invalidate. Tapping a member opens
 * ChatRoomImageActivity with the avatar and fallback that the adapter passes back.
 */
package de.miritra.mapp.chat.roomdetail

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.chat.roomdetail.ChatRoomMemberListAdapter as ChatRoomMemberAdapter
import base.BaseBindingFragment2
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import de.miritra.mapp.chat.image.ChatRoomImageActivity
import de.miritra.mapp.databinding.FragmentChatRoomMemberListBinding

class ChatRoomMemberListFragment :
  BaseBindingFragment2<FragmentChatRoomMemberListBinding>(
    FragmentChatRoomMemberListBinding::members,
    FragmentChatRoomMemberListBinding::inflate
  ),
  MavericksView {

  private val viewModel: ChatRoomMembersViewModel by fragmentViewModel()

  override fun createAdapter(): RecyclerView.Adapter<*> {
    // The click callback builds the image screen's extras from the tapped member's avatar and its
    // fallback.
    return ChatRoomMemberAdapter { avatar, fallback ->
      val intent = Intent(requireContext(), ChatRoomImageActivity::class.java)
      intent.putExtras(ChatRoomImageActivity.createArguments(avatar, fallback))
      startActivity(intent)
    }
  }

  override fun invalidate() {
    withState(viewModel) { state ->
      val room = state.room
      // Loading or failed results change nothing here, so the previous title and list stay on
      // screen.
      if (room is Success) {
        requireActivity().title = room().displayName
      }
      val members = state.members
      if (members is Success) {
        (recyclerAdapter!! as ChatRoomMemberAdapter).submitList(members())
      }
    }
  }

  companion object

}
