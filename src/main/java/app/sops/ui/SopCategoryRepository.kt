/*
 * The read side of the synced handbook. The observe methods stream categories and documents as the
 * stored data changes. Downloads go in two steps: a size in bytes is fetched for the user to
 * confirm, then the download call runs. getDocument then provides the file and MIME type for
 * opening.
 */
package app.sops.ui

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID

/**
 * The handbook (SOP) categories and documents stored by the sync, and their downloads.
 */
interface SopCategoryRepository {
    /**
     * The non-empty categories below parentId; a null parentId gives the top-level categories.
     */
    fun observeCategories(parentId: UUID?): Observable<List<SopCategory>>

    /**
     * Observes one category by its id, unlike the lists that observeCategories gives.
     */
    fun observeCategory(id: UUID): Observable<SopCategory>

    /**
     * The documents of the category with categoryId, each carrying the DocumentState a list row
     * shows.
     */
    fun observeDocuments(categoryId: UUID): Observable<List<SopDocument>>

    /**
     * Documents whose name contains query.
     */
    fun search(query: String): Observable<List<SopDocument>>

    /**
     * The size in bytes of the document, to be confirmed before it is downloaded.
     */
    fun requestDocumentDownload(id: UUID): Single<Long>

    /**
     * The total size in bytes of the documents of the category, to be confirmed before all are
     * downloaded.
     */
    fun prepareDownloadAll(categoryId: UUID): Single<Long>

    /**
     * Downloads every document of the category.
     */
    fun markAllDocumentsDownloaded(categoryId: UUID): Completable

    /** The downloaded file of the document and its MIME type, to open it. */
    fun getDocument(id: UUID): Single<DocumentOpenRequest>

    /** Downloads the document's file. */
    fun downloadDocument(id: UUID): Completable

    /** Whether the category has subcategories. */
    fun hasChildren(categoryId: UUID): Single<Boolean>
}
