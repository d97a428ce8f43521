/*
 * Builds the app's settings screen from a preference XML resource and wires each entry either to
 * another screen, to a system notification settings page or to an action on AppSettingsViewModel.
 * Actions that change data first ask for confirmation in a dialog; their results come back as
 * async state, which is shown as a snackbar. invalidate mirrors the view model state onto the
 * preferences: whether the chat entries are visible, whether action entries are enabled, and the
 * version summary. A logout result from the activity-wide MainViewModel restarts the app at
 * AuthActivity.
 */
package de.miritra.mapp.settings

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import de.miritra.mapp.auth.AuthActivity
import de.miritra.mapp.auth.ChangePasswordFragment
import de.miritra.mapp.chat.backup.RestoreKeysFragment
import de.miritra.mapp.chat.profile.ChatProfileFragment
import de.miritra.mapp.main.MainViewModel
import de.miritra.staffice.R
import app.di.FragmentNavigator
import app.main.MainState
import app.ui.callback.CallbackAdapter
import app.settings.AppSettingsState
import app.model.requirePreference
import app.model.onPreferenceClick as bindPreferenceClick
import app.model.showSnackbarFromResource

class AppSettingsFragment : PreferenceFragmentCompat(), MavericksView {

  /**
   * Scoped to this fragment, while mainViewModel is shared with the host activity and its other
   * fragments.
   */
  val viewModel: AppSettingsViewModel by fragmentViewModel(AppSettingsViewModel::class)
  val mainViewModel: MainViewModel by activityViewModel(MainViewModel::class)

  /**
   * Assigned in onCreatePreferences, and invalidate reads them, so reading them before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var versionPreference: Preference
  private lateinit var chatBackupPreference: Preference
  private lateinit var resynchronizePreference: Preference
  private lateinit var clearChatCachePreference: Preference
  lateinit var darkmodePreference: Preference

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setHasOptionsMenu(true)

    // The trailing lambda runs only when logout succeeds, and uniqueOnly keeps the same result
    // from starting the login screen twice. CLEAR_TASK removes this task's activities, so Back
    // cannot return to the settings after logout.
    mainViewModel.onAsync(MainState::logout, uniqueOnly()) {
      val activity = requireActivity()
      val intent = Intent(activity, AuthActivity::class.java).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
      }
      startActivity(intent)
      activity.finish()
    }
  }

  override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
    addPreferencesFromResource(R.xml.preferences_app)

    versionPreference = preferenceScreen.requirePreference("version")
    chatBackupPreference = preferenceScreen.requirePreference("chat_backup")
    resynchronizePreference = preferenceScreen.requirePreference("resynchronize")
    clearChatCachePreference = preferenceScreen.requirePreference("clearChatCache")
    darkmodePreference = preferenceScreen.requirePreference("darkmode")

    // Throws ClassCastException if the host activity does not implement FragmentNavigator.
    val navigator = activity as FragmentNavigator

    preferenceScreen.bindPreferenceClick("newsgroups") {
      navigator.showFragment(NewsSettingsFragment())
    }

    preferenceScreen.bindPreferenceClick("push") {
      // Settings.EXTRA_APP_PACKAGE is an API 26 constant, so older releases get the package name
      // and uid under plain string keys.
      val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
          putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
        }
      } else {
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
          putExtra("app_package", requireContext().packageName)
          putExtra("app_uid", requireContext().applicationInfo.uid)
        }
      }
      startActivity(intent)
    }

    preferenceScreen.bindPreferenceClick("password") {
      val fragment = ChangePasswordFragment()
      // Both keys are put in the bundle with null values, so the fragment gets an arguments bundle
      // rather than none.
      fragment.arguments = Bundle().apply {
        putString("mavericks:arg", null)
        putString("email", null)
      }
      navigator.showFragment(fragment)
    }

    preferenceScreen.bindPreferenceClick("profile") {
      navigator.showFragment(ChatProfileFragment.newInstance())
    }

    preferenceScreen.bindPreferenceClick("resynchronize") {
      // Only the OK button starts the work, and Cancel just closes the dialog; the same applies to
      // clearing the chat cache below.
      AlertDialog.Builder(requireContext())
          .setTitle(R.string.resynchronize)
          .setMessage(R.string.resynchronize_description)
          .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.resynchronize() }
          .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
          .show()
    }

    preferenceScreen.bindPreferenceClick("clearChatCache") {
      AlertDialog.Builder(requireContext())
          .setTitle(R.string.action_clear_chat_cache)
          .setMessage(R.string.clear_chat_cache_description)
          .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.clearChatCache() }
          .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
          .show()
    }

    preferenceScreen.bindPreferenceClick("chat_backup") {
      navigator.showFragment(RestoreKeysFragment())
    }

    val darkmodeSetting = viewModel.getDarkModePreference()
    // An unset value becomes null and is treated as "default". Any other string matches no branch
    // below, so checked stays 0 and the title from the XML is kept.
    val darkmode = if (darkmodeSetting.isSet()) darkmodeSetting.get() as String else null
    // Index of the selected design: 0 = system settings, 1 = dark, 2 = light
    var checked = 0
    when (darkmode) {
      "light" -> {
        checked = 2
        darkmodePreference.title =
          getString(R.string.design) + " " + getString(R.string.darkmode_light)
      }
      "dark" -> {
        checked = 1
        darkmodePreference.title =
          getString(R.string.design) + " " + getString(R.string.darkmode_dark)
      }
      "default", null -> {
        checked = 0
        darkmodePreference.title = getString(R.string.design) + " " + getString(R.string.darkmode_system_settings)
      }
    }
    // checked is captured by this listener and updated on each selection, so reopening the dialog
    // preselects the last choice.
    darkmodePreference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
      AlertDialog.Builder(requireContext())
          .setTitle(R.string.design)
          .setSingleChoiceItems(
              arrayOf(
                  getString(R.string.darkmode_system_settings),
                  getString(R.string.darkmode_dark),
                  getString(R.string.darkmode_light)
              ),
              checked
          ) { dialog, which ->
            checked = which
            // The list index maps back to the stored value, for example index 2 gives "light" and
            // index 0 gives "default".
            viewModel.setDarkMode(
                when (which) {
                  1 -> "dark"
                  2 -> "light"
                  else -> "default"
                }
            )
            dialog.dismiss()
          }
          .show()
      // Returning true marks the click as handled.
      true
    }

    // uniqueOnly shows each distinct success or failure once, rather than again whenever the
    // subscription is set up anew.
    viewModel.onAsync(AppSettingsState::resynchronize, uniqueOnly(),
        onFail = { showSnackbarFromResource(R.string.resynchronize_error) },
        onSuccess = { showSnackbarFromResource(R.string.resynchronize_success) })

    viewModel.onAsync(AppSettingsState::clearChatCache, uniqueOnly(),
        onFail = { showSnackbarFromResource(R.string.clear_chat_cache_error) },
        onSuccess = { showSnackbarFromResource(R.string.clear_chat_cache_success) })
  }

  override fun invalidate() {
    withState(viewModel) { state ->
      if (state.chatEnabled() == true) {
        chatBackupPreference.isVisible = true
        clearChatCachePreference.isVisible = true
      }

      val clientModules = state.clientModules
      // This runs after the check above, so a loaded module list without "chat" hides the entries
      // even when chatEnabled() is true. While the list is loading or has failed, it changes
      // nothing.
      if (clientModules is Success && !clientModules().contains("chat")) {
        chatBackupPreference.isVisible = false
        clearChatCachePreference.isVisible = false
      }

      versionPreference.summary = state.appVersion
      // Each click on the version entry adds one to resumeCount; the fifth asks to log out. onResume sets it back to zero.
      versionPreference.onPreferenceClickListener = CallbackAdapter(this)

      // Disabled while a request is Loading, so a second tap cannot start another run until it
      // finishes.
      val resynchronizeEnabled = state.resynchronize !is Loading
      // The state is written only when it changes, since invalidate runs on every state update.
      if (resynchronizePreference.isEnabled != resynchronizeEnabled) {
        resynchronizePreference.isEnabled = resynchronizeEnabled
      }

      val clearChatCacheIsEnabled = state.clearChatCache !is Loading
      if (clearChatCachePreference.isEnabled != clearChatCacheIsEnabled) {
        clearChatCachePreference.isEnabled = clearChatCacheIsEnabled
      }
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // Uses the host activity's title as the screen heading.
    requireActivity().setTitle(R.string.settings)
  }

  @JvmField var resumeCount = 0

  override fun onResume() {
    super.onResume()
    resumeCount = 0
  }
}
