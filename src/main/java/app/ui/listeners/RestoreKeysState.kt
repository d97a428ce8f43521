/*
 * Immutable Mavericks state for restoring keys: the fetched backup version, the room-key import
 * result, and a progress value.
 */
package app.ui.listeners

import app.di.BaseState
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import org.gallarel.android.sdk.api.session.crypto.model.ImportRoomKeysResult
import org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersionResult

/**
 * The version is nested in two wrappers, Async and then BaseState, so reading it takes two
 * unwrapping steps.
 */
data class RestoreKeysState(
    val backupVersion: Async<BaseState<KeysVersionResult>> = Uninitialized,
    val importResult: Async<ImportRoomKeysResult> = Uninitialized,
    val progress: Int = 0
) : MavericksState
