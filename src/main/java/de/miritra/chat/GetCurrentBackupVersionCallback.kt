package de.miritra.chat

import kotlin.coroutines.Continuation
import org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersionResult
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService

/**
 * Wraps the call as a function of the callback alone (app.room.MaybeCallback), which is forwarded unchanged.
 */
internal class GetCurrentBackupVersionCallback(
    private val keysBackupService: KeysBackupService,
) : (org.gallarel.android.sdk.api.MatrixCallback<KeysVersionResult?>) -> Unit {
    override fun invoke(it: org.gallarel.android.sdk.api.MatrixCallback<KeysVersionResult?>) {
        keysBackupService.getCurrentVersion(it)
    }
}
