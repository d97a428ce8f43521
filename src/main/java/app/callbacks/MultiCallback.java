package app.callbacks;

import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import app.settings.NewsSettingsViewModel;

import de.miritra.mapp.news.NewsCategory;
import de.miritra.mapp.settings.NewsSettingsFragment;

/**
 * Callback shared by several callers. The constructor fixes kind; target and extra hold what that
 * kind works on.
 */
public final class MultiCallback implements Preference.OnPreferenceClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public MultiCallback(NewsSettingsFragment fragment, NewsCategory category) {
        this.kind = 0;
        this.target = fragment;
        this.extra = category;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        NewsSettingsFragment fragment = (NewsSettingsFragment) this.target;
        NewsCategory category = (NewsCategory) this.extra;
        NewsSettingsViewModel viewModel = fragment.getViewModel();
        // The switch has already flipped when the click listener runs, so its new state tells
        // whether the category is to be subscribed or unsubscribed.
        if (((TwoStatePreference) preference).isChecked()) {
            viewModel.subscribeCategory(category.getId());
        } else {
            viewModel.unsubscribeCategory(category.getId());
        }
        return true;
    }
}
