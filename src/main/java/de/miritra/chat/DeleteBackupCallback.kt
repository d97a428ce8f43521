package de.miritra.chat

import kotlin.coroutines.Continuation
import ye.a_2

/**
 * Binds version so the call takes only a continuation, which is forwarded unchanged.
 */
internal class DeleteBackupCallback(
    private val keysBackupService: a_2,
    private val version: String,
) : (Continuation<Unit>) -> Unit {
    override fun invoke(it: Continuation<Unit>) {
        keysBackupService.f(version, it)
    }
}
