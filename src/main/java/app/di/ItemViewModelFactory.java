/*
 * Creates the backup forgot-password view model from its state, a password validator and the
 * session core, all resolved through the app component behind the stored activity component.
 */
package app.di;

import androidx.annotation.NonNull;

import app.ui.listeners.BackupForgotPasswordState;
import app.ui.listeners.BackupForgotPasswordViewModel;
import com.airbnb.mvrx.MavericksViewModel;
import viewmodel.ViewModelCreator;

public class ItemViewModelFactory implements ViewModelCreator {
    @NonNull
    public final AppComponents.ActivityComponentImpl component;

    public ItemViewModelFactory(@NonNull AppComponents.ActivityComponentImpl component) {
        this.component = component;
    }

    @NonNull
    @Override
    public MavericksViewModel create(@NonNull com.airbnb.mvrx.MavericksState state) {
        // The cast requires a BackupForgotPasswordState.
        return new BackupForgotPasswordViewModel(
            (BackupForgotPasswordState) state,
            component.activityComponentImpl.appComponent.passwordValidatorProvider.get(),
            component.activityComponentImpl.appComponent.sessionCoreProvider.get()
        );
    }
}
