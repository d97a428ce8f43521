package app.sops.ui

import java.io.File

/**
 * A downloaded document ready to be opened: the local file and its MIME type.
 */
data class DocumentOpenRequest(
    val file: File?,
    val mimeType: String
)
