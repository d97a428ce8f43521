/*
 * Creates the available users view model by casting the state to AvailableUsersState and passing
 * it to the constructor, together with the time-track data source from component.self's
 * appComponent.
 */
package app.di;

import com.airbnb.mvrx.MavericksViewModel;

import viewmodel.ViewModelCreator;

import de.miritra.mapp.timetrack.AvailableUsersViewModel;

import java.util.Objects;

import timetrack.AvailableUsersState;

public class AvailableUsersViewModelFactory implements ViewModelCreator {

    public final AppComponents.ActivityComponentImpl component;

    public AvailableUsersViewModelFactory(AppComponents.ActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public MavericksViewModel create(com.airbnb.mvrx.MavericksState state) {
        // Any other state type makes this cast throw ClassCastException.
        AvailableUsersState listState = (AvailableUsersState) state;
        AppComponents.ActivityComponentImpl viewComponent = component.self;
        // Throws NullPointerException before the data source provider is queried.
        Objects.requireNonNull(viewComponent);

        return new AvailableUsersViewModel(
                listState,
                viewComponent.appComponent.timeTrackDataSourceProvider.get()
        );
    }
}
