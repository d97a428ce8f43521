/*
 * Lets the user request a password reset by email. The Done key or the reset button sends the
 * typed email to ForgotPasswordViewModel.reset. The reset Async in ForgotPasswordState drives the
 * screen: invalidate redraws on every state change, switching between form and progress and
 * putting validation errors on the email field. onAsync handles one-off results, with snackbars
 * for failures and a dialog on success.
 */
package de.miritra.mapp.auth

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import app.password.FragmentClickListener2
import app.model.hideKeyboard
import app.model.setupErrorClearing
import app.model.showApiError
import app.model.showSnackbarFromResource
import base.BaseBindingFragment
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import de.miritra.mapp.databinding.FragmentForgotPasswordBinding
import de.miritra.mapp.network.ApiException
import de.miritra.staffice.R
import app.password.DialogClickListener
import app.password.ForgotPasswordState
import app.password.ForgotPasswordViewModel

class ForgotPasswordFragment : BaseBindingFragment<FragmentForgotPasswordBinding>(FragmentForgotPasswordBinding::inflate), MavericksView {
    private val viewModel: ForgotPasswordViewModel by fragmentViewModel(ForgotPasswordViewModel::class)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.emailLayout.setupErrorClearing()
        // Returning true for Done consumes the action; any other action returns false, so the
        // default editor handling still runs.
        binding.email.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                resetPassword()
                return@setOnEditorActionListener true
            }
            false
        }
        binding.reset.setOnClickListener { resetPassword() }
        binding.cancel.setOnClickListener(FragmentClickListener2(this, 1))

        // uniqueOnly delivers each distinct reset result once, so a snackbar or dialog is not
        // shown again when the view is recreated with the same state. The two specific exceptions
        // are matched before ApiException, so their own message wins if they are also
        // ApiExceptions. Other error types show nothing here. On success the dialog is not
        // cancelable, which leaves OK as the only way to close it.
        viewModel.onAsync(ForgotPasswordState::reset, uniqueOnly(), onFail = {
            when (it) {
                is AlreadyRequestedException -> showSnackbarFromResource(R.string.error_reset_already_requested)
                is UserNotFoundException -> showSnackbarFromResource(R.string.error_user_not_found)
                is ApiException -> showApiError(it)
            }
        }, onSuccess = {
            AlertDialog.Builder(requireContext())
                    .setTitle(R.string.password_reset_success_title)
                    .setMessage(R.string.password_reset_success_message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, DialogClickListener(this, it))
                    .show()
        })
    }

    override fun invalidate() {
        withState(viewModel) {
            when (it.reset) {
                // The form stays hidden while the request runs and once it has succeeded.
                is Loading, is Success -> {
                    binding.content.isVisible = false
                    binding.progress.isVisible = true
                }
                else -> {
                    // Uninitialized and every Fail land here and show the form again.
                    val reset = it.reset
                    if (reset is Fail && reset.error is ForgotPasswordValidationException) {
                        val errors = (reset.error as ForgotPasswordValidationException).errors
                        // When both errors are present, the required message wins: errors
                        // {EMAIL_REQUIRED, EMAIL_INVALID} shows error_required. A non-validation
                        // Fail leaves the field error untouched.
                        if (errors.contains(ForgotPasswordValidationError.EMAIL_REQUIRED)) {
                            binding.emailLayout.error = getString(R.string.error_required)
                        } else if (errors.contains(ForgotPasswordValidationError.EMAIL_INVALID)) {
                            binding.emailLayout.error = getString(R.string.error_invalid_email)
                        }
                    }
                    binding.progress.isVisible = false
                    binding.content.isVisible = true
                }
            }
        }
    }

    fun resetPassword() {
        hideKeyboard()

        // The field text is passed as typed, without trimming.
        viewModel.reset(binding.email.text.toString())
    }
}
