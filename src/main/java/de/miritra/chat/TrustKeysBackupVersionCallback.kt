package de.miritra.chat

import kotlin.coroutines.Continuation
import org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersionResult
import ye.a_2

internal class TrustKeysBackupVersionCallback(
    private val keysBackupService: a_2,
    private val version: KeysVersionResult,
) : (Continuation<Unit>) -> Unit {
    override fun invoke(it: Continuation<Unit>) {
        // The flag is always true here, so callers of this class can never pass false.
        keysBackupService.i(version, true, it)
    }
}
