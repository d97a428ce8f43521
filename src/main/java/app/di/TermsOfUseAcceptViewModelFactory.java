/*
 * Creates the terms of use acceptance view model from its state, the user cache and the static
 * content repository, each fetched from app component providers when create runs.
 */
package app.di;

import androidx.annotation.NonNull;

import com.airbnb.mvrx.MavericksViewModel;
import de.miritra.mapp.staticcontent.TermsOfUseAcceptViewModel;
import legal.TermsOfUseAcceptState;
import viewmodel.ViewModelCreator;

public class TermsOfUseAcceptViewModelFactory implements ViewModelCreator {
    @NonNull
    public final AppComponents.ActivityComponentImpl component;

    public TermsOfUseAcceptViewModelFactory(@NonNull AppComponents.ActivityComponentImpl component) {
        this.component = component;
    }

    @NonNull
    @Override
    public MavericksViewModel create(@NonNull com.airbnb.mvrx.MavericksState state) {
        // The state must be a TermsOfUseAcceptState; otherwise the cast throws before any provider
        // is asked.
        return new TermsOfUseAcceptViewModel(
            (TermsOfUseAcceptState) state,
            component.activityComponentImpl.appComponent.userCacheProvider.get(),
            component.activityComponentImpl.appComponent.staticContentRepositoryProvider.get()
        );
    }
}
