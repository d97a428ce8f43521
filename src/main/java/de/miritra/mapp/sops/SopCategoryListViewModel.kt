/*
 * View model for a list of SOP categories under an optional parent. Construction starts observing
 * the child categories and the parent category. The refresh and openCategory calls start one-off
 * async work, and reducer objects write their results into state.
 */
package de.miritra.mapp.sops

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import app.sops.ui.SopCategoryListState
import app.sops.ui.SopCategoryRepository
import sync.SyncRepository
import java.util.UUID
import viewmodel.ReflectionViewModelFactory

class SopCategoryListViewModel(
    state: SopCategoryListState,
    val repository: SopCategoryRepository,
    val syncRepository: SyncRepository
) : BaseMvRxViewModel<SopCategoryListState>(state) {

    init {
        // This runs even when parentId is null, and the repository receives that null.
        repository.observeCategories(state.parentId).execute { copy(categories = it) }

        // Without a parent there is no category to load
        state.parentId?.also { id ->
            repository.observeCategory(id).execute { copy(parent = it) }
        } ?: setState { copy(parent = Success(null)) }
    }

    fun refresh() {
        syncRepository.synchronize().execute(SopCategoryListViewModelRefreshSopCategories1)
    }

    /** The flag of the result tells whether the category has sub-categories to list. */
    fun openCategory(id: UUID) {
        // The flag is paired with its id so that open records which category the answer belongs
        // to.
        repository.hasChildren(id).map { Pair(it, id) }.execute(SopCategoryListViewModelOpenCategory2)
    }

    companion object : MavericksViewModelFactory<SopCategoryListViewModel, SopCategoryListState> by ReflectionViewModelFactory(
        SopCategoryListViewModel::class.java
    )
}
