/*
 * Creates the SOP category list view model from its state, the static content DAO and the push
 * REST service, both taken from app component providers on each create.
 */
package app.di;

import androidx.annotation.NonNull;

import app.sops.ui.SopCategoryListState;
import com.airbnb.mvrx.MavericksViewModel;
import de.miritra.mapp.sops.SopCategoryListViewModel;
import viewmodel.ViewModelCreator;

public class SopCategoryListViewModelFactory implements ViewModelCreator {
    @NonNull
    public final AppComponents.ActivityComponentImpl component;

    public SopCategoryListViewModelFactory(@NonNull AppComponents.ActivityComponentImpl component) {
        this.component = component;
    }

    @NonNull
    @Override
    public MavericksViewModel create(@NonNull com.airbnb.mvrx.MavericksState state) {
        // The state must be a SopCategoryListState or the cast throws ClassCastException.
        return new SopCategoryListViewModel(
            (SopCategoryListState) state,
            component.activityComponentImpl.appComponent.staticContentDaoProvider.get(),
            component.activityComponentImpl.appComponent.pushRestServiceProvider.get()
        );
    }
}
