/*
 * Backs a WithHeldSessionEntity with a Realm database row: the six string properties are read and
 * written through a Row, using column keys held in the nested column-info class rather than Java
 * fields. realm$injectObjectContext must run before any accessor, because it fills proxyState and
 * columnInfo from the framework's current object context, and every getter, setter, equals and
 * hashCode reads those two fields. The static block builds the table schema the proxy expects.
 * insertOrUpdate copies a plain object's values into a new row unless the object is already a live
 * proxy of the same Realm file. toString, equals and hashCode identify an object by its Realm
 * path, table and object key, not by its field values.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import model.WithHeldSessionEntity;

import java.util.Map;

/**
 * Subclasses the model so it can stand in for a WithHeldSessionEntity, and overrides every
 * accessor so state lives in the row rather than in inherited fields.
 */
public class o2_2 extends WithHeldSessionEntity
        implements RealmObjectProxy {

    /**
     * Maps each property to its table column key; the keys are looked up by name once in the
     * constructor and then reused by every accessor and by insertOrUpdate.
     */
    public static final class WithHeldSessionEntityColumnInfo extends ColumnInfo {
        public long roomIdColKey;
        public long algorithmColKey;
        public long sessionIdColKey;
        public long senderKeyColKey;
        public long codeStringColKey;
        public long reasonColKey;

        public WithHeldSessionEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for six columns, matching the six addColumnDetails calls below; the true flag
            // marks the instance as mutable.
            super(6, true);
            // The keys resolved below are only meaningful for the WithHeldSessionEntity table
            // looked up here.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("WithHeldSessionEntity");
            // Each call records the Java-name to column-name mapping and returns the column key;
            // both names are identical, so stored column names equal the property names.
            this.roomIdColKey = addColumnDetails("roomId", "roomId", objectSchemaInfo);
            this.algorithmColKey = addColumnDetails("algorithm", "algorithm", objectSchemaInfo);
            this.sessionIdColKey = addColumnDetails("sessionId", "sessionId", objectSchemaInfo);
            this.senderKeyColKey = addColumnDetails("senderKey", "senderKey", objectSchemaInfo);
            this.codeStringColKey = addColumnDetails("codeString", "codeString", objectSchemaInfo);
            this.reasonColKey = addColumnDetails("reason", "reason", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is another ColumnInfo
            // subtype; all six keys are overwritten, so no stale key survives in dst.
            final WithHeldSessionEntityColumnInfo src = (WithHeldSessionEntityColumnInfo) rawSrc;
            final WithHeldSessionEntityColumnInfo dst = (WithHeldSessionEntityColumnInfo) rawDst;
            dst.roomIdColKey = src.roomIdColKey;
            dst.algorithmColKey = src.algorithmColKey;
            dst.sessionIdColKey = src.sessionIdColKey;
            dst.senderKeyColKey = src.senderKeyColKey;
            dst.codeStringColKey = src.codeStringColKey;
            dst.reasonColKey = src.reasonColKey;
        }
    }

    @SuppressWarnings("all")
    public ProxyState<WithHeldSessionEntity> proxyState;
    /**
     * Set together with proxyState and read by every getter and setter for its column keys.
     */
    public WithHeldSessionEntityColumnInfo columnInfo;

    public o2_2() {
        // Ends the construction phase, after which the setters skip the default-value branch and
        // write through the row after a validity check.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection happen at most once, so a second call keeps the first context instead of
        // rebinding the proxy to another row.
        if (this.proxyState != null) {
            return;
        }

        // Takes the realm, row, column info and flags staged before this proxy was created; the
        // cast requires that staged column info to belong to this table type.
        final BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
        this.columnInfo = (WithHeldSessionEntityColumnInfo) realmContext.columnInfo;
        this.proxyState = new ProxyState<>(this);
        proxyState.realm = realmContext.realm;
        proxyState.row = realmContext.row;
        proxyState.acceptDefaultValue = realmContext.acceptDefaultValue;
        proxyState.excludeFields = realmContext.excludeFields;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String getRoomId() {
        // Verifies the Realm is still usable before touching the row; a null column reads back as
        // null because every column is declared nullable.
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.roomIdColKey);
    }

    @Override
    public void setRoomId(String value) {
        // While proxyState.underConstruction is true, a value is written only when
        // acceptDefaultValue is set, going through the Table with its default-value flag true;
        // otherwise it is dropped. Either way the method returns before the validity check.
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                if (value == null) {
                    row.getTable().setNull(columnInfo.roomIdColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(columnInfo.roomIdColKey, row.getObjectKey(), value, true);
                }
            }
            return;
        }

        proxyState.realm.checkIfValid();
        // A null has to go through setNull because setString takes the string itself; the column
        // accepts null as declared in the static block.
        if (value == null) {
            proxyState.row.setNull(columnInfo.roomIdColKey);
        } else {
            proxyState.row.setString(columnInfo.roomIdColKey, value);
        }
    }

    @Override
    public String getAlgorithm() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.algorithmColKey);
    }

    @Override
    public void setAlgorithm(String value) {
        // Same two-phase pattern as setRoomId, applied to the algorithm column.
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                if (value == null) {
                    row.getTable().setNull(columnInfo.algorithmColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(columnInfo.algorithmColKey, row.getObjectKey(), value, true);
                }
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.algorithmColKey);
        } else {
            proxyState.row.setString(columnInfo.algorithmColKey, value);
        }
    }

    @Override
    public String getSessionId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.sessionIdColKey);
    }

    @Override
    public void setSessionId(String value) {
        // Same pattern as setRoomId; sessionId is an indexed column, so writes here also update
        // its index.
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                if (value == null) {
                    row.getTable().setNull(columnInfo.sessionIdColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(columnInfo.sessionIdColKey, row.getObjectKey(), value, true);
                }
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.sessionIdColKey);
        } else {
            proxyState.row.setString(columnInfo.sessionIdColKey, value);
        }
    }

    @Override
    public String getSenderKey() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.senderKeyColKey);
    }

    @Override
    public void setSenderKey(String value) {
        // Same pattern as setRoomId for the senderKey column, which is also indexed.
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                if (value == null) {
                    row.getTable().setNull(columnInfo.senderKeyColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(columnInfo.senderKeyColKey, row.getObjectKey(), value, true);
                }
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.senderKeyColKey);
        } else {
            proxyState.row.setString(columnInfo.senderKeyColKey, value);
        }
    }

    @Override
    public String getCodeString() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.codeStringColKey);
    }

    @Override
    public void setCodeString(String value) {
        // Same two-phase pattern, applied to the codeString column.
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                if (value == null) {
                    row.getTable().setNull(columnInfo.codeStringColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(columnInfo.codeStringColKey, row.getObjectKey(), value, true);
                }
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.codeStringColKey);
        } else {
            proxyState.row.setString(columnInfo.codeStringColKey, value);
        }
    }

    @Override
    public String getReason() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.reasonColKey);
    }

    @Override
    public void setReason(String value) {
        // Same two-phase pattern, applied to the reason column.
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                if (value == null) {
                    row.getTable().setNull(columnInfo.reasonColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(columnInfo.reasonColKey, row.getObjectKey(), value, true);
                }
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.reasonColKey);
        } else {
            proxyState.row.setString(columnInfo.reasonColKey, value);
        }
    }

    /**
     * Schema this proxy expects: a single table of six optional string columns, built once when
     * the class loads.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // The six slots hold native property handles in column order; there are no computed
        // properties, hence the empty array.
        long[] persistedProperties = new long[6];
        long[] computedProperties = new long[0];
        RealmFieldType stringType = RealmFieldType.STRING;
        // Arguments: name, public name, type, primary key, indexed
        persistedProperties[0] = Property.nativeCreatePersistedProperty("roomId", "", Property.convertFromRealmFieldType(stringType, false), false, false);
        // The false passed to convertFromRealmFieldType means not required, so each column accepts
        // null, matching the setNull branches in the setters and in insertOrUpdate.
        persistedProperties[1] = Property.nativeCreatePersistedProperty("algorithm", "", Property.convertFromRealmFieldType(stringType, false), false, false);
        // sessionId and senderKey are the only columns with the indexed argument true; no column
        // is a primary key.
        persistedProperties[2] = Property.nativeCreatePersistedProperty("sessionId", "", Property.convertFromRealmFieldType(stringType, false), false, true);
        persistedProperties[3] = Property.nativeCreatePersistedProperty("senderKey", "", Property.convertFromRealmFieldType(stringType, false), false, true);
        persistedProperties[4] = Property.nativeCreatePersistedProperty("codeString", "", Property.convertFromRealmFieldType(stringType, false), false, false);
        persistedProperties[5] = Property.nativeCreatePersistedProperty("reason", "", Property.convertFromRealmFieldType(stringType, false), false, false);
        // The class name given here must match the name the column-info constructor looks up.
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("", "WithHeldSessionEntity", false, null);
        OsObjectSchemaInfo.nativeAddProperties(schemaInfo.nativePtr, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = schemaInfo;
    }

    /**
     * Writes object's six values into a new row and returns its object key, storing the
     * object-to-key pair in cache; a live proxy of a Realm with the same canonical path returns
     * its existing key without writing anything.
     */
    @SuppressWarnings("cast")
    public static long insertOrUpdate(Realm realm, WithHeldSessionEntity object, Map<RealmModel,Long> cache) {
        // An object already managed by this Realm keeps its existing row
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Canonical paths are compared, not Realm instances, so a proxy from another instance
            // of the same file also counts as stored; frozen proxies skip this check and get a new
            // row.
            if (proxy.realmGet$proxyState().realm != null
                    && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return proxy.realmGet$proxyState().row.getObjectKey();
            }
        }
        Table table = realm.schema.getTable(WithHeldSessionEntity.class);
        long tableNativePtr = table.nativeTableRefPtr;
        RealmSchema schema = realm.schema;
        // Refreshes column info if needed before its keys are read below.
        schema.checkColumnInfo();
        WithHeldSessionEntityColumnInfo columnInfo = (WithHeldSessionEntityColumnInfo) schema.columnIndices.getColumnInfo(WithHeldSessionEntity.class);
        long objectKey = OsObject.createRow(table);
        // The cache entry is made before any field is copied, mapping the source object to its new
        // row.
        cache.put(object, objectKey);

        // Each property is copied with the default-value flag false, unlike the construction-time
        // setter path, and a null becomes an explicit setNull.
        String realmGet$roomId = object.getRoomId();
        if (realmGet$roomId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomIdColKey, objectKey, realmGet$roomId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roomIdColKey, objectKey, false);
        }
        String realmGet$algorithm = object.getAlgorithm();
        if (realmGet$algorithm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.algorithmColKey, objectKey, realmGet$algorithm, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.algorithmColKey, objectKey, false);
        }
        String realmGet$sessionId = object.getSessionId();
        if (realmGet$sessionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sessionIdColKey, objectKey, realmGet$sessionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sessionIdColKey, objectKey, false);
        }
        String realmGet$senderKey = object.getSenderKey();
        if (realmGet$senderKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.senderKeyColKey, objectKey, realmGet$senderKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.senderKeyColKey, objectKey, false);
        }
        String realmGet$codeString = object.getCodeString();
        if (realmGet$codeString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeStringColKey, objectKey, realmGet$codeString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codeStringColKey, objectKey, false);
        }
        String realmGet$reason = object.getReason();
        if (realmGet$reason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reasonColKey, objectKey, realmGet$reason, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reasonColKey, objectKey, false);
        }
        return objectKey;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy returns a fixed string instead of reading columns, where its getters'
        // validity checks would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For roomId "r1" and every other field null this yields WithHeldSessionEntity =
        // proxy[{roomId:r1},{algorithm:null},{sessionId:null},{senderKey:null},{codeString:null},{reason:null}];
        // a non-null getter is read twice.
        StringBuilder stringBuilder = new StringBuilder("WithHeldSessionEntity = proxy[");
        stringBuilder.append("{roomId:");
        stringBuilder.append(getRoomId() != null ? getRoomId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{algorithm:");
        stringBuilder.append(getAlgorithm() != null ? getAlgorithm() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sessionId:");
        stringBuilder.append(getSessionId() != null ? getSessionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{senderKey:");
        stringBuilder.append(getSenderKey() != null ? getSenderKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codeString:");
        stringBuilder.append(getCodeString() != null ? getCodeString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reason:");
        stringBuilder.append(getReason() != null ? getReason() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Built only from identity (Realm path, table name, object key), so the hash stays stable
        // when field values change and stays consistent with equals, which compares those same
        // three values.
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long objectKey = proxyState.row.getObjectKey();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its two halves: key 2^32+1 gives 0x100000001
        // ^ 0x1 = 0x100000000, which casts to 0, the same contribution as key 0.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires an exact class match, so an object of any other class is unequal even if it
        // refers to the same row.
        if (o2_2.class != o.getClass()) return false;

        o2_2 aWithHeldSessionEntity = (o2_2)o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aWithHeldSessionEntity.proxyState.realm;
        String path = realm.configuration.canonicalPath;
        String otherPath = otherRealm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Objects from a frozen and a live Realm, or from different snapshot versions, are unequal
        // even when they refer to the same row.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;
        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aWithHeldSessionEntity.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        // Only after path, frozen state, version and table all agree does the object key decide
        // equality.
        if (proxyState.row.getObjectKey() != aWithHeldSessionEntity.proxyState.row.getObjectKey()) return false;

        return true;
    }

}
