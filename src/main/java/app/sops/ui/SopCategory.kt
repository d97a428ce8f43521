package app.sops.ui

import java.util.UUID

/**
 * A handbook category as listed: its id and display name.
 */
data class SopCategory(
    val id: UUID,
    val name: String
)
