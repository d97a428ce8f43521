/*
 * Reducer that stores the hasChildren result, paired with the category id, in the open field of
 * the category list state.
 */
package de.miritra.mapp.sops

import com.airbnb.mvrx.Async
import app.sops.ui.SopCategoryListState
import java.util.UUID

object SopCategoryListViewModelOpenCategory2 :
    Function2<SopCategoryListState, Async<Pair<Boolean, UUID>>, SopCategoryListState> {
    override fun invoke(
        state: SopCategoryListState,
        async: Async<Pair<Boolean, UUID>>
    ): SopCategoryListState = state.copy(open = async)
}
