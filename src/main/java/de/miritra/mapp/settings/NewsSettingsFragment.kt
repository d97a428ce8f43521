/*
 * Shows one switch per news category below the preferences loaded from XML. Each new successful
 * categories value is reconciled against the switches already on screen. A switch is reused by
 * category id or created and added, then its title, checked state, tinted icon and order are
 * refreshed. Switches whose ids disappeared are removed. A failed update reloads the categories
 * and shows an error, and all rendering happens in these callbacks rather than in invalidate.
 */
package de.miritra.mapp.settings

import android.content.res.ColorStateList
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.callbacks.MultiCallback
import app.di.TintedPreferenceTarget
import app.model.resolveThemeResourceId
import app.model.showApiError
import app.model.showSnackbarFromResource
import app.settings.NewsSettingsState
import app.settings.NewsSettingsViewModel
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.bumptech.glide.Glide
import de.miritra.mapp.network.ApiException
import de.miritra.mapp.news.NewsCategory
import de.miritra.staffice.R
import java.util.UUID

class NewsSettingsFragment : PreferenceFragmentCompat(), MavericksView {

  val viewModel: NewsSettingsViewModel by fragmentViewModel()
  /**
   * Tracks every switch added to preferenceScreen by category id; additions and removals must
   * touch both the map and the screen, or switches get duplicated or left behind.
   */
  private val preferencesByCategory = mutableMapOf<UUID, SwitchPreferenceCompat>()
  /**
   * Lazy because requireContext is unusable before the fragment is attached; the colorSecondary
   * theme attribute is resolved to a concrete color.
   */
  private val iconTint by lazy {
    ColorStateList.valueOf(
      ContextCompat.getColor(requireContext(), requireContext().resolveThemeResourceId(R.attr.colorSecondary)))
  }

  override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
    addPreferencesFromResource(R.xml.preferences_news)
    // uniqueOnly delivers a given categories value once, so the same list is not reapplied when
    // the subscription restarts.
    viewModel.onAsync(NewsSettingsState::categories, deliveryMode = uniqueOnly()) { categories ->
      categories.forEachIndexed { index, category ->
        // Reuse the switch created for this category before, otherwise add a new one to the screen
        val preference = if (preferencesByCategory.containsKey(category.id)) {
          preferencesByCategory.getValue(category.id)
        } else {
          SwitchPreferenceCompat(preferenceManager.context, null).apply {
            key = category.id.toString()
            // The checked state comes from category.subscribed, not from stored preferences.
            isPersistent = false
            onPreferenceClickListener = MultiCallback(this@NewsSettingsFragment, category)
            preferenceScreen.addPreference(this)
            preferencesByCategory[category.id] = this
          }
        }
        preference.apply {
          title = category.name
          isChecked = category.subscribed
          Glide.with(requireContext()).load(category.image)
            .into(TintedPreferenceTarget(this, iconTint, iconTint, iconTint, 12))
          // Switches follow the list order starting at 1; for example, the third category (index
          // 2) gets order 3.
          order = (index + 1)
        }
      }
      // Drop the switches of categories that are no longer listed
      val categoryIds = categories.map(NewsCategory::id)
      // filter builds a separate map first, so removing entries from preferencesByCategory inside
      // forEach does not modify the map being iterated.
      preferencesByCategory.filter { it.key !in categoryIds }.forEach {
        preferenceScreen.removePreference(it.value)
        preferencesByCategory.remove(it.key)
      }
    }
    // On failure the categories are fetched again so the switches fall back to the server's state.
    // An ApiException gets its own message, and any other error shows the generic connection
    // message.
    viewModel.onAsync(NewsSettingsState::update, deliveryMode = uniqueOnly(), onFail = {
      viewModel.findAllCategories()
      if (it is ApiException) {
        showApiError(it)
      } else {
        showSnackbarFromResource(R.string.error_connection)
      }
    })
  }

  /**
   * Nothing to do here because the onAsync subscriptions already update the screen.
   */
  override fun invalidate() = Unit

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    requireActivity().setTitle(R.string.select_news_groups)
  }
}
