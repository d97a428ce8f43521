package app.password

import com.airbnb.mvrx.MavericksViewModelFactory
import app.room.RoomActions
import com.airbnb.mvrx.BaseMvRxViewModel
import viewmodel.ReflectionViewModelFactory
import de.miritra.mapp.auth.PasswordValidator
import client.ClientRepository
import sync.SyncRepository

class ChangePasswordViewModel(
    state: ChangePasswordState,
    val repository: AuthRepository,
    val validator: PasswordValidator,
    val clientRepository: ClientRepository,
    val syncRepository: SyncRepository,
    val chatSessionRepository: RoomActions
) : BaseMvRxViewModel<ChangePasswordState>(state) {
    /**
     * The companion object is the factory, and it delegates construction to
     * ReflectionViewModelFactory for this class.
     */
    companion object ChangePasswordViewModelFactory : MavericksViewModelFactory<ChangePasswordViewModel, ChangePasswordState>
    by ReflectionViewModelFactory(ChangePasswordViewModel::class.java)
}
