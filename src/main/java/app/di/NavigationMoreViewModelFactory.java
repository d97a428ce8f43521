/*
 * Creates the navigation more view model by casting the state to NavigationMoreArgs and passing it
 * with the user cache from component.self's appComponent.
 */
package app.di;

import com.airbnb.mvrx.MavericksViewModel;

import viewmodel.ViewModelCreator;

import de.miritra.mapp.navigationmore.NavigationMoreViewModel;

import java.util.Objects;

import navigation.NavigationMoreArgs;

public class NavigationMoreViewModelFactory implements ViewModelCreator {

    public final AppComponents.ActivityComponentImpl component;

    public NavigationMoreViewModelFactory(AppComponents.ActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public MavericksViewModel create(com.airbnb.mvrx.MavericksState state) {
        // Throws ClassCastException for any other state type.
        NavigationMoreArgs sectionArgs = (NavigationMoreArgs) state;
        AppComponents.ActivityComponentImpl viewComponent = component.self;
        // Throws NullPointerException when component.self is null, before the cache provider is
        // used.
        Objects.requireNonNull(viewComponent);

        return new NavigationMoreViewModel(
                sectionArgs,
                viewComponent.appComponent.userCacheProvider.get()
        );
    }
}
