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
class PrepareKeysBackupViewModel(
    state: PrepareKeysBackupState,
    val validator: PasswordValidator,
    val keysBackupRepository: KeysBackupService
) :
    BaseMvRxViewModel<PrepareKeysBackupState>(state) {

    /**
     * The companion object acts as the factory, delegating every member to
     * ReflectionViewModelFactory for this class.
     */
    companion object : MavericksViewModelFactory<PrepareKeysBackupViewModel, PrepareKeysBackupState> by ReflectionViewModelFactory(PrepareKeysBackupViewModel::class.java)

    /** setState for the merged Java callbacks (setState itself is protected). */
    fun applyState(reducer: (PrepareKeysBackupState) -> PrepareKeysBackupState) = setState(reducer)
}
