/*
 * Shows the active chat rooms in a list and opens a room's detail screen when one is tapped. State
 * comes from a fragment-scoped ChatRoomListViewModel. Mavericks calls invalidate after state
 * changes, and invalidate either leaves for the chat destination when chat is deactivated or hands
 * the room list to the adapter. The adapter reports taps back through the Listener interface this
 * fragment implements.
 */
package de.miritra.mapp.chat.roomlist

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import base.BaseBindingFragment2
import app.chat.roomlist.ChatRoomListAdapter
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import de.miritra.mapp.chat.roomdetail.ChatRoomDetailActivity
import de.miritra.mapp.chat.user.ChatState
import de.miritra.mapp.databinding.FragmentChatRoomListBinding
import de.miritra.mapp.main.MainActivity
import io.reactivex.internal.operators.observable.ObservableMap
import app.room.ActionFunction
import app.ixrotor.ScrollToTopRunnable

class ChatRoomListFragment : BaseBindingFragment2<FragmentChatRoomListBinding>(
        FragmentChatRoomListBinding::rooms,
        FragmentChatRoomListBinding::inflate),
        MavericksView, ChatRoomListAdapter.Listener {

    private val viewModel: ChatRoomListViewModel by fragmentViewModel()

    override fun createAdapter() = ChatRoomListAdapter(requireContext(), this)

    override fun onRoomClicked(roomId: String) {
        // The mapped room-info stream is registered with the view model, so it lives until the
        // view model is cleared rather than until this fragment stops. The detail screen opens at
        // once without waiting for it.
        val roomInfo = ObservableMap(viewModel.roomRepository.getRoomInfo(roomId), ActionFunction(viewModel, roomId))
        viewModel.addSubscription(roomInfo.subscribe())

        val intent = Intent(requireContext(), ChatRoomDetailActivity::class.java)
        intent.putExtras(ChatRoomDetailActivity.createArguments(roomId))
        startActivity(intent)
    }

    override fun invalidate() {
        withState(viewModel) {
            // Nothing happens while chatState is Loading or Fail, so the list already shown stays
            // in place.
            if (it.chatState is Success) {
                if (it.chatState() == ChatState.DEACTIVATED)
                    (requireActivity() as MainActivity).navigateTo(MainActivity.MainDestination.CHAT)
                else if (it.rooms is Success) {
                    // The position is read before submitList replaces the items, so
                    // ScrollToTopRunnable gets the position the user had before the update.
                    val isAtTop = layoutManager.findFirstCompletelyVisibleItemPosition() == 0
                    (recyclerAdapter as ChatRoomListAdapter).submitList((it.rooms as Success).invoke(), ScrollToTopRunnable(isAtTop, this))
                    // INVISIBLE rather than GONE, so the empty view keeps its layout space even
                    // when rooms are present.
                    binding.empty.visibility = if ((it.rooms as Success).invoke().isNotEmpty()) View.INVISIBLE else View.VISIBLE
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume jumps back to the first room, whatever scroll position was left.
        binding.rooms.scrollToPosition(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 1 is the vertical orientation, so a divider is drawn between rows.
        recyclerView.addItemDecoration(DividerItemDecoration(context, 1))
    }
}
