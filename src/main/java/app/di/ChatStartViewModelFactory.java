/*
 * Creates the chat start view model from ChatStartArgs and five dependencies fetched at once from
 * component.self's appComponent: the user data source, session store, wrapped chat REST service,
 * user cache and session core.
 */
package app.di;

import com.airbnb.mvrx.MavericksViewModel;

import app.chat.start.ChatStartArgs;

import viewmodel.ViewModelCreator;

import de.miritra.mapp.chat.start.ChatStartViewModel;

import java.util.Objects;

public class ChatStartViewModelFactory implements ViewModelCreator {

    public final AppComponents.ActivityComponentImpl component;

    public ChatStartViewModelFactory(AppComponents.ActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public MavericksViewModel create(com.airbnb.mvrx.MavericksState state) {
        // Other state types throw ClassCastException here.
        ChatStartArgs chatArgs = (ChatStartArgs) state;
        AppComponents.ActivityComponentImpl viewComponent = component.self;
        // A null component.self throws NullPointerException before any get().
        Objects.requireNonNull(viewComponent);

        return new ChatStartViewModel(
                chatArgs,
                viewComponent.appComponent.userDataSourceProvider.get(),
                viewComponent.appComponent.sessionStoreProvider.get(),
                viewComponent.appComponent.chatRestServiceProviderWrapped.get(),
                viewComponent.appComponent.userCacheProvider.get(),
                viewComponent.appComponent.sessionCoreProvider.get()
        );
    }
}
