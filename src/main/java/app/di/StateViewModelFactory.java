/*
 * Creates the news settings view model from a NewsSettingsState and the wrapped news sync provider
 * of the app component, reached through the stored activity component.
 */
package app.di;

import androidx.annotation.NonNull;

import app.settings.NewsSettingsState;
import app.settings.NewsSettingsViewModel;
import com.airbnb.mvrx.MavericksViewModel;
import viewmodel.ViewModelCreator;

public class StateViewModelFactory implements ViewModelCreator {
    @NonNull
    public final AppComponents.ActivityComponentImpl component;

    public StateViewModelFactory(@NonNull AppComponents.ActivityComponentImpl component) {
        this.component = component;
    }

    @NonNull
    @Override
    public MavericksViewModel create(@NonNull com.airbnb.mvrx.MavericksState state) {
        // Any state other than NewsSettingsState makes the cast throw ClassCastException.
        return new NewsSettingsViewModel(
            (NewsSettingsState) state,
            component.activityComponentImpl.appComponent.newsSyncProviderWrapped.get()
        );
    }
}
