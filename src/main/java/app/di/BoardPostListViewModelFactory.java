/*
 * Creates the board post list view model from BoardPostListState and four dependencies from the
 * appComponent of component.self. They are passed in constructor order: boards data source, API
 * interceptor, push REST service and user data source.
 */
package app.di;

import com.airbnb.mvrx.MavericksViewModel;

import app.ixrotor.BoardPostListState;

import viewmodel.ViewModelCreator;

import de.miritra.mapp.boards.BoardPostListViewModel;

import java.util.Objects;

public class BoardPostListViewModelFactory implements ViewModelCreator {

    public final AppComponents.ActivityComponentImpl component;

    public BoardPostListViewModelFactory(AppComponents.ActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public MavericksViewModel create(com.airbnb.mvrx.MavericksState state) {
        // ClassCastException here for any other state type.
        BoardPostListState listState = (BoardPostListState) state;
        AppComponents.ActivityComponentImpl viewComponent = component.self;
        // Guards the provider lookups below; a null component.self ends creation with
        // NullPointerException.
        Objects.requireNonNull(viewComponent);

        return new BoardPostListViewModel(
                listState,
                viewComponent.appComponent.boardsDataSourceProvider.get(),
                viewComponent.appComponent.apiInterceptorProvider.get(),
                viewComponent.appComponent.pushRestServiceProvider.get(),
                viewComponent.appComponent.userDataSourceProvider.get()
        );
    }
}
