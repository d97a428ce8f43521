package app.ui.listeners

import app.room.KeysBackupService
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import de.miritra.mapp.auth.PasswordValidator
import viewmodel.ReflectionViewModelFactory

/**
 * Validator and backup service are public properties; this class adds no behaviour beyond its base
 * view model.
 */
class BackupForgotPasswordViewModel(
    state: BackupForgotPasswordState,
    val validator: PasswordValidator,
    val keysBackupRepository: KeysBackupService
) :
    BaseMvRxViewModel<BackupForgotPasswordState>(state) {

    /**
     * The companion object acts as the factory, delegating every member to
     * ReflectionViewModelFactory for this class.
     */
    companion object : MavericksViewModelFactory<BackupForgotPasswordViewModel, BackupForgotPasswordState> by ReflectionViewModelFactory(BackupForgotPasswordViewModel::class.java)

    /** setState for the merged Java callbacks (setState itself is protected). */
    fun applyState(reducer: (BackupForgotPasswordState) -> BackupForgotPasswordState) = setState(reducer)
}
