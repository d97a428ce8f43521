/*
 * Backs the change-password screen. changePassword first gathers every validation failure of the
 * three inputs. If any fail, it publishes them through SetChangePasswordValidationErrors and
 * stops. Otherwise it resets the loading state and runs SubmitChangePassword against the current
 * state, passing the view model itself and both passwords.
 */
package app.password

import com.airbnb.mvrx.MavericksViewModelFactory
import app.room.RoomActions
import com.airbnb.mvrx.BaseMvRxViewModel
import viewmodel.ReflectionViewModelFactory
import de.miritra.mapp.auth.PasswordValidator
import client.ClientRepository
import sync.SyncRepository
import de.miritra.mapp.auth.ChangePasswordValidationError
import de.miritra.mapp.auth.ResetChangePasswordLoading
import de.miritra.mapp.auth.SetChangePasswordValidationErrors
import de.miritra.mapp.auth.SubmitChangePassword

class ChangePasswordViewModel(
    state: ChangePasswordState,
    val repository: AuthRepository,
    val validator: PasswordValidator,
    val clientRepository: ClientRepository,
    val syncRepository: SyncRepository,
    val chatSessionRepository: RoomActions
) : BaseMvRxViewModel<ChangePasswordState>(state) {
    companion object ChangePasswordViewModelFactory : MavericksViewModelFactory<ChangePasswordViewModel, ChangePasswordState>
    by ReflectionViewModelFactory(ChangePasswordViewModel::class.java)

    /**
     * Checks the three fields (the new password against the validator's rules), then changes the
     * password: with the state's e-mail after a login that asked for it, otherwise for the
     * logged-in user.
     */
    fun changePassword(oldPassword: String, newPassword: String, confirmPassword: String) {
        /**
         * This is a set, so all failing fields are reported at once. For example, an empty old
         * password with a non-matching confirmation gives {OLD_PASSWORD_REQUIRED,
         * PASSWORD_MISMATCH}.
         */
        val errors = mutableSetOf<ChangePasswordValidationError>()
        if (oldPassword.isEmpty()) {
            errors.add(ChangePasswordValidationError.OLD_PASSWORD_REQUIRED)
        }
        if (newPassword.isEmpty()) {
            errors.add(ChangePasswordValidationError.NEW_PASSWORD_REQUIRED)
        } else if (!validator.isValid(newPassword)) {
            errors.add(ChangePasswordValidationError.INVALID_PASSWORD)
        }
        if (confirmPassword.isEmpty()) {
            errors.add(ChangePasswordValidationError.CONFIRM_PASSWORD_REQUIRED)
        } else if (confirmPassword != newPassword) {
            errors.add(ChangePasswordValidationError.PASSWORD_MISMATCH)
        }
        if (errors.isNotEmpty()) {
            setState(SetChangePasswordValidationErrors(errors))
            return
        }

        /**
         * The loading state is reset before the submit, so the submit starts from a cleared state.
         */
        setState(ResetChangePasswordLoading)
        withState(SubmitChangePassword(this, oldPassword, newPassword))
    }
}
