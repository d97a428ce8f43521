/*
 * View model for searching SOP documents. onSearchChanged writes the query into state, and state
 * changes feed a relay. The relay drives repository searches, and their Async results are stored
 * in results. Opening and downloading documents go through the base class, which is given the
 * three reducers passed here.
 */
package de.miritra.mapp.sops

import sops.SopDocumentBaseViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import de.miritra.mapp.core.FileDownloader
import app.sops.ui.SopCategoryRepository
import app.sops.ui.SopDocumentSearchState
import viewmodel.ReflectionViewModelFactory

class SopDocumentSearchViewModel(
    state: SopDocumentSearchState,
    repository: SopCategoryRepository,
    downloadUtils: javax.inject.Provider<FileDownloader>
) : SopDocumentBaseViewModel<SopDocumentSearchState>(state, repository, downloadUtils, OpenDocumentReducer, DownloadDocumentReducer,
    ConfirmDocumentDownloadReducer) {
    val searchQueryRelay = io.reactivex.subjects.PublishSubject.create<String>()

    init {
        // Every change of the query in the state is pushed into the relay
        selectSubscribe(SopDocumentSearchState::query) {
            searchQueryRelay.onNext(it)
        }

        // switchMap drops the previous search when a new query arrives, so results from an older
        // query cannot overwrite those of a newer one.
        searchQueryRelay.switchMap {
            repository.search(it)
        }.execute {
            copy(results = it)
        }
    }

    fun onSearchChanged(query: String) = setState(OnSearchChangedReducer(query))

    companion object : MavericksViewModelFactory<SopDocumentSearchViewModel, SopDocumentSearchState> by ReflectionViewModelFactory(SopDocumentSearchViewModel::class.java) {
        const val INITIAL_INDEX = 0
    }
}
