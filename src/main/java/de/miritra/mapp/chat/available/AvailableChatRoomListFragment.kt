/*
 * Lists the chat rooms a user can join in an indexed fast-scroll list and opens the one they pick.
 * Tapping an item either asks the fragment's view model to open the room or first shows a
 * confirmation dialog. The view model's open result is observed: a blank id closes the screen, and
 * any other id launches ChatRoomDetailActivity. invalidate renders the room list and hides the
 * list while an open request is loading. The host activity must implement FragmentNavigator,
 * because both the close path and the search menu item cast to it.
 */
package de.miritra.mapp.chat.available

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingFragment2
import app.chat.available.AvailableChatRoomListArgs
import app.chat.available.AvailableChatRoomsAdapter
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import app.di.FragmentNavigator
import de.miritra.mapp.chat.roomdetail.ChatRoomDetailActivity
import de.miritra.mapp.databinding.FragmentAvailableChatRoomListBinding
import de.miritra.mapp.main.MainViewModel
import de.miritra.mapp.network.ApiException
import de.miritra.staffice.R
import app.password.DialogClickListener
import `in`.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView
import com.airbnb.mvrx.Loading
import app.ixrotor.DialogButtonListener
import app.model.resolveThemeResourceId
import app.model.showApiError

class AvailableChatRoomListFragment :
    BaseBindingFragment2<FragmentAvailableChatRoomListBinding>(
        FragmentAvailableChatRoomListBinding::rooms,
        FragmentAvailableChatRoomListBinding::inflate
    ),
    MavericksView {

    /**
     * Scoped to this fragment, while activityViewModel is shared with the host activity.
     */
    val viewModel: AvailableChatRoomListViewModel by fragmentViewModel()
    private val activityViewModel: MainViewModel by activityViewModel()

    override fun createAdapter(): RecyclerView.Adapter<*> = AvailableChatRoomsAdapter(true, requireContext(), viewModel.authRepository.currentUser()) {
        // Both operands require a non-null roomId, so any item with a room id is opened; only
        // items without one fall through to the userId check.
        if (it.isMember && it.roomId != null || it.roomId != null)
            viewModel.openRoom(it)
        else if (it.userId != null) {
            // The OK listener gets this fragment and the tapped item; cancel just dismisses.
            AlertDialog.Builder(requireContext())
                    .setMessage(R.string.create_direct_room_description)
                    .setPositiveButton(android.R.string.ok, DialogClickListener(this, it))
                    .setNegativeButton(android.R.string.cancel, DialogButtonListener.CANCEL_LISTENER)
                    .show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activityViewModel.synchronize()

        binding.rooms.apply {
            // Fully transparent index bar with bold 14-size letters and no stroke; the colours
            // come from theme attributes so they follow the active theme.
            setIndexBarTransparentValue(0f)
            setIndexTextSize(14)
            setIndexBarHighLightTextVisibility(true)
            setIndexBarStrokeVisibility(false)


            setIndexbarHighLightTextColor(context.resolveThemeResourceId(R.attr.colorSecondary))
            setIndexBarTextColor(context.resolveThemeResourceId(R.attr.colorInactive))
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }


        // uniqueOnly() delivers each open result once, so recreating the view does not open the
        // same room again; failures that are not ApiException are not shown.
        viewModel.onAsync(AvailableChatRoomListArgs::open, uniqueOnly(),
                onFail = {
                    if (it is ApiException)
                        showApiError(it)
                }) {
            // A blank room id means there is nothing to open, so the screen is closed
            if (it.isBlank()) {
                (activity as FragmentNavigator).close()
                return@onAsync
            }

            val intent = Intent(requireContext(), ChatRoomDetailActivity::class.java)
            intent.putExtras(ChatRoomDetailActivity.createArguments(it))
            startActivity(intent)
        }
    }

    /**
     * Mavericks calls this on every state change, so it must be safe to run repeatedly.
     */
    override fun invalidate() = withState(viewModel) { state ->

        if (state.rooms is Success) {
            (recyclerAdapter as AvailableChatRoomsAdapter)
                    .submitRooms(state.rooms())

            (recyclerView as IndexFastScrollRecyclerView).updateSections()
        }

        // While a room is being opened the list is swapped for the progress view, which blocks
        // further taps.
        if (state.open is Loading) {
            binding.rooms.visibility = View.GONE
            binding.progress.visibility = View.VISIBLE
        } else {
            binding.rooms.visibility = View.VISIBLE
            binding.progress.visibility = View.GONE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().setTitle(R.string.title_chat_rooms)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the search item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_available_chat_room_list, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.search -> {
                (activity as FragmentNavigator).showFragment(AvailableChatRoomSearchFragment())
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
