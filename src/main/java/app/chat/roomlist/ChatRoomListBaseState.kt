/*
 * Holds what the chat screen needs to decide whether to offer a key backup or a restore. The view
 * model fills each field as its source answers, and the two derived properties combine them.
 * Example for backupExists: with isLoading false and keysVersion Fail, Loading or Uninitialized,
 * it gives false. With isLoading still true, it gives true whatever keysVersion holds.
 */
package app.chat.roomlist

import app.chat.util.ChatUtilsKt.getValueOrNull
import app.di.BaseState
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import org.gallarel.android.sdk.api.session.user.model.User
import org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersionResult

/**
 * State of the chat screen that holds the room list tabs. keysVersion is the key backup found on
 * the server (trusted once found), backupEnabled whether this device already backs up its keys,
 * profile the own user's profile for the action bar icon. isLoading stays true until the view
 * model learns that there is no backup version.
 */
data class ChatRoomListBaseState(
    val keysVersion: Async<BaseState<KeysVersionResult>> = Uninitialized,
    val backupEnabled: Async<Boolean> = Uninitialized,
    val isLoading: Boolean = true,
    val profile: Async<User> = Uninitialized
) : MavericksState {

    /**
     * False only once it is known that the server holds no key backup; while that is unknown (or
     * the lookup failed for another reason) the backup counts as existing.
     */
    val backupExists: Boolean
        get() = isLoading || keysVersion is Success

    /**
     * Success(true) when a backup version exists on the server and this device does not back up
     * its keys yet, so the keys can be restored from it. Uninitialized until both are known.
     */
    val canRestore: Async<Boolean>
        get() = if (keysVersion is Success && backupEnabled is Success) {
            // Example: keysVersion Success with a BaseState that holds a version, and
            // backupEnabled Success(false), give Success(true). backupEnabled Success(true), or a
            // BaseState for which getValueOrNull returns null, give Success(false). The comparison
            // "== false" keeps a null value from counting as false.
            Success(keysVersion()?.let { getValueOrNull(it) } != null && backupEnabled() == false)
        } else {
            Uninitialized
        }
}
