/*
 * Maps TrustLevelEntity objects onto rows of a Realm table with two nullable boolean columns,
 * crossSignedVerified and locallyVerified, and no primary key. The constructor takes the Realm,
 * row and column indexes from the thread-local object context. The getters and setters then work
 * on that row, with a null column read as a null Boolean. copyOrUpdate turns a plain object into a
 * managed one: it writes the values with OsObjectBuilder, sets the context, constructs a proxy
 * over the new row and clears the context. insert and insertOrUpdate write a plain object's values
 * into a new row without making a proxy, and createDetachedCopy goes the other way under a depth
 * limit. equals and hashCode identify a proxy by Realm path, table name and object key.
 */
package io.realm;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

import crypto.TrustLevelEntity;

public class TrustLevelEntityRealmProxy extends TrustLevelEntity implements RealmObjectProxy {
    /**
     * Indexes of the two boolean columns, taken from the object context during construction.
     */
    public TrustLevelEntityColumnInfo columnInfo;
    /**
     * Created by realm$injectObjectContext and shared by all accessors; it carries the Realm, the
     * row and whether construction is finished.
     */
    public ProxyState<TrustLevelEntity> proxyState;

    public TrustLevelEntityRealmProxy() {
        // Runs the superclass constructor with the same arguments that createDetachedCopy uses to
        // build a plain object.
        super(null, null, 3);
        // Injection has to come first because setConstructionFinished needs the proxyState that
        // injection creates; a setter called between the two takes the under-construction branch.
        realm$injectObjectContext();
        this.proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once proxyState exists, so the call made by the constructor happens only
        // once per proxy.
        if (this.proxyState != null) {
            return;
        }
        // The caller must have filled this thread-local context, as copyOrUpdate does, before the
        // proxy is constructed.
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TrustLevelEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TrustLevelEntity = proxy[");
        stringBuilder.append("{crossSignedVerified:");
        // A null Boolean is shown as the text null.
        stringBuilder.append(getCrossSignedVerified() != null ? getCrossSignedVerified() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locallyVerified:");
        stringBuilder.append(getLocallyVerified() != null ? getLocallyVerified() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
    @Override
    public Boolean getLocallyVerified() {
        this.proxyState.getRealm$realm().checkIfValid();
        // A null column is returned as null rather than false, so callers can tell an unset value
        // from false.
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.locallyVerifiedIndex)) {
            return null;
        }
        return Boolean.valueOf(this.proxyState.getRow$realm().getBoolean(this.columnInfo.locallyVerifiedIndex));
    }
    @Override
    public void setLocallyVerified(Boolean value) {
        // A finished proxy writes to the row after the validity check; null clears the column,
        // which the schema declares as not required.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.locallyVerifiedIndex);
            } else {
                this.proxyState.getRow$realm().setBoolean(this.columnInfo.locallyVerifiedIndex, value.booleanValue());
            }
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.locallyVerifiedIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(this.columnInfo.locallyVerifiedIndex, row.getObjectKey(), value.booleanValue(), true);
            }
        }
    }

    @Override
    public Boolean getCrossSignedVerified() {
        this.proxyState.getRealm$realm().checkIfValid();
        // Same null handling as getLocallyVerified: a null column gives a null Boolean.
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.crossSignedVerifiedIndex)) {
            return null;
        }
        return Boolean.valueOf(this.proxyState.getRow$realm().getBoolean(this.columnInfo.crossSignedVerifiedIndex));
    }
    @Override
    public void setCrossSignedVerified(Boolean value) {
        // Mirrors setLocallyVerified for the other column: a direct row write after construction,
        // or a default-flagged table write during it.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.crossSignedVerifiedIndex);
            } else {
                this.proxyState.getRow$realm().setBoolean(this.columnInfo.crossSignedVerifiedIndex, value.booleanValue());
            }
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.crossSignedVerifiedIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(this.columnInfo.crossSignedVerifiedIndex, row.getObjectKey(), value.booleanValue(), true);
            }
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    public static final class TrustLevelEntityColumnInfo extends io.realm.internal.ColumnInfo {
        public long crossSignedVerifiedIndex;
        public long locallyVerifiedIndex;

        public TrustLevelEntityColumnInfo(OsSchemaInfo osSchemaInfo) {
            // The first argument equals the number of addColumnDetails calls that follow.
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("TrustLevelEntity");
            // Indexes are resolved by property name in the TrustLevelEntity object schema, so
            // these names must match createSchemaInfo.
            this.crossSignedVerifiedIndex = addColumnDetails("crossSignedVerified", "crossSignedVerified", objectSchemaInfo);
            this.locallyVerifiedIndex = addColumnDetails("locallyVerified", "locallyVerified", objectSchemaInfo);
        }
        @Override
        public final void copy(io.realm.internal.ColumnInfo other, io.realm.internal.ColumnInfo dest) {
            // Copies both indexes from other into dest; both must be TrustLevelEntityColumnInfo or
            // the casts throw.
            TrustLevelEntityColumnInfo src = (TrustLevelEntityColumnInfo) other;
            TrustLevelEntityColumnInfo dst = (TrustLevelEntityColumnInfo) dest;
            dst.crossSignedVerifiedIndex = src.crossSignedVerifiedIndex;
            dst.locallyVerifiedIndex = src.locallyVerifiedIndex;
        }
    }
    public static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();
    private static OsObjectSchemaInfo createSchemaInfo() {
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.BOOLEAN;
        // Both columns are BOOLEAN with the required flag false, so they may hold null, and
        // neither is a primary key, so nothing but the object key identifies a row.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("crossSignedVerified", "", Property.convertFromRealmFieldType(type, false), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("locallyVerified", "", Property.convertFromRealmFieldType(type, false), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "TrustLevelEntity", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.getNativePtr(), persistedProperties, computedProperties);
        return info;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact proxy class; a plain TrustLevelEntity never equals a proxy.
        if (TrustLevelEntityRealmProxy.class != obj.getClass()) {
            return false;
        }
        TrustLevelEntityRealmProxy otherProxy = (TrustLevelEntityRealmProxy) obj;
        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = otherProxy.proxyState.getRealm$realm();
        String str = realm.getPath();
        String str2 = otherRealm.getPath();
        if (str != null) {
            if (!str.equals(str2)) {
                return false;
            }
        } else if (str2 != null) {
            return false;
        }
        // Frozen state and version must match as well as the path, so views of one row from
        // different versions or from a frozen Realm are unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String myTableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherProxy.proxyState.getRow$realm().getTable().getName();
        if (myTableName != null) {
            if (!myTableName.equals(otherTableName)) {
                return false;
            }
        } else if (otherTableName != null) {
            return false;
        }
        // Within a matching Realm and table, the object key decides.
        if (this.proxyState.getRow$realm().getObjectKey() != otherProxy.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        String projectPath = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long objKey = this.proxyState.getRow$realm().getObjectKey();
        // With a null path and table name, result is 31*17 = 527 and the return is 31*(527*31) +
        // folded key, so key 5 gives 506452; a key of 0x100000002 folds to 0x100000002 ^ 1, whose
        // low 32 bits give 3.
        int hashCode = 17;
        int result = 31 * hashCode + (projectPath != null ? projectPath.hashCode() : 0);
        return 31 * ((result * 31) + (tableName != null ? tableName.hashCode() : 0)) + ((int) (objKey ^ (objKey >>> 32)));
    }

    /**
     * Writes a plain object into a new row and returns its object key, without building a proxy.
     */
    public static long insert(Realm realm, TrustLevelEntity realmObject, Map<RealmModel, Long> map) {
        // An unfrozen proxy already in a Realm with this path is not written again; its current
        // object key is returned.
        if ((realmObject instanceof RealmObjectProxy) && !RealmObject.isFrozen(realmObject)) {
            RealmObjectProxy managedObject = (RealmObjectProxy) realmObject;
            if (managedObject.realmGet$proxyState().getRealm$realm() != null
                    && managedObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return managedObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TrustLevelEntity.class);
        long tableNativePtr = table.getNativePtr();
        TrustLevelEntityColumnInfo columnInfo = (TrustLevelEntityColumnInfo) realm.getSchema().getColumnInfo(TrustLevelEntity.class);
        // With no primary key there is nothing to search by, so each call that gets past the check
        // above adds a new row, and inserting the same plain object twice gives two rows.
        long rowIndex = OsObject.createRow(table);
        // The map records the row each source object went to, for the caller.
        map.put(realmObject, Long.valueOf(rowIndex));
        Boolean realmGet$crossSignedVerified = realmObject.getCrossSignedVerified();
        // A null value is skipped, leaving that column as the new row was created.
        if (realmGet$crossSignedVerified != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.crossSignedVerifiedIndex, rowIndex, realmGet$crossSignedVerified.booleanValue(), false);
        }
        Boolean realmGet$locallyVerified = realmObject.getLocallyVerified();
        if (realmGet$locallyVerified != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.locallyVerifiedIndex, rowIndex, realmGet$locallyVerified.booleanValue(), false);
        }
        return rowIndex;
    }
    /**
     * Same flow as insert, except that null values are written explicitly.
     */
    public static long insertOrUpdate(Realm realm, TrustLevelEntity realmObject, Map<RealmModel, Long> map) {
        if ((realmObject instanceof RealmObjectProxy) && !RealmObject.isFrozen(realmObject)) {
            RealmObjectProxy managedObject = (RealmObjectProxy) realmObject;
            if (managedObject.realmGet$proxyState().getRealm$realm() != null
                    && managedObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return managedObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TrustLevelEntity.class);
        long tableNativePtr = table.getNativePtr();
        TrustLevelEntityColumnInfo columnInfo = (TrustLevelEntityColumnInfo) realm.getSchema().getColumnInfo(TrustLevelEntity.class);
        // As in insert, a new row is created every time; no existing row is looked up.
        long rowIndex = OsObject.createRow(table);
        map.put(realmObject, Long.valueOf(rowIndex));
        Boolean realmGet$crossSignedVerified = realmObject.getCrossSignedVerified();
        if (realmGet$crossSignedVerified != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.crossSignedVerifiedIndex, rowIndex, realmGet$crossSignedVerified.booleanValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.crossSignedVerifiedIndex, rowIndex, false);
        }
        Boolean realmGet$locallyVerified = realmObject.getLocallyVerified();
        if (realmGet$locallyVerified != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.locallyVerifiedIndex, rowIndex, realmGet$locallyVerified.booleanValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.locallyVerifiedIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Builds a plain TrustLevelEntity holding the managed object's values; the map shares copies
     * between repeated references and tracks the shallowest depth at which each was made.
     */
    public static TrustLevelEntity createDetachedCopy(TrustLevelEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        RealmObjectProxy.CacheData<RealmModel> cachedObject;
        // Past the depth limit, or for a null source, the result is null; with maxDepth 0, only a
        // call at depth 0 produces a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject2 = map.get(realmObject);
        // First visit: a new plain object is created and cached with the current depth as its
        // minDepth.
        if (cachedObject2 == null) {
            TrustLevelEntity unmanagedObject = new TrustLevelEntity(null, null, 3);
            if (unmanagedObject instanceof RealmObjectProxy) {
                ((RealmObjectProxy) unmanagedObject).realm$injectObjectContext();
            }
            cachedObject = new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject);
            map.put(realmObject, cachedObject);
        } else if (currentDepth >= cachedObject2.minDepth) {
            return (TrustLevelEntity) cachedObject2.object;
        } else {
            // Reached now at a shallower depth than before: the cached copy is kept, its minDepth
            // lowered, and its values copied again below; a copy first made at depth 2 and met
            // again at depth 1 ends with minDepth 1.
            cachedObject = cachedObject2;
            cachedObject2.minDepth = currentDepth;
        }
        TrustLevelEntity unmanagedCopy = (TrustLevelEntity) cachedObject.object;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Values are read through the source's getters, so the source must still be valid when
        // this runs.
        unmanagedCopy.setCrossSignedVerified(realmObject.getCrossSignedVerified());
        unmanagedCopy.setLocallyVerified(realmObject.getLocallyVerified());
        return unmanagedCopy;
    }

    /**
     * Returns a managed TrustLevelEntity for realmObject, either the object itself when it already
     * lives in this Realm, an earlier proxy from the map, or a new row with a proxy over it.
     */
    public static TrustLevelEntity copyOrUpdate(Realm realm, TrustLevelEntityColumnInfo columnInfo, TrustLevelEntity realmObject, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        if ((realmObject instanceof RealmObjectProxy) && !RealmObject.isFrozen(realmObject)) {
            RealmObjectProxy unversionedObject = (RealmObjectProxy) realmObject;
            if (unversionedObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm unversionedRealm = unversionedObject.realmGet$proxyState().getRealm$realm();
                // A managed object from a Realm on another thread is rejected before the paths are
                // compared.
                if (unversionedRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (unversionedRealm.getPath().equals(realm.getPath())) {
                    return realmObject;
                }
            }
        }
        BaseRealm.RealmObjectContext threadLocalContext = BaseRealm.objectContext.get();
        // The map holds proxies made earlier during the same copy, so an object met twice maps to
        // one row rather than two.
        RealmObjectProxy cachedRealmObject = map.get(realmObject);
        if (cachedRealmObject != null) {
            return (TrustLevelEntity) cachedRealmObject;
        }
        TrustLevelEntity trustLevelEntity = (TrustLevelEntity) map.get(realmObject);
        if (trustLevelEntity != null) {
            return trustLevelEntity;
        }
        // Not in this Realm yet: write the values into a new row and wrap it in a proxy.
        Table table = realm.getTable(TrustLevelEntity.class);
        // The builder collects the values and creates the row in one step, honouring the import
        // flags passed in.
        OsObjectBuilder builder = new OsObjectBuilder(table, set);

        // addBoolean is given the Boolean objects directly, null included.
        builder.addBoolean(columnInfo.crossSignedVerifiedIndex, realmObject.getCrossSignedVerified());
        builder.addBoolean(columnInfo.locallyVerifiedIndex, realmObject.getLocallyVerified());
        UncheckedRow row = builder.createNewObject();
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        RealmSchema schema = realm.getSchema();
        io.realm.internal.ColumnInfo columnInfo2 = schema.getColumnInfo(TrustLevelEntity.class);
        List<String> list = Collections.emptyList();
        // The context must hold this realm, row and column info before the proxy is constructed,
        // because its constructor reads them through realm$injectObjectContext.
        context.set(realm, row, columnInfo2, false, list);
        TrustLevelEntityRealmProxy proxy = new TrustLevelEntityRealmProxy();
        // Cleared right after construction, so a later construction on this thread cannot pick up
        // this row.
        context.clear();
        // Caches the new proxy under the source object, so later references to the same object
        // within this copy reuse it.
        map.put(realmObject, proxy);
        TrustLevelEntity realmObjectContext = proxy;
        return realmObjectContext;
    }
}
