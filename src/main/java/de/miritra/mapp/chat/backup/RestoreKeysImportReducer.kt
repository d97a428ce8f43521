/*
 * Reducer that stores each async import outcome (loading, success or failure) unchanged in the
 * state's importResult field.
 */
package de.miritra.mapp.chat.backup

import com.airbnb.mvrx.Async
import org.gallarel.android.sdk.api.session.crypto.model.ImportRoomKeysResult
import app.ui.listeners.RestoreKeysState

object RestoreKeysImportReducer : (RestoreKeysState, Async<ImportRoomKeysResult>) -> RestoreKeysState {


	override fun invoke(state: RestoreKeysState, result: Async<ImportRoomKeysResult>): RestoreKeysState {

		return state.copy(importResult = result)
	}
}
