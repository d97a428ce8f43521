/*
 * Serves handbook categories and documents to the UI and downloads document files. Document lists
 * pass through withDownloadState, which sets each document's state from the downloadingIds subject
 * and the files on disk. downloadDocument adds its id to that subject before the FileDownloader
 * call and removes it afterwards. Building a path, checking for a file and downloading all use
 * documents/<id>.<extension>.
 */
package de.miritra.mapp.sops

import app.sops.ui.DocumentOpenRequest
import app.sops.ui.SopCategory
import app.sops.ui.SopCategoryRepository
import app.sops.ui.SopDocument
import de.miritra.mapp.core.FileDownloader
import domain.DocumentCategoryDataSource
import domain.DocumentDataSource
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.util.UUID

/**
 * The handbook categories and documents from the local database (tables document_category and
 * document); documents are downloaded with [fileDownloader] into documents/ below [directory], one
 * file per document named after its id and extension. The one-off queries run on the io scheduler
 * (Room refuses the main thread).
 */
class SopRepositoryImpl(
    private val documentDao: DocumentDataSource,
    private val categoryDao: DocumentCategoryDataSource,
    private val fileDownloader: FileDownloader,
    private val directory: File
) : SopCategoryRepository {

    /** Ids of the documents being downloaded; each change is emitted. */
    private val downloadingIds = BehaviorSubject.createDefault<Set<UUID>>(emptySet())

    /**
     * A null parent selects the root categories.
     */
    override fun observeCategories(parentId: UUID?): Observable<List<SopCategory>> =
        if (parentId == null) categoryDao.observeNonEmptyRoots() else categoryDao.observeNonEmptyChildren(parentId)

    override fun observeCategory(id: UUID): Observable<SopCategory> = categoryDao.observeById(id)

    override fun observeDocuments(categoryId: UUID): Observable<List<SopDocument>> =
        withDownloadState(documentDao.observeByCategoryId(categoryId))

    /**
     * The query is wrapped in % for a LIKE substring match, so hand becomes %hand%; a % or _ typed
     * by the user also acts as a wildcard.
     */
    override fun search(query: String): Observable<List<SopDocument>> =
        withDownloadState(documentDao.observeByNameLike("%$query%"))

    /**
     * Downloads nothing; returns the stored size of the one document.
     */
    override fun requestDocumentDownload(id: UUID): Single<Long> = documentDao.sumSizeByIds(setOf(id)).subscribeOn(Schedulers.io())

    /**
     * Collects the ids of the category's documents and asks the DAO for the sum of their sizes;
     * nothing is downloaded.
     */
    override fun prepareDownloadAll(categoryId: UUID): Single<Long> =
        documentDao.getMimeInfosByCategoryId(categoryId)
            .flatMap { documents -> documentDao.sumSizeByIds(documents.map { it.id }.toSet()) }
            .subscribeOn(Schedulers.io())

    /**
     * concatMapCompletable downloads the documents one after another, and the first failure ends
     * the whole Completable, leaving later documents untouched.
     */
    override fun markAllDocumentsDownloaded(categoryId: UUID): Completable =
        documentDao.getMimeInfosByCategoryId(categoryId)
            .flattenAsObservable { it }
            .concatMapCompletable { downloadDocument(it.id) }
            .subscribeOn(Schedulers.io())

    override fun getDocument(id: UUID): Single<DocumentOpenRequest> = documentDao.getMimeInfo(id)
        .map { DocumentOpenRequest(File(documentsDirectory(), "${it.id}.${it.extension}"), it.mimeType) }
        .subscribeOn(Schedulers.io())

    override fun hasChildren(categoryId: UUID): Single<Boolean> = categoryDao.hasChildren(categoryId).subscribeOn(Schedulers.io())

    /**
     * Downloads one document; while it runs, the document is listed as DOWNLOADING.
     */
    override fun downloadDocument(id: UUID): Completable =
        documentDao.getDownloadInfo(id)
            .flatMap { info -> fileDownloader.download(documentsDirectory(), "${info.id}.${info.extension}", info.url) }
            .doOnSubscribe { update(AddDownloadId(id)) }
            .doFinally { update(RemoveDownloadId(id)) }
            .ignoreElement()
            .subscribeOn(Schedulers.io())

    /** Applies change to a copy of the downloading ids and emits the copy. */
    fun update(change: (MutableSet<UUID>) -> Unit) {
        // orEmpty covers a missing value, so the copy then starts from an empty set.
        val ids = downloadingIds.value.orEmpty().toMutableSet()
        change(ids)
        downloadingIds.onNext(ids)
    }

    private fun withDownloadState(documents: Observable<List<SopDocument>>): Observable<List<SopDocument>> =
        Observable.combineLatest(documents, downloadingIds) { list, downloading ->
            list.map { document ->
                val state = when {
                    document.id in downloading -> DocumentState.DOWNLOADING
                    // This is the same name getDocument and downloadDocument use, so a downloaded
                    // file is recognised here.
                    File(documentsDirectory(), "${document.id}.${document.extension}").exists() -> DocumentState.DOWNLOADED
                    else -> DocumentState.NEW
                }
                // copy keeps every other field of the document and replaces only its state.
                document.copy(state = state)
            }
        }

    /**
     * mkdirs runs on each call, so the directory exists before a download writes into it or a path
     * is handed out.
     */
    private fun documentsDirectory() = File(directory, "documents").apply { mkdirs() }
}
