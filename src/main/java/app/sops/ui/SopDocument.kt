package app.sops.ui

import de.miritra.mapp.sops.DocumentState
import java.util.UUID

/**
 * A handbook document as listed: name, file extension, size in bytes and download state.
 */
data class SopDocument(
    val id: UUID,
    val name: String,
    val extension: String,
    val size: Int,
    val state: DocumentState
)
