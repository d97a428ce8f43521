/*
 * The contract between the sync and local storage. The sync timestamp and the resync version
 * decide between a full and a partial sync, as the method comments state. Rows are written and
 * deleted per model class.
 */
package app.sync

import java.util.UUID

/**
 * Writes synced data into the local stores, keyed by model class, and keeps the sync timestamp and
 * the resync version.
 */
interface Synchronizer {

    /**
     * True while the stored resync version is older than the app's, so a full sync is due.
     */
    fun needsResync(): Boolean

    /**
     * Stores the app's resync version after a full sync.
     */
    fun updateResyncVersion()

    /**
     * Removes the sync timestamp and empties every store.
     */
    fun clearAll()

    /**
     * Null removes the timestamp, so the next sync is a full one.
     */
    fun setSyncTimestamp(timestamp: Long?)

    /**
     * The timestamp of the last stored sync, or null when none was stored.
     */
    fun getSyncTimestamp(): Long?

    /**
     * Stores a single object of the class.
     */
    fun <T> insert(modelClass: Class<T>, t: T)

    /**
     * Stores a whole list in one call; insert covers a single object.
     */
    fun <T> insertAll(modelClass: Class<T>, models: List<T>)

    /**
     * Empties only the store of this class, unlike clearAll.
     */
    fun clearTable(modelClass: Class<*>)

    /**
     * Deletes rows keyed by UUID; deleteByIds is the variant for Long ids.
     */
    fun deleteByUuids(modelClass: Class<*>, ids: List<UUID>)

    fun deleteByIds(modelClass: Class<*>, ids: List<Long>)
}
