/*
 * Backs the forgot-password screen. reset validates the e-mail and either publishes the errors
 * through ResetSetErrors or clears the state. In the second case it asks AuthRepository to reset
 * the password and runs the request with ResetExecute.
 */
package app.password

import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.BaseMvRxViewModel
import viewmodel.ReflectionViewModelFactory
import android.util.Patterns
import de.miritra.mapp.auth.ForgotPasswordValidationError
import de.miritra.mapp.auth.ResetClearState
import de.miritra.mapp.auth.ResetExecute
import de.miritra.mapp.auth.ResetSetErrors

class ForgotPasswordViewModel(
    state: ForgotPasswordState,
    val repository: AuthRepository
) : BaseMvRxViewModel<ForgotPasswordState>(state) {

    companion object ForgotPasswordViewModelFactory :
        MavericksViewModelFactory<ForgotPasswordViewModel, ForgotPasswordState>
        by ReflectionViewModelFactory(ForgotPasswordViewModel::class.java)

    /**
     * Checks the e-mail, then asks the server to send a new password to it. The result is the
     * e-mail.
     */
    fun reset(email: String) {
        val errors = mutableSetOf<ForgotPasswordValidationError>()
        /**
         * isBlank treats whitespace-only input as missing, so "  " gives EMAIL_REQUIRED rather
         * than EMAIL_INVALID.
         */
        if (email.isBlank()) {
            errors.add(ForgotPasswordValidationError.EMAIL_REQUIRED)
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            errors.add(ForgotPasswordValidationError.EMAIL_INVALID)
        }
        if (errors.isNotEmpty()) {
            setState(ResetSetErrors(errors))
            return
        }

        setState(ResetClearState)
        /**
         * toSingleDefault makes a successful completion emit the e-mail, which becomes the
         * Async<String> result.
         */
        repository.resetPassword(email)
            .toSingleDefault(email)
            .execute(ResetExecute)
    }
}
