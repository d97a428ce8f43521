/*
 * Adds the stored id to the mutable id set it is given.
 */
package de.miritra.mapp.sops

import java.util.UUID

internal class AddDownloadId(private val id: UUID) : (MutableSet<UUID>) -> Unit {
    override fun invoke(ids: MutableSet<UUID>) {
        ids.add(id)
    }
}
