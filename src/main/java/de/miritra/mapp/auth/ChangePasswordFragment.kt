/*
 * Collects the old, new and confirmation passwords, hands them to ChangePasswordViewModel, and
 * renders that view model's async change state. The save button and the keyboard's Done action on
 * the confirmation field both lead to changePassword. invalidate redraws the form, progress
 * indicator and field errors on each state change. The onAsync subscription handles outcomes once:
 * a true result opens the terms-of-use screen, a false one starts MainActivity and finishes this
 * activity, and unauthorized or API failures show a message.
 */
package de.miritra.mapp.auth

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import base.BaseBindingFragment
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import de.miritra.mapp.databinding.FragmentChangePasswordBinding
import de.miritra.mapp.main.MainActivity
import de.miritra.mapp.network.ApiException
import de.miritra.mapp.network.UnauthorizedException
import de.miritra.mapp.staticcontent.TermsOfUseAcceptFragment
import de.miritra.staffice.R
import app.di.FragmentNavigator
import app.model.hideKeyboard
import app.model.setupErrorClearing
import app.model.showApiError
import app.model.showSnackbarFromResource
import app.password.ChangePasswordState
import app.password.ChangePasswordViewModel

class ChangePasswordFragment : BaseBindingFragment<FragmentChangePasswordBinding>(FragmentChangePasswordBinding::inflate), MavericksView {

    /**
     * Scoped to this fragment; its state's change field feeds both invalidate and the onAsync
     * callbacks.
     */
    private val viewModel: ChangePasswordViewModel by fragmentViewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The cast throws if the host is not an AppCompatActivity; when the host already has an
        // action bar, the fragment's own app bar is hidden so only one bar shows.
        val activity = activity as AppCompatActivity
        if (activity.supportActionBar == null) {
            activity.setSupportActionBar(binding.toolbar.toolbar)
        } else {
            binding.appBarLayout.visibility = View.GONE
        }

        requireActivity().setTitle(R.string.change_password)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.oldPasswordLayout.setupErrorClearing()
        binding.newPasswordLayout.setupErrorClearing()
        binding.confirmPasswordLayout.setupErrorClearing()

        val email = arguments?.getString(ARG_EMAIL)
        if (!email.isNullOrEmpty()) {
            binding.oldPassword.setText(arguments?.getString(ARG_EMAIL))
        }

        // Both listeners call the same changePassword, so keyboard submit and button tap behave
        // identically.
        binding.confirmPassword.setOnEditorActionListener(FragmentEditorActionListener(this))
        binding.save.setOnClickListener(FragmentClickListener(this))

        // uniqueOnly() delivers each distinct async result once, so the navigation below is not
        // repeated when the same state is delivered again; validation failures get no message here
        // and are shown as field errors by invalidate.
        viewModel.onAsync(ChangePasswordState::change, uniqueOnly(), onFail = {
            if (it is UnauthorizedException) {
                showSnackbarFromResource(R.string.error_invalid_login)
            } else if (it is ApiException) {
                showApiError(it)
            }
        }) { passwordChanged ->
            if (passwordChanged) {
                (requireActivity() as FragmentNavigator).showFragment(TermsOfUseAcceptFragment(), true)
            } else {
                // go to main activity
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("synchronizeRequired", false)
                startActivity(intent)
                // Finishing removes this activity from the back stack after MainActivity starts.
                requireActivity().finish()
            }
        }
    }

    fun changePassword() {
        hideKeyboard()

        // Raw field texts are passed unchecked; checks happen in the view model and return as a
        // ChangePasswordValidationException inside a Fail.
        viewModel.changePassword(
            binding.oldPassword.text.toString(),
            binding.newPassword.text.toString(),
            binding.confirmPassword.text.toString()
        )
    }

    /**
     * Three cases: in progress or done, validation failure, and anything else (not started or
     * other failures).
     */
    override fun invalidate() {
        withState(viewModel) { state ->
            val loading = state.change is Loading
            val success = state.change is Success
            val error = state.change is Fail
            val exception = (state.change as? Fail)?.error

            // Success keeps the progress view up, since onAsync navigates away and the form should
            // not reappear first.
            if (loading || success) {
                binding.content.visibility = View.GONE
                binding.oldPasswordLayout.visibility = View.GONE
                binding.progress.visibility = View.VISIBLE
            } else if (error && exception is ChangePasswordValidationException) {
                val errors = exception.errors
                if (errors.contains(ChangePasswordValidationError.OLD_PASSWORD_REQUIRED)) {
                    binding.oldPasswordLayout.error = getString(R.string.error_required)
                }
                if (errors.contains(ChangePasswordValidationError.NEW_PASSWORD_REQUIRED)) {
                    binding.newPasswordLayout.error = getString(R.string.error_required)
                } else if (errors.contains(ChangePasswordValidationError.INVALID_PASSWORD)) {
                    binding.newPasswordLayout.error = getString(R.string.error_invalid_password)
                }
                if (errors.contains(ChangePasswordValidationError.CONFIRM_PASSWORD_REQUIRED)) {
                    binding.confirmPasswordLayout.error = getString(R.string.error_required)
                } else if (errors.contains(ChangePasswordValidationError.PASSWORD_MISMATCH)) {
                    binding.confirmPasswordLayout.error = getString(R.string.error_password_mismatch)
                }
                binding.progress.visibility = View.GONE
                binding.content.visibility = View.VISIBLE
                binding.oldPasswordLayout.visibility = View.VISIBLE
            } else {
                binding.progress.visibility = View.GONE
                binding.content.visibility = View.VISIBLE
                binding.oldPasswordLayout.visibility = View.VISIBLE
            }
        }
    }

    private class FragmentEditorActionListener constructor(private val fragment: ChangePasswordFragment) : TextView.OnEditorActionListener {

        /**
         * Only IME_ACTION_DONE is consumed; returning false for other actions leaves them to the
         * default handling.
         */
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    fragment.changePassword()
                    return true
                }
            }

            return false
        }

    }

    /**
     * Holds the fragment directly; the listener lives only as long as the view it is attached to.
     */
    private class FragmentClickListener constructor(private val fragment: ChangePasswordFragment) : View.OnClickListener {

        override fun onClick(v: View) {
            fragment.changePassword()
        }

    }

    companion object {

        /**
         * ARG_EMAIL Identifies the EMAIL parameter.
         */
        const val ARG_EMAIL = "email"
    }

}
