/*
 * Registration screen that collects a title, first and last name and an email, and hands them to
 * the view model, which validates them and sends the request. The register button and the
 * keyboard's GO action both call submitRegistration. invalidate redraws from the view model's
 * register state, swapping the form for a progress indicator and mapping validation failures to
 * field errors. The onAsync subscription handles other failures and success as one-off events.
 */
package de.miritra.mapp.auth

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import base.BaseBindingFragment
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import de.miritra.mapp.databinding.FragmentRegisterBinding
import de.miritra.mapp.network.ApiException
import de.miritra.staffice.R
import app.model.hideKeyboard
import app.model.setupErrorClearing
import app.model.showApiError
import app.model.showSnackbarFromResource
import app.password.RegisterState
import app.password.RegisterViewModel
import app.password.DialogClickListener

class RegisterFragment : BaseBindingFragment<FragmentRegisterBinding>(FragmentRegisterBinding::inflate),
    MavericksView {

    /**
     * Scoped to this fragment; invalidate and the onAsync subscription both read this instance's
     * state.
     */
    val viewModel: RegisterViewModel by fragmentViewModel()

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup error clearing
        binding.firstNameLayout.setupErrorClearing()
        binding.lastNameLayout.setupErrorClearing()
        binding.emailLayout.setupErrorClearing()
        binding.titleNameLayout.setupErrorClearing()

        // The domain field is emptied first. The caret reset is posted so it runs after the
        // current main-thread work, not during view setup.
        binding.emailDomain.setText("")
        binding.emailDomain.post {
            binding.email.setSelection(0)
        }

        // IME action triggers registration
        binding.email.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Only GO submits. Returning false for other actions lets the system handle them
                // as usual.
                EditorInfo.IME_ACTION_GO -> {
                    submitRegistration()
                    true
                }
                else -> false
            }
        }

        binding.register.setOnClickListener {
            submitRegistration()
        }

        binding.cancel.setOnClickListener {
            // Leaves without touching the view model, so an in-flight request is not cancelled
            // here.
            parentFragmentManager.popBackStack()
        }

        // Report failures and confirm a successful registration once per result
        viewModel.onAsync(RegisterState::register, uniqueOnly(), onFail = { t ->
            if (t is AlreadyRegisteredException) {
                showSnackbarFromResource(R.string.error_already_registered)
            } else if (t is ApiException) {
                showApiError(t)
            }
        }) { email ->
            AlertDialog.Builder(requireContext()).apply {
                setTitle(R.string.register_success_title)
                setMessage(R.string.register_success_message)
                // Only the OK button closes the dialog; it reopens the login with the email filled in.
                setCancelable(false)
                setPositiveButton(android.R.string.ok, DialogClickListener(this@RegisterFragment, email))
            }.show()
        }
    }

    fun submitRegistration() {
        hideKeyboard()
        val title = binding.titleName.text.toString()
        val firstName = binding.firstName.text.toString()
        // Only the last name is trimmed; the other fields are passed exactly as typed.
        val lastName = binding.lastName.text.toString().trim()
        val email = binding.email.text.toString()

        // Validation and the request itself are done by the view model
        viewModel.register(firstName, lastName, title, email)
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            val register = state.register
            // Success keeps the form hidden too. The progress indicator stays behind the success
            // dialog until OK is pressed.
            if (register is Loading || register is Success) {
                binding.content.visibility = View.GONE
                binding.progress.visibility = View.VISIBLE
            } else {
                // Show validation errors reported through the state
                if (register is Fail && register.error is RegisterValidationException) {
                    // The explicit cast is needed because Kotlin does not smart-cast a property
                    // declared in another module, such as Fail.error.
                    val errors = (register.error as RegisterValidationException).errors
                    if (RegisterValidationError.FIRST_NAME_REQUIRED in errors) {
                        binding.firstNameLayout.error = getString(R.string.error_required)
                    }
                    if (RegisterValidationError.LAST_NAME_REQUIRED in errors) {
                        binding.lastNameLayout.error = getString(R.string.error_required)
                    }
                    // A missing email takes precedence over an invalid one, so the email field
                    // shows at most one message, for example required rather than invalid when it
                    // is empty.
                    if (RegisterValidationError.EMAIL_REQUIRED in errors) {
                        binding.emailLayout.error = getString(R.string.error_required)
                    } else if (RegisterValidationError.EMAIL_INVALID in errors) {
                        binding.emailLayout.error = getString(R.string.error_invalid_email)
                    }
                }
                // Reached for the uninitialized state and every failure, so the form becomes
                // editable again after any error.
                binding.progress.visibility = View.GONE
                binding.content.visibility = View.VISIBLE
            }
        }
    }
}
