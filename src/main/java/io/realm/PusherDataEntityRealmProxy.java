/*
 * Maps PusherDataEntity's two string fields, url and format, onto rows of a Realm table. A static
 * schema description declares both columns, and ColumnInfo looks up their column indexes in the
 * live schema. S7 fills an instance from the thread's BaseRealm object context, after which the
 * getters and setters read and write that row directly. The static copyOrUpdate, copy, insert and
 * insertOrUpdate methods turn plain objects into rows and record each source object in a map the
 * caller supplies. createDetachedCopy goes the other way, producing unmanaged objects.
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
import model.PusherDataEntity;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Proxy that backs a {@link PusherDataEntity} with a row of its Realm table.
 */
public class PusherDataEntityRealmProxy extends PusherDataEntity
        implements RealmObjectProxy {

    /**
     * Built once during static initialisation, so every caller shares the same schema description.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Declares both columns as persisted STRING properties with no computed properties, and adds
     * the native property handles to the new object schema through its l field.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.STRING;
        persistedProperties[0] = Property.nativeCreatePersistedProperty("url", "", Property.a(type, false), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("format", "", Property.a(type, false), false, false);
        final OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "PusherDataEntity", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.l, persistedProperties, computedProperties);
        return info;
    }

    /**
     * Holds the table column index of each of the two fields for one schema, so accessors address
     * columns by index rather than by name.
     */
    public static final class ColumnInfo extends pb.c_2 {
        public ColumnInfo(OsSchemaInfo schemaInfo) {
            // The 2 matches the number of column indexes this class fills in below.
            super(2, true);
            // Both lookups read from the "PusherDataEntity" object schema, under the same names
            // that createExpectedObjectSchemaInfo declares.
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("PusherDataEntity");
            this.urlIndex = b("url", "url", objectSchemaInfo);
            this.formatIndex = b("format", "format", objectSchemaInfo);
        }

        public long urlIndex;
        public long formatIndex;

        /**
         * Copies both indexes from one ColumnInfo into another. Passing any other pb.c_2 subtype
         * fails with a ClassCastException.
         */
        @Override
        public final void c(final pb.c_2 rawSrc,
                            final pb.c_2 rawDst) {
            final ColumnInfo src = (ColumnInfo) rawSrc;
            final ColumnInfo dst = (ColumnInfo) rawDst;
            dst.urlIndex = src.urlIndex;
            dst.formatIndex = src.formatIndex;
        }
    }

    /**
     * Set by S7 from the context's c field; every accessor uses it to pick the column.
     */
    public ColumnInfo columnInfo;
    /**
     * Null until S7 runs. All accessors, equals and hashCode dereference it.
     */
    public ProxyState<PusherDataEntity> proxyState;

    public PusherDataEntityRealmProxy() {
        this.proxyState.b();
    }

    /**
     * Runs its setup only once per instance: later calls return at once because proxyState is
     * already set. It copies the row, the realm, the column info and two further context values
     * from the thread's object context, which copy fills just before it constructs a proxy.
     */
    @Override
    public void S7() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        this.columnInfo = (ColumnInfo) context.c;
        this.proxyState = new ProxyState<PusherDataEntity>(this);
        proxyState.d = context.a;
        proxyState.c = context.b;
        proxyState.e = context.d;
        proxyState.f = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public String getUrl() {
        // Calls e() on the BaseRealm in proxyState.d before reading the url column from the row.
        proxyState.d.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.urlIndex);
    }

    @Override
    public void setUrl(String value) {
        // When proxyState.b is set, a write goes through the table by object key with the trailing
        // true flag. Otherwise it goes straight to the row.
        if (proxyState.b) {
            // While the object is still being built only default values are written.
            if (!proxyState.e) {
                // The value is dropped silently here, so a setUrl call in this state leaves the
                // column untouched.
                return;
            }
            pb.j_2 row = proxyState.c;
            if (value == null) {
                row.getTable().v(columnInfo.urlIndex, row.getObjectKey(), true);
            } else {
                row.getTable().w(columnInfo.urlIndex, row.getObjectKey(), value, true);
            }

            return;
        }
        // Null is mapped to setNull, because setString is only given non-null strings.
        proxyState.d.e();
        if (value == null) {
            this.proxyState.c.setNull(columnInfo.urlIndex);
        } else {
            this.proxyState.c.setString(columnInfo.urlIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getFormat() {
        proxyState.d.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.formatIndex);
    }

    @Override
    public void setFormat(String value) {
        // Mirrors setUrl, with formatIndex in place of urlIndex.
        if (proxyState.b) {
            // While the object is still being built only default values are written.
            if (!proxyState.e) {
                return;
            }
            pb.j_2 row = proxyState.c;
            if (value == null) {
                row.getTable().v(columnInfo.formatIndex, row.getObjectKey(), true);
            } else {
                row.getTable().w(columnInfo.formatIndex, row.getObjectKey(), value, true);
            }

            return;
        }
        proxyState.d.e();
        if (value == null) {
            this.proxyState.c.setNull(columnInfo.formatIndex);
        } else {
            this.proxyState.c.setString(columnInfo.formatIndex, value);
        }
    }

    @Override
    public ProxyState<?> q5() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when all of these match, in order: the n.c_4 string of each
     * realm, the W() result, the version ID, the table name and the object key. Any other class,
     * including a plain PusherDataEntity, is never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || PusherDataEntityRealmProxy.class != o.getClass()) return false;

        PusherDataEntityRealmProxy other =
                (PusherDataEntityRealmProxy)o;

        final BaseRealm realm = this.proxyState.d;
        final BaseRealm otherRealm = other.proxyState.d;
        final String path = realm.n.c_4;
        final String otherPath = otherRealm.n.c_4;
        // A null on both sides counts as a match; a null on one side only does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.W() != otherRealm.W()) {
            return false;
        }
        if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
            return false;
        }

        String tableName = this.proxyState.c.getTable().l();
        String otherTableName = other.proxyState.c.getTable().l();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return this.proxyState.c.getObjectKey() == other.proxyState.c.getObjectKey();

    }

    /**
     * Uses the realm's n.c_4 string, the table name and the object key, which are the same values
     * equals compares, so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.d.n.c_4;
        String tableName = proxyState.c.getTable().l();
        long objKey = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its halves. For example, key 0x100000002
        // gives 1 ^ 2 = 3, and key 5 gives 5.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Returns a fixed text when RealmObject.s8 returns false, before any getter touches the
        // row.
        if (!RealmObject.s8(this)) {
            return "Invalid object";
        }
        // With url "a" and format null, the result is PusherDataEntity =
        // proxy[{url:a},{format:null}].
        StringBuilder stringBuilder = new StringBuilder("PusherDataEntity = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("url:");
        stringBuilder.append(getUrl() != null ? getUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("format:");
        stringBuilder.append(getFormat() != null ? getFormat() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * When the object is a proxy (and RealmObject.r8 returns false) whose realm matches this one
     * by n.c_4, the same object is returned. A proxy whose realm has a different m field causes an
     * IllegalArgumentException. Everything else is served from the cache or handed to copy.
     */
    public static PusherDataEntity copyOrUpdate(Realm realm, ColumnInfo columnInfo, PusherDataEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags)  {
        if (object instanceof RealmObjectProxy && !RealmObject.r8(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.q5().d != null) {
                final BaseRealm otherRealm = proxy.q5().d;
                if (otherRealm.m != realm.m) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other"
                            + " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.n.c_4.equals(realm.n.c_4)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext localRealmContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        RealmObjectProxy cacheObject = (RealmObjectProxy) cache.get(object);
        if (cacheObject != null) {
            return (PusherDataEntity) cacheObject;
        }

        PusherDataEntity realmObject = copy(realm, columnInfo, object, update, cache, flags);
        return realmObject;    }

    /**
     * Returns null once currentDepth exceeds maxDepth; for example, with maxDepth 0 only the top
     * call at depth 0 copies. The cache tracks the shallowest depth at which each source was
     * copied. A source already copied at depth 1 is reused as-is at depth 1 or deeper, but
     * reaching it at depth 0 lowers the recorded depth and refills the same unmanaged object.
     */
    public static PusherDataEntity createDetachedCopy(PusherDataEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PusherDataEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PusherDataEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (PusherDataEntity) cachedObject.b;
            }
            unmanagedObject = (PusherDataEntity) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        PusherDataEntity proxy = unmanagedObject;
        PusherDataEntity realmSource = realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).q5().d;

        // Reads both strings from the source and writes them into the unmanaged PusherDataEntity.
        proxy.setUrl(realmSource.getUrl());
        proxy.setFormat(realmSource.getFormat());
        return unmanagedObject;    }

    /**
     * A proxy from the same realm (by n.c_4) returns its existing object key and writes nothing.
     * Any other object gets a new row, and its key is cached before the fields are written.
     */
    public static long insert(Realm realm, PusherDataEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.r8(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.q5().d != null && proxy.q5().d.n.c_4.equals(realm.n.c_4)) {
                return proxy.q5().c.getObjectKey();
            }
        }
        final Table table = realm.v.h(PusherDataEntity.class);
        long tableNativePtr = table.l;
        final y0_2 schema = realm.v;
        schema.a();
        final ColumnInfo columnInfo = (ColumnInfo) schema.g.a(PusherDataEntity.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);

        String url = object.getUrl();
        // A null field is skipped, so nothing is written to that column of the new row.
        if (url != null){
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, objKey, url, false);
        }

        String format = object.getFormat();
        if (format != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formatIndex, objKey, format, false);
        }

        return objKey;
    }

    /**
     * Same flow as the single insert, except that null fields get an explicit nativeSetNull
     * instead of being skipped.
     */
    public static long insertOrUpdate(Realm realm, PusherDataEntity arg_Entity, Map<RealmModel, Long> cache){
        if (arg_Entity instanceof RealmObjectProxy && !RealmObject.r8(arg_Entity)) {
            RealmObjectProxy proxy = (RealmObjectProxy) arg_Entity;
            if (proxy.q5().d != null && proxy.q5().d.n.c_4.equals(realm.n.c_4)) {
                return proxy.q5().c.getObjectKey();
            }
        }

        Table table = realm.v.h(PusherDataEntity.class);
        long tableNativePtr = table.l;
        y0_2 schema = realm.v;
        schema.a();
        ColumnInfo columnInfo = (ColumnInfo) schema.g.a(PusherDataEntity.class);
        long objKey = OsObject.createRow(table);
        cache.put(arg_Entity, objKey);

        String url = arg_Entity.getUrl();
        if (url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, objKey, url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, objKey, false);
        }

        String format = arg_Entity.getFormat();
        if (format != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formatIndex, objKey, format, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.formatIndex, objKey, false);
        }


        return objKey;
    }

    /**
     * Resolves the table and column info once and reuses them for every element. An element that
     * is not a PusherDataEntity fails the cast.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.v.h(PusherDataEntity.class);
        long tableNativePtr = table.l;
        y0_2 schema = realm.v;
        schema.a();
        ColumnInfo columnInfo = (ColumnInfo) schema.g.a(PusherDataEntity.class);
        long objKey = 0;
        while (objects.hasNext()) {
            PusherDataEntity object = (PusherDataEntity) objects.next();
            // An object already in the cache, whether it was seen earlier in this iterator or in
            // an earlier call, is not written again.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.r8(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // A proxy already in this realm is recorded under its existing key, so callers can
                // still look it up in the cache.
                if (proxy.q5().d != null && proxy.q5().d.n.c_4.equals(realm.n.c_4)) {
                    cache.put(object, proxy.q5().c.getObjectKey());
                    continue;
                }
            }
            objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String url = object.getUrl();
            if (url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, objKey, url, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, objKey, false);
            }
            String format = object.getFormat();
            if (format != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.formatIndex, objKey, format, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.formatIndex, objKey, false);
            }
        }    }

    /**
     * Builds the row with both field values through OsObjectBuilder, then constructs the proxy
     * over it. The cache check at the top returns the same proxy for a source already copied in
     * this run.
     */
    private static PusherDataEntity copy(Realm realm, ColumnInfo columnInfo, PusherDataEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags){
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PusherDataEntity) cachedRealmObject;
        }

        Table table = realm.v.h(PusherDataEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.E(columnInfo.urlIndex, newObject.getUrl());
        builder.E(columnInfo.formatIndex, newObject.getFormat());
        UncheckedRow row = builder.M();

        // Hand the new row to the proxy through the thread's object context.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        y0_2 schema = realm.v;
        schema.a();
        pb.c_2 rowColumnInfo = schema.g.a(PusherDataEntity.class);
        List<String> excludeFields = Collections.emptyList();
        // These are the context fields that S7 copies into the new proxy's column info and proxy
        // state, so they must be set before the constructor runs.
        objectContext.a = realm;
        objectContext.b = row;
        objectContext.c = rowColumnInfo;
        objectContext.d = false;
        objectContext.e = excludeFields;
        PusherDataEntityRealmProxy realmObject = new PusherDataEntityRealmProxy();
        objectContext.a();
        // The proxy is cached under the source object so that later lookups in the same run reuse
        // it.
        cache.put(newObject, realmObject);
        return realmObject;
    }

}
