package de.miritra.chat

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import org.gallarel.android.sdk.api.session.room.timeline.extractContent
import org.gallarel.android.sdk.internal.crypto.attachments.toElementToDecrypt
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import org.gallarel.android.sdk.api.session.room.model.message.MessageImageContent
import org.gallarel.android.sdk.api.session.room.model.message.MessageVideoContent
import app.room.MediaApi
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent as ChatEvent
import org.gallarel.android.sdk.api.session.room.model.message.getFileName as extractFileName
import org.gallarel.android.sdk.api.session.room.model.message.getFileUrl as extractUrl

internal class MatrixAttachmentDataFetcher(
    private val resourceRepository: MediaApi,
    private val event: ChatEvent,
) : DataFetcher<InputStream> {

    private val localFile: Lazy<File?> = lazy {
        when (val messageContent = event.extractContent()) {
            is MessageImageContent -> {
                messageContent.extractUrl()?.let {
                    if (it.startsWith("file://")) {
                        File(it.substring(7))
                    } else {
                        null
                    }
                }
            }
            is MessageVideoContent -> {
                // For videos the thumbnail is used, and the encrypted thumbnail file's URL takes
                // precedence over the plain thumbnail URL.
                messageContent.videoInfo?.let { videoInfo ->
                    (videoInfo.thumbnailFile?.url ?: videoInfo.thumbnailUrl)?.let {
                        if (it.startsWith("file://")) {
                            File(it.substring(7))
                        } else {
                            null
                        }
                    }
                }
            }
            else -> null
        }
    }

    override fun getDataSource(): DataSource {
        val localFile = localFile.value
        // A file that is named but no longer on disk counts as remote, which matches the download
        // path that loadData takes in that case.
        return if (localFile?.exists() == true) {
            DataSource.LOCAL
        } else {
            DataSource.REMOTE
        }
    }

    /**
     * Set by loadData whenever it opens a file, so that cleanup can close it.
     */
    private var stream: InputStream? = null

    override fun cleanup() {
        cancel()
        // Errors on close are swallowed so that cleanup completes. The field is then cleared, so a
        // later cleanup closes nothing.
        runCatching { stream?.close() }
        stream = null
    }

    override fun cancel() {
    }

    override fun getDataClass(): Class<InputStream> = InputStream::class.java

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        // No content, or content without an attachment, returns without calling either callback.
        val extractContent = event.extractContent() ?: return
        if (extractContent is org.gallarel.android.sdk.api.session.room.model.message.MessageWithAttachmentContent) {
            val localFile = localFile.value
            if (localFile?.exists() == true) {
                callback.onDataReady(FileInputStream(localFile).also { stream = it })
            } else {
                try {
                    val file = when (extractContent) {
                        is MessageImageContent -> {
                            val fileName = extractContent.extractFileName()
                            val mxcUrl = extractContent.getMimeType()
                            val url = extractContent.extractUrl()
                            val fileInfo = extractContent.encryptedFileInfo?.toElementToDecrypt()
                            // blockingGet makes the download synchronous, so loadData returns only
                            // once the file is available or an error has been thrown.
                            resourceRepository.downloadFile(fileName, mxcUrl, url, fileInfo).blockingGet()
                        }
                        is MessageVideoContent -> {
                            val fileName = extractContent.extractFileName()
                            // This branch downloads the video's thumbnail, not the video itself,
                            // using the thumbnail's mime type and its encrypted file info when
                            // present.
                            val mxcUrl = extractContent.videoInfo?.thumbnailInfo?.mimeType
                            val url = extractContent.videoInfo?.let { it.thumbnailFile?.url ?: it.thumbnailUrl }
                            val fileInfo = extractContent.videoInfo?.thumbnailFile?.toElementToDecrypt()
                            resourceRepository.downloadFile(fileName, mxcUrl, url, fileInfo).blockingGet()
                        }
                        else -> null
                    }
                    if (file != null) {
                        callback.onDataReady(FileInputStream(file).also { stream = it })
                    }
                } catch (e: Throwable) {
                    // Glide's onLoadFailed takes an Exception, so any other Throwable is wrapped
                    // in an IOException that carries its message.
                    callback.onLoadFailed(e as? Exception ?: IOException(e.localizedMessage))
                }
            }
        }
    }
}
