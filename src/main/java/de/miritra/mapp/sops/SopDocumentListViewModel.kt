/*
 * Drives the screen state for one category's documents with Mavericks: each repository or sync
 * stream is run with execute, so its loading, success and failure land in a field of
 * SopDocumentListState. On creation it subscribes to the category and its documents. Downloads
 * take two steps: a request call stores a pending Pair in downloadRequest, and a separate confirm
 * call does the work and records completion. The base view model receives the reducers that write
 * the open, downloadRequest and downloadDocumentCompleted fields.
 */
package de.miritra.mapp.sops

import com.airbnb.mvrx.Async
import sops.SopDocumentBaseViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import de.miritra.mapp.core.FileDownloader
import app.sops.ui.DocumentOpenRequest
import app.sops.ui.SopCategoryRepository
import app.sops.ui.SopDocumentListState
import javax.inject.Provider
import io.reactivex.Completable
import io.reactivex.Single
import java.util.UUID
import sync.SyncRepository
import viewmodel.ReflectionViewModelFactory

class SopDocumentListViewModel(
    initialState: SopDocumentListState,
    repository: SopCategoryRepository,
    downloadUtils: Provider<FileDownloader>,
    private val syncRepository: SyncRepository,
) : SopDocumentBaseViewModel<SopDocumentListState>(initialState, repository, downloadUtils, OpenDocumentReducer,
    { state, request -> state.copy(downloadRequest = request) }, { state, done -> state.copy(downloadDocumentCompleted = done) }) {

    // Both subscriptions use the categoryId from the initial state, and each emission replaces
    // category or documents as a new Async value.
    init {
        repository.observeCategory(initialState.categoryId).execute {
            copy(category = it)
        }
        repository.observeDocuments(initialState.categoryId).execute {
            copy(documents = it)
        }
    }

    fun downloadDocument(selectedDocumentCategoryRelationId: UUID, size: Long) {
        // Wrapping the pair in a Single lets it pass through execute, so downloadRequest ends up
        // holding the id and size as a Success for the UI to confirm.
        Single.fromCallable { Pair(selectedDocumentCategoryRelationId, size) }.execute {
            copy(downloadRequest = it)
        }
    }

    override fun confirmDocumentDownload(selectedDocumentCategoryRelationId: UUID) {
        // Downloads the document whose size the user confirmed; downloadDocumentCompleted tracks it.
        repository.downloadDocument(selectedDocumentCategoryRelationId)
            .execute {
                copy(downloadDocumentCompleted = it)
            }
    }

    fun downloadAll() = withState { state ->
        repository.prepareDownloadAll(state.categoryId)
            .map { Pair(null, it) }
            .execute {
                copy(downloadRequest = it)
            }
    }

    fun confirmDownloadAll() = withState { state ->
        repository.markAllDocumentsDownloaded(state.categoryId).execute {
            copy(downloadAllDocumentsCompleted = it)
        }
    }

    fun refresh() {
        // The sync result is written to refresh by RefreshDocumentsReducer instead of an inline
        // lambda.
        syncRepository.synchronize().execute(RefreshDocumentsReducer)
    }

    private object OpenDocumentReducer : (SopDocumentListState, Async<DocumentOpenRequest>) -> SopDocumentListState {
        override fun invoke(state: SopDocumentListState, invocation: Async<DocumentOpenRequest>): SopDocumentListState =
                state.copy(open = invocation)
    }

    private object RefreshDocumentsReducer : (SopDocumentListState, Async<Unit>) -> SopDocumentListState {
        override fun invoke(state: SopDocumentListState, invocation: Async<Unit>): SopDocumentListState =
            state.copy(refresh = invocation)
    }

    companion object ViewModelFactory : MavericksViewModelFactory<SopDocumentListViewModel, SopDocumentListState> {

        /**
         * Both overrides delegate to this reflection-based factory, which is given the view
         * model's class.
         */
        val factory = ReflectionViewModelFactory(SopDocumentListViewModel::class.java)

        override fun create(viewModelContext: ViewModelContext, state: SopDocumentListState): SopDocumentListViewModel =
                factory.create(viewModelContext, state)

        override fun initialState(viewModelContext: ViewModelContext): SopDocumentListState =
                factory.initialState(viewModelContext)
    }

}
