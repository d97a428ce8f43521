package app.di;

import androidx.annotation.NonNull;

import app.sops.ui.SopCategoryListState;
import com.airbnb.mvrx.MavericksViewModel;
import de.miritra.mapp.sops.SopCategoryListViewModel;
import viewmodel.ViewModelCreator;

/**
 * Creates SopCategoryListViewModel with the static content DAO and push REST service.
 */
public class SopCategoryListViewModelFactory implements ViewModelCreator {
    @NonNull
    public final AppComponent.ActivityComponentImpl component;

    public SopCategoryListViewModelFactory(@NonNull AppComponent.ActivityComponentImpl component) {
        this.component = component;
    }

    /**
     * state must be a SopCategoryListState, otherwise the cast throws ClassCastException.
     */
    @NonNull
    @Override
    public MavericksViewModel create(@NonNull k2.i_2 state) {
        return new SopCategoryListViewModel(
            (SopCategoryListState) state,
            component.activityComponentImpl.appComponent.staticContentDaoProvider.get(),
            component.activityComponentImpl.appComponent.pushRestServiceProvider.get()
        );
    }
}
