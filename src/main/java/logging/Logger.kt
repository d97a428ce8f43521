/*
 * Wrappers over Timber levels that Java can call statically: log writes at info, debug at debug,
 * and e and error both log throwables at error level.
 */
package logging

import timber.log.Timber

/**
 * The app's log, written through Timber.
 */
object Logger {

    @JvmStatic
    fun log(message: String) {
        Timber.i(message)
    }

    @JvmStatic
    fun debug(message: String) {
        Timber.d(message)
    }

    @JvmStatic
    fun e(throwable: Throwable) {
        Timber.e(throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun error(throwable: Throwable, message: String? = null) {
        Timber.e(throwable, message)
    }
}
