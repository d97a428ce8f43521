/*
 * Used in an Rx map, it turns a size into a pair, for example 2048 into (id, 2048).
 */
package de.miritra.mapp.news

import io.reactivex.functions.Function
import java.util.UUID

/** Pairs the document id with the document's size, for the download confirmation. */
class DocumentRequestMapper(private val id: UUID) : Function<Long, Pair<UUID, Long>> {
    override fun apply(size: Long): Pair<UUID, Long> = Pair(id, size)
}
