package app.di;

import androidx.annotation.NonNull;

import app.password.RequiredResyncState;
import com.airbnb.mvrx.MavericksViewModel;
import de.miritra.mapp.auth.RequiredResyncViewModel;
import viewmodel.ViewModelCreator;

/**
 * Creates RequiredResyncViewModel with the push REST service.
 * It also hands on the account's repository, whose resync flag the view model clears.
 */
public class RequiredResyncViewModelFactory implements ViewModelCreator {
    @NonNull
    public final AppComponents.ActivityComponentImpl component;

    public RequiredResyncViewModelFactory(@NonNull AppComponents.ActivityComponentImpl component) {
        this.component = component;
    }

    /**
     * state must be a RequiredResyncState, otherwise the cast throws ClassCastException.
     */
    @NonNull
    @Override
    public MavericksViewModel create(@NonNull com.airbnb.mvrx.MavericksState state) {
        return new RequiredResyncViewModel(
            (RequiredResyncState) state,
            component.activityComponentImpl.appComponent.pushRestServiceProvider.get(),
            component.activityComponentImpl.appComponent.apiInterceptorProvider.get()
        );
    }
}
