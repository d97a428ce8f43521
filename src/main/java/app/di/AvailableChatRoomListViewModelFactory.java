/*
 * Creates the view model for the available chat room list: create casts the incoming Mavericks
 * state to AvailableChatRoomListArgs, reads component.self, and passes the args plus five
 * dependencies fetched from that object's appComponent providers.
 */
package app.di;

import com.airbnb.mvrx.MavericksViewModel;

import app.chat.available.AvailableChatRoomListArgs;

import viewmodel.ViewModelCreator;

import de.miritra.mapp.chat.available.AvailableChatRoomListViewModel;

import java.util.Objects;

public class AvailableChatRoomListViewModelFactory implements ViewModelCreator {

    public final AppComponents.ActivityComponentImpl component;

    public AvailableChatRoomListViewModelFactory(AppComponents.ActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public MavericksViewModel create(com.airbnb.mvrx.MavericksState state) {
        // The cast throws ClassCastException when any other state type is handed in, so this
        // factory must only receive this screen's args.
        AvailableChatRoomListArgs chatArgs = (AvailableChatRoomListArgs) state;
        AppComponents.ActivityComponentImpl viewComponent = component.self;
        // Fails fast with NullPointerException before any provider is touched.
        Objects.requireNonNull(viewComponent);

        return new AvailableChatRoomListViewModel(
                chatArgs,
                viewComponent.appComponent.sessionStoreProvider.get(),
                viewComponent.appComponent.chatRoomRepositoryProvider.get(),
                viewComponent.appComponent.userDataSourceProvider.get(),
                viewComponent.appComponent.chatRestServiceProviderWrapped.get(),
                viewComponent.appComponent.apiInterceptorProvider.get()
        );
    }
}
