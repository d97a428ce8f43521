/*
 * Shows the chat start screen and sends the user onward once a target screen is known. invalidate
 * draws from two view models: ChatStartViewModel, scoped to this fragment, and MainViewModel,
 * shared with the activity. It enables the action button by chat state, switches between content
 * and spinner, and loads a logo. onViewCreated wires the button and subscribes with uniqueOnly()
 * to the action result and to the activity's chat preparation, so each delivered value navigates
 * once. The host activity must be a NavigationActivity, and a MainActivity for the backup route.
 */
package de.miritra.mapp.chat.start

import base.BaseBindingFragment
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import app.chat.start.ChatStartArgs
import app.main.MainState
import app.password.FragmentClickListener
import app.model.showApiError
import de.miritra.mapp.chat.profile.ChatProfileFragment
import de.miritra.mapp.chat.roomlist.ChatRoomListBaseFragment
import de.miritra.mapp.chat.user.ChatState
import de.miritra.mapp.core.NavigationActivity
import de.miritra.mapp.databinding.FragmentChatStartBinding
import de.miritra.mapp.main.MainActivity
import de.miritra.mapp.main.MainViewModel
import de.miritra.mapp.network.ApiException
import de.miritra.staffice.R

class ChatStartFragment : BaseBindingFragment<FragmentChatStartBinding>(FragmentChatStartBinding::inflate), MavericksView {

    val viewModel: ChatStartViewModel by fragmentViewModel()
    private val activityViewModel: MainViewModel by activityViewModel()

    override fun invalidate() {

        withState(viewModel, activityViewModel) { state, activity ->
            if (state.chatState is Success) {
                // Any other ChatState value leaves the button's enabled flag as it was.
                when (state.chatState.invoke()) {
                    ChatState.UNREGISTERED -> binding.action.isEnabled = true
                    ChatState.DEACTIVATED -> binding.action.isEnabled = true
                    ChatState.ACTIVATED -> binding.action.isEnabled = false
                    else -> {
                    }
                }
            }

            // A resolved target other than NONE hides both content and spinner, because navigation
            // is about to replace the screen. NONE falls through to the loading checks, so the
            // content shows again.
            if (state.action is Success && state.action.invoke() != TargetScreen.NONE) {
                binding.content.visibility = View.GONE
                binding.progress.visibility = View.GONE
            } else if (state.action is Loading || activity.chatPreparation is Loading) {
                binding.content.visibility = View.GONE
                binding.progress.visibility = View.VISIBLE
            } else {
                binding.content.visibility = View.VISIBLE
                binding.progress.visibility = View.GONE
            }
            // The error view is hidden on every render, whatever the state.
            binding.error.visibility = View.GONE

            // The logo is loaded only for a successful, non-empty URL. Otherwise the image view
            // keeps whatever it already shows.
            if(state.logoUrl is Success && !state.logoUrl.invoke().isNullOrEmpty())
                Glide.with(this@ChatStartFragment).load(state.logoUrl.invoke()).into(binding.logo)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast happens before any subscription, so a host that is not a NavigationActivity
        // fails here.
        val mainFragmentNavigator = activity as NavigationActivity

        binding.action.setOnClickListener(FragmentClickListener(this))

        // Only ApiException failures reach showApiError. Other failures show nothing on this
        // screen.
        viewModel.onAsync(
            ChatStartArgs::action,
            uniqueOnly(),
            onFail = { if (it is ApiException) showApiError(it) }) {
            when (it) {
                TargetScreen.PREPARE_BACKUP -> {
                    val activity = (requireActivity() as MainActivity)
                    activity.navigateTo(MainActivity.MainDestination.CREATE_KEYS_BACKUP)
                }
                TargetScreen.ROOM_LIST -> {
                    val fragment = ChatRoomListBaseFragment()
                    mainFragmentNavigator.showFragment(fragment = fragment, transition = true)
                }
                TargetScreen.PROFILE -> {
                    val fragment = ChatProfileFragment()
                    // Mavericks argument passed to the profile screen
                    fragment.arguments = Bundle().apply { putBoolean("mavericks:arg", false) }
                    mainFragmentNavigator.showFragment(fragment = fragment, transition = true)
                }
                TargetScreen.NONE -> {
                }
            }
        }

        // Navigation to the room list needs both a successful true result and state.ready. A false
        // result, or a state that is not ready, stays here.
        activityViewModel.onAsync(MainState::chatPreparation, uniqueOnly()) {
            if (it) {
                withState(viewModel) { state ->
                    if (state.ready) {
                        val fragment = ChatRoomListBaseFragment()
                        mainFragmentNavigator.showFragment(fragment = fragment, transition = true)
                    }
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The activity title is set to the chat string whenever this fragment's activity is
        // created.
        requireActivity().setTitle(R.string.chat)
    }

    companion object
}
