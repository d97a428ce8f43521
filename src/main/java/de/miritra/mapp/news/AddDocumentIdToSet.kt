/*
 * Adds its one stored UUID to a given set; duplicates leave it unchanged.
 */
package de.miritra.mapp.news

import java.util.UUID

internal class AddDocumentIdToSet(private val id: UUID) : (MutableSet<UUID>) -> Unit {
  override fun invoke(ids: MutableSet<UUID>) {
    ids.add(id)
  }
}
