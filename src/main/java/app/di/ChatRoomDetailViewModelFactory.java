/*
 * Creates the chat room detail view model from ChatRoomDetailState and seven dependencies of
 * component.self's appComponent. They are passed in this order: chat room repository, session
 * store, picture store, notification drawer manager, local file utils, chat session data source
 * and database DAO.
 */
package app.di;

import com.airbnb.mvrx.MavericksViewModel;

import app.chat.roomdetail.ChatRoomDetailState;

import viewmodel.ViewModelCreator;

import de.miritra.mapp.chat.roomdetail.ChatRoomDetailViewModel;

import java.util.Objects;

public class ChatRoomDetailViewModelFactory implements ViewModelCreator {

    public final AppComponents.ActivityComponentImpl component;

    public ChatRoomDetailViewModelFactory(AppComponents.ActivityComponentImpl component) {
        this.component = component;
    }

    /**
     * The Lazy from DoubleCheck.lazy calls localFileUtilsProvider only on its first get() and
     * caches that result, so file utilities are never created for a detail screen that does not
     * use them.
     */
    @Override
    public MavericksViewModel create(com.airbnb.mvrx.MavericksState state) {
        // A state of another type throws ClassCastException.
        ChatRoomDetailState chatArgs = (ChatRoomDetailState) state;
        AppComponents.ActivityComponentImpl viewComponent = component.self;
        // A null component.self throws NullPointerException here, so no provider is queried.
        Objects.requireNonNull(viewComponent);

        // Only localFileUtilsProvider goes through DoubleCheck.lazy. Every other dependency is resolved
        // with get() at creation time.
        return new ChatRoomDetailViewModel(
                chatArgs,
                viewComponent.appComponent.chatRoomRepositoryProvider.get(),
                viewComponent.appComponent.sessionStoreProvider.get(),
                viewComponent.appComponent.pictureStoreProvider.get(),
                viewComponent.appComponent.notificationDrawerManagerProvider.get(),
                dagger.internal.DoubleCheck.lazy(viewComponent.appComponent.localFileUtilsProvider),
                viewComponent.appComponent.chatSessionDataSourceProvider.get(),
                viewComponent.appComponent.appDatabaseDaoProvider.get()
        );
    }
}
