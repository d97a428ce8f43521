/*
 * Holds the settings screen state. On creation it subscribes to the chat state and the client
 * modules and reads the installed app version. It also exposes the dark-mode preference and two
 * actions, resynchronize and clearChatCache, whose progress is written into the state by
 * ResynchronizeReducer and ClearCacheReducer. Instances are built by the companion, which
 * delegates to a reflection-based factory.
 */
package de.miritra.mapp.settings

import android.content.Context
import android.content.pm.PackageManager
import viewmodel.ReflectionViewModelFactory
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.f2prateek.rx.preferences2.Preference
import app.room.RoomActions
import app.room.RoomFunctions
import app.settings.AppSettingsState
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext

class AppSettingsViewModel(
  state: AppSettingsState,
  @JvmField val context: Context,
  private val userRepository: chat.profile.ChatRepository,
  private val syncRepository: sync.SyncRepository,
  private val chatSessionRepository: RoomActions,
  private val sharedPreferences: RxSharedPreferences,
  clientRepository: client.ClientRepository,
) : BaseMvRxViewModel<AppSettingsState>(state) {

  init {
    // Each emitted chat state is mapped to a Boolean, and execute hands the reducer an Async
    // wrapping it, so chatEnabled also reflects loading and failure.
    userRepository.observeChatState()
      .map(RoomFunctions.CHAT_STATE_ENABLED as io.reactivex.functions.Function<Any, Boolean>)
      .execute { copy(chatEnabled = it) }
    setState {
      val packageManager: PackageManager = context.packageManager
      // If the package info cannot be found, the version falls back to "N/A" instead of throwing
      // out of init.
      copy(appVersion = try {
        packageManager.getPackageInfo(context.packageName, 0).versionName
      } catch (e: PackageManager.NameNotFoundException) {
        "N/A"
      })
    }
    clientRepository.observeModules().execute {
      copy(clientModules = it)
    }
  }

  /**
   * Each call builds a Preference for the same "darkmode" key, so a value written by setDarkMode
   * is what a subscriber to this getter sees.
   */
  fun getDarkModePreference(): Preference<String> = sharedPreferences.getString("darkmode")
  fun setDarkMode(value: String) = getDarkModePreference().set(value)

  /**
   * Fetches all data anew; the progress lands in resynchronize.
   */
  fun resynchronize() {
    syncRepository.resynchronize().execute(ResynchronizeReducer)
  }

  /**
   * Clears the chat's cache and restarts its sync; the progress lands in clearChatCache.
   */
  fun clearChatCache() {
    chatSessionRepository.clearCacheAndRestartSync().execute(ClearCacheReducer)
  }

  companion object : MavericksViewModelFactory<AppSettingsViewModel, AppSettingsState> {
    const val DEFAULT_INDEX = 0

    /**
     * Both overrides delegate to this single instance, so creation and initial state come from the
     * same factory.
     */
    private val viewModelFactory =
      ReflectionViewModelFactory<AppSettingsViewModel, AppSettingsState>(AppSettingsViewModel::class.java)

    override fun create(
      viewModelContext: ViewModelContext,
      state: AppSettingsState,
    ) = viewModelFactory.create(viewModelContext, state)

    override fun initialState(viewModelContext: ViewModelContext) =
      viewModelFactory.initialState(viewModelContext)
  }
}
