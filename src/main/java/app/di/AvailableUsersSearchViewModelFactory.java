/*
 * Creates the available users search view model from its state alone; component.self is only
 * checked for null, and no dependency is read from it.
 */
package app.di;

import com.airbnb.mvrx.MavericksViewModel;

import viewmodel.ViewModelCreator;

import de.miritra.mapp.timetrack.AvailableUsersSearchViewModel;

import java.util.Objects;

import timetrack.AvailableUsersSearchState;

public class AvailableUsersSearchViewModelFactory implements ViewModelCreator {

    public final AppComponents.ActivityComponentImpl component;

    public AvailableUsersSearchViewModelFactory(AppComponents.ActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public MavericksViewModel create(com.airbnb.mvrx.MavericksState state) {
        AvailableUsersSearchState searchState = (AvailableUsersSearchState) state;
        // The check still runs, so a null component.self throws NullPointerException even though
        // the view model never receives anything from it.
        Objects.requireNonNull(component.self);

        return new AvailableUsersSearchViewModel(
                searchState
        );
    }
}
