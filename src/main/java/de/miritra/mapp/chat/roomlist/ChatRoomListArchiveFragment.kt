/*
 * Lists archived chat rooms and opens a room when its row is tapped. A private inflater builds the
 * binding, which goes to the base fragment along with its rooms accessor, and the fragment also
 * serves as the adapter's click listener. Each state change reaches invalidate. If chat is
 * deactivated, it leaves for the main chat destination; otherwise it feeds the loaded rooms to the
 * adapter and toggles the empty label.
 */
package de.miritra.mapp.chat.roomlist

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import base.BaseBindingFragment2
import app.chat.roomlist.ChatRoomListAdapter
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import de.miritra.mapp.databinding.FragmentChatRoomListArchiveBinding
import de.miritra.mapp.chat.roomdetail.ChatRoomDetailActivity
import de.miritra.mapp.chat.user.ChatState
import de.miritra.mapp.main.MainActivity
import de.miritra.staffice.R
import app.ixrotor.ScrollToTopRunnable

/**
 * Builds the binding by hand. A caller passing attachToParent as true must also pass a non-null
 * group, or the !! on the group throws.
 */
private object FragmentChatRoomListArchiveInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentChatRoomListArchiveBinding {
    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentChatRoomListArchiveBinding {
        val root = inflater.inflate(R.layout.fragment_chat_room_list_archive, group, false)
        if (attachToParent) {
            group!!.addView(root)
        }
        // Each child is looked up in turn; the first one missing is reported by its resource name.
        var missingId = R.id.empty
        val empty = ViewBindings.findChildViewById<TextView>(root, R.id.empty)
        if (empty != null) {
            missingId = R.id.rooms
            val rooms = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rooms)
            if (rooms != null) {
                // The layout's root must be a ConstraintLayout; any other type fails this cast
                // with a ClassCastException.
                return FragmentChatRoomListArchiveBinding(root as ConstraintLayout, empty, rooms)
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

class ChatRoomListArchiveFragment :
    BaseBindingFragment2<FragmentChatRoomListArchiveBinding>(
        FragmentChatRoomListArchiveBinding::rooms,
        FragmentChatRoomListArchiveInflater,
    ),
    MavericksView,
    ChatRoomListAdapter.Listener {
    private val viewModel: ChatRoomListArchiveViewModel by fragmentViewModel()

    /**
     * Notifications are cleared through the view model before the detail screen starts, and the
     * room id travels in the intent extras.
     */
    override fun onRoomClicked(roomId: String) {
        viewModel.deleteNotifications(roomId)
        val i = Intent(requireContext(), ChatRoomDetailActivity::class.java)
        i.putExtras(ChatRoomDetailActivity.createArguments(roomId))
        startActivity(i)
    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return ChatRoomListAdapter(requireContext(), this)
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            if (state.chatState is Success) {
                when (state.chatState()) {
                    // When chat is deactivated, the list is not updated at all and control passes
                    // to the main chat destination.
                    ChatState.DEACTIVATED -> {
                        (requireActivity() as MainActivity).openDestination(MainActivity.MainDestination.CHAT)
                        return@withState
                    }
                    else -> {}
                }
                val rooms = state.rooms
                if (rooms is Success) {
                    // This is read before the new list is submitted, so it tells whether the first
                    // row was fully visible under the old list.
                    val endsAtTop = (layoutManager.findFirstCompletelyVisibleItemPosition() == 0)
                    (recyclerAdapter as ChatRoomListAdapter).submitList(
                        rooms(),
                        ScrollToTopRunnable(
                            endsAtTop,
                            this,
                        ),
                    )
                    // INVISIBLE keeps the label's space in the layout. The label shows only for a
                    // loaded list with zero rooms, not while loading or after a failure.
                    binding.empty.visibility =
                        if (rooms().isEmpty()) View.VISIBLE else View.INVISIBLE
                }
            }
        }
    }

    /**
     * This runs on every resume, so returning to the screen starts at the top of the list.
     */
    override fun onResume() {
        super.onResume()
        binding.rooms.scrollToPosition(0)
    }

    override fun onViewCreated(
        view: android.view.View,
        bundle: android.os.Bundle?,
    ) {
        super.onViewCreated(view, bundle)
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL,
            ),
        )
    }
}
