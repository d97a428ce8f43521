/*
 * Shows a searchable list of chat rooms, backed by a Mavericks view model. Each edit in the
 * action-bar search field goes to the view model, and every successful rooms result is pushed into
 * the adapter on invalidate. Tapping a room either asks the view model to open it or offers to
 * create a direct room. When an open result arrives, the fragment starts the room detail screen,
 * or closes the navigation activity if the returned id is blank. The search text survives
 * recreation through the saved-state bundle and pendingQuery.
 */
package de.miritra.mapp.chat.available

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingFragment2
import app.chat.available.AvailableChatRoomSearchArgs
import app.chat.available.AvailableChatRoomsAdapter
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import de.miritra.mapp.chat.roomdetail.ChatRoomDetailActivity
import de.miritra.mapp.core.NavigationActivity
import de.miritra.mapp.databinding.FragmentAvailableChatRoomSearchBinding
import de.miritra.mapp.network.ApiException
import de.miritra.staffice.R
import app.model.showApiError
import app.model.toggleKeyboard
import app.password.DialogClickListener

class AvailableChatRoomSearchFragment :
    BaseBindingFragment2<FragmentAvailableChatRoomSearchBinding>(
        list = FragmentAvailableChatRoomSearchBinding::rooms,
        inflate = FragmentAvailableChatRoomSearchBinding::inflate
    ),
    MavericksView {

    val viewModel: AvailableChatRoomSearchViewModel by fragmentViewModel()
    private var searchView: SearchView? = null
    /**
     * Holds the query restored in onCreate until the menu, and with it the search view, exists;
     * cleared once applied.
     */
    private var pendingQuery: CharSequence? = null

    override fun createAdapter(): RecyclerView.Adapter<*> = AvailableChatRoomsAdapter(
        false,
        requireContext(),
        viewModel.authRepository.getCredentials(),
        { room ->
            if ((room.isMember && room.roomId != null) || (room.roomId != null)) {
                // Any room with a non-null roomId is opened here, member or not.
                viewModel.openRoom(room)
            } else {
                if (room.userId != null) { // only suggest direct room if an id exists
                    // OK hands this fragment and the room to DialogClickListener; cancel only
                    // dismisses.
                    AlertDialog.Builder(requireContext())
                        .setMessage(R.string.create_direct_room_description)
                        .setPositiveButton(android.R.string.ok, DialogClickListener(this, room))
                        .setNegativeButton(android.R.string.cancel) { _, _ -> }
                        .show()
                }
            }
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // uniqueOnly delivers each open result once, so re-subscribing after returning to the
        // fragment does not launch the detail screen again.
        viewModel.onAsync(
            AvailableChatRoomSearchArgs::open,
            uniqueOnly(),
            onFail = { error ->
                if (error is ApiException) {
                    // Failures other than ApiException are not shown to the user.
                    showApiError(error)
                }
            },
            onSuccess = { roomId ->
                if (roomId.isBlank()) {
                    (activity as NavigationActivity).close()
                } else {
                    // A non-blank id means a real room to show.
                    val intent = Intent(requireContext(), ChatRoomDetailActivity::class.java)
                    intent.putExtras(ChatRoomDetailActivity.createArguments(roomId))
                    startActivity(intent)
                }
            }
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().setTitle(R.string.chat)
    }

    /**
     * Rooms are only submitted on Success, so the list keeps its previous items while a search is
     * loading or has failed.
     */
    override fun invalidate() = withState(viewModel) { state ->
        if (state.rooms is Success) {
            (recyclerAdapter as AvailableChatRoomsAdapter).submitRooms(state.rooms.invoke())
        }


        // The spinner replaces the list only while a room is being opened, not during searches.
        if (state.open is Loading) {
            binding.rooms.visibility = View.GONE
            binding.progress.visibility = View.VISIBLE
        } else {
            binding.rooms.visibility = View.VISIBLE
            binding.progress.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the search field never appears.
        setHasOptionsMenu(true)
        pendingQuery = savedInstanceState?.getCharSequence(KEY_SEARCH_QUERY)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_available_chat_room_search, menu)

        val item: MenuItem = menu.findItem(R.id.search)
        searchView = item.actionView as SearchView

        // Applied before the text listener is attached, so restoring the text does not send a
        // search to the view model here.
        pendingQuery?.let { savedQuery ->
            searchView?.setQuery(savedQuery, false)
        }
        pendingQuery = null

        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submit is consumed without action; searching already happens on each text change.
            override fun onQueryTextSubmit(query: String): Boolean {
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.onSearchChanged(newText)
                return true
            }
        })

        // Shows the field expanded and focused, with the keyboard toggled, as soon as the menu is
        // built.
        searchView?.setIconifiedByDefault(false)
        searchView?.requestFocus()
        toggleKeyboard()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Null if the menu was never created; the null is stored and restores as no query.
        val currentQuery: CharSequence? = searchView?.query
        outState.putCharSequence(KEY_SEARCH_QUERY, currentQuery)
    }

    companion object {
        const val KEY_SEARCH_QUERY = "searchQuery"
    }
}
