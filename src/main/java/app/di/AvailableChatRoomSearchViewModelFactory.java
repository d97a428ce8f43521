/*
 * Creates the view model for searching available chat rooms from AvailableChatRoomSearchArgs,
 * after a null check on component.self. It passes the same five dependencies, in the same order,
 * as the available room list factory.
 */
package app.di;

import com.airbnb.mvrx.MavericksViewModel;

import app.chat.available.AvailableChatRoomSearchArgs;

import viewmodel.ViewModelCreator;

import de.miritra.mapp.chat.available.AvailableChatRoomSearchViewModel;

import java.util.Objects;

public class AvailableChatRoomSearchViewModelFactory implements ViewModelCreator {

    public final AppComponents.ActivityComponentImpl component;

    public AvailableChatRoomSearchViewModelFactory(AppComponents.ActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public MavericksViewModel create(com.airbnb.mvrx.MavericksState state) {
        // ClassCastException here if the state is not AvailableChatRoomSearchArgs.
        AvailableChatRoomSearchArgs chatArgs = (AvailableChatRoomSearchArgs) state;
        AppComponents.ActivityComponentImpl viewComponent = component.self;
        Objects.requireNonNull(viewComponent);

        // Each get() runs once per create call, so every view model built here receives whatever
        // instances the providers return at that moment.
        return new AvailableChatRoomSearchViewModel(
                chatArgs,
                viewComponent.appComponent.sessionStoreProvider.get(),
                viewComponent.appComponent.chatRoomRepositoryProvider.get(),
                viewComponent.appComponent.userDataSourceProvider.get(),
                viewComponent.appComponent.chatRestServiceProviderWrapped.get(),
                viewComponent.appComponent.apiInterceptorProvider.get()
        );
    }
}
