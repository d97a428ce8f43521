/*
 * Removes its stored UUID from a given set; an absent id changes nothing.
 */
package de.miritra.mapp.news

import java.util.UUID

internal class RemoveDocumentIdFromSet(private val id: UUID) : (MutableSet<UUID>) -> Unit {
  override fun invoke(ids: MutableSet<UUID>) {
    ids.remove(id)
  }
}
