/*
 * Logs an RxJava error through Timber, with the level and message picked by the kind fixed at
 * construction. Kinds 0 and 3 and any unlisted kind log the throwable at error level, kind 1 adds
 * a fixed text about chat logout preparation, and kind 2 logs only a warning.
 */
package app.password;

import io.reactivex.functions.Consumer;
import timber.log.Timber;


public final class LogoutErrorConsumer implements Consumer {
    public static final LogoutErrorConsumer plain = new LogoutErrorConsumer(0);
    public static final LogoutErrorConsumer logoutFailed = new LogoutErrorConsumer(1);
    public static final LogoutErrorConsumer withFlag = new LogoutErrorConsumer(2);
    public static final LogoutErrorConsumer mainViewModelError = new LogoutErrorConsumer(3);
    public final int kind;

    public LogoutErrorConsumer(int i) {
        this.kind = i;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Timber.Forest.e((Throwable) obj);
                return;
            case 1:
                Timber.Forest.e((Throwable) obj, "Chat logout failed (prepare)");
                return;
            case 2:
                Timber.Forest.w((Throwable) obj);
                return;
            default:
                Timber.Forest.e((Throwable) obj);
                return;
        }
    }
}
