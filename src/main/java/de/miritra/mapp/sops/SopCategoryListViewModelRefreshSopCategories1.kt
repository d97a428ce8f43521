/*
 * Reducer that stores the progress and outcome of a sync run, started by refresh, in the refresh
 * field.
 */
package de.miritra.mapp.sops

import com.airbnb.mvrx.Async
import app.sops.ui.SopCategoryListState

object SopCategoryListViewModelRefreshSopCategories1 :
    Function2<SopCategoryListState, Async<Unit>, SopCategoryListState> {

    override fun invoke(
        state: SopCategoryListState,
        async: Async<Unit>
    ): SopCategoryListState = state.copy(refresh = async)
}
