/*
 * Wraps trusting one key-backup version as a function of a Continuation. trustKeysBackupVersion
 * gets the version, the flag true and the continuation unchanged.
 */
package de.miritra.chat

import kotlin.coroutines.Continuation
import org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersionResult
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService

internal class TrustKeysBackupVersionCallback(
    private val keysBackupService: KeysBackupService,
    private val version: KeysVersionResult,
) : (Continuation<Unit>) -> Unit {
    override fun invoke(it: Continuation<Unit>) {
        keysBackupService.trustKeysBackupVersion(version, true, it)
    }
}
