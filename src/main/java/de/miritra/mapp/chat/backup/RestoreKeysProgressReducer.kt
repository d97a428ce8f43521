/*
 * Reducer built around one progress step that copies that step's progress value into the
 * restore-keys state.
 */
package de.miritra.mapp.chat.backup

import org.gallarel.android.sdk.api.listeners.ProgressListener
import app.ui.listeners.RestoreKeysState

class RestoreKeysProgressReducer(private val step: ProgressListener.ProgressState) : (RestoreKeysState) -> RestoreKeysState {


	override fun invoke(state: RestoreKeysState): RestoreKeysState {

		// Precondition: the step must be a ComputingState, or this cast throws ClassCastException.
		val progress = (step as ProgressListener.ProgressState.ComputingState).progress

		return state.copy(progress = progress)
	}
}
