package de.miritra.mapp.settings

import app.settings.AppSettingsState
import com.airbnb.mvrx.Async

// Stores the progress of a resynchronization in the settings state.
object ResynchronizeReducer : (AppSettingsState, Async<Unit>) -> AppSettingsState {
  /**
   * Replaces only resynchronize; every other state field is kept unchanged.
   */
  override fun invoke(state: AppSettingsState, async: Async<Unit>): AppSettingsState =
    state.copy(resynchronize = async)
}
