/*
 * Collects a new backup password twice, hands both values to the view model to create a keys
 * backup, and reflects its async prepare result on screen. Input goes from the two fields through
 * createBackup into the view model. State changes come back through invalidate, which swaps the
 * form for a progress view while running or after success, and otherwise maps validation errors
 * onto the fields. A separate onAsync subscription handles one-off effects: a snackbar on a backup
 * failure and navigation to the chat room list on success.
 */
package de.miritra.mapp.chat.backup

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.inputmethod.EditorInfo
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import de.miritra.mapp.chat.roomlist.ChatRoomListBaseFragment
import de.miritra.mapp.core.NavigationActivity
import de.miritra.mapp.databinding.FragmentBackupForgotPasswordBinding
import de.miritra.staffice.R
import app.model.hideKeyboard
import app.model.setupErrorClearing
import app.model.showSnackbarFromResource
import base.BaseBindingFragment
import app.ui.listeners.BackupForgotPasswordState
import app.ui.listeners.BackupForgotPasswordViewModel

class BackupForgotPasswordFragment :
    BaseBindingFragment<FragmentBackupForgotPasswordBinding>(FragmentBackupForgotPasswordBinding::inflate),
    MavericksView {

    private val viewModel: BackupForgotPasswordViewModel by fragmentViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the host to be a NavigationActivity, otherwise this throws; the
        // reference is kept for the success callback.
        val navigationActivity = activity as NavigationActivity
        binding.passwordLayout.setupErrorClearing()
        binding.confirmPasswordLayout.setupErrorClearing()
        // The keyboard's Done action submits just like the button; other actions return false so
        // their default handling still runs.
        binding.confirmPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                false
            } else {
                createBackup()
                true
            }
        }
        binding.prepareBackup.setOnClickListener { createBackup() }
        // With uniqueOnly the snackbar and navigation fire once per new result rather than again
        // when the subscription is replayed.
        viewModel.onAsync(
            BackupForgotPasswordState::prepare,
            uniqueOnly(),
            onFail = { if (it is KeysBackupException) showSnackbarFromResource(R.string.backup_fail) },
            onSuccess = { navigationActivity.showFragment(ChatRoomListBaseFragment(), true) }
        )
    }

    override fun invalidate() = withState(viewModel) { state ->
        when (state.prepare) {
            is Loading, is Success -> {
                binding.progress.visibility = VISIBLE
                binding.progress.progress = state.progress
                binding.backupProgressDescription.visibility = VISIBLE
                binding.content.visibility = GONE
            }
            else -> {
                // Only validation failures touch the fields; other failures just restore the form.
                // In each field "required" wins over the other error, so errors {INVALID_PASSWORD,
                // CONFIRM_PASSWORD_REQUIRED} set "invalid password" on the first field and
                // "required" on the second.
                if (state.prepare is Fail && state.prepare.error is KeysBackupPasswordValidationException) {
                    val exception = state.prepare.error as KeysBackupPasswordValidationException
                    if (exception.errors.contains(KeysBackupPasswordValidationError.PASSWORD_REQUIRED)) {
                        binding.passwordLayout.error = getString(R.string.error_required)
                    } else if (exception.errors.contains(KeysBackupPasswordValidationError.INVALID_PASSWORD)) {
                        binding.passwordLayout.error = getString(R.string.error_invalid_password)
                    }
                    if (exception.errors.contains(KeysBackupPasswordValidationError.CONFIRM_PASSWORD_REQUIRED)) {
                        binding.confirmPasswordLayout.error = getString(R.string.error_required)
                    } else if (exception.errors.contains(KeysBackupPasswordValidationError.PASSWORD_MISMATCH)) {
                        binding.confirmPasswordLayout.error = getString(R.string.error_password_mismatch)
                    }
                }

                binding.progress.visibility = GONE
                binding.backupProgressDescription.visibility = GONE
                binding.content.visibility = VISIBLE
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().setTitle(R.string.chat_backup_title)
    }

    fun createBackup() {
        hideKeyboard()
        // Raw field text is passed unchecked; any validation result arrives back as a Fail in
        // prepare.
        viewModel.createBackup(binding.password.text.toString(), binding.confirmPassword.text.toString())
    }
}
