/*
 * Maps the DeviceLastSeenInfo model onto a database table named "MyDeviceLastSeenInfoEntity", with
 * the four columns deviceId, displayName, lastSeenTs and lastSeenIp. A static block builds the
 * expected schema, and MyDeviceLastSeenInfoEntityColumnInfo resolves each column name to the key
 * that every accessor and writer here uses. copyOrUpdate, insertOrUpdate and insertOrUpdateList
 * look rows up by deviceId, then create or overwrite them. Proxies bind to a row through the
 * thread-local BaseRealm.objectContext, so a caller must fill that context before constructing a
 * proxy and clear it afterwards. equals and hashCode identify an object by database file, table
 * and object key rather than by field values.
 */
package io.realm;

import androidx.fragment.app.StringBuilderHelper;
import app.callbacks.StringAppender;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import model.DeviceLastSeenInfo;
import realmcore.ColumnInfo;
import realmcore.Row;
import text.ToStringHelper;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MyDeviceLastSeenInfoEntityProxy extends DeviceLastSeenInfo
    implements RealmObjectProxy {

    @Override
    public void realm$injectObjectContext() {
        // The early return means a second call keeps the first binding instead of rebinding to
        // whatever context is current.
        if (proxyState != null) {
            return;
        }
        // Reads the thread-local context that copyOrUpdate fills just before it calls the
        // constructor, so the proxy picks up realm, row, column keys and flags without constructor
        // arguments.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (MyDeviceLastSeenInfoEntityColumnInfo) context.columnInfo;
        proxyState = new ProxyState<DeviceLastSeenInfo>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludedFields;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Holds the column keys for this table; every getter, setter and bulk writer reads its column
     * key from one of the four fields here.
     */
    public static final class MyDeviceLastSeenInfoEntityColumnInfo extends ColumnInfo {

        public long deviceIdIndex;
        public long displayNameIndex;
        public long lastSeenTsIndex;
        public long lastSeenIpIndex;

        public MyDeviceLastSeenInfoEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The count 4 matches the four addColumnDetails calls below.
            super(4, true);
            // Keys are resolved by column name inside the schema entry
            // "MyDeviceLastSeenInfoEntity", the same name the static block registers.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MyDeviceLastSeenInfoEntity");
            this.deviceIdIndex = addColumnDetails("deviceId", "deviceId", objectSchemaInfo);
            this.displayNameIndex = addColumnDetails("displayName", "displayName", objectSchemaInfo);
            this.lastSeenTsIndex = addColumnDetails("lastSeenTs", "lastSeenTs", objectSchemaInfo);
            this.lastSeenIpIndex = addColumnDetails("lastSeenIp", "lastSeenIp", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst){
            final MyDeviceLastSeenInfoEntityColumnInfo src = (MyDeviceLastSeenInfoEntityColumnInfo) rawSrc;
            final MyDeviceLastSeenInfoEntityColumnInfo dst = (MyDeviceLastSeenInfoEntityColumnInfo) rawDst;
            dst.deviceIdIndex = src.deviceIdIndex;
            dst.displayNameIndex = src.displayNameIndex;
            dst.lastSeenTsIndex = src.lastSeenTsIndex;
            dst.lastSeenIpIndex = src.lastSeenIpIndex;
        }
    }

    public MyDeviceLastSeenInfoEntityColumnInfo columnInfo;
    public ProxyState<DeviceLastSeenInfo> proxyState;
    /**
     * Assigned once in the static block and describes the table layout this proxy expects.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    public MyDeviceLastSeenInfoEntityProxy() {
        // proxyState must already be non-null here, so realm$injectObjectContext has to have run
        // against a filled context before this line; otherwise it throws a NullPointerException.
        proxyState.setConstructionFinished();
    }

    @Override
    @SuppressWarnings("cast")
    public String getDeviceId() {
        // Every read first checks that the owning Realm is still usable, so a read after it
        // becomes invalid fails instead of touching a stale row.
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.deviceIdIndex);
    }

    @Override
    public void setDeviceId(String value) {
        // While under construction the value is dropped; the deviceId column is written by the
        // OsObjectBuilder in copyOrUpdate or by createRowWithPrimaryKey in the insert methods.
        if (proxyState.underConstruction) {
            // The primary key is only assigned while the object is being constructed
        } else {
            throw ProxyErrors.create(proxyState.realm, "Primary key field 'deviceId' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getDisplayName() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.displayNameIndex);
    }

    @Override
    public void setDisplayName(String value) {
        // Both contexts prepared in copyOrUpdate set acceptDefaultValue to false, so assignments
        // made during construction on those paths return here without writing.
        if (proxyState.underConstruction) {
            // Values assigned during construction are ignored unless default values are accepted
            if (!proxyState.acceptDefaultValue) return;
            final Row row = proxyState.row;
            if (value == null) {
                // Writing through the table with a final true marks the value as a default, which
                // differs from the plain row.setNull used after construction.
                row.getTable().setNull(columnInfo.displayNameIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.displayNameIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.displayNameIndex);
        } else {
            proxyState.row.setString(columnInfo.displayNameIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Long getLastSeenTs() {
        proxyState.realm.checkIfValid();
        // The null check must come first because getLong returns a primitive and cannot represent
        // an empty column; without it a stored null would read back as a number.
        if (proxyState.row.isNull(columnInfo.lastSeenTsIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.row.getLong(columnInfo.lastSeenTsIndex);
    }

    @Override
    public void setLastSeenTs(Long value) {
        if (proxyState.underConstruction) {
            // Values assigned during construction are ignored unless default values are accepted
            if (!proxyState.acceptDefaultValue) return;
            final Row row = proxyState.row;
            if (value == null) {
                // Same construction-time pattern as setDisplayName: the value is written through
                // the table as a default only when acceptDefaultValue is true.
                row.getTable().setNull(columnInfo.lastSeenTsIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.lastSeenTsIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.lastSeenTsIndex);
        } else {
            // The Long is unboxed here; null never reaches this line because the branch above
            // stores it with setNull.
            proxyState.row.setLong(columnInfo.lastSeenTsIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getLastSeenIp() {
        // The cast is a no-op because getString already returns a String; a stored null comes back
        // as null.
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.lastSeenIpIndex);
    }

    @Override
    public void setLastSeenIp(String value) {
        // Follows the same two-phase rule as the other optional setters: a default write during
        // construction, and a checked direct row write afterwards.
        if (proxyState.underConstruction) {
            // Values assigned during construction are ignored unless default values are accepted
            if (!proxyState.acceptDefaultValue) return;
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.lastSeenIpIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.lastSeenIpIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.lastSeenIpIndex);
        } else {
            proxyState.row.setString(columnInfo.lastSeenIpIndex, value);
        }
    }

    static {
        // Four entries, one per persisted column, and no computed properties.
        long[] persistedProperties = new long[4];
        long[] computedProperties = new long[0];
        RealmFieldType stringType = RealmFieldType.STRING;

        // deviceId is the only property given true in the first flag, which matches its use as the
        // lookup key in copyOrUpdate and both insert methods.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("deviceId", "",
                Property.convertFromRealmFieldType(stringType, false), true, false);
        // The false passed to convertFromRealmFieldType leaves the column optional, which the
        // setNull branches in the setters and insert methods depend on.
        persistedProperties[1] = Property.nativeCreatePersistedProperty("displayName", "",
                Property.convertFromRealmFieldType(stringType, false), false, false);
        // lastSeenTs is stored as an INTEGER column and read and written as a Long.
        persistedProperties[2] = Property.nativeCreatePersistedProperty("lastSeenTs", "",
                Property.convertFromRealmFieldType(RealmFieldType.INTEGER, false), false, false);
        persistedProperties[3] = Property.nativeCreatePersistedProperty("lastSeenIp", "",
                Property.convertFromRealmFieldType(stringType, false), false, false);

        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("", "MyDeviceLastSeenInfoEntity", false, null);
        // The native property handles collected above are attached to the schema object before it
        // is published in expectedObjectSchemaInfo.
        OsObjectSchemaInfo.nativeAddProperties(schemaInfo.nativePtr, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = schemaInfo;
    }

    public static DeviceLastSeenInfo copyOrUpdate(Realm realm, MyDeviceLastSeenInfoEntityColumnInfo columnInfo, DeviceLastSeenInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed, unfrozen object that already lives in the same database file is returned
        // unchanged. Frozen objects skip this check and fall through to copying.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                // Objects from a Realm opened on another thread are rejected before any lookup or
                // write happens.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        final ThreadLocal objectContext = BaseRealm.objectContext;
        final BaseRealm.RealmObjectContext localContext = (BaseRealm.RealmObjectContext) objectContext.get();
        // The cache maps source objects to the proxies already made during this copy, so an object
        // reached twice yields the same proxy.
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DeviceLastSeenInfo) cachedRealmObject;
        }

        DeviceLastSeenInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            final Table table = realm.schema.getTable(DeviceLastSeenInfo.class);
            final long pkColumnIndex = columnInfo.deviceIdIndex;
            final String value = object.getDeviceId();
            // Looks up the existing row by primary key, using a separate null search because
            // deviceId may be null. For example, deviceId "abc" stored at object key 7 gives
            // objKey 7, while no match gives -1.
            final long objKey = (value == null) ?
                    table.findFirstNull(pkColumnIndex) :
                    table.findFirstString(pkColumnIndex, value);
            if (objKey == -1L) {
                // With no existing row, update mode falls back to inserting a new object in the
                // else branch below.
                canUpdate = false;
            } else {
                try {
                    final UncheckedRow row = table.getUncheckedRow(objKey);
                    List<String> listOfExcludedFields = Collections.emptyList();
                    localContext.realm = realm;
                    localContext.row = row;
                    localContext.columnInfo = columnInfo;
                    localContext.acceptDefaultValue = false;
                    localContext.excludedFields = listOfExcludedFields;
                    // Construction reads the context filled just above, so these five assignments
                    // must come before it.
                    realmObject = new MyDeviceLastSeenInfoEntityProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Clearing in finally stops the next proxy built on this thread from seeing
                    // this row, even if construction throws.
                    localContext.clear();
                }
            }
        }

        if (canUpdate) {
            // Overwrite the existing row with all fields of the given object
            final Table table = realm.schema.getTable(DeviceLastSeenInfo.class);
            // The builder receives every column, including the primary key, and
            // updateExistingTopLevelObject then overwrites the matched row. In the example, row 7
            // receives all four current field values of the source object.
            final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.deviceIdIndex, object.getDeviceId());
            builder.addString(columnInfo.displayNameIndex, object.getDisplayName());
            builder.addInteger(columnInfo.lastSeenTsIndex, object.getLastSeenTs());
            builder.addString(columnInfo.lastSeenIpIndex, object.getLastSeenIp());
            builder.updateExistingTopLevelObject();
        } else {
            // This repeats the cache lookup made earlier in the method and returns the proxy from
            // the cache if one is present.
            final RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (DeviceLastSeenInfo) cachedCopy;
            } else {
                final Table table = realm.schema.getTable(DeviceLastSeenInfo.class);
                final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // Add all non-"object reference" fields
                builder.addString(columnInfo.deviceIdIndex, object.getDeviceId());
                builder.addString(columnInfo.displayNameIndex, object.getDisplayName());
                builder.addInteger(columnInfo.lastSeenTsIndex, object.getLastSeenTs());
                builder.addString(columnInfo.lastSeenIpIndex, object.getLastSeenIp());

                // Create the underlying object and cache it
                UncheckedRow row = builder.createNewObject();
                final BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) objectContext.get();
                final RealmSchema realmSchema = realm.schema;
                // checkColumnKeys runs before the column info is read from the schema's index
                // cache, so the keys the proxy uses are current.
                realmSchema.checkColumnKeys();
                final ColumnInfo rowColumnInfo = realmSchema.columnIndices.getColumnInfo(DeviceLastSeenInfo.class);
                final List<String> excludeFields = Collections.emptyList();
                copyContext.realm = realm;
                copyContext.row = row;
                copyContext.columnInfo = rowColumnInfo;
                copyContext.acceptDefaultValue = false;
                copyContext.excludedFields = excludeFields;
                // acceptDefaultValue is false here, so any field assignments made while
                // constructing the proxy leave the new row unchanged.
                realmObject = new MyDeviceLastSeenInfoEntityProxy();
                copyContext.clear();
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }

        return realmObject;
    }

    public static long insertOrUpdate(Realm realm, DeviceLastSeenInfo object, Map<RealmModel, Long> cache) {
        // A live object from the same database file already has a row, so its object key is
        // returned and nothing is written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().realm != null
                    && objectProxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return objectProxy.realmGet$proxyState().row.getObjectKey();
            }
        }
        final Table table = realm.schema.getTable(DeviceLastSeenInfo.class);
        long tableNativePtr = table.nativeTableRefPtr;
        final RealmSchema realmSchema = realm.schema;
        realmSchema.checkColumnKeys();
        // Column keys come from the schema's cache rather than from a caller, because this method
        // takes no ColumnInfo argument.
        final MyDeviceLastSeenInfoEntityColumnInfo columnInfo = (MyDeviceLastSeenInfoEntityColumnInfo) realmSchema.columnIndices.getColumnInfo(DeviceLastSeenInfo.class);
        final long pkColumnIndex = columnInfo.deviceIdIndex;
        String primaryKeyValue = object.getDeviceId();
        long objKey;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Any deviceId without a matching row gets a new row created with that key, so the field
        // writes below always have a target row.
        if (objKey == -1L) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }

        // The key is cached before the other fields are written, mapping the source object to its
        // row key for later lookups through the cache.
        cache.put(object, objKey);
        String realmGet$displayName = object.getDisplayName();
        if (realmGet$displayName != null) {
            // The final false writes a normal value rather than a default. Each optional column
            // gets either its value or an explicit null, so values left over from an existing row
            // are overwritten.
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, objKey, realmGet$displayName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayNameIndex, objKey, false);
        }

        Long realmGet$lastSeenTs = object.getLastSeenTs();
        if (realmGet$lastSeenTs != null) {
            // longValue() is only reached after the null check, so unboxing cannot throw here.
            Table.nativeSetLong(tableNativePtr, columnInfo.lastSeenTsIndex, objKey, realmGet$lastSeenTs.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastSeenTsIndex, objKey, false);
        }

        String realmGet$lastSeenIp = object.getLastSeenIp();
        if (realmGet$lastSeenIp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastSeenIpIndex, objKey, realmGet$lastSeenIp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastSeenIpIndex, objKey, false);
        }

        // The caller receives the object key of the row that was found or created.
        return objKey;
    }

    /**
     * Handles a batch with the same per-object steps as insertOrUpdate, but resolves the table,
     * native pointer and column keys only once for the whole iterator.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        final Table table = realm.schema.getTable(DeviceLastSeenInfo.class);
        long tableNativePtr = table.nativeTableRefPtr;
        final RealmSchema realmSchema = realm.schema;
        realmSchema.checkColumnKeys();
        final MyDeviceLastSeenInfoEntityColumnInfo columnInfo = (MyDeviceLastSeenInfoEntityColumnInfo) realmSchema.columnIndices.getColumnInfo(DeviceLastSeenInfo.class);
        final long pkColumnIndex = columnInfo.deviceIdIndex;
        DeviceLastSeenInfo object = null;
        while (objects.hasNext()) {
            object = (DeviceLastSeenInfo) objects.next();
            // Objects already in the cache are skipped, so a duplicate in the iterator, or an
            // object written earlier with the same cache, is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().realm != null
                            && objectProxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                        // A live object from the same database file records its existing key and
                        // moves on; continue skips the lookup and all field writes for it.
                        cache.put(object, objectProxy.realmGet$proxyState().row.getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = object.getDeviceId();
                long objKey;
                if (primaryKeyValue == null) {
                    objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (objKey == -1L) {
                    // A new row is created for a deviceId that is not found, exactly as in the
                    // single-object method.
                    objKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                // Records the row key before the field writes, matching insertOrUpdate.
                cache.put(object, objKey);
                String realmGet$displayName = object.getDisplayName();
                if (realmGet$displayName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, objKey, realmGet$displayName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.displayNameIndex, objKey, false);
                }

                Long realmGet$lastSeenTs = object.getLastSeenTs();
                if (realmGet$lastSeenTs != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.lastSeenTsIndex, objKey, realmGet$lastSeenTs.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastSeenTsIndex, objKey, false);
                }

                String realmGet$lastSeenIp = object.getLastSeenIp();
                if (realmGet$lastSeenIp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastSeenIpIndex, objKey, realmGet$lastSeenIp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastSeenIpIndex, objKey, false);
                }

            }
        }
    }

    /**
     * Two proxies are equal only if they share database file, frozen state, database version,
     * table name and object key; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain DeviceLastSeenInfo is never equal to a proxy, even
        // when their field values match.
        if (o == null || getClass() != o.getClass()) return false;

        MyDeviceLastSeenInfoEntityProxy aMyDeviceLastSeenInfoEntity = (MyDeviceLastSeenInfoEntityProxy)o;

        final BaseRealm realm = proxyState.realm;
        final BaseRealm otherRealm = aMyDeviceLastSeenInfoEntity.proxyState.realm;
        String path = realm.configuration.canonicalPath;
        String otherPath = otherRealm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // A live proxy and a proxy from a different version of the same file are unequal, even
        // when they point at the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aMyDeviceLastSeenInfoEntity.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getObjectKey() != aMyDeviceLastSeenInfoEntity.proxyState.row.getObjectKey()) return false;

        return true;
    }

    /**
     * Combines file path, table name and object key, a subset of what equals compares, so equal
     * proxies always get the same hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its upper and lower halves. For example, key
        // 0x100000002 gives 1 XOR 2 = 3, and a key below 2^32 is used unchanged.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Checking validity first avoids the getters, which call checkIfValid and would fail on an
        // invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The fields are passed to the helpers in the order deviceId, displayName, lastSeenTs,
        // lastSeenIp, with each null value replaced by the text "null".
        StringBuilder stringBuilder = ToStringHelper.start("MyDeviceLastSeenInfoEntity = proxy[", "{deviceId:");
        StringAppender.appendAll(stringBuilder, getDeviceId() != null ? getDeviceId() : "null", "}", ",", "{displayName:");
        StringAppender.appendAll(stringBuilder, getDisplayName() != null ? getDisplayName() : "null", "}", ",", "{lastSeenTs:");
        // The (Object) cast lets one conditional expression yield either the Long or the String
        // "null" for append.
        return StringBuilderHelper.finish(stringBuilder.append(getLastSeenTs() != null ? (Object) getLastSeenTs() : "null")
                .append("}").append(",").append("{lastSeenIp:"), getLastSeenIp() != null ? getLastSeenIp() : "null", "}", "]");
    }

}
