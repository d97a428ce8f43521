/*
 * Logs an RxJava error through Timber at error level, with the message picked by the kind fixed at
 * construction. Kinds 1 and 2 attach a fixed text about push registration or reactivated login; 0,
 * 3 and any other kind log the throwable alone.
 */
package app.password;

import io.reactivex.functions.Consumer;
import timber.log.Timber;


public final class ChatErrorConsumer implements Consumer {
    public static final ChatErrorConsumer plain = new ChatErrorConsumer(0);
    public static final ChatErrorConsumer pushRegisterFailed = new ChatErrorConsumer(1);
    public static final ChatErrorConsumer loginReactivateFailed = new ChatErrorConsumer(2);
    public static final ChatErrorConsumer settingsViewModelError = new ChatErrorConsumer(3);
    public final int kind;

    public ChatErrorConsumer(int i) {
        this.kind = i;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Every branch casts the argument to Throwable, so any other value throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                int i = LoginViewModel.DEFAULT_RETRY_DELAY;
                Timber.Forest.e((Throwable) obj);
                return;
            case 1:
                Timber.Forest.e((Throwable) obj, "Registering chat push failed");
                return;
            case 2:
                Timber.Forest.e((Throwable) obj, "Chat login failed (reactivate)");
                return;
            default:
                Timber.Forest.e((Throwable) obj);
                return;
        }
    }
}
