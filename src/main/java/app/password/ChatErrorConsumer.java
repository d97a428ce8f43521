package app.password;

import app.function.ThrowingConsumer;
import app.logging.Logger;

import de.miritra.mapp.settings.AppSettingsViewModel;

/**
 * Shared error loggers chosen by kind. Kinds 1 and 2 add fixed chat messages. Kind 0 and kinds 3
 * and above log the bare throwable as an error.
 */
public final class ChatErrorConsumer implements ThrowingConsumer {
    public static final ChatErrorConsumer plain = new ChatErrorConsumer(0);
    public static final ChatErrorConsumer pushRegisterFailed = new ChatErrorConsumer(1);
    public static final ChatErrorConsumer loginReactivateFailed = new ChatErrorConsumer(2);
    public static final ChatErrorConsumer settingsViewModelError = new ChatErrorConsumer(3);
    public final int kind;

    public ChatErrorConsumer(int i) {
        this.kind = i;
    }

    @Override // app.function.ThrowingConsumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                int i = LoginViewModel.defaultValue;
                Logger.LOGGER.error((Throwable) obj);
                return;
            case 1:
                Logger.LOGGER.errorWithMessage((Throwable) obj, "Registering chat push failed");
                return;
            case 2:
                Logger.LOGGER.errorWithMessage((Throwable) obj, "Chat login failed (reactivate)");
                return;
            default:
                int i2 = AppSettingsViewModel.DEFAULT_INDEX;
                Logger.LOGGER.error((Throwable) obj);
                return;
        }
    }
}
