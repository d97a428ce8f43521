/*
 * Logs an RxJava error through Timber, with level and message picked by the kind fixed at
 * construction. Kind 0 logs the throwable at error level, kind 1 at error level with a fixed text
 * about chat login preparation, and kind 2, 3 or any other value only as a warning.
 */
package app.password;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class LogErrorConsumer implements Consumer {
    public static final LogErrorConsumer plain = new LogErrorConsumer(0);
    public static final LogErrorConsumer loginPrepareFailed = new LogErrorConsumer(1);
    public static final LogErrorConsumer withFlag = new LogErrorConsumer(2);
    public static final LogErrorConsumer plainFallback = new LogErrorConsumer(3);
    public final int kind;

    public LogErrorConsumer(int i) {
        this.kind = i;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Timber.Forest.e((Throwable) obj);
                return;
            case 1:
                Timber.Forest.e((Throwable) obj, "Chat login failed (prepare)");
                return;
            case 2:
                Timber.Forest.w((Throwable) obj);
                return;
            default:
                Timber.Forest.w((Throwable) obj);
                return;
        }
    }
}
