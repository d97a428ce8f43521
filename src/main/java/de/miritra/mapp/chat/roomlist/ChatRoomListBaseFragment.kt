/*
 * Shows the user's chat rooms in two swipeable tabs (active and archive) and puts the user's
 * avatar or initial into the action bar's home button. onViewCreated wires the pager to the tabs
 * and subscribes to the view model. These subscriptions offer a restore dialog, or open the key
 * backup setup screen when no backup exists. It then requests the profile, which invalidate draws
 * once it arrives as Success. The home button opens the profile and the search item opens the list
 * of available rooms.
 */
package de.miritra.mapp.chat.roomlist

import base.BaseBindingFragment
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.chat.roomlist.ChatRoomListBaseState
import app.chat.roomlist.ChatRoomListPagerAdapter
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.listeners.DialogClickListener
import de.miritra.mapp.chat.available.AvailableChatRoomListFragment
import de.miritra.mapp.chat.backup.PrepareKeysBackupFragment
import de.miritra.mapp.chat.profile.ChatProfileFragment
import de.miritra.mapp.core.ActionBarIconTarget
import de.miritra.mapp.core.NavigationActivity
import de.miritra.mapp.databinding.FragmentChatRoomListBaseBinding
import de.miritra.staffice.R
import app.model.createLetterDrawable
import app.model.resolveThemeResourceId
import app.model.dpToPx
import java.util.Locale

class ChatRoomListBaseFragment : BaseBindingFragment<FragmentChatRoomListBaseBinding>(FragmentChatRoomListBaseBinding::inflate), MavericksView {
    /**
     * The view model is scoped to this fragment, and its state feeds both the subscriptions in
     * onViewCreated and invalidate.
     */
    val viewModel: ChatRoomListBaseMvRxViewModel by fragmentViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewPager = binding.roomListViewPager
        val tabLayout = binding.chatTabLayout

        // init viewpager
        viewPager.adapter = ChatRoomListPagerAdapter(this)

        // init tablayout
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = getString(if (position == 0) R.string.chat_rooms_active else R.string.chat_rooms_archive)
        }.attach()

        // dialog to restore the backup
        viewModel.onAsync(ChatRoomListBaseState::canRestore, uniqueOnly()) { makeRestore ->
            if (makeRestore) {
                // This is only reached when canRestore is true, and uniqueOnly stops a repeated
                // value from opening the dialog again. OK passes the click to DialogClickListener
                // with this fragment, while cancel only dismisses.
                val builder = AlertDialog.Builder(requireContext())
                builder.setTitle(R.string.restore_chat)
                builder.setMessage(R.string.restore_prompt_description)
                builder.setPositiveButton(android.R.string.ok, DialogClickListener(this))
                builder.setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
                builder.show()
            }
        }

        // Checking if the user is properly set up
        viewModel.onEach(ChatRoomListBaseState::backupExists, uniqueOnly()) { backupExists ->
            if (!backupExists) {
                (requireActivity() as NavigationActivity).showFragment(PrepareKeysBackupFragment())
            }
        }

        // This is called after the subscriptions are registered, and the result comes back through
        // state into invalidate.
        viewModel.getProfile()
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            val profile = state.profile
            // Loading or failed profiles leave the action bar untouched.
            if (profile is Success) {
                val profileUserData = profile()

                val chars = profileUserData.run { displayName?.takeIf { it.isNotBlank() } ?: userId }
                // Skip a leading '@', '#' or '+' and a left-to-right mark, keep a surrogate pair together
                var index = if (listOf('@', '#', '+').contains(chars[0]) && chars.length > 1) 1 else 0
                // A blank or missing display name falls back to userId, and one leading '@', '#'
                // or '+' is skipped. For example, "@alice" gives index 1 and letter 'a'.
                var letter = chars[index]
                if (chars.length > index + 1 && letter == '\u200E') {
                    index++
                    letter = chars[index]
                }
                // A high surrogate followed by a low surrogate is taken as two chars, so an emoji
                // such as a face at index 0 becomes substring(0, 2) instead of half a pair.
                val letterLength = if (letter in '\uD800'..'\uDBFF' && chars.length > index + 1 && chars[index + 1] in '\uDC00'..'\uDFFF') 2 else 1
                // Locale.ROOT keeps the uppercase mapping independent of the device language.
                val firstLetter = chars.substring(index, index + letterLength).uppercase(Locale.ROOT)

                // Calculating the profileletter
                val placeholder = createLetterDrawable(firstLetter, requireContext(), requireContext().run { resolveThemeResourceId(R.attr.colorSecondary) })
                // The 16dp size is converted to pixels, and half of it is used as top and bottom
                // inset so the letter fits the action bar.
                val size = dpToPx(16, requireContext())
                if (profileUserData.avatarUrl != null) {
                    // The avatar is cropped to a circle, with the letter drawable as both
                    // placeholder and error image.
                    Glide.with(this).load(profileUserData.avatarUrl).circleCrop()
                        .placeholder(InsetDrawable(placeholder, 0, size / 2, 0, size / 2))
                        .error(InsetDrawable(placeholder, 0, size / 2, 0, size / 2))
                        .into(ActionBarIconTarget(requireActivity()))
                } else {
                    (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(InsetDrawable(placeholder, size, size / 2, 0, size / 2))
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This sets the activity title to the chat label.
        requireActivity().title = getString(R.string.chat)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is required for onCreateOptionsMenu and onOptionsItemSelected to be called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_chat_room_list, menu)
    }

    override fun onOptionsItemSelected(
        item: MenuItem
    ): Boolean {
        val fragmentNavigator = activity as NavigationActivity
        // Home opens the profile and search opens the available rooms; any other item is passed to
        // super, which decides the return value.
        val fragment = when (item.itemId) {
            android.R.id.home -> ChatProfileFragment.newInstance()
            R.id.search -> AvailableChatRoomListFragment()
            else -> return super.onOptionsItemSelected(item)
        }
        // The activity's navigation shows the chosen fragment, and returning true marks the item
        // as handled.
        fragmentNavigator.showFragment(fragment)
        return true
    }
}
