/*
 * Creates the time tracking view model from TimeTrackState, the time-track data source and the
 * retrofit holder, both fetched with get() from component.self's appComponent.
 */
package app.di;

import com.airbnb.mvrx.MavericksViewModel;

import viewmodel.ViewModelCreator;

import de.miritra.mapp.timetrack.TimeTrackViewModel;

import java.util.Objects;

import timetrack.TimeTrackState;

public class TimeTrackViewModelFactory implements ViewModelCreator {

    public final AppComponents.ActivityComponentImpl component;

    public TimeTrackViewModelFactory(AppComponents.ActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public MavericksViewModel create(com.airbnb.mvrx.MavericksState state) {
        // ClassCastException here for any state that is not TimeTrackState.
        TimeTrackState timeTrackState = (TimeTrackState) state;
        AppComponents.ActivityComponentImpl viewComponent = component.self;
        // A null component.self throws NullPointerException before either provider is used.
        Objects.requireNonNull(viewComponent);

        return new TimeTrackViewModel(
                timeTrackState,
                viewComponent.appComponent.timeTrackDataSourceProvider.get(),
                viewComponent.appComponent.retrofitHolder.get()
        );
    }
}
