/*
 * create builds a HelpViewModel. It casts the state to HelpFormState and passes the help data
 * source, API interceptor and user cache from component.self's appComponent.
 */
package app.di;

import com.airbnb.mvrx.MavericksViewModel;

import app.help.HelpFormState;
import app.help.HelpViewModel;

import viewmodel.ViewModelCreator;

import java.util.Objects;

public class ConversationViewModelFactory implements ViewModelCreator {

    public final AppComponents.ActivityComponentImpl component;

    public ConversationViewModelFactory(AppComponents.ActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public MavericksViewModel create(com.airbnb.mvrx.MavericksState state) {
        // The cast throws ClassCastException unless the state is HelpFormState.
        HelpFormState helpFormState = (HelpFormState) state;
        AppComponents.ActivityComponentImpl viewComponent = component.self;
        // Throws NullPointerException if component.self is null.
        Objects.requireNonNull(viewComponent);

        return new HelpViewModel(
                helpFormState,
                viewComponent.appComponent.helpDataSourceProvider.get(),
                viewComponent.appComponent.apiInterceptorProvider.get(),
                viewComponent.appComponent.userCacheProvider.get()
        );
    }
}
