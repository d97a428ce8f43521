/*
 * Fetches the key backup version when the view model is created, and later restores room keys from
 * that version with a password. Both results reach the state through Mavericks execute. The
 * version stream emits toOptional(null) before the request's result arrives. restoreKeys therefore
 * needs a loaded version first. Each restore emission is passed to CallbackConsumer with this view
 * model, and only the final emission is mapped into the import result.
 */
package de.miritra.mapp.chat.backup

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import app.password.LogErrorConsumer
import app.room.CallbackConsumer
import app.room.ChatMapper
import app.room.KeysBackupService
import app.room.KeysRestoreState
import app.di.BaseState
import io.reactivex.functions.Function
import org.gallarel.android.sdk.api.session.crypto.model.ImportRoomKeysResult
import org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersionResult
import app.room.RoomFunctions
import app.ui.listeners.RestoreKeysState
import app.chat.util.ChatUtilsKt.getValueOrNull
import app.chat.util.ChatUtilsKt.toOptional
import viewmodel.ReflectionViewModelFactory

class RestoreKeysViewModel(state: RestoreKeysState, val keysBackupRepository: KeysBackupService)
	: BaseMvRxViewModel<RestoreKeysState>(state) {

	init {
		keysBackupRepository.getVersion()
				.map(RoomFunctions.KEYS_VERSION_TO_STATE as Function<KeysVersionResult, BaseState<KeysVersionResult>>)
				.toObservable().startWith(toOptional(null))
				.execute { copy(backupVersion = it) }
	}

	fun restoreKeys(password: String) {
		withState { state ->
			val version = state.backupVersion()?.let { getValueOrNull(it) } ?: return@withState

			keysBackupRepository.restoreBackup(version, password)
					.doOnNext(CallbackConsumer(this))
					.lastOrError()
					.map(ChatMapper.attachmentGetter as Function<KeysRestoreState, ImportRoomKeysResult>)
					.doOnError(LogErrorConsumer.plainFallback)
					.execute(RestoreKeysImportReducer)
		}
	}

	/**
	 * Creation and initial state are both delegated to one factory built from this class.
	 */
	companion object : MavericksViewModelFactory<RestoreKeysViewModel, RestoreKeysState> {

		private val factory = ReflectionViewModelFactory<RestoreKeysViewModel, RestoreKeysState>(RestoreKeysViewModel::class.java)

		override fun create(viewModelContext: ViewModelContext, state: RestoreKeysState): RestoreKeysViewModel {
			return factory.create(viewModelContext, state)
		}

		override fun initialState(viewModelContext: ViewModelContext): RestoreKeysState {
			return factory.initialState(viewModelContext)
		}

	}

    /** setState for the merged Java callbacks (setState itself is protected). */
    fun applyState(reducer: (RestoreKeysState) -> RestoreKeysState) = setState(reducer)
}
