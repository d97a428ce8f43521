/*
 * Reacts to the outcome of a login step on behalf of LoginViewModel, with kind 0 for success and
 * any other kind for failure. On success it applies a sync-state update and then marks login as
 * skipped, in that order; on failure it clears the repository session before logging the
 * throwable.
 */
package app.password;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

import de.miritra.mapp.auth.SetSyncState;
import de.miritra.mapp.auth.SetLoginSkipped;

public final class LoginResultConsumer implements Consumer {
    public final int kind;
    public final LoginViewModel viewModel;

    public LoginResultConsumer(LoginViewModel loginViewModel, int i) {
        this.kind = i;
        this.viewModel = loginViewModel;
    }

    @Override // app.function.ThrowingConsumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                LoginViewModel loginViewModel = this.viewModel;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(loginViewModel, "this$0");
                loginViewModel.applyState(new SetSyncState(loginViewModel));
                loginViewModel.applyState(SetLoginSkipped.INSTANCE);
                return;
            default:
                LoginViewModel loginViewModel2 = this.viewModel;
                // The object must be a Throwable here, or the cast throws ClassCastException.
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(loginViewModel2, "this$0");
                loginViewModel2.getRepository().clearSession();
                Timber.Forest.e(th);
                return;
        }
    }
}
