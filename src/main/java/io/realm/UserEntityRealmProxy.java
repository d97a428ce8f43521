/*
 * Maps a UserEntity onto one row of the "UserEntity" table: the getters and setters read and write
 * that row through column indexes held in UserEntityColumnInfo. The static block declares the
 * table's three string columns, with userId as the primary key. The static copyOrUpdate,
 * insertOrUpdate and insertList copy outside objects into a Realm, either reusing the row whose
 * userId matches or creating one, and record each source object in a cache map. Every accessor
 * dereferences proxyState, so realm$injectObjectContext must fill it from the context in
 * BaseRealm.objectContext, which copyOrUpdate sets up before each proxy is built. equals and
 * hashCode identify an object by Realm path, table name and row key.
 */
package io.realm;

import internal.ColumnInfo;
import internal.Row;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.realm.model.UserEntity;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class UserEntityRealmProxy extends UserEntity
        implements RealmObjectProxy {

    /**
     * Holds the column index for each UserEntity field as resolved against a particular schema, so
     * accessors can address cells without looking names up on every call.
     */
    public static final class UserEntityColumnInfo extends ColumnInfo {
        public long userIdIndex;
        public long displayNameIndex;
        public long avatarUrlIndex;

        public UserEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 matches the three columns registered below; adding a field means raising it
            // and adding an addColumnDetails call.
            super(3, true);
            // Each addColumnDetails call resolves the same name as both the Java field name and
            // the stored column name within this object schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserEntity");
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.displayNameIndex = addColumnDetails("displayName", "displayName", objectSchemaInfo);
            this.avatarUrlIndex = addColumnDetails("avatarUrl", "avatarUrl", objectSchemaInfo);
        }

        @Override
        @SuppressWarnings("unchecked")
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final UserEntityColumnInfo src = (UserEntityColumnInfo) rawSrc;
            final UserEntityColumnInfo dst = (UserEntityColumnInfo) rawDst;
            dst.userIdIndex = src.userIdIndex;
            dst.displayNameIndex = src.displayNameIndex;
            dst.avatarUrlIndex = src.avatarUrlIndex;
        }
    }

    /**
     * Column indexes used by every accessor; set from the injected context, not computed here.
     */
    public UserEntityColumnInfo columnInfo;
    /**
     * Holds the Realm, row and construction flags for this object; stays null until
     * realm$injectObjectContext runs.
     */
    public ProxyState<UserEntity> proxyState;
    public static final OsObjectSchemaInfo schemaInfo;

    // Builds the expected schema of the "UserEntity" table.
    static {
        java.lang.String str = "";
        long[] flags = new long[3];
        long[] computedProperties = new long[0];
        // Only userId passes true for the primary-key argument, which is why setUserId refuses
        // changes and the insert paths look rows up by userId.
        flags[0] = Property.nativeCreatePersistedProperty("userId", "", Property.convertFromRealmFieldType(RealmFieldType.STRING, true), true, false);
        flags[1] = Property.nativeCreatePersistedProperty("displayName", str, Property.convertFromRealmFieldType(RealmFieldType.STRING, true), false, false);
        flags[2] = Property.nativeCreatePersistedProperty("avatarUrl", str, Property.convertFromRealmFieldType(RealmFieldType.STRING, true), false, false);
        OsObjectSchemaInfo tmp = new OsObjectSchemaInfo(str, "UserEntity", false, null);
        // Attaches the three property handles to the native schema object; the empty array means
        // the type has no computed properties.
        OsObjectSchemaInfo.nativeAddProperties(tmp.nativePtr, flags, computedProperties);
        schemaInfo = tmp;
    }

    /**
     * setConstructionFinished flips underConstruction off, which decides whether the setters below
     * write to the row or only check their input.
     */
    public UserEntityRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Returns at once when proxyState is already set, so calling it again never swaps the row
     * under an existing proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Reads the realm, row, column info and flags that a caller such as copyOrUpdate put into
        // the context just before constructing the proxy.
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (UserEntityColumnInfo) context.columnInfo;
        ProxyState<UserEntity> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public String getUserId() {
        // checkIfValid comes before the read so that access through a closed or wrong-thread Realm
        // fails instead of touching native memory.
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.userIdIndex);
    }

    @Override
    public void setUserId(String value) {
        ProxyState<UserEntity> proxyState = this.proxyState;
        // The primary key may only be set while the object is being constructed.
        if (proxyState.underConstruction) {
            return;
        }
        throw ExceptionFactory.create(this.proxyState.realm, "Primary key field 'userId' cannot be changed after object was created.");
    }

    @Override
    public String getDisplayName() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.displayNameIndex);
    }

    /**
     * Under construction, a value is written only when acceptDefaultValue is set, and is silently
     * dropped otherwise; after construction it always goes to the row once the Realm is checked.
     */
    @Override
    public void setDisplayName(String value) {
        ProxyState<UserEntity> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                Row row = this.proxyState.row;
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'displayName' to null.");
                }
                // Writes through the table by object key rather than row.setString, during the
                // construction phase.
                row.getTable().setString(this.columnInfo.displayNameIndex, row.getObjectKey(), value, true);
                return;
            }
            return;
        }
        // Validity is checked before the null test, so a closed Realm fails first even for a null
        // value.
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'displayName' to null.");
        }
        this.proxyState.row.setString(this.columnInfo.displayNameIndex, value);
    }

    @Override
    public String getAvatarUrl() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.avatarUrlIndex);
    }

    /**
     * Follows the same construction and null rules as setDisplayName, applied to the avatarUrl
     * column.
     */
    @Override
    public void setAvatarUrl(String value) {
        ProxyState<UserEntity> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                Row row = this.proxyState.row;
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'avatarUrl' to null.");
                }
                row.getTable().setString(this.columnInfo.avatarUrlIndex, row.getObjectKey(), value, true);
                return;
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'avatarUrl' to null.");
        }
        this.proxyState.row.setString(this.columnInfo.avatarUrlIndex, value);
    }

    /**
     * Writes each object from the iterator straight into native columns without building proxies,
     * using cache both to skip duplicates and to return the row key chosen for each object.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> cache) {
        Table table = realm.schema.getTable(UserEntity.class);
        long nativePtr = table.nativeTableRefPtr;
        RealmSchema schema = realm.schema;
        // checkColumnInfo must run before getColumnInfo so the indexes used below match the
        // current schema.
        schema.checkColumnInfo();
        UserEntityColumnInfo columnInfo = (UserEntityColumnInfo) schema.columnIndices.getColumnInfo(UserEntity.class);
        long userIdIndex = columnInfo.userIdIndex;
        while (it.hasNext()) {
            UserEntity userEntity = (UserEntity) it.next();
            // An object already in the cache was handled earlier in this call or by the caller, so
            // it is skipped and keeps its first row key.
            if (!cache.containsKey(userEntity)) {
                if (userEntity instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) userEntity;
                    // Objects already stored in this Realm only need their row key cached.
                    if (!RealmObject.isFrozen(userEntity) && proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                        cache.put(userEntity, Long.valueOf(proxy.realmGet$proxyState().row.getObjectKey()));
                        continue;
                    }
                }
                String userId = userEntity.getUserId();
                // A null userId skips the lookup and goes straight to creating a row, using -1 as
                // the not-found marker that nativeFindFirstString also returns.
                long nativeFindFirstString = userId != null ? Table.nativeFindFirstString(nativePtr, userIdIndex, userId) : -1;
                if (nativeFindFirstString == -1) {
                    nativeFindFirstString = OsObject.createRowWithPrimaryKey(table, userIdIndex, userId);
                }
                // The row key is cached before the field writes, so a later duplicate of this
                // object reuses the same row.
                cache.put(userEntity, Long.valueOf(nativeFindFirstString));
                String displayName = userEntity.getDisplayName();
                if (displayName != null) {
                    // Passing false as the last argument marks these as ordinary writes.
                    Table.nativeSetString(nativePtr, columnInfo.displayNameIndex, nativeFindFirstString, displayName, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.displayNameIndex, nativeFindFirstString, false);
                }
                String avatarUrl = userEntity.getAvatarUrl();
                if (avatarUrl != null) {
                    Table.nativeSetString(nativePtr, columnInfo.avatarUrlIndex, nativeFindFirstString, avatarUrl, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.avatarUrlIndex, nativeFindFirstString, false);
                }
            }
        }
    }

    /**
     * Combines the path hash, table name hash and row key so it stays consistent with equals,
     * which compares the same three things.
     */
    @Override
    public int hashCode() {
        String path = this.proxyState.realm.configuration.canonicalPath;
        String tableName = this.proxyState.row.getTable().getName();
        long objectKey = this.proxyState.row.getObjectKey();
        int tableHash = 0;
        // 527 is 17 × 31. With a null path and null table name, 527 × 31 = 16337, then 16337 × 31
        // = 506447, and row key 5 gives 506452.
        int hashCode = (527 + (path != null ? path.hashCode() : 0)) * 31;
        if (tableName != null) {
            tableHash = tableName.hashCode();
        }
        // Folding the upper 32 bits into the lower ones keeps row keys above 2^32 from all hashing
        // alike, as Long.hashCode does.
        return ((hashCode + tableHash) * 31) + ((int) ((objectKey >>> 32) ^ objectKey));
    }

    /**
     * Returns a live proxy for object in this Realm: the object itself if it already lives here, a
     * cached proxy if one exists, the matching row updated in place when update is true and userId
     * matches, otherwise a newly created row.
     */
    public static UserEntity copyOrUpdate(Realm realm, UserEntityColumnInfo columnInfo, UserEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                // Thread is checked before path, so an object from another thread is rejected even
                // when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies made for them in this copy, so an object
        // reached twice yields one proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserEntity) cachedRealmObject;
        }
        UserEntity realmObject = null;
        if (update) {
            Table table = realm.schema.getTable(UserEntity.class);
            // Lookup is by primary key; no match turns the call into an insert by clearing update.
            long rowKey = table.findFirstString(columnInfo.userIdIndex, object.getUserId());
            if (rowKey == -1) {
                update = false;
            } else {
                try {
                    // The proxy is built from the context fields set here and cached before the
                    // builder overwrites the row's values below.
                    UncheckedRow row = table.getUncheckedRow(rowKey);
                    context.realm = realm;
                    context.row = row;
                    context.columnInfo = columnInfo;
                    context.acceptDefaultValue = false;
                    context.excludeFields = Collections.emptyList();
                    realmObject = new UserEntityRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // The finally clears the shared context even if construction throws, so no
                    // later construction sees this row.
                    context.clear();
                }
            }
        }
        if (update) {
            Table table = realm.schema.getTable(UserEntity.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, flags);
            osObjectBuilder.addString(columnInfo.userIdIndex, object.getUserId());
            osObjectBuilder.addString(columnInfo.displayNameIndex, object.getDisplayName());
            osObjectBuilder.addString(columnInfo.avatarUrlIndex, object.getAvatarUrl());
            // Writes all three values of object into the existing row with the matching primary
            // key; realmObject is the proxy made above.
            osObjectBuilder.updateExistingTopLevelObject();
        } else {
            // This check repeats the earlier cache lookup; it finds nothing new unless the cache
            // changed in between.
            RealmObjectProxy cachedObject = cache.get(object);
            if (cachedObject != null) {
                realmObject = (UserEntity) cachedObject;
            } else {
                Table table = realm.schema.getTable(UserEntity.class);
                OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, flags);
                osObjectBuilder.addString(columnInfo.userIdIndex, object.getUserId());
                osObjectBuilder.addString(columnInfo.displayNameIndex, object.getDisplayName());
                osObjectBuilder.addString(columnInfo.avatarUrlIndex, object.getAvatarUrl());
                // createNewObject inserts the row with all three values at once, including the
                // primary key.
                UncheckedRow row = osObjectBuilder.createNewObject();
                BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                RealmSchema schema = realm.schema;
                schema.checkColumnInfo();
                // Column info is taken from the schema here rather than the columnInfo argument,
                // so the proxy uses the schema's current indexes.
                ColumnInfo newColumnInfo = schema.columnIndices.getColumnInfo(UserEntity.class);
                newContext.realm = realm;
                newContext.row = row;
                newContext.columnInfo = newColumnInfo;
                newContext.acceptDefaultValue = false;
                newContext.excludeFields = Collections.emptyList();
                UserEntityRealmProxy newProxy = new UserEntityRealmProxy();
                newContext.clear();
                cache.put(object, newProxy);
                realmObject = newProxy;
            }
        }
        return realmObject;
    }

    /**
     * Same row-reuse-or-create logic as insertList for a single object, returning the row key; an
     * object already live in this Realm returns its own key with no writes.
     */
    public static long insertOrUpdate(Realm realm, UserEntity object, Map<RealmModel, Long> cache) {
        if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return proxy.realmGet$proxyState().row.getObjectKey();
            }
        }
        Table table = realm.schema.getTable(UserEntity.class);
        long tablePtr = table.nativeTableRefPtr;
        RealmSchema schema = realm.schema;
        schema.checkColumnInfo();
        UserEntityColumnInfo columnInfo = (UserEntityColumnInfo) schema.columnIndices.getColumnInfo(UserEntity.class);
        long userIdIndex = columnInfo.userIdIndex;
        String userId = object.getUserId();
        // A null userId is treated as not found, so a new row is created with a null primary key.
        long nativeFindFirstString = userId != null ? Table.nativeFindFirstString(tablePtr, userIdIndex, userId) : -1;
        if (nativeFindFirstString == -1) {
            nativeFindFirstString = OsObject.createRowWithPrimaryKey(table, userIdIndex, userId);
        }
        // The row key is recorded before the field writes, so callers writing related objects can
        // find this object's row in the cache.
        cache.put(object, Long.valueOf(nativeFindFirstString));
        String displayName = object.getDisplayName();
        if (displayName != null) {
            Table.nativeSetString(tablePtr, columnInfo.displayNameIndex, nativeFindFirstString, displayName, false);
        } else {
            Table.nativeSetNull(tablePtr, columnInfo.displayNameIndex, nativeFindFirstString, false);
        }
        String avatarUrl = object.getAvatarUrl();
        if (avatarUrl != null) {
            Table.nativeSetString(tablePtr, columnInfo.avatarUrlIndex, nativeFindFirstString, avatarUrl, false);
        } else {
            Table.nativeSetNull(tablePtr, columnInfo.avatarUrlIndex, nativeFindFirstString, false);
        }
        return nativeFindFirstString;
    }

    /**
     * Two proxies are equal only when they point at the same row key in the same table of the same
     * Realm file, at the same frozen state and the same version.
     */
    @Override
    public boolean equals(Object obj) {
        boolean samePath;
        if (this == obj) {
            return true;
        }
        // getClass comparison rather than instanceof, so subclasses are never equal to this proxy
        // type.
        if (obj == null || UserEntityRealmProxy.class != obj.getClass()) {
            return false;
        }
        UserEntityRealmProxy other = (UserEntityRealmProxy) obj;
        BaseRealm realm = this.proxyState.realm;
        BaseRealm otherRealm = other.proxyState.realm;
        String path = realm.configuration.canonicalPath;
        String otherPath = otherRealm.configuration.canonicalPath;
        if (path != null) {
            samePath = path.equals(otherPath);
        } else {
            samePath = otherPath == null;
        }
        // Version is compared so that frozen snapshots of the same row taken at different versions
        // count as different objects.
        if (!samePath || realm.isFrozen() != otherRealm.isFrozen() || !realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.row.getTable().getName();
        String otherTableName = other.proxyState.row.getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        // Row key is compared last, after path, frozen state, version and table have matched.
        if (this.proxyState.row.getObjectKey() == other.proxyState.row.getObjectKey()) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        // Checked first because the getters below would throw on a deleted or closed object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("UserEntity = proxy[");
        sb.append("{");
        sb.append("userId:");
        sb.append(getUserId());
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("displayName:");
        sb.append(getDisplayName());
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("avatarUrl:");
        sb.append(getAvatarUrl());
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }
}
