/*
 * Logs an RxJava error with Timber: kind 0 adds a fixed register-login message, any other kind
 * logs the throwable alone.
 */
package app.chat;

public final class ErrorLogger implements io.reactivex.functions.Consumer {

	public final int kind;

	public static final ErrorLogger REGISTER_ERROR_LOGGER = new ErrorLogger(0);

	public static final ErrorLogger GENERIC_ERROR_LOGGER = new ErrorLogger(1);

	@Override
	public final void accept(Object object) {
		// Logging only; nothing is rethrown, so when used with doOnError the error keeps flowing
		// downstream.
		switch (this.kind) {
		case 0:
			Throwable throwable = (Throwable) object;
			timber.log.Timber.e(throwable, "Chat login failed (register)");
			break;
		default:
			throwable = (Throwable) object;
			timber.log.Timber.e(throwable);
		}
	}

	public ErrorLogger(int kind) {
		this.kind = kind;
	}
}
