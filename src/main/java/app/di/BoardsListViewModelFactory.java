/*
 * Creates the boards list view model. It gets the same boards data source, interceptor and push
 * service as the board post list factory, but no user data source.
 */
package app.di;

import com.airbnb.mvrx.MavericksViewModel;

import app.ixrotor.BoardsListState;

import viewmodel.ViewModelCreator;

import de.miritra.mapp.boards.BoardsListViewModel;

import java.util.Objects;

public class BoardsListViewModelFactory implements ViewModelCreator {

    public final AppComponents.ActivityComponentImpl component;

    public BoardsListViewModelFactory(AppComponents.ActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public MavericksViewModel create(com.airbnb.mvrx.MavericksState state) {
        // A state of any other type throws ClassCastException here.
        BoardsListState listState = (BoardsListState) state;
        AppComponents.ActivityComponentImpl viewComponent = component.self;
        // Throws NullPointerException if component.self is null, before any provider runs.
        Objects.requireNonNull(viewComponent);

        return new BoardsListViewModel(
                listState,
                viewComponent.appComponent.boardsDataSourceProvider.get(),
                viewComponent.appComponent.apiInterceptorProvider.get(),
                viewComponent.appComponent.pushRestServiceProvider.get()
        );
    }
}
