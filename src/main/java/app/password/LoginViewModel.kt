package app.password

import client.ClientRepository
import viewmodel.ReflectionViewModelFactory
import com.f2prateek.rx.preferences2.RxSharedPreferences
import sync.SyncRepository
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import android.util.Patterns
import app.di.BaseState
import de.miritra.mapp.auth.LoginResult
import de.miritra.mapp.auth.LoginValidationError
import de.miritra.mapp.auth.SetLoginAsync
import de.miritra.mapp.auth.SetLoginFail
import de.miritra.mapp.auth.SetLoginLoading
import app.room.ActionFunction
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class LoginViewModel(
    state: LoginState,
    val repository: AuthRepository,
    @JvmField val syncRepository: SyncRepository,
    @JvmField val clientRepository: ClientRepository,
    val sharedPreferences: RxSharedPreferences,
) : BaseMvRxViewModel<LoginState>(state) {

    /**
     * The delegated InjectingViewModelFactory creates instances, so callers never call the
     * constructor directly.
     */
    companion object Factory :
        MavericksViewModelFactory<LoginViewModel, LoginState> by ReflectionViewModelFactory(LoginViewModel::class.java) {

        const val DEFAULT_RETRY_DELAY = 0
    }

    /**
     * resyncRequired only ever moves from false to true here, and the subscription is disposed
     * when the view model is cleared.
     */
    init {
        // Takes the first value from the repository and flags a required resync if it is set
        repository.resyncRequired()
            .firstElement()
            .filter { it }
            .subscribe { setState { copy(resyncRequired = true) } }
            .disposeOnClear()

        // A stored login skips the form: the sync state is recorded and loginSkipped set
        repository.isLoggedIn()
            .filter { it }
            .subscribe(LoginResultConsumer(this, 0))
            .disposeOnClear()
    }

    fun applyState(reducer: (LoginState) -> LoginState) = setState(reducer)

    /**
     * Checks the form, then logs in. The result carries the e-mail when the server asks for a new
     * password first (VALID_SET_PASSWORD); after a plain VALID login the data is synchronized and
     * the client's theme stored, and the result is empty. A failed sync clears the stored session.
     */
    fun login(email: String, password: String) {
        val errors = mutableSetOf<LoginValidationError>()
        if (email.isBlank()) {
            errors.add(LoginValidationError.EMAIL_REQUIRED)
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            errors.add(LoginValidationError.EMAIL_INVALID)
        }
        if (password.isEmpty()) {
            errors.add(LoginValidationError.PASSWORD_REQUIRED)
        }
        if (errors.isNotEmpty()) {
            setState(SetLoginFail(errors))
            return
        }

        setState(SetLoginLoading)
        // ActionFunction case 6 turns the login's result into the state's value
        @Suppress("UNCHECKED_CAST")
        repository.login(email, password)
            .flatMap(ActionFunction(this, email) as Function<LoginResult, SingleSource<BaseState<String>>>)
            .execute(SetLoginAsync)
    }
}
