/*
 * Predicate matching a LocalFile by fileId, used with removeAll.
 */
package de.miritra.mapp.boards

import app.di.LocalFile
import java.util.UUID

class FileIdMatches(private val id: UUID) : (LocalFile) -> Boolean {

    override fun invoke(it: LocalFile) = it.fileId == id
}
