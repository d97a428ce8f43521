package domain

import java.util.UUID

/**
 * Where a document is downloaded from: its id, the download url and the file extension.
 */
data class DocumentDownloadInfo(
    val id: UUID,
    val url: String,
    val extension: String
)
