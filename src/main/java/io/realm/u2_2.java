/*
 * Maps a CurrentStateEvent onto one row of the "CurrentStateEventEntity" table, whose five columns
 * are eventId, a root link to an EventEntity row, roomId, type and stateKey. The static block
 * builds that table's schema once, and ColumnInfo resolves the key of each column by name from it.
 * S7 binds a proxy to a realm and row taken from BaseRealm.objectContext, and after that the
 * getters and setters read and write that row. insert and insertList copy objects into new rows,
 * sharing a map from object to row key so that each object is written at most once and root links
 * resolve to rows that already exist. equals and hashCode identify a proxy by Realm path, table
 * name and object key.
 */
package io.realm;

import core.Row;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import app.realm.model.CurrentStateEvent;
import model.EventEntity;
import app.callbacks.StringAppender;
import util.ToStringHelper;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public class u2_2 extends CurrentStateEvent implements RealmObjectProxy {
    /**
     * Built once by the static block; ColumnInfo looks up the same table name, so the two must
     * stay in step.
     */
    public static final OsObjectSchemaInfo SCHEMA_INFO;
    /**
     * Column keys for the five fields, null until S7 runs; every getter and setter reads it.
     */
    public ColumnInfo columnInfo;
    /**
     * Realm, row and construction flags this proxy works on, filled in by S7 and returned by q5.
     */
    public ProxyState<CurrentStateEvent> proxyState;
    static {
        // Five persisted properties, no computed ones.
        long[] properties = new long[5];
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.STRING;
        // Slots 0 to 4 are each filled once, so adding a field means growing this array and the
        // count passed in ColumnInfo together.
        properties[0] = Property.nativeCreatePersistedProperty("eventId", "", Property.convertFromRealmFieldType(type, true), false, false);
        // The root link names "EventEntity" as its target, the type that getRoot returns and
        // setRoot accepts.
        properties[1] = Property.nativeCreatePersistedLinkProperty("root", "", Property.convertFromRealmFieldType(RealmFieldType.OBJECT, false),
                "EventEntity");
        // roomId, type and stateKey pass true as the last flag while eventId passes false; these
        // flags are part of the stored schema.
        properties[2] = Property.nativeCreatePersistedProperty("roomId", "", Property.convertFromRealmFieldType(type, true), false, true);
        properties[3] = Property.nativeCreatePersistedProperty("type", "", Property.convertFromRealmFieldType(type, true), false, true);
        properties[4] = Property.nativeCreatePersistedProperty("stateKey", "", Property.convertFromRealmFieldType(type, true), false, true);
        // This table name is the one ColumnInfo's constructor looks up and toString prints.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "CurrentStateEventEntity", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.l, properties, computedProperties);
        SCHEMA_INFO = info;
    }

    public u2_2() {
        proxyState.b();
    }

    /**
     * Writes one object as a new row and returns its row key, adding the object to the cache so
     * callers that share the map share results. A managed object whose Realm has the same
     * configured path returns its existing key and creates no row.
     */
    public static long insert(Realm realm, CurrentStateEvent object, Map<RealmModel, Long> cache) {
        // An object already managed by this Realm is not inserted again.
        if (object instanceof RealmObjectProxy && !RealmObject.r8(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.q5().realm != null && proxy.q5().realm.configuration.c_4.equals(realm.configuration.c_4)) {
                return proxy.q5().row.getObjectKey();
            }
        }

        // Table and column keys are looked up once per call, with schema.a() run before
        // getColumnInfo is read.
        Table table = realm.schema.h(CurrentStateEvent.class);
        long tableNativePtr = table.l;
        RealmSchema schema = realm.schema;
        schema.a();
        ColumnInfo columnInfo = (ColumnInfo) schema.columnIndices.getColumnInfo(CurrentStateEvent.class);
        long rowKey = OsObject.createRow(table);
        // The key is cached before any field is written or the root inserted, so a lookup of this
        // object during the root's insertion already finds its row.
        cache.put(object, Long.valueOf(rowKey));

        String eventId = object.getEventId();
        // Each string field follows one pattern: a non-null value is written, and null sets the
        // column to null; every write here passes false as the trailing flag.
        if (eventId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventIdIndex, rowKey, eventId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventIdIndex, rowKey, false);
        }

        EventEntity root = object.getRoot();
        if (root != null) {
            // A root already in the cache reuses its key, otherwise e3_2.insert supplies one; two
            // events sharing one root object therefore link to a single root row when the same
            // cache is passed.
            Long rootKey = cache.get(root);
            if (rootKey == null) rootKey = e3_2.insert(realm, root, cache);
            Table.nativeSetLink(tableNativePtr, columnInfo.rootIndex, rowKey, rootKey.longValue(), false);
        } else {
            // With no root the link is cleared explicitly instead of being left unset.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.rootIndex, rowKey);
        }

        String value = object.getRoomId();
        if (value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, rowKey, value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roomIdIndex, rowKey, false);
        }

        value = object.getType();
        if (value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowKey, value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowKey, false);
        }

        value = object.getStateKey();
        if (value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateKeyIndex, rowKey, value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stateKeyIndex, rowKey, false);
        }
        return rowKey;
    }

    /**
     * Batch form of insert: table and column keys are fetched once for the whole iterator, then
     * each object goes through the same steps as insert. Nothing is returned; the new keys are
     * found only in the cache afterwards.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.schema.h(CurrentStateEvent.class);
        long tableNativePtr = table.l;
        RealmSchema schema = realm.schema;
        schema.a();
        ColumnInfo columnInfo = (ColumnInfo) schema.columnIndices.getColumnInfo(CurrentStateEvent.class);
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields another model type.
            CurrentStateEvent object = (CurrentStateEvent) objects.next();

            // Duplicates in the iterator, and objects already written through this cache, are
            // skipped, so each object gets at most one row.
            if (cache.containsKey(object)) continue;

            if (object instanceof RealmObjectProxy && !RealmObject.r8(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.q5().realm != null && proxy.q5().realm.configuration.c_4.equals(realm.configuration.c_4)) {
                    // Unlike insert, the existing key of a managed object is put in the cache, so
                    // later links to it in this batch resolve without creating a row.
                    cache.put(object, proxy.q5().row.getObjectKey());
                    continue;
                }
            }

            long rowKey = OsObject.createRow(table);
            cache.put(object, Long.valueOf(rowKey));

            String eventId = object.getEventId();
            if (eventId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventIdIndex, rowKey, eventId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eventIdIndex, rowKey, false);
            }

            EventEntity root = object.getRoot();
            if (root != null) {
                Long rootKey = cache.get(root);
                if (rootKey == null) rootKey = e3_2.insert(realm, root, cache);
                Table.nativeSetLink(tableNativePtr, columnInfo.rootIndex, rowKey, rootKey.longValue(), false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.rootIndex, rowKey);
            }

            String value = object.getRoomId();
            if (value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, rowKey, value, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.roomIdIndex, rowKey, false);
            }

            value = object.getType();
            if (value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowKey, value, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowKey, false);
            }

            value = object.getStateKey();
            if (value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stateKeyIndex, rowKey, value, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.stateKeyIndex, rowKey, false);
            }
        }
    }

    /**
     * While under construction, the write is dropped when acceptDefaultValue is false; otherwise
     * it goes to the table by object key with the trailing flag true. After construction, e() runs
     * on the Realm and the row is written directly. On both paths null throws
     * IllegalArgumentException before anything is written.
     */
    @Override
    public void setStateKey(String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) return;

            Row row = this.proxyState.row;

            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field \'stateKey\' to null.");
            }

            row.getTable().setString(this.columnInfo.stateKeyIndex, row.getObjectKey(), value, true);
            return;
        }

        this.proxyState.realm.e();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field \'stateKey\' to null.");
        }

        this.proxyState.row.setString(this.columnInfo.stateKeyIndex, value);
    }

    /**
     * An empty link returns null before any key is read; otherwise the linked key is looked up as
     * an EventEntity through realm.get.
     */
    @Override
    public EventEntity getRoot() {
        this.proxyState.realm.e();

        if (this.proxyState.row.isNullLink(this.columnInfo.rootIndex)) return null;

        return this.proxyState.realm.get(EventEntity.class, this.proxyState.row.getLink(this.columnInfo.rootIndex), false, Collections.emptyList());
    }

    /**
     * Binds the proxy to the realm, row, column info and flags held in BaseRealm.objectContext for
     * the current thread. It runs once, since a later call sees proxyState set and returns. It
     * must run before any getter or setter, all of which use proxyState and columnInfo.
     */
    @Override
    public void S7() {
        if (this.proxyState != null) return;

        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<>(this);
        this.proxyState.realm = context.realm;
        this.proxyState.row = context.row;
        this.proxyState.acceptDefaultValue = context.acceptDefaultValue;
        this.proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public ProxyState<?> q5() {
        return this.proxyState;
    }

    /**
     * Each getter calls e() on the Realm, then reads this proxy's row at the column key from
     * columnInfo.
     */
    @Override
    public String getStateKey() {
        this.proxyState.realm.e();
        return this.proxyState.row.getString(this.columnInfo.stateKeyIndex);
    }

    /**
     * Same two paths as setStateKey, applied to the roomId column.
     */
    @Override
    public void setRoomId(String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) return;

            Row row = this.proxyState.row;

            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field \'roomId\' to null.");
            }

            row.getTable().setString(this.columnInfo.roomIdIndex, row.getObjectKey(), value, true);
            return;
        }

        this.proxyState.realm.e();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field \'roomId\' to null.");
        }

        this.proxyState.row.setString(this.columnInfo.roomIdIndex, value);
    }

    @Override
    public String getRoomId() {
        this.proxyState.realm.e();
        return this.proxyState.row.getString(this.columnInfo.roomIdIndex);
    }

    /**
     * Same two paths as setStateKey, applied to the eventId column.
     */
    @Override
    public void setEventId(String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) return;

            Row row = this.proxyState.row;

            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field \'eventId\' to null.");
            }

            row.getTable().setString(this.columnInfo.eventIdIndex, row.getObjectKey(), value, true);
            return;
        }

        this.proxyState.realm.e();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field \'eventId\' to null.");
        }

        this.proxyState.row.setString(this.columnInfo.eventIdIndex, value);
    }

    @Override
    public String getEventId() {
        this.proxyState.realm.e();
        return this.proxyState.row.getString(this.columnInfo.eventIdIndex);
    }

    /**
     * Equal only when both objects are this class, their Realms share the configured path, the W()
     * result and the version ID, and their rows share table name and object key; field values are
     * never compared, so two views of one row at different versions are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null) return false;
        if (u2_2.class != o.getClass()) return false;

        u2_2 other = (u2_2) o;

        BaseRealm realm = this.proxyState.realm;
        BaseRealm otherRealm = other.proxyState.realm;

        String path = realm.configuration.c_4;
        String otherPath = otherRealm.configuration.c_4;

        if (!(path == null ? otherPath == null : path.equals(otherPath))) return false;
        if (realm.W() != otherRealm.W()) return false;

        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = this.proxyState.row.getTable().l();
        String otherTableName = other.proxyState.row.getTable().l();

        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        if (this.proxyState.row.getObjectKey() != other.proxyState.row.getObjectKey()) return false;

        return true;
    }

    /**
     * Combines path, table name and object key with the 527 and 31 scheme, where a null part adds
     * 0; for example, null path and table with key 5 give (527*31)*31 + 5 = 506452. The key's high
     * 32 bits are folded in by XOR with its shifted self. Version and W() are left out, so objects
     * that are equal still hash alike.
     */
    @Override
    public int hashCode() {
        String path = this.proxyState.realm.configuration.c_4;
        String tableName = this.proxyState.row.getTable().l();
        long objectKey = this.proxyState.row.getObjectKey();

        int tableHash = tableName != null ? tableName.hashCode() : 0;

        return ((527 + (path != null ? path.hashCode() : 0)) * 31 + tableHash) * 31 + ((int)(objectKey ^ objectKey >>> 32));
    }

    /**
     * Same two paths as setStateKey, applied to the type column.
     */
    @Override
    public void setType(String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) return;

            Row row = this.proxyState.row;

            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field \'type\' to null.");
            }

            row.getTable().setString(this.columnInfo.typeIndex, row.getObjectKey(), value, true);
            return;
        }

        this.proxyState.realm.e();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field \'type\' to null.");
        }

        this.proxyState.row.setString(this.columnInfo.typeIndex, value);
    }

    @Override
    public String getType() {
        this.proxyState.realm.e();
        return this.proxyState.row.getString(this.columnInfo.typeIndex);
    }

    /**
     * Under construction, the write is dropped when defaults are not accepted or "root" is in
     * excludeFields, and a value that is not a proxy is first passed through n0 so that a proxy's
     * row key can be linked. After construction there is no n0 step, so the value must already be
     * a proxy for the cast below. On both paths null clears the link.
     */
    @Override
    public void setRoot(EventEntity value) {
        BaseRealm realm = this.proxyState.realm;

        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) return;

            if (this.proxyState.excludeFields.contains("root")) return;

            if ((value != null) && (!(value instanceof RealmObjectProxy))) {
                // The cast assumes the proxy's BaseRealm is a Realm.
                value = (EventEntity)((Realm) realm).n0(value);
            }

            Row row = this.proxyState.row;

            if (value == null) {
                row.nullifyLink(this.columnInfo.rootIndex);
            } else {
                // checkValidObject runs before the value's row key is read and linked.
                this.proxyState.checkValidObject(value);
                row.getTable().t(this.columnInfo.rootIndex, row.getObjectKey(), ((RealmObjectProxy)value).q5().row.getObjectKey(), true);
            }

            return;
        }

        realm.e();

        if (value == null) {
            this.proxyState.row.nullifyLink(this.columnInfo.rootIndex);
            return;
        }

        this.proxyState.checkValidObject(value);
        this.proxyState.row.setLink(this.columnInfo.rootIndex, ((RealmObjectProxy)value).q5().row.getObjectKey());
    }

    /**
     * Returns "Invalid object" when RealmObject.s8 reports false; otherwise prints each field as
     * {name:value}, with root shown only as "EventEntity" or "null" and never its contents.
     */
    @Override
    public String toString() {
        if (!RealmObject.s8(this)) return "Invalid object";

        StringBuilder builder = ToStringHelper.newBuilder("CurrentStateEventEntity = proxy[", "{eventId:");

        builder.append(this.getEventId());
        builder.append("}");
        builder.append(",");
        builder.append("{root:");
        StringAppender.appendValue(builder, this.getRoot() == null ? "null" : "EventEntity", "}", ",", "{roomId:");
        builder.append(this.getRoomId()).append("}");
        builder.append(",");
        builder.append("{type:").append(this.getType()).append("}");
        builder.append(",");
        builder.append("{stateKey:").append(this.getStateKey());

        // The closing brace after stateKey and the final bracket are added here.
        return text.RealmThreadContext.finish(builder, "}", "]");
    }

    /**
     * Resolves each field's column key by name from the "CurrentStateEventEntity" schema; the
     * count 5 given to the superclass matches the five addColumnDetails calls.
     */
    public static final class ColumnInfo extends core.ColumnInfo {
        public long eventIdIndex;
        public long rootIndex;
        public long roomIdIndex;
        public long typeIndex;
        public long stateKeyIndex;

        public ColumnInfo(OsSchemaInfo schemaInfo) {
            super(5, true);

            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CurrentStateEventEntity");
            this.eventIdIndex = this.addColumnDetails("eventId", "eventId", objectSchemaInfo);
            this.rootIndex = this.addColumnDetails("root", "root", objectSchemaInfo);
            this.roomIdIndex = this.addColumnDetails("roomId", "roomId", objectSchemaInfo);
            this.typeIndex = this.addColumnDetails("type", "type", objectSchemaInfo);
            this.stateKeyIndex = this.addColumnDetails("stateKey", "stateKey", objectSchemaInfo);
        }

        /**
         * Overwrites all five keys of dst with those of src; both must be this ColumnInfo type or
         * the casts throw ClassCastException.
         */
        @Override
        public final void copy(core.ColumnInfo src, core.ColumnInfo dst) {
            ColumnInfo source = (ColumnInfo) src;
            ColumnInfo target = (ColumnInfo) dst;

            target.eventIdIndex = source.eventIdIndex;
            target.rootIndex = source.rootIndex;
            target.roomIdIndex = source.roomIdIndex;
            target.typeIndex = source.typeIndex;
            target.stateKeyIndex = source.stateKeyIndex;
        }
    }
}
