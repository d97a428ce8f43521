/*
 * Creates the chat room list view model from ChatRoomListArgs plus the chat room repository, chat
 * session settings and user data source, each fetched with get() from component.self's
 * appComponent when create runs.
 */
package app.di;

import com.airbnb.mvrx.MavericksViewModel;

import app.chat.roomlist.ChatRoomListArgs;

import viewmodel.ViewModelCreator;

import de.miritra.mapp.chat.roomlist.ChatRoomListViewModel;

import java.util.Objects;

public class ChatRoomListViewModelFactory implements ViewModelCreator {

    public final AppComponents.ActivityComponentImpl component;

    public ChatRoomListViewModelFactory(AppComponents.ActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public MavericksViewModel create(com.airbnb.mvrx.MavericksState state) {
        // Throws ClassCastException for any state other than ChatRoomListArgs.
        ChatRoomListArgs chatArgs = (ChatRoomListArgs) state;
        AppComponents.ActivityComponentImpl viewComponent = component.self;
        // NullPointerException here stops creation before the providers are called.
        Objects.requireNonNull(viewComponent);

        return new ChatRoomListViewModel(
                chatArgs,
                viewComponent.appComponent.chatRoomRepositoryProvider.get(),
                viewComponent.appComponent.chatSessionSettingsProvider.get(),
                viewComponent.appComponent.userDataSourceProvider.get()
        );
    }
}
