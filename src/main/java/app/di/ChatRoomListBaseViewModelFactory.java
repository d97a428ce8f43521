/*
 * Creates the base chat room list view model from its state, the session core and the chat cache,
 * both obtained through app component providers reached via the stored activity component.
 */
package app.di;

import androidx.annotation.NonNull;

import com.airbnb.mvrx.MavericksViewModel;
import de.miritra.mapp.chat.roomlist.ChatRoomListBaseMvRxViewModel;
import app.chat.roomlist.ChatRoomListBaseState;
import viewmodel.ViewModelCreator;

public class ChatRoomListBaseViewModelFactory implements ViewModelCreator {
    @NonNull
    public final AppComponents.ActivityComponentImpl component;

    public ChatRoomListBaseViewModelFactory(@NonNull AppComponents.ActivityComponentImpl component) {
        this.component = component;
    }

    @NonNull
    @Override
    public MavericksViewModel create(@NonNull com.airbnb.mvrx.MavericksState state) {
        // The constructed class is returned as a MavericksViewModel, and the state must be a
        // ChatRoomListBaseState for the cast to pass.
        return new ChatRoomListBaseMvRxViewModel(
            (ChatRoomListBaseState) state,
            component.activityComponentImpl.appComponent.sessionCoreProvider.get(),
            component.activityComponentImpl.appComponent.chatCacheProvider.get()
        );
    }
}
