package app.di;

import androidx.annotation.NonNull;

import com.airbnb.mvrx.MavericksViewModel;
import de.miritra.mapp.chat.roomlist.ChatRoomListBaseMvRxViewModel;
import roomlist.ChatRoomListBaseState;
import viewmodel.ViewModelCreator;

/**
 * Creates ChatRoomListBaseMvRxViewModel with the session core and chat cache from appComponent.
 */
public class ChatRoomListBaseViewModelFactory implements ViewModelCreator {
    @NonNull
    public final AppComponent.ActivityComponentImpl component;

    public ChatRoomListBaseViewModelFactory(@NonNull AppComponent.ActivityComponentImpl component) {
        this.component = component;
    }

    /**
     * state must be a ChatRoomListBaseState, otherwise the cast throws ClassCastException.
     */
    @NonNull
    @Override
    public MavericksViewModel create(@NonNull k2.i_2 state) {
        return new ChatRoomListBaseMvRxViewModel(
            (ChatRoomListBaseState) state,
            component.activityComponentImpl.appComponent.sessionCoreProvider.get(),
            component.activityComponentImpl.appComponent.chatCacheProvider.get()
        );
    }
}
