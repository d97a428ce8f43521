/*
 * create builds a LoginViewModel. It casts the state to LoginState and passes the API interceptor,
 * push REST service, user cache and settings store, all fetched with get() from component.self's
 * appComponent.
 */
package app.di;

import com.airbnb.mvrx.MavericksViewModel;

import app.password.LoginState;
import app.password.LoginViewModel;

import viewmodel.ViewModelCreator;

import java.util.Objects;

public class UserViewModelFactory implements ViewModelCreator {

    public final AppComponents.ActivityComponentImpl component;

    public UserViewModelFactory(AppComponents.ActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public MavericksViewModel create(com.airbnb.mvrx.MavericksState state) {
        // Throws ClassCastException unless the state is LoginState.
        LoginState userState = (LoginState) state;
        AppComponents.ActivityComponentImpl viewComponent = component.self;
        // A null component.self throws NullPointerException before any provider is called.
        Objects.requireNonNull(viewComponent);

        return new LoginViewModel(
                userState,
                viewComponent.appComponent.apiInterceptorProvider.get(),
                viewComponent.appComponent.pushRestServiceProvider.get(),
                viewComponent.appComponent.userCacheProvider.get(),
                viewComponent.appComponent.settingsStoreProvider.get()
        );
    }
}
