package de.miritra.chat

import kotlin.coroutines.Continuation
import org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersionResult
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService

/**
 * Wraps the call as a function of the continuation alone, which is forwarded unchanged.
 */
internal class GetCurrentBackupVersionCallback(
    private val keysBackupService: KeysBackupService,
) : (Continuation<KeysVersionResult?>) -> Unit {
    override fun invoke(it: Continuation<KeysVersionResult?>) {
        keysBackupService.getCurrentVersion(it)
    }
}
