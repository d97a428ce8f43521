/*
 * Removes the stored id from the given set; an absent id changes nothing.
 */
package de.miritra.mapp.sops

import java.util.UUID

internal class RemoveDownloadId(private val id: UUID) : (MutableSet<UUID>) -> Unit {
    override fun invoke(ids: MutableSet<UUID>) {
        ids.remove(id)
    }
}
