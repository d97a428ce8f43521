package app.ui.listeners

import app.room.CallbackConsumer
import app.room.KeysBackupService
import de.miritra.mapp.chat.backup.KeysBackupException
import de.miritra.mapp.chat.backup.checkBackupPassword
import de.miritra.mapp.chat.backup.SetPrepareFailed
import de.miritra.mapp.chat.backup.SetPrepareLoading
import de.miritra.mapp.chat.backup.SetPrepareResult
import io.reactivex.Completable
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import de.miritra.mapp.auth.PasswordValidator
import viewmodel.ReflectionViewModelFactory

/**
 * Validator and backup service are public properties; createBackup checks the password with the
 * validator and creates the backup through the service.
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

    /**
     * Checks both fields and reports every failed check at once; with none, creates a new key
     * backup protected by [password]. Any failure of the backup itself ends as KeysBackupException.
     */
    fun createBackup(password: String, confirmation: String) {
        val errors = validator.checkBackupPassword(password, confirmation)
        if (errors.isNotEmpty()) {
            setState(SetPrepareFailed(errors))
            return
        }
        setState(SetPrepareLoading)
        keysBackupRepository.fetchVersion(password)
            .doOnNext(CallbackConsumer(this))
            .ignoreElements()
            .onErrorResumeNext { Completable.error(KeysBackupException()) }
            .toSingleDefault(Unit)
            .execute(SetPrepareResult)
    }

    /** setState for the merged Java callbacks (setState itself is protected). */
    fun applyState(reducer: (BackupForgotPasswordState) -> BackupForgotPasswordState) = setState(reducer)
}
