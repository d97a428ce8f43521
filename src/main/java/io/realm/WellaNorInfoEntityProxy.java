/*
 * Wraps a row of the WellaNorInfoEntity table so that reads and writes of the entity's userId and
 * wellaNorKeys fields go straight to the database row. The nested column-info class resolves the
 * two column indexes from the schema. The static copy, insert and detached-copy methods move
 * objects between unmanaged and stored form and recurse into KeyInfoEntityRealmProxy for each list
 * element. A proxy gets its state from the thread-local BaseRealm.objectContext, which the copy
 * path fills just before constructing the proxy and clears afterwards. A shared cache map keyed by
 * source object makes each object be written or copied once per call tree, even when several lists
 * refer to it.
 */
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.callbacks.StringAppender;
import pb.ColumnInfo;
import uh.WellaNorInfoEntity;
import uh.KeyInfoEntity;
import z.ToStringHelper;

/**
 * Realm proxy for {@link WellaNorInfoEntity}.
 */
@SuppressWarnings("all")
public class WellaNorInfoEntityProxy extends WellaNorInfoEntity
        implements RealmObjectProxy {

    /**
     * Holds the column indexes that the accessors and static methods use in place of column names.
     */
    public static final class WellaNorInfoEntityColumnInfo extends ColumnInfo {
        /**
         * Index of the userId column, which copyOrUpdate and insert use as the primary key column
         * for lookups.
         */
        public long userIdIndex;
        /**
         * Index of the list column that links to KeyInfoEntity rows.
         */
        public long wellaNorKeysIndex;

        public WellaNorInfoEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // Two columns are tracked: userId and wellaNorKeys.
            super(2, true);
            // The indexes come from the live schema entry named "WellaNorInfoEntity", so they
            // follow the actual table layout rather than a fixed order.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("WellaNorInfoEntity");
            // The value returned by addColumnDetails is kept as the index used later by the row
            // getters and the object builder.
            this.userIdIndex = this.addColumnDetails("userId", "userId", objectSchemaInfo);
            this.wellaNorKeysIndex = this.addColumnDetails("wellaNorKeys", "wellaNorKeys", objectSchemaInfo);
        }

        /**
         * Copies both indexes field by field; both arguments must be WellaNorInfoEntityColumnInfo
         * instances or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            WellaNorInfoEntityColumnInfo src1 = (WellaNorInfoEntityColumnInfo)src;
            WellaNorInfoEntityColumnInfo dst1 = (WellaNorInfoEntityColumnInfo)dst;
            dst1.userIdIndex = src1.userIdIndex;
            dst1.wellaNorKeysIndex = src1.wellaNorKeysIndex;
        }
    }

    /**
     * The schema this proxy expects for WellaNorInfoEntity, with the two persisted properties
     * and no computed ones.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // Two persisted slots, one for each stored property, and no computed properties.
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[0];
        // userId is declared as a STRING property.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("userId", "",
                Property.convertFromRealmFieldType(RealmFieldType.STRING, false), true, false);
        // wellaNorKeys is declared as a LIST link property whose targets are KeyInfoEntity
        // objects.
        persistedProperties[1] = Property.nativeCreatePersistedLinkProperty("wellaNorKeys", "",
                Property.convertFromRealmFieldType(RealmFieldType.LIST, false), "KeyInfoEntity");
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "WellaNorInfoEntity", false, null);
        // The native schema object receives the two property handles built above in a single call.
        OsObjectSchemaInfo.nativeAddProperties(info.nativePtr, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    /**
     * Set in realm$injectObjectContext from the thread's current object context.
     */
    public WellaNorInfoEntityColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs; every accessor dereferences it.
     */
    public ProxyState<WellaNorInfoEntity> proxyState;
    /**
     * Lazily built wrapper around the native list, cached so that repeated getWellaNorKeys calls
     * return the same RealmList.
     */
    public RealmList<KeyInfoEntity> wellaNorKeysList;

    public WellaNorInfoEntityProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column info and default-value settings that the caller
     * placed in the thread-local context. It runs only while proxyState is still null, so a second
     * call leaves the first binding in place.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState == null) {
            // BaseRealm.objectContext is a ThreadLocal, so the values read here are the ones
            // copyOrUpdate stored on this thread just before it constructed the proxy.
            BaseRealm.RealmObjectContext currentContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            this.columnInfo = (WellaNorInfoEntityColumnInfo)currentContext.columnInfo;
            ProxyState<WellaNorInfoEntity> state = new ProxyState<>(this);
            this.proxyState = state;
            state.realm = currentContext.realm;
            state.row = currentContext.row;
            state.acceptDefaultValue = currentContext.acceptDefaultValue;
            state.excludeFields = currentContext.excludeFields;
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Checks that the realm is still usable, then reads the string straight from the bound row on
     * every call; no value is cached.
     */
    @Override
    public String getUserId() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.userIdIndex);
    }

    @Override
    public void setUserId(String value) {
        // The primary key may only be set while the object is being constructed.
        if (!this.proxyState.underConstruction) {
            throw ExceptionFactory.create(this.proxyState.realm, "Primary key field 'userId' cannot be changed after object was created.");
        }
    }

    /**
     * The first call wraps the row's native list for the link column; later calls return that same
     * wrapper, which reflects changes made through it.
     */
    @Override
    public RealmList<KeyInfoEntity> getWellaNorKeys() {
        this.proxyState.realm.checkIfValid();
        if (this.wellaNorKeysList != null) {
            return this.wellaNorKeysList;
        } else {
            OsList modelList = this.proxyState.row.getModelList(this.columnInfo.wellaNorKeysIndex);
            this.wellaNorKeysList = new RealmList<>(KeyInfoEntity.class, modelList, this.proxyState.realm);
            return this.wellaNorKeysList;
        }
    }

    /**
     * During construction the incoming list may be ignored or copied into managed objects. After
     * that, the stored list is overwritten in place when the sizes match, or cleared and rebuilt
     * when they differ.
     */
    @Override
    public void setWellaNorKeys(RealmList<KeyInfoEntity> value) {
        ProxyState<WellaNorInfoEntity> state = this.proxyState;
        if (state.underConstruction) {
            // When defaults are not accepted, the value is dropped and the row keeps whatever list
            // it already holds.
            if (!state.acceptDefaultValue) {
                return;
            }
            // A field named in excludeFields is left untouched.
            if (state.excludeFields.contains("wellaNorKeys")) {
                return;
            }
            // An unmanaged list is rebuilt so that each plain element is first copied into the
            // realm. Elements that are already proxies, and null elements, are added as they are.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm)this.proxyState.realm;
                RealmList<KeyInfoEntity> managedList = new RealmList<>();
                for (KeyInfoEntity item : value) {
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        item = realm.copyToRealm(item);
                    }
                    managedList.add(item);
                }
                value = managedList;
            }
        }

        this.proxyState.realm.checkIfValid();
        OsList modelList = this.proxyState.row.getModelList(this.columnInfo.wellaNorKeysIndex);
        // Equal sizes let each slot be overwritten with the new element's object key. For example,
        // a stored list of 3 and a new list of 3 take three setRow calls and no removals.
        if (value != null && value.size() == modelList.size()) {
            int size = value.size();
            for (int k = 0; k < size; k++) {
                KeyInfoEntity item = value.get(k);
                // Each element must be a valid object of this realm before its row key is read;
                // otherwise the cast and key lookup below would act on a foreign or dead row.
                this.proxyState.checkValidObject(item);
                modelList.setRow(k, ((RealmObjectProxy)item).realmGet$proxyState().row.getObjectKey());
            }
        } else {
            // On a size mismatch, or when value is null, the stored list is emptied first. A null
            // value therefore leaves an empty list, not a missing one.
            OsList.nativeRemoveAll(modelList.nativePtr);
            if (value == null) {
                return;
            }
            int size = value.size();
            for (int k = 0; k < size; k++) {
                KeyInfoEntity item = value.get(k);
                this.proxyState.checkValidObject(item);
                long objectKey = ((RealmObjectProxy)item).realmGet$proxyState().row.getObjectKey();
                OsList.nativeAddRow(modelList.nativePtr, objectKey);
            }
        }
    }

    /**
     * Returns a managed WellaNorInfoEntity for the given object. With update set, it looks up an
     * existing row by userId and overwrites its fields; otherwise it creates a new row and fills
     * its key list. The cache maps each source object to its managed proxy, so shared or repeated
     * elements are copied once.
     */
    public static WellaNorInfoEntity copyOrUpdate(Realm realm, WellaNorInfoEntityColumnInfo columnInfo, WellaNorInfoEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy already in a realm with the same canonical path is returned unchanged. One
        // from another thread is rejected before any write happens.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContext = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext currentContext = (BaseRealm.RealmObjectContext)objectContext.get();
        // A source object already copied earlier in this call tree returns its existing proxy,
        // which keeps cycles and shared references from being copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (WellaNorInfoEntity)cachedRealmObject;
        }

        WellaNorInfoEntityProxy existingObject = null;
        boolean canUpdate;
        if (update) {
            Table table = realm.schema.getTable(WellaNorInfoEntity.class);
            long pkColumnIndex = columnInfo.userIdIndex;
            String userId = object.getUserId();
            long objectKey;
            // A null userId is looked up with findFirstNull, so null counts as a single primary
            // key value.
            if (userId == null) {
                objectKey = table.findFirstNull(pkColumnIndex);
            } else {
                objectKey = table.findFirstString(pkColumnIndex, userId);
            }
            // A result of -1 means no row has this key, so the object is created instead of
            // updated.
            if (objectKey == -1L) {
                canUpdate = false;
            } else {
                // The thread-local context is filled only for the constructor below; the finally
                // block clears it even if construction throws, so later proxies on this thread do
                // not pick up this row.
                try {
                    UncheckedRow row = table.getUncheckedRow(objectKey);
                    List<String> excludeFields = Collections.emptyList();
                    currentContext.realm = realm;
                    currentContext.row = row;
                    currentContext.columnInfo = columnInfo;
                    currentContext.acceptDefaultValue = false;
                    currentContext.excludeFields = excludeFields;
                    existingObject = new WellaNorInfoEntityProxy();
                    // The proxy is cached before its list is processed, so a KeyInfoEntity that
                    // refers back to this object resolves to this proxy.
                    cache.put(object, existingObject);
                } finally {
                    currentContext.clear();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }

        WellaNorInfoEntity result = existingObject;
        // The update path writes every field through a builder targeting the row found by userId,
        // then returns the proxy built for that row.
        if (canUpdate) {
            Table table = realm.schema.getTable(WellaNorInfoEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.userIdIndex, object.getUserId());
            RealmList<KeyInfoEntity> keysList = object.getWellaNorKeys();
            // Each element is mapped to a managed copy, taken from the cache or produced by the
            // KeyInfoEntity copy with update fixed to true.
            if (keysList != null) {
                RealmList<KeyInfoEntity> managedList = new RealmList<>();
                for (int i = 0; i < keysList.size(); i++) {
                    KeyInfoEntity item = keysList.get(i);
                    KeyInfoEntity cacheItem = (KeyInfoEntity)cache.get(item);
                    if (cacheItem == null) {
                        RealmSchema schema = realm.schema;
                        schema.checkColumnInfo();
                        cacheItem = KeyInfoEntityRealmProxy.copyOrUpdate(realm, (KeyInfoEntityRealmProxy.KeyInfoEntityColumnInfo)schema.columnIndices.getColumnInfo(KeyInfoEntity.class), item, true, cache, flags);
                    }
                    managedList.add(cacheItem);
                }
                builder.addObjectList(columnInfo.wellaNorKeysIndex, managedList);
            } else {
                // A null source list is written as an empty list, so the update clears any keys
                // the row held.
                ObjectListHelper.addEmptyList(builder, columnInfo.wellaNorKeysIndex);
            }
            // The builder applies the userId and list values to the existing row that matches the
            // primary key.
            builder.updateExistingTopLevelObject();
        } else {
            // The cache is checked again here because the nested copies run after the first check
            // and may have added this object.
            RealmObjectProxy cachedObject = cache.get(object);
            if (cachedObject != null) {
                result = (WellaNorInfoEntity)cachedObject;
            } else {
                Table table = realm.schema.getTable(WellaNorInfoEntity.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addString(columnInfo.userIdIndex, object.getUserId());
                // The new row is created with only userId set; the list is filled afterwards
                // through the proxy's own accessor.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext)objectContext.get();
                RealmSchema schema = realm.schema;
                schema.checkColumnInfo();
                ColumnInfo newColumnInfo = schema.columnIndices.getColumnInfo(WellaNorInfoEntity.class);
                List<String> excludeFields = Collections.emptyList();
                newContext.realm = realm;
                newContext.row = row;
                newContext.columnInfo = newColumnInfo;
                newContext.acceptDefaultValue = false;
                newContext.excludeFields = excludeFields;
                WellaNorInfoEntityProxy newObject = new WellaNorInfoEntityProxy();
                result = newObject;
                newContext.clear();
                // Caching happens before the elements are copied, so references back to this
                // object resolve to the new proxy.
                cache.put(object, newObject);
                RealmList<KeyInfoEntity> keysList = object.getWellaNorKeys();
                if (keysList != null) {
                    // getWellaNorKeys binds to the fresh row's native list; clearing it makes the
                    // copy start from an empty list.
                    RealmList<KeyInfoEntity> managedList = newObject.getWellaNorKeys();
                    managedList.clear();
                    for (int i = 0; i < keysList.size(); i++) {
                        KeyInfoEntity item = keysList.get(i);
                        KeyInfoEntity cacheItem = (KeyInfoEntity)cache.get(item);
                        if (cacheItem == null) {
                            RealmSchema itemSchema = realm.schema;
                            itemSchema.checkColumnInfo();
                            // Element copies pass the caller's update flag through, so with update
                            // false they are created rather than merged.
                            cacheItem = KeyInfoEntityRealmProxy.copyOrUpdate(realm, (KeyInfoEntityRealmProxy.KeyInfoEntityColumnInfo)itemSchema.columnIndices.getColumnInfo(KeyInfoEntity.class), item, update, cache, flags);
                        }
                        managedList.add(cacheItem);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Writes the object as a new row and returns its object key. It throws if a row with the same
     * userId already exists and adds each list element by inserting it or reusing its cached key.
     */
    public static long insert(Realm realm, WellaNorInfoEntity object, Map<RealmModel, Long> cache) {
        // A live proxy already in this realm file is not inserted again; its existing row key is
        // returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return proxy.realmGet$proxyState().row.getObjectKey();
            }
        }

        Table table = realm.schema.getTable(WellaNorInfoEntity.class);
        long tableNativePtr = table.nativeTableRefPtr;
        RealmSchema realmSchema = realm.schema;
        realmSchema.checkColumnInfo();
        WellaNorInfoEntityColumnInfo columnInfo = (WellaNorInfoEntityColumnInfo)realmSchema.columnIndices.getColumnInfo(WellaNorInfoEntity.class);
        long pkColumnIndex = columnInfo.userIdIndex;
        String value = object.getUserId();
        // A null key is searched with nativeFindFirstNull and a non-null key with
        // nativeFindFirstString; any match other than -1 is a duplicate.
        if ((value == null ? Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex) : Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value)) != -1L) {
            Table.throwDuplicatePrimaryKeyException(value);
        }

        long objectKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
        // The key is cached before the list is walked, so elements that refer back to this object
        // reuse this row.
        cache.put(object, objectKey);
        RealmList<KeyInfoEntity> keysList = object.getWellaNorKeys();
        if (keysList != null) {
            OsList osList = new OsList(table.getUncheckedRow(objectKey), columnInfo.wellaNorKeysIndex);
            for (KeyInfoEntity keyInfoEntity : keysList) {
                Long cacheItemIndex = cache.get(keyInfoEntity);
                if (cacheItemIndex == null) {
                    // An element not yet cached is inserted through
                    // KeyInfoEntityRealmProxy.insert, which returns the key to link.
                    cacheItemIndex = KeyInfoEntityRealmProxy.insert(realm, keyInfoEntity, cache);
                }
                long itemKey = cacheItemIndex;
                OsList.nativeAddRow(osList.nativePtr, itemKey);
            }
        }

        return objectKey;
    }

    /**
     * Like insert, but an existing row with the same userId is reused instead of raising an error,
     * and its key list is brought in line with the object's list.
     */
    public static long insertOrUpdate(Realm realm, WellaNorInfoEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return proxy.realmGet$proxyState().row.getObjectKey();
            }
        }

        Table table = realm.schema.getTable(WellaNorInfoEntity.class);
        long tableNativePtr = table.nativeTableRefPtr;
        RealmSchema realmSchema = realm.schema;
        realmSchema.checkColumnInfo();
        WellaNorInfoEntityColumnInfo columnInfo = (WellaNorInfoEntityColumnInfo)realmSchema.columnIndices.getColumnInfo(WellaNorInfoEntity.class);
        long pkColumnIndex = columnInfo.userIdIndex;
        String value = object.getUserId();
        long objectKey;
        if (value == null) {
            objectKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            objectKey = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }

        // Only a missing key creates a row; otherwise the found row is updated in place.
        if (objectKey == -1L) {
            objectKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
        }

        cache.put(object, objectKey);
        OsList osList = new OsList(table.getUncheckedRow(objectKey), columnInfo.wellaNorKeysIndex);
        RealmList<KeyInfoEntity> keysList = object.getWellaNorKeys();
        // When the new and stored lists have the same size, the elements are processed in step
        // with their index and ListHelper.advance moves to the next slot. Otherwise the stored
        // list is rebuilt.
        if (keysList != null && keysList.size() == osList.size()) {
            int size = keysList.size();
            Long cacheItemIndex;
            for (int k = 0; k < size; k = ListHelper.advance(cacheItemIndex, osList, k, k, 1)) {
                KeyInfoEntity keyInfoEntity = keysList.get(k);
                cacheItemIndex = cache.get(keyInfoEntity);
                if (cacheItemIndex == null) {
                    cacheItemIndex = KeyInfoEntityRealmProxy.insertOrUpdate(realm, keyInfoEntity, cache);
                }
            }
        } else {
            // The stored links are removed first, so a null source list leaves the row with an
            // empty key list.
            OsList.nativeRemoveAll(osList.nativePtr);
            if (keysList != null) {
                for (KeyInfoEntity keyInfoEntity : keysList) {
                    Long cacheItemIndex = cache.get(keyInfoEntity);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = KeyInfoEntityRealmProxy.insertOrUpdate(realm, keyInfoEntity, cache);
                    }
                    long itemKey = cacheItemIndex;
                    OsList.nativeAddRow(osList.nativePtr, itemKey);
                }
            }
        }

        return objectKey;
    }

    /**
     * Builds an unmanaged copy that follows links down to maxDepth. The cache records the
     * shallowest depth at which each object was copied, so an object reached again at a shallower
     * depth is filled again with deeper links.
     */
    public static WellaNorInfoEntity createDetachedCopy(WellaNorInfoEntity object, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null object, null is returned, and the caller stores it as the
        // list element.
        if (currentDepth <= maxDepth && object != null) {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(object);
            WellaNorInfoEntity unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new WellaNorInfoEntity();
                cache.put(object, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else {
                // A cached copy made at the same or a shallower depth already holds at least as
                // much, so it is returned as is. For example, one cached at depth 1 and reached
                // again at depth 2 is reused.
                if (currentDepth >= cachedObject.minDepth) {
                    return (WellaNorInfoEntity)cachedObject.object;
                }
                unmanagedObject = (WellaNorInfoEntity)cachedObject.object;
                // Reaching the object at a shallower depth than before refreshes the copy and
                // lowers its recorded depth, so its list gets more levels.
                cachedObject.minDepth = currentDepth;
            }

            Realm objectRealm = (Realm)((RealmObjectProxy)object).realmGet$proxyState().realm;
            unmanagedObject.setUserId(object.getUserId());
            // At the depth limit the list is set to null rather than copied. With maxDepth 0, a
            // top-level copy keeps only userId.
            if (currentDepth == maxDepth) {
                unmanagedObject.setWellaNorKeys(null);
            } else {
                RealmList<KeyInfoEntity> source = object.getWellaNorKeys();
                RealmList<KeyInfoEntity> target = new RealmList<>();
                unmanagedObject.setWellaNorKeys(target);
                int nextDepth = currentDepth + 1;
                int size = source.size();
                for (int k = 0; k < size; k++) {
                    // Each element is copied one level deeper through the KeyInfoEntity copy,
                    // which shares the same cache.
                    target.add(KeyInfoEntityRealmProxy.createDetachedCopy(source.get(k), nextDepth, maxDepth, cache));
                }
            }

            return unmanagedObject;
        } else {
            return null;
        }
    }

    /**
     * Two proxies are equal only when they share the realm path, frozen state, realm version,
     * table name and row key. Any other type, including a plain WellaNorInfoEntity, is unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class otherClass = o.getClass();
            if (WellaNorInfoEntityProxy.class == otherClass) {
                WellaNorInfoEntityProxy other = (WellaNorInfoEntityProxy)o;
                BaseRealm realm = this.proxyState.realm;
                BaseRealm otherRealm = other.proxyState.realm;
                String path = realm.configuration.canonicalPath;
                String otherPath = otherRealm.configuration.canonicalPath;
                if (path != null ? !path.equals(otherPath) : otherPath != null) {
                    return false;
                }
                if (realm.isFrozen() != otherRealm.isFrozen()) {
                    return false;
                }
                // Objects read from different versions of the same file compare unequal even when
                // they point at the same row.
                if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
                    return false;
                }
                String tableName = this.proxyState.row.getTable().getName();
                String otherTableName = other.proxyState.row.getTable().getName();
                if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
                    return false;
                }
                return this.proxyState.row.getObjectKey() == other.proxyState.row.getObjectKey();
            }
        }

        return false;
    }

    /**
     * Combines the realm path, table name and row key, the same values that equals compares apart
     * from the frozen state and version, so equal proxies produce equal hashes.
     */
    @Override
    public int hashCode() {
        ProxyState<WellaNorInfoEntity> state = this.proxyState;
        String path = state.realm.configuration.canonicalPath;
        String tableName = state.row.getTable().getName();
        long objectKey = this.proxyState.row.getObjectKey();
        // The 64-bit key is folded by XOR-ing its high and low halves. For a null path, a null
        // table name and key 5: (527*31+0)*31 + 5 = 506452.
        return ((527 + (path != null ? path.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
                + (int) (objectKey >>> 32 ^ objectKey);
    }

    @Override
    public String toString() {
        // A deleted object or a closed realm yields "Invalid object" instead of reading the row.
        if (RealmObject.isValid(this)) {
            StringBuilder builder = ToStringHelper.start("WellaNorInfoEntity = proxy[", "{userId:");
            // A null userId is printed as the text "null". The list is shown only by its element
            // count, not its contents.
            StringAppender.append(builder, this.getUserId() != null ? this.getUserId() : "null", "}", ",", "{wellaNorKeys:");
            return builder.append("RealmList<KeyInfoEntity>[").append(getWellaNorKeys().size()).append("]")
                    .append("}").append("]").toString();
        }

        return "Invalid object";
    }
}
