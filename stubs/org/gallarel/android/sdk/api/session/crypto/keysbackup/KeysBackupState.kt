// Stands in for the chat SDK's keys backup states (the SDK is in no registry).
package org.gallarel.android.sdk.api.session.crypto.keysbackup

enum class KeysBackupState { Unknown, CheckingBackUpOnHomeserver, Disabled, NotTrusted, Enabling, ReadyToBackUp, WillBackUp, BackingUp }

/** Told of each change of the keys backup state. */
interface KeysBackupStateListener {
    fun onStateChange(newState: KeysBackupState)
}
