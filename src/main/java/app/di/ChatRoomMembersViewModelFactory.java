/*
 * Creates the chat room members view model from ChatRoomMembersState and only the chat room
 * repository, the smallest dependency set among the chat factories in this package.
 */
package app.di;

import com.airbnb.mvrx.MavericksViewModel;

import app.chat.roomdetail.ChatRoomMembersState;

import viewmodel.ViewModelCreator;

import de.miritra.mapp.chat.roomdetail.ChatRoomMembersViewModel;

import java.util.Objects;

public class ChatRoomMembersViewModelFactory implements ViewModelCreator {

    public final AppComponents.ActivityComponentImpl component;

    public ChatRoomMembersViewModelFactory(AppComponents.ActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public MavericksViewModel create(com.airbnb.mvrx.MavericksState state) {
        // ClassCastException if the state is not ChatRoomMembersState.
        ChatRoomMembersState chatArgs = (ChatRoomMembersState) state;
        AppComponents.ActivityComponentImpl viewComponent = component.self;
        // NullPointerException when component.self is null.
        Objects.requireNonNull(viewComponent);

        return new ChatRoomMembersViewModel(
                chatArgs,
                viewComponent.appComponent.chatRoomRepositoryProvider.get()
        );
    }
}
