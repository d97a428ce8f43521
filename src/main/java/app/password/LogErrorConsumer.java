package app.password;

import app.function.ThrowingConsumer;
import app.logging.Logger;
import app.ui.listeners.BackupForgotPasswordViewModel;

/**
 * Shared error loggers chosen by kind. Kinds 0 and 1 log as errors, 1 with a fixed message, and
 * every other kind logs as a warning.
 */
public final class LogErrorConsumer implements ThrowingConsumer {
    public static final LogErrorConsumer plain = new LogErrorConsumer(0);
    public static final LogErrorConsumer loginPrepareFailed = new LogErrorConsumer(1);
    public static final LogErrorConsumer withFlag = new LogErrorConsumer(2);
    public static final LogErrorConsumer plainFallback = new LogErrorConsumer(3);
    public final int kind;

    public LogErrorConsumer(int i) {
        this.kind = i;
    }

    @Override // app.function.ThrowingConsumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Logger.LOGGER.error((Throwable) obj);
                return;
            case 1:
                Logger.LOGGER.errorWithMessage((Throwable) obj, "Chat login failed (prepare)");
                return;
            case 2:
                int stability = BackupForgotPasswordViewModel.STABILITY;
                Logger.LOGGER.warn((Throwable) obj);
                return;
            default:
                Logger.LOGGER.warn((Throwable) obj);
                return;
        }
    }
}
