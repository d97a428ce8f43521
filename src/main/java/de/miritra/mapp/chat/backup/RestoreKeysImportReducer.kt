package de.miritra.mapp.chat.backup

import com.airbnb.mvrx.Async
import keys.KeysImportResult
import app.ui.listeners.RestoreKeysState

object RestoreKeysImportReducer : (RestoreKeysState, Async<KeysImportResult>) -> RestoreKeysState {


	override fun invoke(state: RestoreKeysState, result: Async<KeysImportResult>): RestoreKeysState {

		// Stores every Async stage, including loading and failure, unchanged.
		return state.copy(importResult = result)
	}
}
