package app.password;

import app.function.ThrowingConsumer;
import app.logging.Logger;
import app.ui.listeners.PrepareKeysBackupViewModel;

import de.miritra.mapp.main.MainViewModel;

/**
 * Shared error loggers chosen by kind. Kind 1 adds the logout message and kind 2 logs a warning.
 * Kinds 0 and 3 and above log plain errors.
 */
public final class LogoutErrorConsumer implements ThrowingConsumer {
    public static final LogoutErrorConsumer plain = new LogoutErrorConsumer(0);
    public static final LogoutErrorConsumer logoutFailed = new LogoutErrorConsumer(1);
    public static final LogoutErrorConsumer withFlag = new LogoutErrorConsumer(2);
    public static final LogoutErrorConsumer mainViewModelError = new LogoutErrorConsumer(3);
    public final int kind;

    public LogoutErrorConsumer(int i) {
        this.kind = i;
    }

    @Override // app.function.ThrowingConsumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Logger.LOGGER.error((Throwable) obj);
                return;
            case 1:
                Logger.LOGGER.errorWithMessage((Throwable) obj, "Chat logout failed (prepare)");
                return;
            case 2:
                int stability = PrepareKeysBackupViewModel.STABILITY;
                Logger.LOGGER.warn((Throwable) obj);
                return;
            default:
                int i3 = MainViewModel.DEFAULT_INT;
                Logger.LOGGER.error((Throwable) obj);
                return;
        }
    }
}
