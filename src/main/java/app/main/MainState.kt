/*
 * Holds Mavericks state as one Async result per operation, every field starting Uninitialized.
 */
package app.main

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.MavericksState

/**
 * As a data class, updates go through copy(), replacing one field while the rest keep their
 * values.
 */
data class MainState(
    val logout: Async<Unit> = Uninitialized,
    val chatPreparation: Async<Boolean> = Uninitialized,
    val clientModules: Async<List<String>> = Uninitialized,
    val theme: Async<Int> = Uninitialized,
    val termsOfUseAccepted: Async<Boolean> = Uninitialized,
    val sync: Async<Unit> = Uninitialized,
    val chatNotificationCount: Async<Int> = Uninitialized,
    val unreadNewsCount: Async<Int> = Uninitialized,
) : MavericksState
