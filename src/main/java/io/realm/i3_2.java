/*
 * Maps FilterEntity objects onto rows of a three-column string table in a Realm database. The
 * static block builds the expected table schema, and a_2 resolves the column keys of those columns
 * by name at runtime. A proxy gets its realm, row and column info from the BaseRealm.u
 * thread-local context, which copyOrUpdate fills just before constructing it. S7 copies those
 * values into a ProxyState, and each getter and setter then reads or writes the row through the
 * stored column keys. The static copyOrUpdate, insert and insertList methods write plain objects
 * into a realm, and copyOrUpdate and insertList consult a cache map so a source object already
 * handled is not written again.
 */
package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.realm.model.FilterEntity;

public class i3_2 extends FilterEntity
    implements RealmObjectProxy {

    /**
     * Holds the column key of each of the three FilterEntity columns, looked up by name in the
     * given schema; the super call passes the column count 3, which matches the three lookups
     * below.
     */
    public static final class a_2 extends pb.c_2 {
        public long filterBodyJsonIndex;
        public long roomEventFilterJsonIndex;
        public long filterIdIndex;

        public a_2(OsSchemaInfo schemaInfo) {
            super(3, true);
            // The lookup uses the table name FilterEntity, the same name the static block gives
            // the expected schema, so both describe one table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("FilterEntity");
            this.filterBodyJsonIndex = b("filterBodyJson", "filterBodyJson", objectSchemaInfo);
            this.roomEventFilterJsonIndex = b("roomEventFilterJson", "roomEventFilterJson", objectSchemaInfo);
            this.filterIdIndex = b("filterId", "filterId", objectSchemaInfo);
        }

        /**
         * Copies all three column keys from other into dst; both arguments must be a_2 instances,
         * or the casts throw ClassCastException.
         */
        @Override
        public final void c(pb.c_2 other, pb.c_2 dst) {
            final i3_2.a_2 src = (i3_2.a_2) other;
            final i3_2.a_2 dstInfo = (i3_2.a_2) dst;
            dstInfo.filterBodyJsonIndex = src.filterBodyJsonIndex;
            dstInfo.roomEventFilterJsonIndex = src.roomEventFilterJsonIndex;
            dstInfo.filterIdIndex = src.filterIdIndex;
        }
    }

    /**
     * Schema that the stored FilterEntity table is expected to have, built once when the class
     * loads.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    // Builds the expected schema of the FilterEntity table: three required string columns.
    static {
        // Slots 0 to 2 fix the column order filterBodyJson, roomEventFilterJson, filterId; the
        // empty second array means the table has no computed properties.
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.STRING;
        persistedProperties[0] = Property.nativeCreatePersistedProperty("filterBodyJson", "", Property.a(type, true), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("roomEventFilterJson", "", Property.a(type, true), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("filterId", "", Property.a(type, true), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "FilterEntity", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.l, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    /**
     * Column keys used by every getter and setter; S7 sets this from the thread context.
     */
    public i3_2.a_2 columnInfo;
    /**
     * Null until S7 runs; q5 returns it, and equals, hashCode and every accessor dereference it.
     */
    public ProxyState<FilterEntity> proxyState;

    public i3_2() {
        proxyState.b();
    }

    /**
     * Initialises the proxy at most once: if proxyState is already set it returns at once,
     * otherwise it takes the column info and four more values from the BaseRealm.u thread-local
     * context and copies them into a new ProxyState. It reads whatever the context holds at the
     * time of the call, so the caller must fill the context for this object first, as copyOrUpdate
     * does.
     */
    @Override
    public void S7() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        this.columnInfo = (i3_2.a_2) context.c;
        this.proxyState = new ProxyState<FilterEntity>(this);
        this.proxyState.d = context.a;
        this.proxyState.c = context.b;
        this.proxyState.e = context.d;
        this.proxyState.f = context.e;
    }

    @Override
    public String getFilterBodyJson() {
        // Calls e() on the BaseRealm in proxyState.d, then reads the string from the row in
        // proxyState.c at the key stored in columnInfo.
        proxyState.d.e();
        return proxyState.c.getString(columnInfo.filterBodyJsonIndex);
    }

    @Override
    public void setFilterBodyJson(String value) {
        // Two paths: when proxyState.b is set, the write goes through the row's Table by object
        // key and is skipped without error unless proxyState.e is also set; otherwise the value is
        // set directly on the row. Both paths reject null with IllegalArgumentException, so the
        // column never receives a null through this setter.
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            pb.j_2 row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'filterBodyJson' to null.");
            }
            row.getTable().w(columnInfo.filterBodyJsonIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.d.e();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'filterBodyJson' to null.");
        }
        proxyState.c.setString(columnInfo.filterBodyJsonIndex, value);
    }

    @Override
    public String getRoomEventFilterJson() {
        // Same read pattern as getFilterBodyJson, with the roomEventFilterJson column key.
        proxyState.d.e();
        return proxyState.c.getString(columnInfo.roomEventFilterJsonIndex);
    }

    @Override
    public void setRoomEventFilterJson(String value) {
        // Same two-path logic and null check as setFilterBodyJson, applied to the
        // roomEventFilterJson column.
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            pb.j_2 row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'roomEventFilterJson' to null.");
            }
            row.getTable().w(columnInfo.roomEventFilterJsonIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.d.e();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'roomEventFilterJson' to null.");
        }
        proxyState.c.setString(columnInfo.roomEventFilterJsonIndex, value);
    }

    @Override
    public String getFilterId() {
        // Same read pattern as the other getters, with the filterId column key.
        proxyState.d.e();
        return proxyState.c.getString(columnInfo.filterIdIndex);
    }

    @Override
    public void setFilterId(String value) {
        // Same two-path logic and null check as setFilterBodyJson, applied to the filterId column.
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            pb.j_2 row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'filterId' to null.");
            }
            row.getTable().w(columnInfo.filterIdIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.d.e();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'filterId' to null.");
        }
        proxyState.c.setString(columnInfo.filterIdIndex, value);
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Returns a fixed text for any object that RealmObject.s8 rejects, so the getters below
        // only run once it passes. For values a, b and c the result is FilterEntity =
        // proxy[{filterBodyJson:a},{roomEventFilterJson:b},{filterId:c}].
        if (!RealmObject.s8(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FilterEntity = proxy[");
        stringBuilder.append("{filterBodyJson:");
        stringBuilder.append(getFilterBodyJson());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roomEventFilterJson:");
        stringBuilder.append(getRoomEventFilterJson());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{filterId:");
        stringBuilder.append(getFilterId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> q5() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when they are the same class and share the realm path, the W()
     * result, the version ID, the table name and the object key. Field values are never compared,
     * so two rows holding identical strings are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || i3_2.class != o.getClass()) return false;

        i3_2 aFilterEntity = (i3_2)o;

        BaseRealm realm = proxyState.d;
        BaseRealm otherRealm = aFilterEntity.proxyState.d;
        String path = realm.n.c_4;
        String otherPath = otherRealm.n.c_4;
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.W() != otherRealm.W()) {
            return false;
        }
        if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.getTable().l();
        String otherTableName = aFilterEntity.proxyState.c.getTable().l();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        return proxyState.c.getObjectKey() == aFilterEntity.proxyState.c.getObjectKey();
    }

    /**
     * Combines the realm path, table name and object key with the 17 and 31 scheme, folding the
     * long key into an int by XORing its high and low 32 bits, so key 5 contributes 5. Equals
     * compares all three of these values, so equal proxies always get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.d.n.c_4;
        String tableName = proxyState.c.getTable().l();
        long objectKey = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    /**
     * Returns the object itself when it is already a proxy attached to a realm with the same path,
     * and throws when that realm's m differs from this realm's m. Otherwise it returns a cached
     * copy if there is one, or builds a new row from the three getter values and wraps it in a new
     * proxy.
     */
    public static FilterEntity copyOrUpdate(Realm realm, i3_2.a_2 columnInfo, FilterEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.r8(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.q5().d != null) {
                BaseRealm otherRealm = proxy.q5().d;
                if (otherRealm.m != realm.m) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.n.c_4.equals(realm.n.c_4)) {
                    return object;
                }
            }
        }
        ThreadLocal localContext = BaseRealm.u;
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) localContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FilterEntity) cachedRealmObject;
        }

        FilterEntity realmObject;
        RealmObjectProxy cachedRealmObject2 = cache.get(object);
        if (cachedRealmObject2 != null) {
            realmObject = (FilterEntity) cachedRealmObject2;
        } else {
            // The three getter values are staged on the builder by column key before M() returns
            // the new UncheckedRow.
            Table table = realm.v.h(FilterEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            builder.E(columnInfo.filterBodyJsonIndex, object.getFilterBodyJson());
            builder.E(columnInfo.roomEventFilterJsonIndex, object.getRoomEventFilterJson());
            builder.E(columnInfo.filterIdIndex, object.getFilterId());

            UncheckedRow row = builder.M();
            BaseRealm.RealmObjectContext context2 = (BaseRealm.RealmObjectContext) localContext.get();
            RealmSchema schema = realm.v;
            schema.a();
            pb.c_2 objectColumnInfo = schema.g.a(FilterEntity.class);
            List<String> excludeFields = Collections.emptyList();
            // The new proxy reads its realm, row and column info from the thread's context.
            context2.a = realm;
            context2.b = row;
            context2.c = objectColumnInfo;
            // These fields must be set before the constructor runs, because S7 reads them from
            // this same thread-local context.
            context2.d = false;
            context2.e = excludeFields;
            realmObject = new i3_2();
            // The new proxy is then cached under the source object, so a later call with that
            // object returns this proxy instead of creating another row.
            context2.a();
            ((Map) cache).put(object, realmObject);
        }
        return realmObject;
    }

    /**
     * Writes one object as a new row and returns its object key; an object already attached to a
     * realm with the same path is not copied, and its existing key is returned. The new key is
     * recorded in cache under the source object.
     */
    public static long insert(Realm realm, FilterEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.r8(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.q5().d != null && proxy.q5().d.n.c_4.equals(realm.n.c_4)) {
                return proxy.q5().c.getObjectKey();
            }
        }
        Table table = realm.v.h(FilterEntity.class);
        long tableNativePtr = table.l;
        RealmSchema schema = realm.v;
        schema.a();
        i3_2.a_2 columnInfo = (i3_2.a_2) schema.g.a(FilterEntity.class);
        // The row is created and cached before its columns are filled, so every column write below
        // uses this key.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$filterBodyJson = object.getFilterBodyJson();
        long filterBodyJsonIndex = columnInfo.filterBodyJsonIndex;
        // A null getter value goes through nativeSetNull instead of nativeSetString; the other two
        // columns follow the same pattern.
        if (realmGet$filterBodyJson != null) {
            Table.nativeSetString(tableNativePtr, filterBodyJsonIndex, objKey, realmGet$filterBodyJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, filterBodyJsonIndex, objKey, false);
        }
        String realmGet$roomEventFilterJson = object.getRoomEventFilterJson();
        long roomEventFilterJsonIndex = columnInfo.roomEventFilterJsonIndex;
        if (realmGet$roomEventFilterJson != null) {
            Table.nativeSetString(tableNativePtr, roomEventFilterJsonIndex, objKey, realmGet$roomEventFilterJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, roomEventFilterJsonIndex, objKey, false);
        }
        String realmGet$filterId = object.getFilterId();
        long filterIdIndex = columnInfo.filterIdIndex;
        if (realmGet$filterId != null) {
            Table.nativeSetString(tableNativePtr, filterIdIndex, objKey, realmGet$filterId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, filterIdIndex, objKey, false);
        }
        return objKey;
    }

    /**
     * Writes every object from the iterator, resolving the table pointer and column info once for
     * the whole batch. Objects already in cache are skipped, so a duplicate in the iterator yields
     * one row, and attached proxies of a realm with the same path are only recorded with their
     * existing key. Iterating A, A, B with an empty cache creates two rows and leaves two cache
     * entries.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.v.h(FilterEntity.class);
        long tableNativePtr = table.l;
        RealmSchema schema = realm.v;
        schema.a();
        i3_2.a_2 columnInfo = (i3_2.a_2) schema.g.a(FilterEntity.class);
        FilterEntity object = null;
        while (objects.hasNext()) {
            object = (FilterEntity) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.r8(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.q5().d != null && proxy.q5().d.n.c_4.equals(realm.n.c_4)) {
                    cache.put(object, proxy.q5().c.getObjectKey());
                    continue;
                }
            }
            // From here the per-object steps match insert: create the row, cache its key, then
            // write or null each of the three columns.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$filterBodyJson = object.getFilterBodyJson();
            long filterBodyJsonIndex = columnInfo.filterBodyJsonIndex;
            if (realmGet$filterBodyJson != null) {
                Table.nativeSetString(tableNativePtr, filterBodyJsonIndex, objKey, realmGet$filterBodyJson, false);
            } else {
                Table.nativeSetNull(tableNativePtr, filterBodyJsonIndex, objKey, false);
            }
            String realmGet$roomEventFilterJson = object.getRoomEventFilterJson();
            long roomEventFilterJsonIndex = columnInfo.roomEventFilterJsonIndex;
            if (realmGet$roomEventFilterJson != null) {
                Table.nativeSetString(tableNativePtr, roomEventFilterJsonIndex, objKey, realmGet$roomEventFilterJson, false);
            } else {
                Table.nativeSetNull(tableNativePtr, roomEventFilterJsonIndex, objKey, false);
            }
            String realmGet$filterId = object.getFilterId();
            long filterIdIndex = columnInfo.filterIdIndex;
            if (realmGet$filterId != null) {
                Table.nativeSetString(tableNativePtr, filterIdIndex, objKey, realmGet$filterId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, filterIdIndex, objKey, false);
            }
        }
    }
}
