package de.miritra.mapp.settings

import app.settings.AppSettingsState
import com.airbnb.mvrx.Async

// Stores the progress of clearing the chat cache in the settings state.
object ClearCacheReducer : (AppSettingsState, Async<Unit>) -> AppSettingsState {
  /**
   * Replaces only clearChatCache; every other state field is kept unchanged.
   */
  override fun invoke(state: AppSettingsState, async: Async<Unit>): AppSettingsState =
    state.copy(clearChatCache = async)
}
