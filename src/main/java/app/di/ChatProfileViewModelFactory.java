/*
 * Creates the chat profile view model from ChatProfileArgs and six dependencies of
 * component.self's appComponent. The chat REST service, user data source and API interceptor are
 * fetched immediately, while three storage-related providers are wrapped for deferred use.
 */
package app.di;

import com.airbnb.mvrx.MavericksViewModel;

import app.listeners.ChatProfileArgs;

import viewmodel.ViewModelCreator;

import de.miritra.mapp.chat.profile.ChatProfileViewModel;

import java.util.Objects;

public class ChatProfileViewModelFactory implements ViewModelCreator {

    public final AppComponents.ActivityComponentImpl component;

    public ChatProfileViewModelFactory(AppComponents.ActivityComponentImpl component) {
        this.component = component;
    }

    /**
     * DoubleCheck.lazy yields a Lazy that calls its provider on the first get() and returns the
     * cached result afterwards, so those three stores are built only if the view model asks for
     * them.
     */
    @Override
    public MavericksViewModel create(com.airbnb.mvrx.MavericksState state) {
        // ClassCastException here unless the state is ChatProfileArgs.
        ChatProfileArgs chatArgs = (ChatProfileArgs) state;
        AppComponents.ActivityComponentImpl viewComponent = component.self;
        // Throws NullPointerException before any provider is used.
        Objects.requireNonNull(viewComponent);

        // The local file utils, file store and image store are passed through DoubleCheck.lazy instead of
        // get(), unlike the other arguments.
        return new ChatProfileViewModel(
                chatArgs,
                viewComponent.appComponent.chatRestServiceProviderWrapped.get(),
                viewComponent.appComponent.userDataSourceProvider.get(),
                dagger.internal.DoubleCheck.lazy(viewComponent.appComponent.localFileUtilsProvider),
                dagger.internal.DoubleCheck.lazy(viewComponent.appComponent.fileStoreProviderRaw),
                dagger.internal.DoubleCheck.lazy(viewComponent.appComponent.imageStoreProvider),
                viewComponent.appComponent.apiInterceptorProvider.get()
        );
    }
}
