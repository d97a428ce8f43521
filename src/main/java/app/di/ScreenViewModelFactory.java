/*
 * Creates the registration view model from a RegisterState and the post DAO provided by the app
 * component behind the stored activity component.
 */
package app.di;

import androidx.annotation.NonNull;

import app.password.RegisterState;
import app.password.RegisterViewModel;
import com.airbnb.mvrx.MavericksViewModel;
import viewmodel.ViewModelCreator;

public class ScreenViewModelFactory implements ViewModelCreator {
    @NonNull
    public final AppComponents.ActivityComponentImpl component;

    public ScreenViewModelFactory(@NonNull AppComponents.ActivityComponentImpl component) {
        this.component = component;
    }

    @NonNull
    @Override
    public MavericksViewModel create(@NonNull com.airbnb.mvrx.MavericksState state) {
        // Only the post DAO is injected, and any other state type fails the cast.
        return new RegisterViewModel(
            (RegisterState) state,
            component.activityComponentImpl.appComponent.postDaoProvider.get()
        );
    }
}
