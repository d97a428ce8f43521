/*
 * Creates the board post creation view model. The state is cast to BoardPostCreateState,
 * component.self is null-checked, and three dependencies from its appComponent are passed along.
 */
package app.di;

import com.airbnb.mvrx.MavericksViewModel;

import app.ixrotor.BoardPostCreateState;

import viewmodel.ViewModelCreator;

import de.miritra.mapp.boards.BoardPostCreateViewModel;

import java.util.Objects;

/**
 * Builds BoardPostCreateViewModel. Its local file utils go through DoubleCheck.provider, while the boards data
 * source and interceptor come from get().
 */
public class BoardPostCreateViewModelFactory implements ViewModelCreator {

    public final AppComponents.ActivityComponentImpl component;

    public BoardPostCreateViewModelFactory(AppComponents.ActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public MavericksViewModel create(com.airbnb.mvrx.MavericksState state) {
        // Throws ClassCastException for any state that is not BoardPostCreateState.
        BoardPostCreateState listState = (BoardPostCreateState) state;
        AppComponents.ActivityComponentImpl viewComponent = component.self;
        Objects.requireNonNull(viewComponent);

        // DoubleCheck.provider wraps the local file utils provider so that the view model's first
        // get() builds the instance and later calls return that same instance; the other two
        // dependencies are fetched right now.
        return new BoardPostCreateViewModel(
                listState,
                dagger.internal.DoubleCheck.provider(viewComponent.appComponent.localFileUtilsProvider),
                viewComponent.appComponent.boardsDataSourceProvider.get(),
                viewComponent.appComponent.apiInterceptorProvider.get()
        );
    }
}
