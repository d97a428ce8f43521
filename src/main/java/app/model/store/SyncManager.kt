/*
 * Implements Synchronizer over a map of stores keyed by model class, rx shared preferences and a
 * model registry. Preferences keep the sync timestamp and the last applied resync version. Bulk
 * inserts, table clears and removals go through getDao, while single inserts go to the registry.
 * clearAll resets the timestamp, every store and the registry together.
 */
package app.model.store

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import app.sync.Synchronizer
import java.util.UUID

class SyncManager(private val daos: @JvmSuppressWildcards Map<Class<*>,
        Store<*>>,
                  private val sharedPreferences: RxSharedPreferences,
                  private val modelRepository: ModelRegistry,
                  private val resyncVersion: Int) : Synchronizer {

    /**
     * The stored version reads as 0 when unset, so with resyncVersion 3 and stored 2 this is true
     * until updateResyncVersion writes 3.
     */
    override fun needsResync(): Boolean = sharedPreferences.getInteger("resync_version", 0).get() < resyncVersion

    override fun updateResyncVersion() = sharedPreferences.getInteger("resync_version", 0).set(resyncVersion)

    private fun syncTimestampPreference(): Preference<Long> =
            sharedPreferences.getLong("sync_timestamp")

    override fun clearAll() {
        setSyncTimestamp(null)
        for (dao in daos.values) {
            dao.clear()
        }
        modelRepository.clearAll()
    }

    override fun setSyncTimestamp(timestamp: Long?) {
        if (timestamp != null) {
            syncTimestampPreference().set(timestamp)
        } else {
            // Deleting the key makes getSyncTimestamp return null instead of a stale value.
            syncTimestampPreference().delete()
        }
    }

    override fun deleteByIds(modelClass: Class<*>, ids: List<Long>) {
        // The class must be LongIdentifiable, and its store is then cast to LongStore; any other
        // class gets a RuntimeException.
        if (LongIdentifiable::class.java.isAssignableFrom(modelClass)) {
            (getDao(modelClass) as LongStore<*>).run { removeIds(ids) }
        } else {
            throw RuntimeException("$modelClass must implement UuidDiffSynchronizedEntity to support removal")
        }
    }

    override fun getSyncTimestamp(): Long? = syncTimestampPreference().let { if (it.isSet()) it.get() else null }

    override fun <T> insert(modelClass: Class<T>, t: T) {
        modelRepository.register(modelClass, t)
    }

    override fun <T> insertAll(modelClass: Class<T>, models: List<T>) = getDao(modelClass).insertAll(models)

    override fun clearTable(modelClass: Class<*>) = getDao(modelClass).clear()

    override fun deleteByUuids(modelClass: Class<*>, ids: List<UUID>) {
        // Same rule for UUIDs: Identifiable classes only, with the store cast to UuidStore.
        if (Identifiable::class.java.isAssignableFrom(modelClass)) {
            (getDao(modelClass) as UuidStore<*>).run { removeUuids(ids) }
        } else {
            throw RuntimeException("$modelClass must implement UuidDiffSynchronizedEntity to support removal")
        }
    }

    /**
     * Lookup uses the exact class key, so a subclass of a mapped model has no store and throws.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getDao(modelClass: Class<T>): Store<T> {
        if (daos.containsKey(modelClass)) {
            return daos.getValue(modelClass) as Store<T>
        } else {
            throw RuntimeException("No SynchronizedEntityDao found for $modelClass")
        }
    }
}
