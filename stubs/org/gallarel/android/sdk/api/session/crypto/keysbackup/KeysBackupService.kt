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
}
