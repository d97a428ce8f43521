package app.di;

import androidx.annotation.NonNull;

import app.valdenor.ValdeNorState;
import com.airbnb.mvrx.MavericksViewModel;
import de.miritra.mapp.valdenor.ValdeNorViewModel;
import viewmodel.ViewModelCreator;

/**
 * Creates ValdeNorViewModel with the doctors note repository and file store.
 */
public class ValdeNorViewModelFactory implements ViewModelCreator {
    @NonNull
    public final AppComponents.ActivityComponentImpl component;

    public ValdeNorViewModelFactory(@NonNull AppComponents.ActivityComponentImpl component) {
        this.component = component;
    }

    /**
     * state must be a ValdeNorState, otherwise the cast throws ClassCastException.
     */
    @NonNull
    @Override
    public MavericksViewModel create(@NonNull com.airbnb.mvrx.MavericksState state) {
        return new ValdeNorViewModel(
            (ValdeNorState) state,
            component.activityComponentImpl.appComponent.valdeNorRepositoryProvider.get(),
            component.activityComponentImpl.appComponent.fileStoreProvider.get()
        );
    }
}
