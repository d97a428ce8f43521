/*
 * Lets the user enter and confirm a password and start a keys backup, with the screen driven by
 * the Mavericks state of PrepareKeysBackupViewModel. The editor action on the confirmation field
 * and the click listeners end in createBackup, which hands both texts to the view model. The view
 * model's prepare async then flows two ways: invalidate redraws progress or field errors from it,
 * while the onAsync hook in onViewCreated shows a snackbar or navigates to the room list.
 */
package de.miritra.mapp.chat.backup

import android.os.Bundle
import android.view.View
import app.model.hideKeyboard
import app.model.setupErrorClearing
import app.model.showSnackbarFromResource
import app.password.FragmentEditorActionListener
import app.ui.listeners.PrepareKeysBackupClickListener
import app.ui.listeners.PrepareKeysBackupState
import app.ui.listeners.PrepareKeysBackupViewModel
import base.BaseBindingFragment
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import de.miritra.mapp.chat.roomlist.ChatRoomListBaseFragment
import de.miritra.mapp.core.NavigationActivity
import de.miritra.mapp.databinding.FragmentPrepareKeysBackupBinding
import de.miritra.staffice.R

class PrepareKeysBackupFragment :
    BaseBindingFragment<FragmentPrepareKeysBackupBinding>(FragmentPrepareKeysBackupBinding::inflate),
    MavericksView {

    private val viewModel: PrepareKeysBackupViewModel by fragmentViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the host activity is not a NavigationActivity, and it is taken here
        // so the success callback below can navigate.
        val navigator = activity as NavigationActivity

        // invalidate only ever sets field errors and never resets them, so stale messages are left
        // to this setup.
        binding.passwordLayout.setupErrorClearing()
        binding.confirmPasswordLayout.setupErrorClearing()
        binding.confirmPassword.setOnEditorActionListener(FragmentEditorActionListener(this))

        // The same listener class serves three views, told apart only by the integer argument.
        binding.prepareBackup.setOnClickListener(PrepareKeysBackupClickListener(this, 0))
        // uniqueOnly keeps these callbacks from firing again for the same async value when the
        // view resubscribes, so the snackbar and navigation happen once per result; any failure
        // other than KeysBackupException is ignored here.
        viewModel.onAsync(
            PrepareKeysBackupState::prepare,
            uniqueOnly(),
            onFail = { error ->
                when (error) {
                    is KeysBackupException -> showSnackbarFromResource(R.string.backup_fail)
                }
            },
            onSuccess = {
                navigator.showFragment(ChatRoomListBaseFragment(), true)
            }
        )
        binding.chatBackupInfoClose.setOnClickListener(PrepareKeysBackupClickListener(this, 1))
        binding.chatBackupInfo.setOnClickListener(PrepareKeysBackupClickListener(this, 2))

    }

    /**
     * Validation of empty or mismatched input is left to the view model, which reports it through
     * a failed prepare.
     */
    fun createBackup() {
        hideKeyboard()
        val password = binding.password.text.toString()
        val confirmation = binding.confirmPassword.text.toString()
        viewModel.createBackup(password, confirmation)
    }

    /**
     * Success keeps the progress visible rather than showing the form, because the onAsync hook is
     * already moving to the room list.
     */
    override fun invalidate() = withState(viewModel) { state: PrepareKeysBackupState ->
        if (state.prepare is Loading || state.prepare is Success) {
            binding.progress.visibility = View.VISIBLE
            binding.progress.progress = state.progress
            binding.backupProgressDescription.visibility = View.VISIBLE
            binding.content.visibility = View.GONE
        } else {
            // Each field takes at most one message, and "required" beats the other error, so the
            // set {PASSWORD_REQUIRED, PASSWORD_MISMATCH} shows "required" on the password and
            // "mismatch" on the confirmation.
            if (state.prepare is Fail && state.prepare.error is KeysBackupPasswordValidationException) {
                val errors: Set<KeysBackupPasswordValidationError> =
                    (state.prepare.error as KeysBackupPasswordValidationException).errors
                val passwordError = if (errors.contains(
                        KeysBackupPasswordValidationError.PASSWORD_REQUIRED
                    )
                ) {
                    getString(R.string.error_required)
                } else if (errors.contains(KeysBackupPasswordValidationError.INVALID_PASSWORD)) {
                    getString(R.string.error_invalid_password)
                } else {
                    null
                }
                if (passwordError != null) {
                    binding.passwordLayout.error = passwordError
                }
                val confirmPasswordError = if (errors.contains(
                        KeysBackupPasswordValidationError.CONFIRM_PASSWORD_REQUIRED
                    )
                ) {
                    getString(R.string.error_required)
                } else if (errors.contains(
                        KeysBackupPasswordValidationError.PASSWORD_MISMATCH
                    )
                ) {
                    getString(R.string.error_password_mismatch)
                } else {
                    null
                }

                if (confirmPasswordError != null) {
                    binding.confirmPasswordLayout.error = confirmPasswordError
                }
            }
            // Every state that is neither loading nor success, including validation failures and
            // uninitialized, brings the form back.
            binding.progress.visibility = View.GONE
            binding.backupProgressDescription.visibility = View.GONE
            binding.content.visibility = View.VISIBLE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().setTitle(R.string.chat)
    }
}
