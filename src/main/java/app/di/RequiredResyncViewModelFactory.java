package app.di;

import androidx.annotation.NonNull;

import app.password.RequiredResyncState;
import com.airbnb.mvrx.MavericksViewModel;
import de.miritra.mapp.auth.RequiredResyncViewModel;
import viewmodel.ViewModelCreator;

/**
 * Creates RequiredResyncViewModel with the push REST service.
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
            component.activityComponentImpl.appComponent.pushRestServiceProvider.get()
        );
    }
}
