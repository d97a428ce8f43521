/*
 * Shows the login form and drives it from a LoginViewModel, after first applying any saved "dark"
 * or "light" night-mode preference. login() passes the email and password field contents to the
 * view model, and invalidate() switches between the progress indicator and the form, showing field
 * errors when a login fails validation. The onAsync callbacks react to the view model's login and
 * loginSkipped results. They either open ChangePasswordFragment or RequiredResyncFragment, or
 * start MainActivity and finish the current activity. Fragment arguments can prefill the email
 * field and show an invalid-login snackbar, but only on first creation.
 */
package de.miritra.mapp.auth

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.isGone
import androidx.core.view.isVisible
import base.BaseBindingFragment
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import app.chat.util.ChatUtilsKt
import de.miritra.mapp.core.NavigationActivity
import de.miritra.mapp.databinding.FragmentLoginBinding
import de.miritra.mapp.main.MainActivity
import de.miritra.mapp.network.ApiException
import de.miritra.staffice.R
import app.model.hideKeyboard
import app.model.setupErrorClearing
import app.model.showApiError
import app.model.showSnackbarFromResource
import app.password.FragmentClickListener
import app.password.FragmentEditorActionListener
import app.password.LoginState
import app.password.LoginViewModel
import app.password.OpenFragmentClickListener

/**
 * Fragment to enter email and password to log into the app.
 */
class LoginFragment : BaseBindingFragment<FragmentLoginBinding>(FragmentLoginBinding::inflate), MavericksView {
    // region viewModel
    private val viewModel: LoginViewModel by fragmentViewModel()
    // endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The "darkmode" string is read only when the preference is set; otherwise savedMode stays
        // null.
        val currentMode = viewModel.sharedPreferences.getString("darkmode").isSet()

        val savedMode = if (currentMode) {
            viewModel.sharedPreferences.getString(
                "darkmode"
            ).get()
        } else {
            null
        }

        // Only "dark" and "light" change the default night mode; null or any other value leaves
        // the current mode as it is.
        when (savedMode) {
            "dark" -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
            "light" -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }

        }

        // clear error messages on user input
        binding.emailLayout.setupErrorClearing()
        binding.passwordLayout.setupErrorClearing()

        // login button on keyboard triggers login
        binding.password.setOnEditorActionListener(FragmentEditorActionListener(this@LoginFragment))

        // login button on view triggers login
        binding.login.setOnClickListener(FragmentClickListener(this))

        // The host must be a NavigationActivity, because the cast throws ClassCastException for
        // any other activity.
        val navigationActivity = activity as NavigationActivity

        binding.forgotPassword.setOnClickListener(OpenFragmentClickListener(navigationActivity, 0))

        binding.register.setOnClickListener(OpenFragmentClickListener(navigationActivity, 1))

        // on successful login opens the password change or the main screen
        viewModel.onAsync(LoginState::login, uniqueOnly(), onFail = { error ->
            if (error is InvalidLoginException) {
                // Only InvalidLoginException and ApiException get feedback here; validation
                // failures are shown as field errors by invalidate instead. uniqueOnly() makes
                // Mavericks deliver each result once, so recreating the view does not repeat
                // navigation or snackbars.
                showSnackbarFromResource(R.string.error_invalid_login)
            } else if (error is ApiException) {
                showApiError(error)
            }
        }, onSuccess = { value ->
            val changePasswordArgument = ChatUtilsKt.getValueOrNull(value)
            // forced password change required
            if (changePasswordArgument != null) {
                // A non-null value from getValueOrNull means a password change is forced; it is
                // stored under the Mavericks argument key "mavericks:arg" so the target fragment's
                // view model can read it.
                val fragment = ChangePasswordFragment()
                val changePasswordFragmentArgs = Bundle()
                changePasswordFragmentArgs.putString("mavericks:arg", changePasswordArgument)
                changePasswordFragmentArgs.putString("email", binding.password.text.toString())
                fragment.arguments = changePasswordFragmentArgs
                navigationActivity.showFragment(fragment)
            } else {
                // When no password-change value is present, MainActivity starts with
                // synchronizeRequired set to true, and the current activity is finished so Back
                // does not return to login.
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("synchronizeRequired", true)
                startActivity(intent)
                requireActivity().finish()
            }
        })

        // when login was skipped, opens the resync screen or the main screen
        viewModel.onAsync(LoginState::loginSkipped, uniqueOnly(), onSuccess = {
            withState(viewModel) { state ->
                if (state.resyncRequired) {
                    // resyncRequired is read from the current state when loginSkipped succeeds,
                    // and it selects between the resync screen and MainActivity.
                    navigationActivity.showFragment(RequiredResyncFragment(), true)
                } else {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("synchronizeRequired", true)
                    startActivity(intent)
                    requireActivity().finish()
                }
            }
        })

        // Arguments are applied only on first creation; after recreation the restored field text
        // is kept and the snackbar is not shown again.
        if (savedInstanceState == null) {
            if (arguments?.getString(EXTRA_USERNAME) != null) {
                binding.email.setText(arguments?.getString(EXTRA_USERNAME))
            }
            // A missing key reads as false, so the snackbar appears only when the argument is
            // explicitly true.
            if (arguments?.getBoolean(EXTRA_SHOW_LOGIN_ERROR) == true) {
                showSnackbarFromResource(R.string.error_invalid_login)
            }
        }
    }

    /**
     * Logs user into the app.
     */
    fun login() {
        // hide keyboard
        hideKeyboard()

        // get contents of input views
        val username: String = binding.email.text.toString()
        // The raw texts go to the view model unchecked; validation results come back through
        // state.login as a LoginValidationException.
        val password: String = binding.password.text.toString()

        viewModel.login(username, password)
    }

    /**
     * Invalidates UI.
     */
    override fun invalidate() {
        // Mavericks calls this on every state change; only Loading hides the form, and every other
        // state, including Success and Uninitialized, shows it.
        withState(viewModel) { state ->
            when (state.login) {
                is Loading -> {
                    binding.content.isGone = true
                    binding.progress.isVisible = true
                }
                is Fail -> {
                    val validationError = state.login.error
                    if (validationError is LoginValidationException) {
                        val errors: Set<LoginValidationError> = validationError.errors
                        // EMAIL_REQUIRED takes precedence over EMAIL_INVALID, so the email field
                        // shows at most one message. For example, errors {EMAIL_REQUIRED,
                        // EMAIL_INVALID, PASSWORD_REQUIRED} show the required message on both
                        // fields.
                        if (errors.contains(LoginValidationError.EMAIL_REQUIRED)) {
                            binding.emailLayout.error = getString(R.string.error_required)
                        } else if (errors.contains(LoginValidationError.EMAIL_INVALID)) {
                            binding.emailLayout.error = getString(R.string.error_invalid_email)
                        }
                        if (errors.contains(LoginValidationError.PASSWORD_REQUIRED)) {
                            binding.passwordLayout.error = getString(R.string.error_required)
                        }
                    }
                    // The form becomes visible again after a failure so the user can correct the
                    // input and retry.
                    binding.progress.isGone = true
                    binding.content.isVisible = true
                }
                else -> {
                    binding.progress.isGone = true
                    binding.content.isVisible = true
                }
            }
        }
    }

    companion object {
        /**
         * argument key of intent extra to show [R.string.error_invalid_login]
         */
        private val EXTRA_SHOW_LOGIN_ERROR: String = "showLoginError"
        /**
         * Argument key for the email text that prefills the email field.
         */
        private val EXTRA_USERNAME: String = "email"
    }
}
