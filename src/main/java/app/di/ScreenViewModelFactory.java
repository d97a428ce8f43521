package app.di;

import androidx.annotation.NonNull;

import app.password.RegisterState;
import app.password.RegisterViewModel;
import com.airbnb.mvrx.MavericksViewModel;
import viewmodel.ViewModelCreator;

/**
 * Creates RegisterViewModel with the post DAO.
 */
public class ScreenViewModelFactory implements ViewModelCreator {
    @NonNull
    public final AppComponent.ActivityComponentImpl component;

    public ScreenViewModelFactory(@NonNull AppComponent.ActivityComponentImpl component) {
        this.component = component;
    }

    /**
     * state must be a RegisterState, otherwise the cast throws ClassCastException.
     */
    @NonNull
    @Override
    public MavericksViewModel create(@NonNull k2.i_2 state) {
        return new RegisterViewModel(
            (RegisterState) state,
            component.activityComponentImpl.appComponent.postDaoProvider.get()
        );
    }
}
