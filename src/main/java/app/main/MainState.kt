package app.main

import app.mvrx.b_2
import app.mvrx.d0_2
import app.mvrx.i_2

/**
 * Every field has a default, so MainState() needs no arguments; copy() replaces single fields.
 */
data class MainState(
    val logout: b_2<Unit> = d0_2.b,
    val chatPreparation: b_2<Boolean> = d0_2.b,
    val clientModules: b_2<List<String>> = d0_2.b,
    val theme: b_2<Int> = d0_2.b,
    val termsOfUseAccepted: b_2<Boolean> = d0_2.b,
    val sync: b_2<Unit> = d0_2.b,
    val chatNotificationCount: b_2<Int> = d0_2.b,
    val unreadNewsCount: b_2<Int> = d0_2.b,
) : i_2
