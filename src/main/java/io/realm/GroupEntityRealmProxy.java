/*
 * Backs a GroupEntity with a row in a Realm table, so that reading and writing groupId and
 * membershipStr go to that row's columns. A proxy gets its Realm, row and column indexes from the
 * thread-local object context in realm$injectObjectContext. The getters and setters then reach the
 * row through the indexes held in GroupEntityColumnInfo. The static schemaInfo describes the
 * table, with groupId as the primary key. insertOrUpdate writes a plain GroupEntity into that
 * table, matching an existing row by groupId. equals and hashCode identify a proxy by Realm path,
 * table name and object key.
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

import app.realm.model.GroupEntity;

public class GroupEntityRealmProxy extends GroupEntity implements RealmObjectProxy {
    /**
     * Column indexes for this table, taken from the object context; every getter and setter finds
     * its column through them.
     */
    public GroupEntityColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the construction state and the default-value flag; it stays null
     * until realm$injectObjectContext runs, and once set, later injections return early.
     */
    public ProxyState<GroupEntity> proxyState;

    public GroupEntityRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is a thread-local that the caller fills before a proxy is constructed, so
        // this must run on that thread and before the context is cleared.
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (GroupEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }
    @Override
    public String toString() {
        // An object that is no longer valid gives this fixed text instead of reaching the getters,
        // whose validity check would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For groupId g1 and no membership the result is GroupEntity =
        // proxy[{groupId:g1},{membershipStr:null}].
        StringBuilder stringBuilder = new StringBuilder("GroupEntity = proxy[");
        stringBuilder.append("{groupId:");
        stringBuilder.append(getGroupId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{membershipStr:");
        stringBuilder.append(getMembershipStr() != null ? getMembershipStr() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
    @Override
    public String getGroupId() {
        // Checks that the Realm is still usable before the row is read; the same check guards
        // every getter.
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.groupIdIndex);
    }
    @Override
    public String getMembershipStr() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.membershipStrIndex);
    }
    @Override
    public void setGroupId(String value) {
        // During construction the call does nothing and the value is dropped; afterwards it throws
        // what e1_2.a returns, so the key of an existing row cannot be changed through the proxy.
        if (!this.proxyState.isUnderConstruction()) {
            throw e1_2.a(this.proxyState.getRealm$realm(), "Primary key field 'groupId' cannot be changed after object was created.");
        }
    }
    @Override
    public void setMembershipStr(String value) {
        // On a finished proxy the value goes straight to the row, and null clears the column,
        // which createSchemaInfo declares as not required.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.membershipStrIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.membershipStrIndex, value);
            }
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.membershipStrIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.membershipStrIndex, row.getObjectKey(), value, true);
            }
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    public static final class GroupEntityColumnInfo extends io.realm.internal.ColumnInfo {
        public long groupIdIndex;
        public long membershipStrIndex;

        public GroupEntityColumnInfo(OsSchemaInfo osSchemaInfo) {
            // The first argument equals the number of addColumnDetails calls that follow.
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("GroupEntity");
            // Each index is looked up by property name in the GroupEntity object schema, so these
            // strings must match the names used in createSchemaInfo.
            this.groupIdIndex = addColumnDetails("groupId", "groupId", objectSchemaInfo);
            this.membershipStrIndex = addColumnDetails("membershipStr", "membershipStr", objectSchemaInfo);
        }
        @Override
        public final void copy(io.realm.internal.ColumnInfo other, io.realm.internal.ColumnInfo dest) {
            // Copies both indexes so that dest points at the same columns as other; both arguments
            // must be GroupEntityColumnInfo or the casts throw.
            GroupEntityColumnInfo src = (GroupEntityColumnInfo) other;
            GroupEntityColumnInfo dst = (GroupEntityColumnInfo) dest;
            dst.groupIdIndex = src.groupIdIndex;
            dst.membershipStrIndex = src.membershipStrIndex;
        }
    }
    /**
     * Built once, when the class is initialised.
     */
    public static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();
    private static OsObjectSchemaInfo createSchemaInfo() {
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.STRING;
        // groupId is a STRING that gets true for both the required flag and the primary-key flag;
        // membershipStr gets false for both, so it may hold null.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("groupId", "", Property.convertFromRealmFieldType(type, true), true, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("membershipStr", "", Property.convertFromRealmFieldType(type, false), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "GroupEntity", false, null);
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
        // Requires the exact class, so a plain GroupEntity or any subclass is never equal to a
        // proxy.
        if (GroupEntityRealmProxy.class != obj.getClass()) {
            return false;
        }
        GroupEntityRealmProxy otherProxy = (GroupEntityRealmProxy) obj;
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
        // Path, frozen state and version must all match, so the same row seen from a frozen and a
        // live Realm, or at two versions, counts as different.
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
        // Last, the object key picks out the row within the table.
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
        // With a null path, a null table name and object key 5, result is 31*17 = 527 and the
        // return is 31*(527*31) + 5 = 506452; a key of 0x100000002 folds to 0x100000002 ^ 1, whose
        // low 32 bits give 3.
        int hashCode = 17;
        int result = 31 * hashCode + (projectPath != null ? projectPath.hashCode() : 0);
        return 31 * ((result * 31) + (tableName != null ? tableName.hashCode() : 0)) + ((int) (objKey ^ (objKey >>> 32)));
    }

    public static long insertOrUpdate(Realm realm, GroupEntity realmObject, Map<RealmModel, Long> map) {
        long rowIndex;
        // An unfrozen proxy that already belongs to a Realm with the same path is not copied; its
        // existing object key is returned and nothing is written.
        if ((realmObject instanceof RealmObjectProxy) && !RealmObject.isFrozen(realmObject)) {
            RealmObjectProxy managedObject = (RealmObjectProxy) realmObject;
            if (managedObject.realmGet$proxyState().getRealm$realm() != null
                    && managedObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return managedObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(GroupEntity.class);
        long tableNativePtr = table.getNativePtr();
        GroupEntityColumnInfo columnInfo = (GroupEntityColumnInfo) realm.getSchema().getColumnInfo(GroupEntity.class);
        long columnIndex = columnInfo.groupIdIndex;
        String realmGet$groupId = realmObject.getGroupId();
        // A null groupId skips the lookup and leads to a new row keyed by null.
        if (realmGet$groupId != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, columnIndex, realmGet$groupId);
        } else {
            rowIndex = -1;
        }
        // No row has this key yet, so one is created carrying it; if a row was found, it is reused
        // and its other column is overwritten below.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, columnIndex, realmGet$groupId);
        }
        // Records which row this object went to, in the map the caller passed in.
        map.put(realmObject, Long.valueOf(rowIndex));
        String realmGet$membershipStr = realmObject.getMembershipStr();
        // membershipStr is written on every pass, null included, so an update clears a value that
        // was stored before.
        if (realmGet$membershipStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.membershipStrIndex, rowIndex, realmGet$membershipStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.membershipStrIndex, rowIndex, false);
        }
        return rowIndex;
    }
}
