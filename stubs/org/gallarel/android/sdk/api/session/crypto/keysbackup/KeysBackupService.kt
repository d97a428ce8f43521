// Stands in for the chat SDK's keys backup service (the SDK is in no registry). There is no
// server and no crypto engine, so there is never a keys backup: the current version is always
// none, the state stays Disabled, and deleting or trusting a version does nothing.
// The calls take their continuation as the last argument and finish at once.
package org.gallarel.android.sdk.api.session.crypto.keysbackup

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersionResult

class KeysBackupService {

    private val listeners = mutableListOf<KeysBackupStateListener>()

    val state: KeysBackupState
        get() = KeysBackupState.Disabled

    fun isEnabled(): Boolean = false

    fun addListener(listener: KeysBackupStateListener) {
        synchronized(listeners) { listeners.add(listener) }
        listener.onStateChange(state)
    }

    fun removeListener(listener: KeysBackupStateListener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    fun getCurrentVersion(continuation: Continuation<KeysVersionResult?>) {
        continuation.resume(null)
    }

    fun deleteBackup(version: String, continuation: Continuation<Unit>) {
        continuation.resume(Unit)
    }

    fun trustKeysBackupVersion(version: KeysVersionResult, trust: Boolean, continuation: Continuation<Unit>) {
        continuation.resume(Unit)
    }

    fun trustKeysBackupVersion(
        version: KeysVersionResult,
        trust: Boolean,
        callback: org.gallarel.android.sdk.api.MatrixCallback<Unit>
    ) {
        callback.onSuccess(Unit)
    }

    /** Restores the backed up keys of the version; there is never a backup, so this fails. */
    fun restoreKeyBackupWithPassword(
        version: KeysVersionResult,
        password: String,
        roomId: String?,
        sessionId: String?,
        stepProgressListener: org.gallarel.android.sdk.api.listeners.ProgressListener?,
        callback: org.gallarel.android.sdk.api.MatrixCallback<org.gallarel.android.sdk.api.session.crypto.model.ImportRoomKeysResult>
    ) {
        callback.onFailure(IllegalStateException("No keys backup on the server"))
    }

    /** Prepares a keys backup protected by the password; there is no crypto engine, so this fails. */
    fun prepareKeysBackupVersion(
        password: String?,
        progressListener: org.gallarel.android.sdk.api.listeners.ProgressListener?,
        callback: org.gallarel.android.sdk.api.MatrixCallback<org.gallarel.android.sdk.internal.crypto.keysbackup.model.MegolmBackupCreationInfo>
    ) {
        callback.onFailure(IllegalStateException("No keys to back up"))
    }

    /** Creates the prepared backup's version on the server; there is no server, so this fails. */
    fun createKeysBackupVersion(
        info: org.gallarel.android.sdk.internal.crypto.keysbackup.model.MegolmBackupCreationInfo,
        callback: org.gallarel.android.sdk.api.MatrixCallback<org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersion>
    ) {
        callback.onFailure(IllegalStateException("No keys backup on the server"))
    }
}
