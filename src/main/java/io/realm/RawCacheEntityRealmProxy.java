/*
 * Maps RawCacheEntity objects onto rows of a Realm table with three columns: url as the string
 * primary key, data as a required string, and lastUpdatedTimestamp as a required integer. A proxy
 * is filled from the thread-local object context by realm$injectObjectContext. Its getters and
 * setters then read and write the row through the indexes in RawCacheEntityColumnInfo.
 * insertOrUpdate stores a plain RawCacheEntity by finding the row whose url matches, or creating
 * one, and then overwriting the other two columns. equals and hashCode identify a proxy by Realm
 * path, table name and object key, and equals also requires the same frozen state and version.
 */
package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.Map;

import app.realm.model.RawCacheEntity;

public class RawCacheEntityRealmProxy extends RawCacheEntity implements RealmObjectProxy {
    /**
     * Column indexes for url, data and lastUpdatedTimestamp, taken from the object context; every
     * getter and setter goes through them.
     */
    public RawCacheEntityColumnInfo columnInfo;
    /**
     * Holds the Realm, the row and the construction state; it stays null until
     * realm$injectObjectContext runs, and a second injection is a no-op.
     */
    public ProxyState<RawCacheEntity> proxyState;

    public RawCacheEntityRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Reads the thread-local context that the caller set before constructing the proxy; the
        // context must still hold this object's realm, row and column info at this point.
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (RawCacheEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }
    @Override
    public String toString() {
        // An object that is no longer valid returns this fixed text instead of calling the
        // getters, whose validity check would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For url u, data d and timestamp 42 the result is RawCacheEntity =
        // proxy[{url:u},{data:d},{lastUpdatedTimestamp:42}]; unlike the other fields, data is
        // appended without a null check.
        StringBuilder stringBuilder = new StringBuilder("RawCacheEntity = proxy[");
        stringBuilder.append("{url:");
        stringBuilder.append(getUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data:");
        stringBuilder.append(getData());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastUpdatedTimestamp:");
        stringBuilder.append(getLastUpdatedTimestamp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
    @Override
    public String getUrl() {
        // Checks that the Realm is usable before the row is read; each getter does the same.
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.urlIndex);
    }
    @Override
    public String getData() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.dataIndex);
    }
    @Override
    public long getLastUpdatedTimestamp() {
        this.proxyState.getRealm$realm().checkIfValid();
        // Returns the stored integer as is; there is no null branch because the column is declared
        // required.
        return this.proxyState.getRow$realm().getLong(this.columnInfo.lastUpdatedTimestampIndex);
    }
    @Override
    public void setUrl(String value) {
        // During construction the value is ignored; afterwards the call throws what e1_2.a
        // returns, so a stored url cannot be changed through the proxy.
        if (!this.proxyState.isUnderConstruction()) {
            throw e1_2.a(this.proxyState.getRealm$realm(), "Primary key field 'url' cannot be changed after object was created.");
        }
    }
    @Override
    public void setData(String value) {
        // On a finished proxy the Realm is checked first, then a null value is refused before
        // anything is written.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // data is declared required in createSchemaInfo, so null is refused here and again
                // on the construction path.
                throw new IllegalArgumentException("Trying to set non-nullable field 'data' to null.");
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.dataIndex, value);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'data' to null.");
            }
            row.getTable().setString(this.columnInfo.dataIndex, row.getObjectKey(), value, true);
        }
    }
    @Override
    public void setLastUpdatedTimestamp(long value) {
        // A finished proxy writes straight to the row; there is no null case because the parameter
        // is a primitive long.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.lastUpdatedTimestampIndex, value);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.lastUpdatedTimestampIndex, row.getObjectKey(), value, true);
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    public static final class RawCacheEntityColumnInfo extends io.realm.internal.ColumnInfo {
        public long urlIndex;
        public long dataIndex;
        public long lastUpdatedTimestampIndex;

        public RawCacheEntityColumnInfo(OsSchemaInfo osSchemaInfo) {
            // The first argument equals the number of addColumnDetails calls below.
            super(3, true);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("RawCacheEntity");
            // Indexes are looked up by property name in the RawCacheEntity object schema, so these
            // names must match createSchemaInfo.
            this.urlIndex = addColumnDetails("url", "url", objectSchemaInfo);
            this.dataIndex = addColumnDetails("data", "data", objectSchemaInfo);
            this.lastUpdatedTimestampIndex = addColumnDetails("lastUpdatedTimestamp", "lastUpdatedTimestamp", objectSchemaInfo);
        }
        @Override
        public final void copy(io.realm.internal.ColumnInfo other, io.realm.internal.ColumnInfo dest) {
            // Copies all three indexes from other into dest; both must be RawCacheEntityColumnInfo
            // or the casts throw.
            RawCacheEntityColumnInfo src = (RawCacheEntityColumnInfo) other;
            RawCacheEntityColumnInfo dst = (RawCacheEntityColumnInfo) dest;
            dst.urlIndex = src.urlIndex;
            dst.dataIndex = src.dataIndex;
            dst.lastUpdatedTimestampIndex = src.lastUpdatedTimestampIndex;
        }
    }
    public static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();
    private static OsObjectSchemaInfo createSchemaInfo() {
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[0];
        io.realm.RealmFieldType realmFieldType = io.realm.RealmFieldType.STRING;
        // url gets true for the required flag and for the primary-key flag.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("url", "", Property.convertFromRealmFieldType(realmFieldType, true), true, false);
        // data gets true for the required flag and false for the primary-key flag.
        persistedProperties[1] = Property.nativeCreatePersistedProperty("data", "", Property.convertFromRealmFieldType(realmFieldType, true), false, false);
        // lastUpdatedTimestamp is an INTEGER with the required flag set and no primary key.
        persistedProperties[2] = Property.nativeCreatePersistedProperty("lastUpdatedTimestamp", "",
                Property.convertFromRealmFieldType(io.realm.RealmFieldType.INTEGER, true), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "RawCacheEntity", false, null);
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
        // Requires the exact proxy class, so a plain RawCacheEntity is never equal to a proxy.
        if (RawCacheEntityRealmProxy.class != obj.getClass()) {
            return false;
        }
        RawCacheEntityRealmProxy otherProxy = (RawCacheEntityRealmProxy) obj;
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
        // Proxies from a frozen and a live Realm, or from different versions, are unequal even
        // when they point at the same row.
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
        // The object key settles equality once the Realm and table agree.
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
        // With a null path and null table name, result is 527 and the return is 31*16337 plus the
        // folded key, so key 5 gives 506452; key 0x100000002 folds to 3.
        int hashCode = 17;
        int result = 31 * hashCode + (projectPath != null ? projectPath.hashCode() : 0);
        return 31 * ((result * 31) + (tableName != null ? tableName.hashCode() : 0)) + ((int) (objKey ^ (objKey >>> 32)));
    }

    public static long insertOrUpdate(Realm realm, RawCacheEntity realmObject, Map<RealmModel, Long> map) {
        long rowIndex;
        // An unfrozen proxy already in a Realm with this path is left alone and its object key is
        // returned; a frozen one is written by value.
        if ((realmObject instanceof RealmObjectProxy) && !RealmObject.isFrozen(realmObject)) {
            RealmObjectProxy managedObject = (RealmObjectProxy) realmObject;
            if (managedObject.realmGet$proxyState().getRealm$realm() != null
                    && managedObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return managedObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RawCacheEntity.class);
        long tableNativePtr = table.getNativePtr();
        RawCacheEntityColumnInfo columnInfo = (RawCacheEntityColumnInfo) realm.getSchema().getColumnInfo(RawCacheEntity.class);
        long columnIndex = columnInfo.urlIndex;
        String realmGet$url = realmObject.getUrl();
        // The row is found by url; a null url skips the search and goes to row creation.
        if (realmGet$url != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, columnIndex, realmGet$url);
        } else {
            rowIndex = -1;
        }
        // A missing url creates a row carrying that key; a found row is reused and its data and
        // timestamp are overwritten below.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, columnIndex, realmGet$url);
        }
        // Records the row this object was written to in the caller's map.
        map.put(realmObject, Long.valueOf(rowIndex));
        String realmGet$data = realmObject.getData();
        // A null data goes to nativeSetNull; otherwise the string is stored with the trailing flag
        // false.
        if (realmGet$data != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dataIndex, rowIndex, realmGet$data, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataIndex, rowIndex, false);
        }
        // The timestamp is a primitive long and is written on every pass, so a 0 in the plain
        // object overwrites the stored value.
        Table.nativeSetLong(tableNativePtr, columnInfo.lastUpdatedTimestampIndex, rowIndex, realmObject.getLastUpdatedTimestamp(), false);
        return rowIndex;
    }
}
