// Stands in for the chat SDK's keys backup service (the SDK is in no registry). There is no
// crypto engine: the homeserver's backups ([backups], one a user, kept by the in-process chat
// server) are held in memory, each version protected by its password. A device
// backs up its keys once it created the version or restored it with the password; trusting a
// version alone does not give it the backup key.
// The calls take their continuation or callback as the last argument and finish at once.
package org.gallarel.android.sdk.api.session.crypto.keysbackup

import java.security.InvalidParameterException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import org.gallarel.android.sdk.api.MatrixCallback
import org.gallarel.android.sdk.api.session.crypto.model.ImportRoomKeysResult
import org.gallarel.android.sdk.internal.crypto.keysbackup.model.MegolmBackupCreationInfo
import org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersion
import org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersionResult

class KeysBackupService(
    private val userId: String,
    private val backups: MutableMap<String, Backup> = mutableMapOf()
) {

    /** A backup version on the homeserver and the password that protects it. */
    class Backup(val version: KeysVersionResult, val password: String)

    private val listeners = mutableListOf<KeysBackupStateListener>()

    /** The version this device backs up to, once it holds its key. */
    @Volatile
    private var enabledVersion: String? = null

    private fun current(): Backup? = synchronized(backups) { backups[userId] }

    val state: KeysBackupState
        get() = when {
            current() == null -> KeysBackupState.Disabled
            current()?.version?.version == enabledVersion -> KeysBackupState.ReadyToBackUp
            else -> KeysBackupState.NotTrusted
        }

    fun isEnabled(): Boolean = state == KeysBackupState.ReadyToBackUp

    fun addListener(listener: KeysBackupStateListener) {
        synchronized(listeners) { listeners.add(listener) }
        listener.onStateChange(state)
    }

    fun removeListener(listener: KeysBackupStateListener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    private fun stateChanged() {
        val state = state
        synchronized(listeners) { listeners.toList() }.forEach { it.onStateChange(state) }
    }

    fun getCurrentVersion(callback: MatrixCallback<KeysVersionResult?>) {
        callback.onSuccess(current()?.version)
    }

    fun deleteBackup(version: String, continuation: Continuation<Unit>) {
        synchronized(backups) { if (backups[userId]?.version?.version == version) backups.remove(userId) }
        stateChanged()
        continuation.resume(Unit)
    }

    /** Signs the version as this device's; the device still needs the password to back up. */
    fun trustKeysBackupVersion(version: KeysVersionResult, trust: Boolean, continuation: Continuation<Unit>) {
        continuation.resume(Unit)
    }

    fun trustKeysBackupVersion(version: KeysVersionResult, trust: Boolean, callback: MatrixCallback<Unit>) {
        callback.onSuccess(Unit)
    }

    /** Restores the backed up keys of the version; a wrong password fails as the SDK's does. */
    fun restoreKeyBackupWithPassword(
        version: KeysVersionResult,
        password: String,
        roomId: String?,
        sessionId: String?,
        stepProgressListener: org.gallarel.android.sdk.api.listeners.ProgressListener?,
        callback: MatrixCallback<ImportRoomKeysResult>
    ) {
        val backup = current()
        when {
            backup == null || backup.version.version != version.version ->
                callback.onFailure(IllegalStateException("No keys backup version ${version.version} on the server"))
            backup.password != password -> callback.onFailure(InvalidParameterException("Invalid password"))
            else -> {
                enabledVersion = version.version
                stateChanged()
                callback.onSuccess(ImportRoomKeysResult())
            }
        }
    }

    /** Prepares a keys backup protected by the password. */
    fun prepareKeysBackupVersion(
        password: String?,
        progressListener: org.gallarel.android.sdk.api.listeners.ProgressListener?,
        callback: MatrixCallback<MegolmBackupCreationInfo>
    ) {
        if (password == null) {
            callback.onFailure(IllegalArgumentException("The stand-in protects a backup by a password only"))
        } else {
            callback.onSuccess(MegolmBackupCreationInfo(ALGORITHM, password))
        }
    }

    /** Creates the prepared backup's version on the server; it replaces the user's earlier one. */
    fun createKeysBackupVersion(info: MegolmBackupCreationInfo, callback: MatrixCallback<KeysVersion>) {
        val version = synchronized(backups) {
            val number = (backups[userId]?.version?.version?.toInt() ?: 0) + 1
            KeysVersionResult(info.algorithm, number.toString()).also { backups[userId] = Backup(it, info.password) }
        }
        enabledVersion = version.version
        stateChanged()
        callback.onSuccess(KeysVersion(version.version))
    }

    private companion object {
        const val ALGORITHM = "m.megolm_backup.v1.curve25519-aes-sha2"
    }
}
