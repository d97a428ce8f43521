package de.miritra.chat

import kotlin.coroutines.Continuation
import org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersionResult
import ye.a_2

/**
 * Wraps the call as a function of the continuation alone, which is forwarded unchanged.
 */
internal class GetCurrentBackupVersionCallback(
    private val keysBackupService: a_2,
) : (Continuation<KeysVersionResult?>) -> Unit {
    override fun invoke(it: Continuation<KeysVersionResult?>) {
        keysBackupService.h(it)
    }
}
