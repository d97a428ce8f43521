/*
 * Reducer that records a category unsubscribe call in update, the same field the subscribe reducer
 * writes.
 */
package de.miritra.mapp.settings

import com.airbnb.mvrx.Async
import app.settings.NewsSettingsState

object NewsSettingsViewModelUnsubscribeCategory1 :
    Function2<NewsSettingsState, Async<Unit>, NewsSettingsState> {

    override fun invoke(
        state: NewsSettingsState,
        async: Async<Unit>
    ): NewsSettingsState = state.copy(update = async)
}
