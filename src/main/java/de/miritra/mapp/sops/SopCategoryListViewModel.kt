package de.miritra.mapp.sops

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import app.sops.ui.SopCategoryListState
import app.sops.ui.SopCategoryRepository
import sync.SyncRepository
import viewmodel.ReflectionViewModelFactory

class SopCategoryListViewModel(
    state: SopCategoryListState,
    val repository: SopCategoryRepository,
    val syncRepository: SyncRepository
) : BaseMvRxViewModel<SopCategoryListState>(state) {

    /**
     * Without a parentId, category becomes Success(null), so it reads as loaded rather than
     * pending.
     */
    init {
        // Categories are observed even when parentId is null.
        repository.observeCategories(state.parentId).execute { copy(categories = it) }

        // Without a parent there is no category to load
        state.parentId?.also { id ->
            repository.observeCategory(id).execute { copy(parent = it) }
        } ?: setState { copy(parent = Success(null)) }
    }

    companion object : MavericksViewModelFactory<SopCategoryListViewModel, SopCategoryListState> by ReflectionViewModelFactory(
        SopCategoryListViewModel::class.java
    )
}
