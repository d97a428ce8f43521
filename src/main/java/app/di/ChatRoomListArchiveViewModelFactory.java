/*
 * Creates the chat room archive list view model from its state plus the chat room repository, chat
 * session settings and user data source taken from the app component. The factory holds only the
 * activity component and reads the providers on each create call.
 */
package app.di;

import androidx.annotation.NonNull;

import com.airbnb.mvrx.MavericksViewModel;
import de.miritra.mapp.chat.roomlist.ChatRoomListArchiveViewModel;
import app.chat.roomlist.ChatRoomListArchiveState;
import viewmodel.ViewModelCreator;

public class ChatRoomListArchiveViewModelFactory implements ViewModelCreator {
    @NonNull
    public final AppComponents.ActivityComponentImpl component;

    public ChatRoomListArchiveViewModelFactory(@NonNull AppComponents.ActivityComponentImpl component) {
        this.component = component;
    }

    @NonNull
    @Override
    public MavericksViewModel create(@NonNull com.airbnb.mvrx.MavericksState state) {
        // A state of any type other than ChatRoomListArchiveState makes this cast fail with
        // ClassCastException.
        return new ChatRoomListArchiveViewModel(
            (ChatRoomListArchiveState) state,
            component.activityComponentImpl.appComponent.chatRoomRepositoryProvider.get(),
            component.activityComponentImpl.appComponent.chatSessionSettingsProvider.get(),
            component.activityComponentImpl.appComponent.userDataSourceProvider.get()
        );
    }
}
