/*
 * Reducer that records the progress and outcome of a category subscribe call in the state's update
 * field.
 */
package de.miritra.mapp.settings

import com.airbnb.mvrx.Async
import app.settings.NewsSettingsState

object NewsSettingsViewModelSubscribeCategory1 :
    Function2<NewsSettingsState, Async<Unit>, NewsSettingsState> {

    override fun invoke(
        state: NewsSettingsState,
        async: Async<Unit>
    ): NewsSettingsState = state.copy(update = async)
}
