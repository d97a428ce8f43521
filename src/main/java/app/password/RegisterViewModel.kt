/*
 * Checks the registration form and, only when no field fails, calls the repository's register,
 * publishing progress through RegisterState. The title is optional and never checked.
 */
package app.password

import viewmodel.ReflectionViewModelFactory
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import android.util.Patterns
import de.miritra.mapp.auth.RegisterValidationError
import de.miritra.mapp.auth.RegisterViewModelRegister1
import de.miritra.mapp.auth.RegisterViewModelRegister2
import de.miritra.mapp.auth.RegisterViewModelRegister3

class RegisterViewModel(
    state: RegisterState,
    private val repository: AuthRepository,
) : BaseMvRxViewModel<RegisterState>(state) {

    companion object Factory :
        MavericksViewModelFactory<RegisterViewModel, RegisterState> by ReflectionViewModelFactory(RegisterViewModel::class.java)

    /**
     * Checks the form, then requests the account. The result is the e-mail, which the login
     * screen gets filled in.
     */
    fun register(firstName: String, lastName: String, title: String, email: String) {
        /**
         * A set gathers every failing field, so one submit reports all problems together instead
         * of stopping at the first.
         */
        val errors = mutableSetOf<RegisterValidationError>()
        if (firstName.isBlank()) {
            errors.add(RegisterValidationError.FIRST_NAME_REQUIRED)
        }
        if (lastName.isBlank()) {
            errors.add(RegisterValidationError.LAST_NAME_REQUIRED)
        }
        /**
         * The format check runs only for a non-blank e-mail, so a blank e-mail yields just
         * EMAIL_REQUIRED and never EMAIL_INVALID as well.
         */
        if (email.isBlank()) {
            errors.add(RegisterValidationError.EMAIL_REQUIRED)
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            errors.add(RegisterValidationError.EMAIL_INVALID)
        }
        if (errors.isNotEmpty()) {
            setState(RegisterViewModelRegister2(errors))
            return
        }

        setState(RegisterViewModelRegister1)
        /**
         * A blank title is passed as null. When register completes, the stream emits the e-mail,
         * so the state's value carries it.
         */
        repository.register(firstName, lastName, title.ifBlank { null }, email)
            .toSingleDefault(email)
            .execute(RegisterViewModelRegister3)
    }
}
