/*
 * Backs DraftEntity objects with rows of a Realm table that holds three string columns: content,
 * draftMode and linkedEventId. DraftEntityColumnInfo resolves the index of each column from the
 * schema, and the static block builds the expected schema from the same three properties.
 * copyOrUpdate writes a row through OsObjectBuilder, fills the shared context reached through
 * BaseRealm.u, then creates a proxy. Its realm$injectObjectContext copies that context into
 * proxyState and columnInfo, and the getters and setters then read and write the row at those
 * indices. insert and both insertOrUpdate methods write rows directly by native table pointer and
 * record object keys in the caller's cache, while createDetachedCopy copies row values back into
 * plain DraftEntity instances.
 */
package io.realm;

import app.realm.model.DraftEntity;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Managed proxy for {@link DraftEntity}; field access goes through the underlying Realm row.
 */
public class DraftEntityRealmProxy extends DraftEntity
    implements RealmObjectProxy {

    /**
     * Holds the column index of each DraftEntity property; every getter, setter and native write
     * below passes these indices, so they must come from the table the row belongs to.
     */
    public static final class DraftEntityColumnInfo extends ColumnInfo {

        public long contentIndex;
        public long draftModeIndex;
        public long linkedEventIdIndex;

        public DraftEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The count 3 matches the three indices assigned below.
            super(3, true);
            // Each index is the value b returns for that property name within the DraftEntity
            // object schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("DraftEntity");
            this.contentIndex = b("content", "content", objectSchemaInfo);
            this.draftModeIndex = b("draftMode", "draftMode", objectSchemaInfo);
            this.linkedEventIdIndex = b("linkedEventId", "linkedEventId", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both casts throw ClassCastException if either argument is not a
            // DraftEntityColumnInfo; afterwards dst holds the same three indices as src.
            final DraftEntityColumnInfo srcInfo = (DraftEntityColumnInfo) src;
            final DraftEntityColumnInfo dstInfo = (DraftEntityColumnInfo) dst;
            dstInfo.contentIndex = srcInfo.contentIndex;
            dstInfo.draftModeIndex = srcInfo.draftModeIndex;
            dstInfo.linkedEventIdIndex = srcInfo.linkedEventIdIndex;
        }
    }

    /**
     * Built once in the static block below from three persisted string properties.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // The array length must equal the number of persisted properties filled in below: three
        // strings and no computed properties.
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.STRING;
        persistedProperties[0] = Property.nativeCreatePersistedProperty("content", "", Property.a(type, true), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("draftMode", "", Property.a(type, true), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("linkedEventId", "", Property.a(type, true), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "DraftEntity", false, null);
        // Properties are attached through the native handle info.l, and only then is the finished
        // info published in the static field.
        OsObjectSchemaInfo.nativeAddProperties(info.l, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    /**
     * Both fields stay null until realm$injectObjectContext assigns them, and the accessors,
     * equals, hashCode and toString all dereference proxyState, so injection has to happen first.
     */
    public DraftEntityColumnInfo columnInfo;
    public ProxyState<DraftEntity> proxyState;

    public DraftEntityRealmProxy() {
        proxyState.b();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early on any later call, so a proxy keeps the row and Realm it was first given
        // even if the shared context changes afterwards.
        if (this.proxyState != null) {
            return;
        }

        // Reads the context that copyOrUpdate fills before it constructs a proxy: its a becomes
        // proxyState.d, b becomes proxyState.c, d and e become proxyState.e and proxyState.f, and
        // c becomes columnInfo.
        final BaseRealm.RealmObjectContext realmContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        this.columnInfo = (DraftEntityColumnInfo) realmContext.c;

        this.proxyState = new ProxyState<>(this);
        proxyState.d = realmContext.a;
        proxyState.c = realmContext.b;
        proxyState.e = realmContext.d;
        proxyState.f = realmContext.e;
    }

    @Override
    public String getContent() {
        // proxyState.d.e() runs before every read, and the string then comes from row c at the
        // content index.
        proxyState.d.e();
        return proxyState.c.getString(columnInfo.contentIndex);
    }

    @Override
    public void setContent(String value) {
        // When proxyState.b is true and proxyState.e is false, the value is dropped with no null
        // check, so even null returns quietly. When both are true, null throws and any other value
        // is written through the table's w with the row's object key.
        if (proxyState.b) {
            // While under construction only default values are written.
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'content' to null.");
            }
            row.getTable().w(columnInfo.contentIndex, row.getObjectKey(), value, true);
            return;
        }

        // On this path proxyState.d.e() runs before the null check, so it runs even when the null
        // is then rejected with IllegalArgumentException.
        proxyState.d.e();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'content' to null.");
        }
        proxyState.c.setString(columnInfo.contentIndex, value);
    }

    @Override
    public String getDraftMode() {
        // Same access pattern as getContent, on the draftMode index.
        proxyState.d.e();
        return proxyState.c.getString(columnInfo.draftModeIndex);
    }

    @Override
    public void setDraftMode(String value) {
        // Same two-path logic as setContent, applied to the draftMode column.
        if (proxyState.b) {
            // While under construction only default values are written.
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'draftMode' to null.");
            }
            row.getTable().w(columnInfo.draftModeIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.d.e();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'draftMode' to null.");
        }
        proxyState.c.setString(columnInfo.draftModeIndex, value);
    }

    @Override
    public String getLinkedEventId() {
        proxyState.d.e();
        return proxyState.c.getString(columnInfo.linkedEventIdIndex);
    }

    @Override
    public void setLinkedEventId(String value) {
        // Same two-path logic as setContent, applied to the linkedEventId column.
        if (proxyState.b) {
            // While under construction only default values are written.
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'linkedEventId' to null.");
            }
            row.getTable().w(columnInfo.linkedEventIdIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.d.e();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'linkedEventId' to null.");
        }
        proxyState.c.setString(columnInfo.linkedEventIdIndex, value);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns the live state field itself, and copyOrUpdate, insert and insertOrUpdate read
        // its d and c directly.
        return proxyState;
    }

    public static DraftEntity createDetachedCopy(DraftEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 1, a call at currentDepth 2 returns null; a null input also returns null
        // at any depth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        DraftEntity unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // Example: an entry cached at minDepth 1 that is reached again at depth 0 is refilled and
        // its minDepth lowered to 0, while a later visit at depth 1 or 2 returns it unchanged.
        if (cachedObject == null) {
            unmanagedObject = new DraftEntity();
            // Insert unmanaged object into cache for further steps.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the instance already in the cache.
            if (currentDepth >= cachedObject.minDepth) {
                // The cached instance is already filled in to at least the requested depth.
                return (DraftEntity) cachedObject.object;
            } else {
                // The cached instance doesn't have enough depth; reuse it and update it with the missing data.
                unmanagedObject = (DraftEntity) cachedObject.object;
                cachedObject.minDepth = currentDepth; // Reset cache entry with better depth
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().d;

        // The managed object's getters supply the values and the plain object's setters store
        // them; the schema has only string columns, so there are no linked objects to recurse into
        // and the depth values only gate this one object.
        unmanagedObject.setContent(realmObject.getContent());
        unmanagedObject.setDraftMode(realmObject.getDraftMode());
        unmanagedObject.setLinkedEventId(realmObject.getLinkedEventId());

        return unmanagedObject;
    }

    @SuppressWarnings("cast")
    public static DraftEntity copyOrUpdate(Realm realm, DraftEntityColumnInfo columnInfo, DraftEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A non-frozen proxy that already has a Realm is checked first: a differing m between the
        // two Realms throws, and a matching n.c_4 string returns the object itself with nothing
        // written. Frozen and plain objects fall through to the copy below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().d != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().d;
                if (otherRealm.m != realm.m) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.n.c_4.equals(realm.n.c_4)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext localContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        // A cache hit returns the proxy already made for this input, so an object that is reached
        // twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DraftEntity) cachedRealmObject;
        }

        DraftEntity realmObject = null;
        cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            realmObject = (DraftEntity) cachedRealmObject;
        } else {
            // Values from the input's getters are handed to the builder under each column index,
            // together with the caller's flags, before the row is taken from it.
            Table table = realm.v.h(DraftEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.E(columnInfo.contentIndex, object.getContent());
            builder.E(columnInfo.draftModeIndex, object.getDraftMode());
            builder.E(columnInfo.linkedEventIdIndex, object.getLinkedEventId());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            UncheckedRow row = builder.M();
            RealmSchema schema = realm.v;
            schema.a();
            // The row's column info comes from the schema after schema.a(), the same lookup insert
            // uses, not from the columnInfo argument.
            ColumnInfo rowColumnInfo = schema.g.a(DraftEntity.class);
            List<String> collections = Collections.emptyList();
            // realm$injectObjectContext copies these five context fields into a proxy, so they are
            // set before the proxy is constructed; d is false and e is an empty name list.
            localContext.a = realm;
            localContext.b = row;
            localContext.c = rowColumnInfo;
            localContext.d = false;
            localContext.e = collections;
            // The new proxy is cached under the input object before localContext.a() runs.
            cache.put(object, (RealmObjectProxy) (realmObject = new DraftEntityRealmProxy()));
            localContext.a();
        }
        return realmObject;
    }

    public static long insert(Realm realm, DraftEntity object, Map<RealmModel, Long> cache) {
        // A non-frozen proxy already managed by a Realm with the same n.c_4 string is not copied;
        // its existing object key is returned and nothing is added to the cache.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().d != null && proxy.realmGet$proxyState().d.n.c_4.equals(realm.n.c_4)) {
                return proxy.realmGet$proxyState().c.getObjectKey();
            }
        }
        Table table = realm.v.h(DraftEntity.class);
        long tableNativePtr = table.l;
        RealmSchema schema = realm.v;
        schema.a();
        DraftEntityColumnInfo columnInfo = (DraftEntityColumnInfo) schema.g.a(DraftEntity.class);
        // The new key is cached before the columns are filled, and a null getter result leaves
        // that column as the new row has it instead of writing null.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$content = object.getContent();
        if (realmGet$content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, objKey, realmGet$content, false);
        }
        String realmGet$draftMode = object.getDraftMode();
        if (realmGet$draftMode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.draftModeIndex, objKey, realmGet$draftMode, false);
        }
        String realmGet$linkedEventId = object.getLinkedEventId();
        if (realmGet$linkedEventId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkedEventIdIndex, objKey, realmGet$linkedEventId, false);
        }
        return objKey;
    }

    /**
     * Differs from insert only in how it handles null: each null getter result is written with
     * nativeSetNull, so all three columns are set on the new row.
     */
    public static long insertOrUpdate(Realm realm, DraftEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().d != null && proxy.realmGet$proxyState().d.n.c_4.equals(realm.n.c_4)) {
                return proxy.realmGet$proxyState().c.getObjectKey();
            }
        }
        Table table = realm.v.h(DraftEntity.class);
        long tableNativePtr = table.l;
        RealmSchema schema = realm.v;
        schema.a();
        DraftEntityColumnInfo columnInfo = (DraftEntityColumnInfo) schema.g.a(DraftEntity.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$content = object.getContent();
        if (realmGet$content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, objKey, realmGet$content, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contentIndex, objKey, false);
        }
        String realmGet$draftMode = object.getDraftMode();
        if (realmGet$draftMode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.draftModeIndex, objKey, realmGet$draftMode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.draftModeIndex, objKey, false);
        }
        String realmGet$linkedEventId = object.getLinkedEventId();
        if (realmGet$linkedEventId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkedEventIdIndex, objKey, realmGet$linkedEventId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.linkedEventIdIndex, objKey, false);
        }
        return objKey;
    }

    /**
     * Works against one table and one column info lookup for the whole iterator. Objects already
     * in the cache are skipped, so an instance that appears twice gets one row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.v.h(DraftEntity.class);
        long tableNativePtr = table.l;
        RealmSchema schema = realm.v;
        schema.a();
        DraftEntityColumnInfo columnInfo = (DraftEntityColumnInfo) schema.g.a(DraftEntity.class);
        DraftEntity object = null;
        while (objects.hasNext()) {
            object = (DraftEntity) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // A proxy from the same Realm is recorded with its existing key, and no new row is
                // made for it.
                if (proxy.realmGet$proxyState().d != null && proxy.realmGet$proxyState().d.n.c_4.equals(realm.n.c_4)) {
                    cache.put(object, proxy.realmGet$proxyState().c.getObjectKey());
                    continue;
                }
            }
            // Each remaining object gets a new row, filled the same way as in the single-object
            // insertOrUpdate.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$content = object.getContent();
            if (realmGet$content != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, objKey, realmGet$content, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contentIndex, objKey, false);
            }
            String realmGet$draftMode = object.getDraftMode();
            if (realmGet$draftMode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.draftModeIndex, objKey, realmGet$draftMode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.draftModeIndex, objKey, false);
            }
            String realmGet$linkedEventId = object.getLinkedEventId();
            if (realmGet$linkedEventId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.linkedEventIdIndex, objKey, realmGet$linkedEventId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.linkedEventIdIndex, objKey, false);
            }
        }
    }

    @Override
    public int hashCode() {
        // Hashes only the n.c_4 string, the table name and the object key, and equals compares all
        // three, so equal proxies share a hash code.
        String realmName = proxyState.d.n.c_4;
        String tableName = proxyState.c.getTable().l();
        long rowIndex = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: key 5 gives 5, while key 4294967299 (high word 1, low
        // word 3) gives 3 ^ 1 = 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so a plain DraftEntity never equals a proxy.
        if (o == null || DraftEntityRealmProxy.class != o.getClass()) return false;

        DraftEntityRealmProxy aDraftEntity = (DraftEntityRealmProxy)o;

        BaseRealm otherRealm = aDraftEntity.proxyState.d;
        BaseRealm currentRealm = proxyState.d;
        // Two proxies are equal only when their n.c_4 strings, W() results and p.getVersionID()
        // values match, their tables have the same name, and their rows share an object key.
        String path1 = currentRealm.n.c_4;
        String path2 = otherRealm.n.c_4;
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (currentRealm.W() != otherRealm.W()) return false;
        if (!currentRealm.p.getVersionID().equals(otherRealm.p.getVersionID())) return false;

        String tableName1 = proxyState.c.getTable().l();
        String tableName2 = aDraftEntity.proxyState.c.getTable().l();
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        if (proxyState.c.getObjectKey() != aDraftEntity.proxyState.c.getObjectKey()) return false;

        return true;
    }

    @Override
    public String toString() {
        // An invalid object returns fixed text without calling the getters; otherwise content hi,
        // draftMode x and linkedEventId y give DraftEntity =
        // proxy[{content:hi},{draftMode:x},{linkedEventId:y}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DraftEntity = proxy[");
        stringBuilder.append("{content:");
        stringBuilder.append(getContent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{draftMode:");
        stringBuilder.append(getDraftMode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{linkedEventId:");
        stringBuilder.append(getLinkedEventId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
