/*
 * Keeps a ReadMarkerEntity bound to a stored row that has a String primary key "roomId" and a
 * String "eventId" column. The static schema block describes both columns, and a_2 resolves their
 * column keys for each schema. Static methods t8, u8, v8 and w8 copy unmanaged objects into a
 * Realm, matching rows by roomId. They record each source object in a cache so it maps to one
 * proxy or row. A proxy's state and column keys stay null until S7 reads them from the
 * thread-local context, which the caller must fill before constructing the proxy.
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
import model.ReadMarkerEntity;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Managed proxy for {@link ReadMarkerEntity}.
 */
public class o4_2 extends ReadMarkerEntity implements RealmObjectProxy {

    /**
     * Column keys of the "roomId" and "eventId" fields.
     */
    public static final class a_2 extends pb.c_2 {
        /**
         * Column key of "roomId", which is the key every row lookup in this class uses.
         */
        public long e;
        /**
         * Column key of "eventId".
         */
        public long f;

        /**
         * Looks up both column keys in the "ReadMarkerEntity" schema; the 2 passed to the
         * superclass matches the two keys resolved here.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            super(2, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ReadMarkerEntity");
            this.e = b("roomId", "roomId", objectSchemaInfo);
            this.f = b("eventId", "eventId", objectSchemaInfo);
        }

        @Override
        public final void c(pb.c_2 other, pb.c_2 dest) {
            a_2 src = (a_2) other;
            a_2 dst = (a_2) dest;
            dst.e = src.e;
            dst.f = src.f;
        }
    }

    /**
     * Native schema description shared by every instance, built once when the class loads.
     */
    public static final OsObjectSchemaInfo f;
    static {
        long[] props = new long[2];
        long[] computedProps = new long[0];
        RealmFieldType type = RealmFieldType.STRING;
        // Both columns are STRING; only roomId gets true as the fourth argument, which matches the
        // primary-key error thrown by setter a.
        props[0] = Property.nativeCreatePersistedProperty("roomId", "", Property.a(type, true), true, false);
        props[1] = Property.nativeCreatePersistedProperty("eventId", "", Property.a(type, true), false, false);
        OsObjectSchemaInfo schema = new OsObjectSchemaInfo("", "ReadMarkerEntity", false, null);
        OsObjectSchemaInfo.nativeAddProperties(schema.l, props, computedProps);
        f = schema;
    }

    /**
     * Both fields stay null until S7 runs; each getter and setter reads through them.
     */
    public a_2 d;
    public ProxyState<ReadMarkerEntity> e;

    public o4_2() { e.b(); }

    @Override
    public void S7() {
        if (e != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        this.d = (a_2) context.c;
        this.e = new ProxyState<ReadMarkerEntity>(this);
        e.d = context.a;
        e.c = context.b;
        e.e = context.d;
        e.f = context.e;
    }

    @Override
    public String b() {
        e.d.e();
        // Reads roomId from the bound row by the key resolved in a_2.
        return e.c.getString(d.e);
    }

    @Override
    public void a(String value) {
        ProxyState<ReadMarkerEntity> proxyState = this.e;
        // the primary key can only be set while the object is being constructed
        if (!proxyState.b) {
            throw e1_2.a(proxyState.d, "Primary key field 'roomId' cannot be changed after object was created.");
        }
    }

    @Override
    public String e() {
        e.d.e();
        return e.c.getString(d.f);
    }

    @Override
    public void c(String value) {
        ProxyState<ReadMarkerEntity> proxyState = this.e;
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            pb.j_2 row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
            }
            row.getTable().w(d.f, row.getObjectKey(), value, true);
        } else {
            proxyState.d.e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
            }
            this.e.c.setString(d.f, value);
        }
    }

    // Copies the object into the realm, or updates the stored row that has its primary key.
    public static ReadMarkerEntity t8(Realm realm, a_2 columnInfo, ReadMarkerEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object that is already managed is returned unchanged when its realm has the same
        // path. If its realm's m field differs from this realm's, the call throws instead.
        if (object instanceof RealmObjectProxy && !RealmObject.r8(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.q5().d != null) {
                BaseRealm otherRealm = objectProxy.q5().d;
                if (otherRealm.m != realm.m) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.n.c_4.equals(realm.n.c_4)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        // A cache hit returns the earlier copy, so a source object reached twice during one copy
        // yields a single proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ReadMarkerEntity) cachedRealmObject;
        } else {
            ReadMarkerEntity realmObject = null;
            // For an update, an existing row with the same roomId is wrapped in a new proxy. The
            // context is reset in finally even if construction fails. When no row matches, the
            // call falls back to inserting, with update set to false.
            if (update) {
                Table table = realm.v.h(ReadMarkerEntity.class);
                long rowIndex = table.f(columnInfo.e, object.b());
                if (rowIndex != -1L) {
                    try {
                        UncheckedRow row = table.n(rowIndex);
                        List<String> excludeFields = Collections.emptyList();
                        context.a = realm;
                        context.b = row;
                        context.c = columnInfo;
                        context.d = false;
                        context.e = excludeFields;
                        realmObject = new o4_2();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        context.a();
                    }
                } else {
                    update = false;
                }
            }
            // This branch holds only when a matching row was found. It rewrites both columns
            // through the builder and returns the proxy created above.
            if (update) {
                Table table = realm.v.h(ReadMarkerEntity.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.E(columnInfo.e, object.b());
                builder.E(columnInfo.f, object.e());
                builder.U();
            } else {
                // Example: update is false, or roomId "r1" is absent. The builder creates the row,
                // and a proxy bound to it with this realm's column keys is cached and returned.
                RealmObjectProxy cachedCopy = cache.get(object);
                if (cachedCopy != null) {
                    realmObject = (ReadMarkerEntity) cachedCopy;
                } else {
                    Table table = realm.v.h(ReadMarkerEntity.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.E(columnInfo.e, object.b());
                    builder.E(columnInfo.f, object.e());
                    UncheckedRow row = builder.M();
                    BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
                    realm.v.a();
                    pb.c_2 rowColumnInfo = realm.v.g.a(ReadMarkerEntity.class);
                    List<String> excludeFields = Collections.emptyList();
                    newContext.a = realm;
                    newContext.b = row;
                    newContext.c = rowColumnInfo;
                    newContext.d = false;
                    newContext.e = excludeFields;
                    realmObject = new o4_2();
                    newContext.a();
                    cache.put(object, (RealmObjectProxy) realmObject);
                }
            }
            return realmObject;
        }
    }

    // Inserts the object as a new row; an already stored primary key is an error.
    public static long u8(Realm realm, ReadMarkerEntity object, Map<RealmModel, Long> cache) {
        // An object that is already managed by a realm with the same path is not written again;
        // its existing object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.r8(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.q5().d != null && objectProxy.q5().d.n.c_4.equals(realm.n.c_4)) {
                return objectProxy.q5().c.getObjectKey();
            }
        }
        Table table = realm.v.h(ReadMarkerEntity.class);
        long tableNativePtr = table.l;
        realm.v.a();
        a_2 columnInfo = (a_2) realm.v.g.a(ReadMarkerEntity.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex = -1L;
        String primaryKeyValue = object.b();
        // A null roomId skips the lookup, so rowIndex stays -1 and a row is created with a null
        // key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // throws for the duplicate primary key
            Table.x(primaryKeyValue);
        }
        // Recording the row lets later calls with the same cache find this object.
        cache.put(object, rowIndex);
        String realmGet$eventId = object.e();
        // A null eventId leaves the new row's column untouched.
        if (realmGet$eventId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$eventId, false);
        }
        return rowIndex;
    }

    // Inserts the object, or overwrites the row that already has its primary key.
    public static long v8(Realm realm, ReadMarkerEntity object, Map<RealmModel, Long> cache) {
        // Same as u8, except that a row already holding this roomId is reused and overwritten
        // instead of rejected.
        if (object instanceof RealmObjectProxy && !RealmObject.r8(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.q5().d != null && objectProxy.q5().d.n.c_4.equals(realm.n.c_4)) {
                return objectProxy.q5().c.getObjectKey();
            }
        }
        Table table = realm.v.h(ReadMarkerEntity.class);
        long tableNativePtr = table.l;
        realm.v.a();
        a_2 columnInfo = (a_2) realm.v.g.a(ReadMarkerEntity.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex = -1L;
        String primaryKeyValue = object.b();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$eventId = object.e();
        if (realmGet$eventId != null) {
            // A null eventId writes an explicit null, so it clears whatever the reused row held.
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$eventId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        return rowIndex;
    }

    // Inserts or overwrites every object of the iterator that is not cached yet.
    public static void w8(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Resolves the table and column keys once, before the loop, for every object in the
        // iterator.
        Table table = realm.v.h(ReadMarkerEntity.class);
        long tableNativePtr = table.l;
        realm.v.a();
        a_2 columnInfo = (a_2) realm.v.g.a(ReadMarkerEntity.class);
        long pkColumnIndex = columnInfo.e;
        while (objects.hasNext()) {
            ReadMarkerEntity object = (ReadMarkerEntity) objects.next();
            // Objects already in the cache are skipped, so a repeated object is written only once.
            if (cache.containsKey(object)) {
                continue;
            }
            // An object that is already managed by a realm with the same path just records its own
            // object key.
            if (object instanceof RealmObjectProxy && !RealmObject.r8(object) && ((RealmObjectProxy) object).q5().d != null && ((RealmObjectProxy) object).q5().d.n.c_4.equals(realm.n.c_4)) {
                cache.put(object, ((RealmObjectProxy) object).q5().c.getObjectKey());
                continue;
            }
            long rowIndex = -1L;
            String primaryKeyValue = object.b();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$eventId = object.e();
            if (realmGet$eventId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$eventId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }
        }
    }

    @Override
    public String toString() {
        // An object whose row is no longer valid prints "Invalid object" without reading any
        // column.
        if (!RealmObject.s8(this)) {
            return "Invalid object";
        }
        // Example output: ReadMarkerEntity = proxy[{roomId:r1},{eventId:e9}].
        StringBuilder stringBuilder = new StringBuilder("ReadMarkerEntity = proxy[");
        stringBuilder.append("{roomId:");
        stringBuilder.append(b());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventId:");
        stringBuilder.append(e());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> q5() {
        return e;
    }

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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (o4_2.class != o.getClass()) return false;
        o4_2 aReadMarkerEntity = (o4_2) o;
        BaseRealm realm = e.d;
        BaseRealm otherRealm = aReadMarkerEntity.e.d;
        String path = realm.n.c_4;
        String otherPath = otherRealm.n.c_4;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.W() != otherRealm.W()) {
            return false;
        }
        if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) return false;
        String tableName = e.c.getTable().l();
        String otherTableName = aReadMarkerEntity.e.c.getTable().l();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (e.c.getObjectKey() != aReadMarkerEntity.e.c.getObjectKey()) {
            return false;
        }
        return true;
    }
}
