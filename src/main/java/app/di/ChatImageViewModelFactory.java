/*
 * Creates the chat image view model from ChatImageState, the chat room repository and the session
 * store, both fetched with get() from component.self's appComponent.
 */
package app.di;

import com.airbnb.mvrx.MavericksViewModel;

import app.chat.image.ChatImageState;

import viewmodel.ViewModelCreator;

import de.miritra.mapp.chat.image.ChatImageViewModel;

import java.util.Objects;

public class ChatImageViewModelFactory implements ViewModelCreator {

    public final AppComponents.ActivityComponentImpl component;

    public ChatImageViewModelFactory(AppComponents.ActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public MavericksViewModel create(com.airbnb.mvrx.MavericksState state) {
        // The incoming state must be a ChatImageState or the cast throws ClassCastException.
        ChatImageState chatArgs = (ChatImageState) state;
        AppComponents.ActivityComponentImpl viewComponent = component.self;
        Objects.requireNonNull(viewComponent);

        // The repository comes before the session store here, the reverse of their order in the
        // available chat room factories.
        return new ChatImageViewModel(
                chatArgs,
                viewComponent.appComponent.chatRoomRepositoryProvider.get(),
                viewComponent.appComponent.sessionStoreProvider.get()
        );
    }
}
