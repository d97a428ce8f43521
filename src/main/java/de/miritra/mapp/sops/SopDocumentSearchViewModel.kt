package de.miritra.mapp.sops

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import de.miritra.mapp.core.FileDownloader
import app.sops.ui.SopCategoryRepository
import app.sops.ui.SopDocumentSearchState
import viewmodel.ReflectionViewModelFactory

class SopDocumentSearchViewModel(
    state: SopDocumentSearchState,
    private val repository: SopCategoryRepository,
    private val downloadUtils: javax.inject.Provider<FileDownloader>
) : BaseMvRxViewModel<SopDocumentSearchState>(state) {
    val searchQueryRelay = io.reactivex.subjects.PublishSubject.create<String>()

    init {
        // Every change of the query in the state is pushed into the relay
        selectSubscribe(SopDocumentSearchState::query) {
            searchQueryRelay.onNext(it)
        }

        // Each search result is written to results through execute, so the state also carries its
        // loading and failure status.
        searchQueryRelay.switchMap {
            repository.search(it)
        }.execute {
            copy(results = it)
        }
    }

    /**
     * Delegation makes this companion the Mavericks factory for the view model.
     */
    companion object : MavericksViewModelFactory<SopDocumentSearchViewModel, SopDocumentSearchState> by ReflectionViewModelFactory(SopDocumentSearchViewModel::class.java) {
        const val INITIAL_INDEX = 0
    }
}
