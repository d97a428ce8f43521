/*
 * Returns the sync async value held in a MainState, unchanged.
 */
package de.miritra.mapp.news

import com.airbnb.mvrx.Async
import app.main.MainState

object SyncGetter : Function1<MainState, Async<*>> {
    override fun invoke(state: MainState): Async<*> {
        return state.sync
    }
}
