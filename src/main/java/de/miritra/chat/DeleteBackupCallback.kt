/*
 * Wraps deleting the key backup of one version as a function of a Continuation, which deleteBackup
 * receives unchanged as its completion.
 */
package de.miritra.chat

import kotlin.coroutines.Continuation
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService

internal class DeleteBackupCallback(
    private val keysBackupService: KeysBackupService,
    private val version: String,
) : (Continuation<Unit>) -> Unit {
    override fun invoke(it: Continuation<Unit>) {
        keysBackupService.deleteBackup(version, it)
    }
}
