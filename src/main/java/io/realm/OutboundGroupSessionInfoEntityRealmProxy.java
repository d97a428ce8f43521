/*
 * Maps the OutboundGroupSessionInfoEntity model onto a Realm table with a string column and a
 * nullable integer column. The static block declares the schema the class is expected to have, and
 * the nested column-info class looks up the column keys for those two properties by name. Static
 * helpers move data in and out: copyOrUpdate builds a row with OsObjectBuilder, insert and
 * insertOrUpdate write cells through native Table setters, and createDetachedCopy fills a plain
 * unmanaged object. A proxy instance gets its realm, row and column info from the thread-local
 * BaseRealm.u context, so the context must be filled before the proxy is constructed. Accessors
 * read and write the bound row, and equals and hashCode identify a proxy by realm path, table name
 * and object key.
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
import model.OutboundGroupSessionInfoEntity;
import pb.c_2;
import pb.j_2;
import strings.ToStringHelper;
import app.callbacks.StringAppender;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OutboundGroupSessionInfoEntityRealmProxy extends OutboundGroupSessionInfoEntity
    implements RealmObjectProxy {

    /**
     * Built once in the static block and never reassigned; it lists only the two persisted
     * properties.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Set in S7 from the thread-local context's c field; every accessor reads its column keys from
     * here.
     */
    public OutboundGroupSessionInfoEntityColumnInfo columnInfo;
    /**
     * Null until S7 runs; its d field holds the realm and its c field holds the row, both copied
     * from the context.
     */
    public ProxyState<OutboundGroupSessionInfoEntity> proxyState;

    // Native schema of the persisted "OutboundGroupSessionInfoEntity" class.
    static {
        // Array order sets the order in which the two properties are handed to
        // nativeAddProperties; there are no computed properties.
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("serializedOutboundSessionData", "",
                Property.a(RealmFieldType.STRING, false), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("creationTime", "",
                Property.a(RealmFieldType.INTEGER, false), false, false);
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("", "OutboundGroupSessionInfoEntity", false, null);
        OsObjectSchemaInfo.nativeAddProperties(schemaInfo.l, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = schemaInfo;
    }

    /**
     * Both keys are resolved by property name from the realm's schema for this class, so a renamed
     * property must change here and in the static block.
     */
    public static final class OutboundGroupSessionInfoEntityColumnInfo extends c_2 {
        public long serializedOutboundSessionDataIndex;
        public long creationTimeIndex;

        public OutboundGroupSessionInfoEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("OutboundGroupSessionInfoEntity");
            this.serializedOutboundSessionDataIndex = b("serializedOutboundSessionData", "serializedOutboundSessionData", objectSchemaInfo);
            this.creationTimeIndex = b("creationTime", "creationTime", objectSchemaInfo);
        }

        @Override
        public final void c(c_2 src, c_2 dst) {
            // Both arguments must be instances of this class, or the casts throw
            // ClassCastException; only the two column keys are copied.
            final OutboundGroupSessionInfoEntityColumnInfo src1 = (OutboundGroupSessionInfoEntityColumnInfo) src;
            final OutboundGroupSessionInfoEntityColumnInfo dst1 = (OutboundGroupSessionInfoEntityColumnInfo) dst;
            dst1.serializedOutboundSessionDataIndex = src1.serializedOutboundSessionDataIndex;
            dst1.creationTimeIndex = src1.creationTimeIndex;
        }
    }

    public static OutboundGroupSessionInfoEntity copyOrUpdate(Realm realm, OutboundGroupSessionInfoEntityColumnInfo columnInfo, OutboundGroupSessionInfoEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A proxy whose q5().d realm is set is checked first, so an object that is already managed
        // is never copied twice.
        if (object instanceof RealmObjectProxy && !RealmObject.r8(object)) {
            RealmObjectProxy existingVal = (RealmObjectProxy) object;
            if (existingVal.q5().d != null) {
                final BaseRealm otherRealm = existingVal.q5().d;
                // Throws when the two realms' m values differ, as the message says, rather than
                // copying across threads.
                if (otherRealm.m != realm.m) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same realm path means the object already lives in this realm, so it is returned
                // unchanged.
                if (otherRealm.n.c_4.equals(realm.n.c_4)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext threadLocalContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        // The cache is keyed by the source object, so within one copy pass a repeated object
        // returns the proxy made the first time instead of adding a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OutboundGroupSessionInfoEntity) cachedRealmObject;
        }
        RealmObjectProxy cachedRealmObject1 = cache.get(object);
        OutboundGroupSessionInfoEntity realmObject;
        if (cachedRealmObject1 != null) {
            realmObject = (OutboundGroupSessionInfoEntity) cachedRealmObject1;
        } else {
            // The builder writes both values into a new row of this class's table; M() yields that
            // row, which the proxy is then bound to.
            OsObjectBuilder builder = new OsObjectBuilder(realm.v.h(OutboundGroupSessionInfoEntity.class), flags);
            builder.E(columnInfo.serializedOutboundSessionDataIndex, object.getSerializedOutboundSessionData());
            builder.j(columnInfo.creationTimeIndex, object.getCreationTime());
            UncheckedRow row = builder.M();
            // The new proxy picks up realm, row and column info from the thread-local context in its constructor.
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
            RealmSchema schema = realm.v;
            schema.a();
            c_2 rowColumnInfo = schema.g.a(OutboundGroupSessionInfoEntity.class);
            List<String> excludeFields = Collections.emptyList();
            // These five fields are what S7 reads while the proxy below is constructed, so they
            // must be set before the constructor call.
            objectContext.a = realm;
            objectContext.b = row;
            objectContext.c = rowColumnInfo;
            objectContext.d = false;
            objectContext.e = excludeFields;
            realmObject = new OutboundGroupSessionInfoEntityRealmProxy();
            objectContext.a();
            // Recorded after construction, so later lookups for the same source object hit the
            // check above.
            cache.put(object, (RealmObjectProxy) realmObject);
        }
        return realmObject;
    }

    public static long insert(Realm realm, OutboundGroupSessionInfoEntity object, Map<RealmModel,Long> cache) {
        // An object already managed in a realm with the same path keeps its existing object key
        // and no row is added.
        if (object instanceof RealmObjectProxy && !RealmObject.r8(object) && ((RealmObjectProxy)object).q5().d != null && ((RealmObjectProxy)object).q5().d.n.c_4.equals(realm.n.c_4)) {
            return ((RealmObjectProxy)object).q5().c.getObjectKey();
        }
        Table table = realm.v.h(OutboundGroupSessionInfoEntity.class);
        long nativePtr = table.l;
        RealmSchema schema1 = realm.v;
        schema1.a();
        OutboundGroupSessionInfoEntityColumnInfo columnInfo = (OutboundGroupSessionInfoEntityColumnInfo) schema1.g.a(OutboundGroupSessionInfoEntity.class);
        // A new row is always created, and the object is cached against its key before any cell is
        // written.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$serializedOutboundSessionData = object.getSerializedOutboundSessionData();
        // Null values are skipped here, so those cells keep whatever value a freshly created row
        // holds.
        if (realmGet$serializedOutboundSessionData != null) {
            Table.nativeSetString(nativePtr, columnInfo.serializedOutboundSessionDataIndex, rowIndex, realmGet$serializedOutboundSessionData, false);
        }
        Number realmGet$creationTime = object.getCreationTime();
        if (realmGet$creationTime != null) {
            Table.nativeSetLong(nativePtr, columnInfo.creationTimeIndex, rowIndex, realmGet$creationTime.longValue(), false);
        }
        return rowIndex;
    }

    public static long insertOrUpdate(Realm realm, OutboundGroupSessionInfoEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.r8(object) && ((RealmObjectProxy)object).q5().d != null && ((RealmObjectProxy)object).q5().d.n.c_4.equals(realm.n.c_4)) {
            return ((RealmObjectProxy)object).q5().c.getObjectKey();
        }
        Table table = realm.v.h(OutboundGroupSessionInfoEntity.class);
        long nativePtr = table.l;
        RealmSchema schema1 = realm.v;
        schema1.a();
        OutboundGroupSessionInfoEntityColumnInfo columnInfo = (OutboundGroupSessionInfoEntityColumnInfo) schema1.g.a(OutboundGroupSessionInfoEntity.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$serializedOutboundSessionData = object.getSerializedOutboundSessionData();
        // Unlike insert, a null value is written explicitly with nativeSetNull, for both columns.
        if (realmGet$serializedOutboundSessionData != null) {
            Table.nativeSetString(nativePtr, columnInfo.serializedOutboundSessionDataIndex, rowIndex, realmGet$serializedOutboundSessionData, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.serializedOutboundSessionDataIndex, rowIndex, false);
        }
        Number realmGet$creationTime = object.getCreationTime();
        if (realmGet$creationTime != null) {
            Table.nativeSetLong(nativePtr, columnInfo.creationTimeIndex, rowIndex, realmGet$creationTime.longValue(), false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.creationTimeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static OutboundGroupSessionInfoEntity createDetachedCopy(OutboundGroupSessionInfoEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel,RealmObjectProxy.CacheData<RealmModel>> cache) {
        OutboundGroupSessionInfoEntity unmanagedObject;
        // Depth guard: with maxDepth 0, a call at depth 0 copies the object while a call at depth
        // 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData)cache.get(realmObject);
        if (cachedObject != null) {
            // If the object was cached at depth 2 and is reached again at depth 1, it is refilled
            // and its depth lowered to 1; reached at depth 3 it is returned as is.
            if (currentDepth >= cachedObject.a) {
                return (OutboundGroupSessionInfoEntity)cachedObject.b;
            }
            unmanagedObject = (OutboundGroupSessionInfoEntity)cachedObject.b;
            cachedObject.a = currentDepth;
        } else {
            unmanagedObject = new OutboundGroupSessionInfoEntity();
            cache.put((RealmModel) realmObject, (RealmObjectProxy.CacheData<RealmModel>)new RealmObjectProxy.CacheData<RealmModel>(currentDepth, (RealmModel) unmanagedObject));
        }
        OutboundGroupSessionInfoEntity realmSource = realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).q5().d;
        // Both values are read through the managed getters, so each read goes through the proxy's
        // row.
        unmanagedObject.setSerializedOutboundSessionData(realmSource.getSerializedOutboundSessionData());
        unmanagedObject.setCreationTime(realmSource.getCreationTime());
        return unmanagedObject;
    }

    // The proxy state is injected through S7() by the superclass constructor.
    public OutboundGroupSessionInfoEntityRealmProxy() {
        proxyState.b();
    }

    @Override
    public void S7() {
        // The early return makes S7 initialise the proxy only once; the first call takes its state
        // from the thread-local context.
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        this.columnInfo = (OutboundGroupSessionInfoEntityColumnInfo) realmObjectContext.c;
        this.proxyState = new ProxyState<OutboundGroupSessionInfoEntity>(this);
        proxyState.d = realmObjectContext.a;
        proxyState.c = realmObjectContext.b;
        proxyState.e = realmObjectContext.d;
        proxyState.f = realmObjectContext.e;
    }

    @Override
    @SuppressWarnings("cast")
    public String getSerializedOutboundSessionData() {
        // Every getter and setter calls e() on the realm before it touches the row.
        proxyState.d.e();
        return proxyState.c.getString(columnInfo.serializedOutboundSessionDataIndex);
    }

    @Override
    public void setSerializedOutboundSessionData(String value) {
        // When proxyState.b is set, the setter does nothing unless proxyState.e is also set, and
        // it then writes through the table by object key instead of through the row.
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final j_2 row = proxyState.c;
            if (value == null) {
                // A null value goes through the table's v method; a non-null string goes through w
                // below.
                row.getTable().v(columnInfo.serializedOutboundSessionDataIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().w(columnInfo.serializedOutboundSessionDataIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.d.e();
        if (value == null) {
            // Outside the branch above, null is stored with setNull on the row rather than passed
            // to setString.
            proxyState.c.setNull(columnInfo.serializedOutboundSessionDataIndex);
            return;
        }
        proxyState.c.setString(columnInfo.serializedOutboundSessionDataIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Long getCreationTime() {
        proxyState.d.e();
        // A null cell yields null instead of a number, which is why the getter returns a boxed
        // Long.
        if (proxyState.c.isNull(columnInfo.creationTimeIndex)) {
            return null;
        }
        return (long) proxyState.c.getLong(columnInfo.creationTimeIndex);
    }

    @Override
    public void setCreationTime(Long value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final j_2 row = proxyState.c;
            if (value == null) {
                // Null uses the table's v method here too; non-null values go through u with the
                // unboxed long.
                row.getTable().v(columnInfo.creationTimeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().u(columnInfo.creationTimeIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.d.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.creationTimeIndex);
            return;
        }
        // The boxed value is unboxed for setLong; null never reaches this line because it returns
        // above.
        proxyState.c.setLong(columnInfo.creationTimeIndex, value);
    }

    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        // When s8 reports false, the row is never read and a fixed text is returned.
        if (!RealmObject.s8(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = ToStringHelper.startBuilder("OutboundGroupSessionInfoEntity = proxy[", "{serializedOutboundSessionData:");
        // Null values are printed as the text null, so the output never throws on an empty cell.
        StringAppender.appendAll(stringBuilder, getSerializedOutboundSessionData() != null ? getSerializedOutboundSessionData() : "null", "}", ",", "{creationTime:");
        stringBuilder.append(getCreationTime() != null ? (Object) getCreationTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> q5() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hash inputs are the realm path, table name and object key, the same fields that equals
        // compares.
        String realmName = this.proxyState.d.n.c_4;
        String tableName = this.proxyState.c.getTable().l();
        long rowIndex = this.proxyState.c.getObjectKey();

        // Example with null path, null table name and key 5: 17 gives 527, then 16337, then 506447
        // + 5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into an int by xoring its upper and lower 32 bits.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class check, so an object of any other class, subclasses included, is never
        // equal.
        if (o == null || OutboundGroupSessionInfoEntityRealmProxy.class != o.getClass()) return false;
        OutboundGroupSessionInfoEntityRealmProxy aOutboundGroupSessionInfoEntity = (OutboundGroupSessionInfoEntityRealmProxy)o;

        BaseRealm realm = this.proxyState.d;
        BaseRealm otherRealm = aOutboundGroupSessionInfoEntity.proxyState.d;
        String path = realm.n.c_4;
        String otherPath = otherRealm.n.c_4;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // The two realms must return the same W() value.
        if (realm.W() != otherRealm.W()) return false;
        // The realms' version IDs must match, so the same row seen at two different versions
        // compares unequal.
        if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) return false;

        String tableName = this.proxyState.c.getTable().l();
        String otherTableName = aOutboundGroupSessionInfoEntity.proxyState.c.getTable().l();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared last, after path, W() value, version and table name have all
        // matched.
        if (this.proxyState.c.getObjectKey() != aOutboundGroupSessionInfoEntity.proxyState.c.getObjectKey()) return false;

        return true;
    }

}
