/*
 * Creates the app settings view model for a Mavericks state by pairing the cast state with
 * dependencies read from the app component behind the stored activity component. The state passed
 * to create must be an AppSettingsState, or the cast throws ClassCastException.
 */
package app.di;

import androidx.annotation.NonNull;

import app.settings.AppSettingsState;
import com.airbnb.mvrx.MavericksViewModel;
import de.miritra.mapp.settings.AppSettingsViewModel;
import viewmodel.ViewModelCreator;

public class AppSettingsViewModelFactory implements ViewModelCreator {
    @NonNull
    public final AppComponents.ActivityComponentImpl component;

    public AppSettingsViewModelFactory(@NonNull AppComponents.ActivityComponentImpl component) {
        this.component = component;
    }

    @NonNull
    @Override
    public MavericksViewModel create(@NonNull com.airbnb.mvrx.MavericksState state) {
        // The application object is passed as it is, while the five other arguments come from
        // provider get calls made on each create.
        return new AppSettingsViewModel(
            (AppSettingsState) state,
            component.activityComponentImpl.appComponent.application,
            component.activityComponentImpl.appComponent.userDataSourceProvider.get(),
            component.activityComponentImpl.appComponent.pushRestServiceProvider.get(),
            component.activityComponentImpl.appComponent.sessionStoreProvider.get(),
            component.activityComponentImpl.appComponent.settingsStoreProvider.get(),
            component.activityComponentImpl.appComponent.userCacheProvider.get()
        );
    }
}
