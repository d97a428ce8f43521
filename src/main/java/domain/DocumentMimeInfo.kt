package domain

import java.util.UUID

/**
 * What is needed to open a downloaded document: its id, MIME type and file extension.
 */
data class DocumentMimeInfo(
    val id: UUID,
    val mimeType: String,
    val extension: String
)
