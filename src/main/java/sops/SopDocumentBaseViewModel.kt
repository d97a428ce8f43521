/*
 * Mavericks view model base in which each method starts one repository stream and hands it to
 * execute together with the reducer for that step. The subclass therefore decides where Loading,
 * Success and Fail land in its state.
 */
package sops

import app.sops.ui.DocumentOpenRequest
import app.sops.ui.SopCategoryRepository
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksState
import de.miritra.mapp.core.FileDownloader
import java.util.UUID
import javax.inject.Provider

/**
 * What the document list and the document search share: opening a downloaded document and
 * downloading one, first asking with its size ([downloadDocument]), then for real
 * ([confirmDocumentDownload]). Each result goes into the state through the reducer the subclass
 * hands in.
 */
abstract class SopDocumentBaseViewModel<S : MavericksState>(
    initialState: S,
    val repository: SopCategoryRepository,
    val downloadUtils: Provider<FileDownloader>,
    private val openReducer: (S, Async<DocumentOpenRequest>) -> S,
    private val downloadRequestReducer: (S, Async<Pair<UUID, Long>>) -> S,
    private val downloadCompletedReducer: (S, Async<Unit>) -> S,
) : BaseMvRxViewModel<S>(initialState) {

    fun openDocument(id: UUID) {
        // execute subscribes at once and passes Loading, then Success or Fail, to the reducer; the
        // subscription ends when the view model is cleared.
        repository.getDocument(id).execute(openReducer)
    }

    /** Asks the size of the document, so the user can confirm the download. */
    fun downloadDocument(id: UUID) {
        // Pairs the id with the size, so the reducer knows which document the size belongs to.
        repository.requestDocumentDownload(id)
            .map { Pair(id, it) }
            .execute(downloadRequestReducer)
    }

    /**
     * Declared open so a subclass can add work around the download.
     */
    open fun confirmDocumentDownload(id: UUID) {
        repository.downloadDocument(id).execute(downloadCompletedReducer)
    }
}
