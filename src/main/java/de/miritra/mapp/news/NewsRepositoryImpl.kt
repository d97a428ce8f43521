/*
 * Serves news, categories, documents and videos to the UI by combining Room data, the REST service
 * and files on disk. Reads come straight from the DAOs. Like, read and subscription writes pair a
 * server call with a local update, in an order that differs per method. Documents and videos are
 * fetched by one private download routine that writes a .part file and renames it into place.
 * Meanwhile downloadingIds lets getDocuments report which documents are in progress.
 */
package de.miritra.mapp.news

import android.net.ConnectivityManager
import androidx.room.EmptyResultSetException
import app.di.DownloadProgress
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import news.NewsCategoryDao
import news.NewsDao
import news.NewsDetails
import news.NewsDocumentFile
import news.NewsDocumentItem
import news.NewsDocumentSink
import news.NewsDocumentSource
import news.NewsLike
import news.NewsListItem
import news.NewsRead
import news.NewsRepository
import news.NewsRestService
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.util.UUID

/**
 * News from the local database; likes and reads go to the server and are kept locally, in
 * news_like and news_read. Documents and videos are downloaded with [httpClient] into [directory].
 */
class NewsRepositoryImpl(
    private val newsDao: NewsDao,
    val categoryDao: NewsCategoryDao,
    private val readDao: NewsDocumentSink,
    private val likeDao: NewsDocumentSource,
    private val restService: NewsRestService,
    private val httpClient: OkHttpClient,
    private val connectivityManager: ConnectivityManager,
    private val directory: File
) : NewsRepository {

    /** Ids of the documents being downloaded; each change is emitted. */
    private val downloadingIds = BehaviorSubject.createDefault<Set<UUID>>(emptySet())

    /**
     * firstOrError takes the list present on subscription and ends; if the DAO stream completes
     * without emitting, the Single fails with NoSuchElementException.
     */
    override fun getCategories(): Single<List<NewsCategory>> = categoryDao.observeAll().firstOrError()

    /**
     * The server call runs first; the local flag is set only after it completes, so a failed
     * request leaves the stored subscription unchanged.
     */
    override fun subscribeCategory(categoryId: UUID): Completable =
        restService.subscribeCategory(categoryId)
            .andThen(Completable.fromAction { categoryDao.setSubscribed(categoryId, true) })
            .subscribeOn(Schedulers.io())

    override fun unsubscribeCategory(categoryId: UUID): Completable =
        restService.unsubscribeCategory(categoryId)
            .andThen(Completable.fromAction { categoryDao.setSubscribed(categoryId, false) })
            .subscribeOn(Schedulers.io())

    /**
     * The returned Disposable is not kept, so the delete cannot be cancelled, and a failure is
     * only logged.
     */
    override fun deleteNews(newsId: UUID) {
        Completable.fromAction { newsDao.deleteById(newsId) }
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Timber.e(it) })
    }

    override fun getNewsDetails(id: UUID): Observable<NewsDetails> = newsDao.observeNewsDetails(id)

    override fun getDocuments(id: UUID): Observable<List<NewsDocumentItem>> =
        Observable.combineLatest(newsDao.observeDocuments(id), downloadingIds) { documents, downloading ->
            documents.map { document ->
                val state = when {
                    // An id in the set wins; when doFinally removes it, downloadingIds emits, the
                    // list is rebuilt, and the renamed file is now found.
                    document.id in downloading -> DocumentState.DOWNLOADING
                    documentFile(document).exists() -> DocumentState.DOWNLOADED
                    else -> DocumentState.NEW
                }
                NewsDocumentItem(document.id, document.originalName, document.size, document.mimeType, document.download, state)
            }
        }

    override fun getNewsList(): Observable<List<NewsListItem>> = newsDao.observeNewsList()

    override fun getDocumentFile(documentId: UUID): Single<NewsDocumentFile> =
        newsDao.getDocument(documentId).map { NewsDocumentFile(documentFile(it), it.mimeType) }.subscribeOn(Schedulers.io())

    /**
     * Room's Single query fails with EmptyResultSetException when no row matches; that case
     * becomes NO_VIDEO, while other errors still reach the subscriber.
     */
    override fun getVideoState(newsId: UUID): Single<VideoState> =
        newsDao.getVideo(newsId)
            .map {
                when {
                    // The file check comes first, so a video already on the device is AVAILABLE
                    // even on a metered network.
                    videoFile(newsId).exists() -> VideoState.AVAILABLE
                    connectivityManager.isActiveNetworkMetered -> VideoState.METERED_DOWNLOAD
                    else -> VideoState.DOWNLOAD
                }
            }
            .onErrorResumeNext { error: Throwable ->
                if (error is EmptyResultSetException) Single.just(VideoState.NO_VIDEO) else Single.error(error)
            }
            .subscribeOn(Schedulers.io())

    override fun downloadVideo(id: UUID): Observable<DownloadProgress> =
        newsDao.getVideo(id).flatMapObservable { url -> download(url, videoFile(id)) }.subscribeOn(Schedulers.io())

    override fun getDocumentSize(documentId: UUID): Single<Long> = newsDao.getDocument(documentId).map { it.size.toLong() }.subscribeOn(Schedulers.io())

    /**
     * Any error, not only a missing row, yields false.
     */
    override fun hasVideo(newsId: UUID): Single<Boolean> =
        newsDao.getVideo(newsId).map { true }.onErrorReturnItem(false).subscribeOn(Schedulers.io())

    /**
     * Server first: the like is stored locally only after the server call completes.
     */
    override fun likeNews(id: UUID): Completable =
        restService.likeNews(id).andThen(likeDao.insertLike(NewsLike(id))).subscribeOn(Schedulers.io())

    override fun searchNews(query: String): Observable<List<NewsListItem>> = newsDao.observeNewsSearch(query)

    /**
     * Local first: the read mark is kept even if the later server call fails.
     */
    override fun markNewsRead(id: UUID): Completable =
        readDao.insertRead(NewsRead(id)).andThen(restService.markRead(id)).subscribeOn(Schedulers.io())

    override fun unmarkLiked(id: UUID): Completable = restService.unlikeNews(id)

    override fun isLiked(id: UUID): Observable<Boolean> = likeDao.isLiked(id)

    override fun newsExists(id: UUID): Observable<Boolean> = newsDao.observeExists(id)

    override fun markLiked(id: UUID): Completable = likeDao.insertLike(NewsLike(id)).subscribeOn(Schedulers.io())

    /**
     * doOnSubscribe and doFinally wrap the transfer itself, so the id is in the set from its start
     * until it completes, fails or is disposed; ignoreElements drops the progress values.
     */
    override fun downloadDocument(id: UUID): Completable =
        newsDao.getDocument(id).flatMapCompletable { document ->
            download(document.download, documentFile(document))
                .doOnSubscribe { updateDownloading(AddDocumentIdToSet(id)) }
                .doFinally { updateDownloading(RemoveDocumentIdFromSet(id)) }
                .ignoreElements()
        }.subscribeOn(Schedulers.io())

    override fun getUnreadCount(publishedAfter: Long): Observable<Int> = newsDao.observeUnreadCount(publishedAfter)

    override fun isRead(newsId: UUID): Single<Boolean> = readDao.isRead(newsId).subscribeOn(Schedulers.io())

    fun updateDownloading(change: (MutableSet<UUID>) -> Unit) {
        // Locking the subject makes copy, change and emit one step, so two downloads starting or
        // ending together cannot both copy the same old set and lose a change; emitting a copy
        // never mutates a set subscribers already hold.
        synchronized(downloadingIds) {
            val ids = downloadingIds.value!!.toMutableSet()
            change(ids)
            downloadingIds.onNext(ids)
        }
    }

    /**
     * Documents are stored as documents/<id>-<name> below directory, the id followed by a dash and
     * the document's name.
     */
    private fun documentFile(document: NewsDocument) = File(File(directory, "documents"), "${document.id}-${document.name}")

    private fun videoFile(newsId: UUID) = File(File(directory, "videos"), newsId.toString())

    /**
     * Emits the progress while the file at url is written to a temporary file, then the finished
     * file once it has been moved to target. A target that already exists is emitted at once.
     */
    private fun download(url: String, target: File): Observable<DownloadProgress> = Observable.create<DownloadProgress> { emitter ->
        if (target.exists()) {
            // An existing target is not fetched again: one item with equal read and total lengths
            // and the done flag is emitted.
            emitter.onNext(DownloadProgress(target.length(), target.length(), target, true))
            emitter.onComplete()
            return@create
        }
        target.parentFile?.mkdirs()
        // The .part file sits beside the target so the final rename stays in one directory; a
        // leftover partial file is truncated when the output stream opens.
        val temporary = File(target.parentFile, target.name + ".part")
        val call = httpClient.newCall(Request.Builder().url(url).build())
        // Disposing cancels the OkHttp call, which makes the blocking execute or read throw and
        // ends the loop.
        emitter.setCancellable { call.cancel() }
        call.execute().use { response ->
            if (!response.isSuccessful) throw IOException("Download failed with HTTP ${response.code}")
            val body = response.body!!
            // OkHttp reports -1 when the length is unknown, and that value is passed on as the
            // total.
            val length = body.contentLength()
            var read = 0L
            body.byteStream().use { input ->
                temporary.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val count = input.read(buffer)
                        if (count < 0) break
                        output.write(buffer, 0, count)
                        read += count
                        // One progress item per chunk read; a 20000-byte body read in full
                        // 8192-byte chunks gives counts 8192, 16384 and 20000.
                        emitter.onNext(DownloadProgress(read, length, temporary, false))
                    }
                }
            }
        }
        if (!temporary.renameTo(target)) throw IOException("Could not move the download to $target")
        emitter.onNext(DownloadProgress(target.length(), target.length(), target, true))
        emitter.onComplete()
    }.subscribeOn(Schedulers.io())
}
