/*
 * Binds WellknownIntegrationManagerConfigEntity objects to rows of a Realm table that has an
 * integer id column and two string columns, apiUrl and uiUrl, whose setters reject null. The
 * nested a_2 resolves the three column keys from the schema, and the static block builds the
 * table's schema description f. Instance getters and setters reach the bound row through the proxy
 * state e, which S7 fills lazily from a thread-local context that t8 sets just before constructing
 * a proxy. The static methods u8, v8 and w8 write plain objects straight to the native table by id
 * and record each row key in a caller-supplied cache, while t8 returns a managed copy built with
 * OsObjectBuilder. equals and hashCode identify a proxy by realm path, table name and object key.
 */
package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import model.WellknownIntegrationManagerConfigEntity;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class y5_2 extends WellknownIntegrationManagerConfigEntity implements io.realm.internal.b_2 {

    /**
     * Holds the native column keys for id (e), apiUrl (f) and uiUrl (g), resolved by name from the
     * WellknownIntegrationManagerConfigEntity entry of the schema; every row read or write in this
     * proxy indexes the row by one of these keys.
     */
    public static final class a_2 extends pb.c_2 {
        public long e;
        public long f;
        public long g;

        public a_2(OsSchemaInfo schemaInfo) {
            // The 3 passed up matches the three column keys resolved below.
            super(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("WellknownIntegrationManagerConfigEntity");
            this.e = b("id", "id", objectSchemaInfo);
            this.f = b("apiUrl", "apiUrl", objectSchemaInfo);
            this.g = b("uiUrl", "uiUrl", objectSchemaInfo);
        }

        /**
         * Copies all three keys from src to dst; both arguments must be a_2 instances or the casts
         * throw ClassCastException.
         */
        @Override
        public final void c(pb.c_2 rawSrc, pb.c_2 rawDst) {
            y5_2.a_2 src = (y5_2.a_2) rawSrc;
            y5_2.a_2 dst = (y5_2.a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
        }
    }

    /**
     * Column keys for the table that holds this proxy's row, taken from the context in S7.
     */
    public y5_2.a_2 d;
    /**
     * Proxy state: e.c is the backing row and e.d the owning realm; it stays null until S7 runs.
     */
    public d0_2<WellknownIntegrationManagerConfigEntity> e;

    public y5_2() {
        e.b();
    }

    /**
     * Binds this proxy on the first call and does nothing on later ones, because it returns as
     * soon as e is non-null.
     */
    @Override
    public void S7() {
        if (this.e != null) {
            return;
        }

        // Reads the thread-local context that t8 fills before constructing a proxy and copies its
        // realm, row, column info and two remaining values into a new proxy state, so this must
        // run while that context is still set.
        final io.realm.a_2.b_2 context = (io.realm.a_2.b_2) io.realm.a_2.u.get();
        this.d = (y5_2.a_2) context.c;
        d0_2 proxyState = new d0_2<>(this);
        e = proxyState;
        proxyState.d = context.a;
        proxyState.c = context.b;
        proxyState.e = context.d;
        proxyState.f = context.e;
    }

    /**
     * Calls e.d.e() on the owning realm before reading; the id comes from the long column at key
     * d.e.
     */
    @Override
    public long x0() {
        e.d.e();
        return e.c.getLong(d.e);
    }

    /**
     * Never writes the id: with e.b false it throws, using the realm in e.d, and with e.b true it
     * returns without touching the row.
     */
    @Override
    public void P(long value) {
        if (!e.b) {
            // Primary Key
            throw e1_2.a(e.d,
                "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String A7() {
        e.d.e();
        return e.c.getString(d.f);
    }

    /**
     * Writes apiUrl by one of two paths chosen by e.b; both throw IllegalArgumentException on null
     * before anything is written.
     */
    @Override
    public void r5(String value) {
        // With e.b set, nothing is written unless e.e is also true; the value then goes through
        // the row's table with the row's object key instead of setString.
        if (e.b) {
            if (!e.e) {
                return;
            }

            final pb.j_2 row = e.c;
            if (value == null) {
                throw new IllegalArgumentException(
                        "Trying to set non-nullable field 'apiUrl' to null.");
            }
            row.getTable().w(d.f, row.getObjectKey(), value, true);
            return;
        }

        // On the direct path the realm check e.d.e() runs before the null test, then setString
        // writes at column key d.f.
        e.d.e();
        if (value == null) {
            throw new IllegalArgumentException(
                "Trying to set non-nullable field 'apiUrl' to null.");
        }
        e.c.setString(d.f, value);
    }

    @Override
    public String V6() {
        e.d.e();
        return e.c.getString(d.g);
    }

    /**
     * Same two-path write as r5, applied to the uiUrl column key d.g.
     */
    @Override
    public void y2(String value) {
        if (e.b) {
            if (!e.e) {
                return;
            }

            final pb.j_2 row = e.c;
            if (value == null) {
                throw new IllegalArgumentException(
                        "Trying to set non-nullable field 'uiUrl' to null.");
            }
            row.getTable().w(d.g, row.getObjectKey(), value, true);
            return;
        }

        e.d.e();
        if (value == null) {
            throw new IllegalArgumentException(
                "Trying to set non-nullable field 'uiUrl' to null.");
        }
        e.c.setString(d.g, value);
    }

    /**
     * Schema description of this class's table, built once when the class is loaded.
     */
    public static final OsObjectSchemaInfo f;

    static {
        // Three persisted properties and no computed ones; the array order id, apiUrl, uiUrl is
        // the order handed to nativeAddProperties.
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[0];
        // id is the only property created with INTEGER type and with the first boolean flag set,
        // matching the column that every writer below searches by id.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", "", Property.a(RealmFieldType.INTEGER, true), true, false);
        RealmFieldType stringType = RealmFieldType.STRING;
        persistedProperties[1] = Property.nativeCreatePersistedProperty("apiUrl", "", Property.a(stringType, true), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("uiUrl", "", Property.a(stringType, true), false, false);
        // The object schema is named WellknownIntegrationManagerConfigEntity, the same name a_2
        // looks up when resolving column keys; its native handle l receives both property arrays.
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("", "WellknownIntegrationManagerConfigEntity", false, null);
        OsObjectSchemaInfo.nativeAddProperties(schemaInfo.l, persistedProperties, computedProperties);
        f = schemaInfo;
    }

    /**
     * Inserts the object into the Realm.
     *
     * @param realm the Realm to store the object in.
     * @param object the {@link WellknownIntegrationManagerConfigEntity} to store.
     * @param cache a cache of the managed and unmanaged objects in the object graph. This maps the objects between
     * unmanaged and the managed versions.
     * @return the key of the inserted row.
     */
    public static long u8(f0_2 realm, WellknownIntegrationManagerConfigEntity object, Map<q0_2, Long> cache) {
        // A proxy for which t0_2.r8 is false and whose realm path n.c_4 equals this realm's is not
        // written again; its existing object key is returned.
        if (object instanceof io.realm.internal.b_2 && !t0_2.r8(object)) {
            io.realm.internal.b_2 proxy = (io.realm.internal.b_2) object;
            if (proxy.q5().d != null && proxy.q5().d.n.c_4.equals(realm.n.c_4)) {
                return proxy.q5().c.getObjectKey();
            }
        }
        Table table = realm.v.h(WellknownIntegrationManagerConfigEntity.class);
        long tableNativePtr = table.l;
        y0_2 schema = realm.v;
        // schema.a() runs before g.a resolves the column info, the same order every static writer
        // here uses.
        schema.a();
        y5_2.a_2 columnInfo = (y5_2.a_2) schema.g.a(WellknownIntegrationManagerConfigEntity.class);
        long pkColumnKey = columnInfo.e;
        Long primaryKeyValue = object.x0();
        // Searches the id column for the object's id; -1 means no row has it.
        long rowIndex = primaryKeyValue != null ? Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.x0()) : -1L;
        if (rowIndex != -1L) {
            // A row with this primary key already exists.
            Table.x(primaryKeyValue);
            throw null;
        }
        // The row is created together with its id and cached against the input before the string
        // columns are filled.
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.x0());
        cache.put(object, rowIndex);
        String apiUrl = object.A7();
        // A null apiUrl or uiUrl is skipped, leaving that column as the new row was created.
        if (apiUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, apiUrl, false);
        }
        String uiUrl = object.V6();
        if (uiUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, uiUrl, false);
        }
        return rowIndex;
    }

    /**
     * Inserts or updates the object in the Realm.
     *
     * @param realm the Realm to store the object in.
     * @param object the {@link WellknownIntegrationManagerConfigEntity} to store.
     * @param cache a cache of the managed and unmanaged objects in the object graph. This maps the objects between
     * unmanaged and the managed versions.
     * @return the key of the inserted or updated row.
     */
    public static long v8(f0_2 realm, WellknownIntegrationManagerConfigEntity object, Map<q0_2, Long> cache) {
        // Same same-realm shortcut as u8: a proxy already stored in this realm returns its own key
        // and nothing is written.
        if (object instanceof io.realm.internal.b_2 && !t0_2.r8(object)) {
            io.realm.internal.b_2 proxy = (io.realm.internal.b_2) object;
            if (proxy.q5().d != null && proxy.q5().d.n.c_4.equals(realm.n.c_4)) {
                return proxy.q5().c.getObjectKey();
            }
        }
        Table table = realm.v.h(WellknownIntegrationManagerConfigEntity.class);
        long tableNativePtr = table.l;
        y0_2 schema = realm.v;
        schema.a();
        y5_2.a_2 columnInfo = (y5_2.a_2) schema.g.a(WellknownIntegrationManagerConfigEntity.class);
        long pkColumnKey = columnInfo.e;
        // rowIndex starts at -1 so a missing id sends control to creation; for example, id 42 with
        // no matching row gets a new row whose key is returned.
        long rowIndex = -1L;
        if (Long.valueOf(object.x0()) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.x0());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, Long.valueOf(object.x0()));
        }
        // Cached against the input object before the fields are written.
        cache.put(object, rowIndex);
        String apiUrl = object.A7();
        long apiUrlColKey = columnInfo.f;
        // Unlike u8, a null is written as an explicit null, so a reused row for this id does not
        // keep its previous string.
        if (apiUrl != null) {
            Table.nativeSetString(tableNativePtr, apiUrlColKey, rowIndex, apiUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, apiUrlColKey, rowIndex, false);
        }
        String uiUrl = object.V6();
        long uiUrlColKey = columnInfo.g;
        if (uiUrl != null) {
            Table.nativeSetString(tableNativePtr, uiUrlColKey, rowIndex, uiUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, uiUrlColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Inserts or updates a collection of unmanaged {@link WellknownIntegrationManagerConfigEntity} objects.
     *
     * @param realm the Realm to store the objects in.
     * @param objects an {@link Iterator} over the {@link WellknownIntegrationManagerConfigEntity} objects to add.
     * @param cache a cache of the managed and unmanaged objects in the object graph. This maps the objects between
     * unmanaged and the managed versions.
     */
    public static void w8(f0_2 realm, Iterator<? extends q0_2> objects, Map<q0_2, Long> cache) {
        // Table, column info and id column key are resolved once before the loop and shared by
        // every object.
        Table table = realm.v.h(WellknownIntegrationManagerConfigEntity.class);
        long tableNativePtr = table.l;
        y0_2 schema = realm.v;
        schema.a();
        y5_2.a_2 columnInfo = (y5_2.a_2) schema.g.a(WellknownIntegrationManagerConfigEntity.class);
        long pkColumnKey = columnInfo.e;
        WellknownIntegrationManagerConfigEntity object = null;
        while (objects.hasNext()) {
            object = (WellknownIntegrationManagerConfigEntity) objects.next();
            // Objects already in the cache, including ones seen earlier in this same iterator, are
            // skipped, so a repeated object is written once.
            if (cache.containsKey(object)) {
                continue;
            }
            // A proxy already stored in this realm only has its existing key recorded in the
            // cache; its row is not rewritten.
            if (object instanceof io.realm.internal.b_2 && !t0_2.r8(object)) {
                io.realm.internal.b_2 proxy = (io.realm.internal.b_2) object;
                if (proxy.q5().d != null && proxy.q5().d.n.c_4.equals(realm.n.c_4)) {
                    cache.put(object, proxy.q5().c.getObjectKey());
                    continue;
                }
            }
            long rowIndex = -1L;
            if (Long.valueOf(object.x0()) != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.x0());
            }
            // Each remaining object reuses the row for its id or creates one, then both strings
            // are overwritten as in v8, nulls included.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.x0());
            }
            cache.put(object, rowIndex);
            String apiUrl = object.A7();
            if (apiUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, apiUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }
            String uiUrl = object.V6();
            long uiUrlColKey = columnInfo.g;
            if (uiUrl != null) {
                Table.nativeSetString(tableNativePtr, uiUrlColKey, rowIndex, uiUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, uiUrlColKey, rowIndex, false);
            }
        }
    }

    /**
     * Copies the object into the Realm, or updates the existing row with the same primary key.
     *
     * @param realm the Realm to store the object in.
     * @param columnInfo the column keys of the table.
     * @param realmObject the {@link WellknownIntegrationManagerConfigEntity} to store.
     * @param update {@code true} if an existing row with the same primary key should be updated.
     * @param cache a cache that maps objects to their Realm backed instances.
     * @param flags the import flags.
     * @return the Realm backed instance.
     */
    public static WellknownIntegrationManagerConfigEntity t8(f0_2 realm, y5_2.a_2 columnInfo, WellknownIntegrationManagerConfigEntity realmObject, boolean update,
                                                Map<q0_2, io.realm.internal.b_2> cache, Set<ImportFlag> flags) {
        // Only proxies bound to a realm are checked here; plain objects go straight to the cache
        // and table lookups.
        if (realmObject instanceof io.realm.internal.b_2 && !t0_2.r8(realmObject)) {
            io.realm.internal.b_2 proxy = (io.realm.internal.b_2) realmObject;
            if (proxy.q5().d != null) {
                final io.realm.a_2 otherRealm = proxy.q5().d;
                // Realms whose m values differ are rejected with IllegalArgumentException, whose
                // message reports a different thread.
                if (otherRealm.m != realm.m) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by this Realm.
                if (otherRealm.n.c_4.equals(realm.n.c_4)) {
                    return realmObject;
                }
            }
        }
        // The thread-local context is fetched up front; the update branch fills it to bind a proxy
        // to an existing row.
        io.realm.a_2.b_2 realmObjectContext = (io.realm.a_2.b_2) io.realm.a_2.u.get();
        // A cached result for this input is returned before any table lookup, so an object met
        // twice during one copy yields the same proxy.
        io.realm.internal.b_2 cachedRealmObject = cache.get(realmObject);
        if (cachedRealmObject != null) {
            return (WellknownIntegrationManagerConfigEntity) cachedRealmObject;
        }
        WellknownIntegrationManagerConfigEntity realmObjectCopy = null;
        if (update) {
            Table table = realm.v.h(WellknownIntegrationManagerConfigEntity.class);
            // Finds the row whose id equals realmObject.x0(); if none exists, update is cleared
            // and the object is created instead, so an absent id 7 falls through to the builder's
            // M() below.
            long rowIndex = table.d(columnInfo.e, realmObject.x0());
            if (rowIndex == -1L) {
                update = false;
            } else {
                try {
                    UncheckedRow row = table.n(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    // The context is filled before new y5_2() so a proxy that binds through S7
                    // picks up this row and column info; the finally clears it even if
                    // construction throws.
                    realmObjectContext.a = realm;
                    realmObjectContext.b = row;
                    realmObjectContext.c = columnInfo;
                    realmObjectContext.d = false;
                    realmObjectContext.e = excludeFields;
                    realmObjectCopy = new y5_2();
                    cache.put(realmObject, (io.realm.internal.b_2) realmObjectCopy);
                } finally {
                    realmObjectContext.a();
                }
            }
        }

        // The builder receives the id and both strings and U() applies them; the proxy returned is
        // the one constructed above over the matched row.
        if (update) {
            Table table = realm.v.h(WellknownIntegrationManagerConfigEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.j(columnInfo.e, realmObject.x0());
            builder.E(columnInfo.f, realmObject.A7());
            builder.E(columnInfo.g, realmObject.V6());
            builder.U();
        } else {
            io.realm.internal.b_2 existingObject = cache.get(realmObject);
            if (existingObject != null) {
                realmObjectCopy = (WellknownIntegrationManagerConfigEntity) existingObject;
            } else {
                Table table = realm.v.h(WellknownIntegrationManagerConfigEntity.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.j(columnInfo.e, realmObject.x0());
                builder.E(columnInfo.f, realmObject.A7());
                builder.E(columnInfo.g, realmObject.V6());

                // M() returns the new row, which is then bound to a fresh proxy through the
                // thread-local context; the column info is fetched from the schema rather than
                // taken from the columnInfo argument.
                UncheckedRow row = builder.M();
                io.realm.a_2.b_2 objectContext = (io.realm.a_2.b_2) io.realm.a_2.u.get();
                y0_2 realmSchema = realm.v;
                realmSchema.a();
                pb.c_2 columnInfoOfNewObject = realmSchema.g.a(WellknownIntegrationManagerConfigEntity.class);
                List<String> excludeFields = Collections.emptyList();
                objectContext.a = realm;
                objectContext.b = row;
                objectContext.c = columnInfoOfNewObject;
                objectContext.d = false;
                objectContext.e = excludeFields;
                realmObjectCopy = new y5_2();
                // The context is cleared right after construction, then the proxy is cached
                // against the input object.
                objectContext.a();
                cache.put(realmObject, (io.realm.internal.b_2) realmObjectCopy);
            }
        }
        return realmObjectCopy;
    }

    @Override
    public d0_2<?> q5() {
        return e;
    }

    /**
     * Two proxies are equal only when they share realm path, W() result, version ID, table name
     * and object key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || y5_2.class != o.getClass()) return false;

        y5_2 aWellknownIntegrationManagerConfigEntity = (y5_2) o;

        io.realm.a_2 realm = e.d;
        io.realm.a_2 otherRealm = aWellknownIntegrationManagerConfigEntity.e.d;
        String path = realm.n.c_4;
        String otherPath = otherRealm.n.c_4;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.W() != otherRealm.W()) return false;
        // Differing version IDs make proxies of the same row unequal.
        if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) return false;

        String tableName = e.c.getTable().l();
        String otherTableName = aWellknownIntegrationManagerConfigEntity.e.c.getTable().l();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return e.c.getObjectKey() == aWellknownIntegrationManagerConfigEntity.e.c.getObjectKey();
    }

    /**
     * Combines realm path, table name and object key with the 17/31 scheme; the key is folded to
     * an int by XOR of its halves, for example 0x100000002 gives 1 ^ 2 = 3.
     */
    @Override
    public int hashCode() {
        String realmName = e.d.n.c_4;
        String tableName = e.c.getTable().l();
        long rowIndex = e.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Produces, for example, WellknownIntegrationManagerConfigEntity =
     * proxy[{id:7},{apiUrl:…},{uiUrl:…}], or "Invalid object" when t0_2.s8 rejects this proxy,
     * without reading any column.
     */
    @Override
    public String toString() {
        if (!t0_2.s8(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("WellknownIntegrationManagerConfigEntity = proxy[");
        {
            stringBuilder.append("{id:");
            stringBuilder.append(x0());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{apiUrl:");
            stringBuilder.append(A7());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{uiUrl:");
            stringBuilder.append(V6());
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
