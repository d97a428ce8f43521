/*
 * Maps the stored "ReactionAggregatedSummaryEntity" table onto SourceEventRecord: a static block
 * declares its six persisted columns, a nested ColumnInfo subclass resolves their indices, and
 * static helpers copy records out of the store (createDetachedCopy) or write them in
 * (copyOrUpdate, insert, insertOrUpdate, insertList). Instances are bound to one row through
 * ProxyState, and their overridden getters and realmSet$ methods read and write that row. The
 * column names differ from the accessor names: key maps to getKey, count to getPriority, addedByMe
 * to isEnabled and firstTimestamp to getTimestamp. copyOrUpdate passes the realm, row and column
 * info to a new instance through the thread-local context in BaseRealm.u, which S7 later reads.
 * The map arguments record sources already handled in one call, so a record met twice resolves to
 * one row or one copy.
 */
package io.realm;

import format.ToStringHelper;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.realm.model.SourceEventRecord;
import store.ColumnInfo;
import store.Row;
import app.callbacks.StringAppender;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class m4_2 extends SourceEventRecord implements RealmObjectProxy {
    /**
     * Built once in the static block below; it lists the six columns in the order key, count,
     * addedByMe, firstTimestamp, sourceEvents, sourceLocalEcho.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Column indices for this table, taken from the thread-local context in S7; every accessor
     * below looks up its column through it.
     */
    public m4_2.a_2 columnInfo;
    public ProxyState<SourceEventRecord> proxyState;
    /**
     * Lazily created wrapper around the row's stored sourceEvents list; getSourceEvents fills it
     * on first use and then returns the same instance.
     */
    public RealmList<String> sourceEventsList;
    /**
     * Lazily created wrapper around the row's sourceLocalEcho list, filled and reused by
     * getSourceLocalEcho in the same way.
     */
    public RealmList<String> sourceLocalEchoList;

    // Schema of the ReactionAggregatedSummaryEntity table
    static {
        // The array size of 6 must match the number of properties filled in below, because the
        // whole array is handed to nativeAddProperties; computedProperties is empty, so no
        // computed property is added.
        long[] persistedProperties = new long[6];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("key", "", Property.a(RealmFieldType.STRING, true), false, false);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        persistedProperties[1] = Property.nativeCreatePersistedProperty("count", "", Property.a(integerType, true), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("addedByMe", "", Property.a(RealmFieldType.BOOLEAN, true), false, false);
        persistedProperties[3] = Property.nativeCreatePersistedProperty("firstTimestamp", "", Property.a(integerType, true), false, false);
        // Both list columns share STRING_LIST, so each holds an ordered list of strings that may
        // contain null entries, as the writers below show.
        RealmFieldType stringListType = RealmFieldType.STRING_LIST;
        persistedProperties[4] = Property.nativeCreatePersistedProperty("sourceEvents", "", Property.a(stringListType, false), false, false);
        persistedProperties[5] = Property.nativeCreatePersistedProperty("sourceLocalEcho", "", Property.a(stringListType, false), false, false);
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("", "ReactionAggregatedSummaryEntity", false, null);
        // Registers the six native property handles on the schema object through its l field
        // before the schema is published in expectedObjectSchemaInfo.
        OsObjectSchemaInfo.nativeAddProperties(schemaInfo.l, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = schemaInfo;
    }

    /**
     * Holds one column index per persisted property; the indices are resolved by name, so they
     * stay correct even if the stored column order differs from the declaration order.
     */
    public static final class a_2 extends ColumnInfo {
        public long keyIndex;
        public long countIndex;
        public long addedByMeIndex;
        public long firstTimestampIndex;
        public long sourceEventsIndex;
        public long sourceLocalEchoIndex;

        @Override
        public final void c(ColumnInfo source, ColumnInfo target) {
            m4_2.a_2 sourceColumnInfo = (m4_2.a_2) source;
            m4_2.a_2 targetColumnInfo = (m4_2.a_2) target;
            targetColumnInfo.keyIndex = sourceColumnInfo.keyIndex;
            targetColumnInfo.countIndex = sourceColumnInfo.countIndex;
            targetColumnInfo.addedByMeIndex = sourceColumnInfo.addedByMeIndex;
            targetColumnInfo.firstTimestampIndex = sourceColumnInfo.firstTimestampIndex;
            targetColumnInfo.sourceEventsIndex = sourceColumnInfo.sourceEventsIndex;
            targetColumnInfo.sourceLocalEchoIndex = sourceColumnInfo.sourceLocalEchoIndex;
        }

        public a_2(OsSchemaInfo osSchemaInfo) {
            // The 6 passed to the superclass matches the six index fields below.
            super(6, true);
            // Fetches the schema entry for this table by name; each index below is then resolved
            // from it by the property name.
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.a("ReactionAggregatedSummaryEntity");
            this.keyIndex = b("key", "key", objectSchemaInfo);
            this.countIndex = b("count", "count", objectSchemaInfo);
            this.addedByMeIndex = b("addedByMe", "addedByMe", objectSchemaInfo);
            this.firstTimestampIndex = b("firstTimestamp", "firstTimestamp", objectSchemaInfo);
            this.sourceEventsIndex = b("sourceEvents", "sourceEvents", objectSchemaInfo);
            this.sourceLocalEchoIndex = b("sourceLocalEcho", "sourceLocalEcho", objectSchemaInfo);
        }
    }

    public m4_2() {
        this.proxyState.b();
    }

    public static SourceEventRecord createDetachedCopy(SourceEventRecord sourceEventRecord, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        SourceEventRecord sourceEventRecord2;
        // Copying stops at maxDepth; for example, with maxDepth 0 only the top-level call (depth
        // 0) copies, and a null source always yields null.
        if (currentDepth > maxDepth || sourceEventRecord == null) {
            return null;
        }
        // The map remembers, for each source, the copy already made and the depth it was made at,
        // so shared or repeated records map to a single copy.
        RealmObjectProxy.CacheData<RealmModel> cacheData = map.get(sourceEventRecord);
        if (cacheData == null) {
            sourceEventRecord2 = new SourceEventRecord();
            map.put(sourceEventRecord, new RealmObjectProxy.CacheData<>(currentDepth, sourceEventRecord2));
        } else {
            // A copy made at the same or a shallower depth is reused unchanged; for example, if
            // the copy was made at depth 1 and the record is met again at depth 3, 3 >= 1 returns
            // it as is.
            if (currentDepth >= cacheData.a) {
                return (SourceEventRecord) cacheData.b;
            }
            // The record was met before only at a deeper level: the same copy object is refilled
            // below and its recorded depth lowered. For example, a copy first made at depth 2 and
            // met again at depth 1 is refilled and recorded at depth 1.
            SourceEventRecord sourceEventRecord3 = (SourceEventRecord) cacheData.b;
            cacheData.a = currentDepth;
            sourceEventRecord2 = sourceEventRecord3;
        }
        Realm realm = (Realm) ((RealmObjectProxy) sourceEventRecord).q5().d;
        sourceEventRecord2.realmSet$key(sourceEventRecord.getKey());
        sourceEventRecord2.realmSet$count(sourceEventRecord.getPriority());
        sourceEventRecord2.realmSet$addedByMe(sourceEventRecord.isEnabled());
        sourceEventRecord2.realmSet$firstTimestamp(sourceEventRecord.getTimestamp());
        // The copy gets fresh RealmList instances holding the same string elements, so changing
        // the copy's lists does not change the source's lists.
        sourceEventRecord2.realmSet$sourceEvents(new RealmList<>());
        sourceEventRecord2.getSourceEvents().addAll(sourceEventRecord.getSourceEvents());
        sourceEventRecord2.realmSet$sourceLocalEcho(new RealmList<>());
        sourceEventRecord2.getSourceLocalEcho().addAll(sourceEventRecord.getSourceLocalEcho());
        return sourceEventRecord2;
    }

    public static SourceEventRecord copyOrUpdate(Realm realm, m4_2.a_2 reactionAggregatedSummaryEntityColumnInfo, SourceEventRecord sourceEventRecord, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        // Only a RealmObjectProxy that RealmObject.r8 does not exclude and that is bound to a
        // realm is checked for reuse; any other record falls through and is written as a new row.
        if (sourceEventRecord instanceof RealmObjectProxy && !RealmObject.r8(sourceEventRecord)) {
            RealmObjectProxy managedProxy = (RealmObjectProxy) sourceEventRecord;
            if (managedProxy.q5().d != null) {
                BaseRealm baseRealm = managedProxy.q5().d;
                // A bound proxy whose realm has a different m value from the target realm is
                // rejected with the thread error below rather than copied.
                if (baseRealm.m != realm.m) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // When both realms have the same n.c_4 string (the value equals and hashCode treat
                // as the path), the record is already stored there and is returned as is, with no
                // copy.
                if (baseRealm.n.c_4.equals(realm.n.c_4)) {
                    return sourceEventRecord;
                }
            }
        }
        ThreadLocal threadContext = BaseRealm.u;
        BaseRealm.RealmObjectContext currentContext = (BaseRealm.RealmObjectContext) threadContext.get();
        // Records already written earlier in the same call are answered from the map, so a record
        // reached twice yields one proxy and one row.
        RealmObjectProxy realmObjectProxy = map.get(sourceEventRecord);
        if (realmObjectProxy != null) {
            return (SourceEventRecord) realmObjectProxy;
        }
        RealmObjectProxy realmObjectProxy2 = map.get(sourceEventRecord);
        if (realmObjectProxy2 != null) {
            return (SourceEventRecord) realmObjectProxy2;
        }
        Table table = realm.v.h(SourceEventRecord.class);
        // The builder collects all six column values and writes the row in one step in M(); the
        // set of ImportFlag values is passed to it unchanged.
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
        osObjectBuilder.E(reactionAggregatedSummaryEntityColumnInfo.keyIndex, sourceEventRecord.getKey());
        osObjectBuilder.e(reactionAggregatedSummaryEntityColumnInfo.countIndex, sourceEventRecord.getPriority());
        osObjectBuilder.a(reactionAggregatedSummaryEntityColumnInfo.addedByMeIndex, sourceEventRecord.isEnabled());
        osObjectBuilder.j(reactionAggregatedSummaryEntityColumnInfo.firstTimestampIndex, sourceEventRecord.getTimestamp());
        osObjectBuilder.F(reactionAggregatedSummaryEntityColumnInfo.sourceEventsIndex, sourceEventRecord.getSourceEvents());
        osObjectBuilder.F(reactionAggregatedSummaryEntityColumnInfo.sourceLocalEchoIndex, sourceEventRecord.getSourceLocalEcho());
        UncheckedRow row = osObjectBuilder.M();
        // The context must be filled with realm, row and column info before the proxy is built,
        // because S7 copies these context fields into the new proxy's ProxyState.
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) threadContext.get();
        RealmSchema schema = realm.v;
        schema.a();
        ColumnInfo columnInfo = schema.g.a(SourceEventRecord.class);
        List<String> emptyList = Collections.emptyList();
        objectContext.a = realm;
        objectContext.b = row;
        objectContext.c = columnInfo;
        // For this path the proxy's e flag is false and its excluded-field list is empty; the
        // realmSet$ list setters consult both of these.
        objectContext.d = false;
        objectContext.e = emptyList;
        m4_2 proxy = new m4_2();
        objectContext.a();
        // The new proxy is recorded against the source so later lookups in this call return it
        // instead of writing another row.
        map.put(sourceEventRecord, proxy);
        return proxy;
    }

    public static long insert(Realm realm, SourceEventRecord sourceEventRecord, Map<RealmModel, Long> map) {
        // A proxy already stored in this realm (same n.c_4 string) is not written again; only its
        // existing object key is returned.
        if ((sourceEventRecord instanceof RealmObjectProxy) && !RealmObject.r8(sourceEventRecord)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) sourceEventRecord;
            if (realmObjectProxy.q5().d != null && realmObjectProxy.q5().d.n.c_4.equals(realm.n.c_4)) {
                return realmObjectProxy.q5().c.getObjectKey();
            }
        }
        Table table = realm.v.h(SourceEventRecord.class);
        // The table's native handle l is read once and reused for every nativeSet call below.
        long nativePtr = table.l;
        RealmSchema schema = realm.v;
        schema.a();
        // Column indices come from the realm's schema cache, not from a field, because this method
        // is static.
        m4_2.a_2 reactionAggregatedSummaryEntityColumnInfo = (m4_2.a_2) schema.g.a(SourceEventRecord.class);
        long createRow = OsObject.createRow(table);
        // The new row key is recorded before the fields are written, so the map already holds this
        // record while its fields are set.
        map.put(sourceEventRecord, createRow);
        String key = sourceEventRecord.getKey();
        // A null key leaves the key column as the new row created it; insertOrUpdate and
        // insertList write an explicit null instead.
        if (key != null) {
            Table.nativeSetString(nativePtr, reactionAggregatedSummaryEntityColumnInfo.keyIndex, createRow, key, false);
        }
        Table.nativeSetLong(nativePtr, reactionAggregatedSummaryEntityColumnInfo.countIndex, createRow, sourceEventRecord.getPriority(), false);
        Table.nativeSetBoolean(nativePtr, reactionAggregatedSummaryEntityColumnInfo.addedByMeIndex, createRow, sourceEventRecord.isEnabled(), false);
        Table.nativeSetLong(nativePtr, reactionAggregatedSummaryEntityColumnInfo.firstTimestampIndex, createRow, sourceEventRecord.getTimestamp(), false);
        RealmList<String> sourceEvents = sourceEventRecord.getSourceEvents();
        // A null list adds nothing; a non-null list is appended element by element in iteration
        // order, and null elements become null entries rather than being skipped.
        if (sourceEvents != null) {
            OsList list = new OsList(table.n(createRow), reactionAggregatedSummaryEntityColumnInfo.sourceEventsIndex);
            Iterator<String> it = sourceEvents.iterator();
            while (it.hasNext()) {
                String next = it.next();
                if (next == null) {
                    OsList.nativeAddNull(list.l);
                } else {
                    OsList.nativeAddString(list.l, next);
                }
            }
        }
        RealmList<String> sourceLocalEcho = sourceEventRecord.getSourceLocalEcho();
        if (sourceLocalEcho != null) {
            OsList list2 = new OsList(table.n(createRow), reactionAggregatedSummaryEntityColumnInfo.sourceLocalEchoIndex);
            Iterator<String> it2 = sourceLocalEcho.iterator();
            while (it2.hasNext()) {
                String next2 = it2.next();
                if (next2 == null) {
                    OsList.nativeAddNull(list2.l);
                } else {
                    OsList.nativeAddString(list2.l, next2);
                }
            }
        }
        // Returns the key of the newly created row, or in the early-return case the key of the
        // existing row.
        return createRow;
    }

    public static long insertOrUpdate(Realm realm, SourceEventRecord sourceEventRecord, Map<RealmModel, Long> map) {
        // Same early return as insert: a proxy from this realm yields its existing object key and
        // no write.
        if ((sourceEventRecord instanceof RealmObjectProxy) && !RealmObject.r8(sourceEventRecord)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) sourceEventRecord;
            if (realmObjectProxy.q5().d != null && realmObjectProxy.q5().d.n.c_4.equals(realm.n.c_4)) {
                return realmObjectProxy.q5().c.getObjectKey();
            }
        }
        Table table = realm.v.h(SourceEventRecord.class);
        long nativePtr = table.l;
        RealmSchema schema = realm.v;
        schema.a();
        m4_2.a_2 reactionAggregatedSummaryEntityColumnInfo = (m4_2.a_2) schema.g.a(SourceEventRecord.class);
        long createRow = OsObject.createRow(table);
        map.put(sourceEventRecord, createRow);
        String key = sourceEventRecord.getKey();
        if (key != null) {
            Table.nativeSetString(nativePtr, reactionAggregatedSummaryEntityColumnInfo.keyIndex, createRow, key, false);
        } else {
            Table.nativeSetNull(nativePtr, reactionAggregatedSummaryEntityColumnInfo.keyIndex, createRow, false);
        }
        Table.nativeSetLong(nativePtr, reactionAggregatedSummaryEntityColumnInfo.countIndex, createRow, sourceEventRecord.getPriority(), false);
        Table.nativeSetBoolean(nativePtr, reactionAggregatedSummaryEntityColumnInfo.addedByMeIndex, createRow, sourceEventRecord.isEnabled(), false);
        Table.nativeSetLong(nativePtr, reactionAggregatedSummaryEntityColumnInfo.firstTimestampIndex, createRow, sourceEventRecord.getTimestamp(), false);
        // Each list column is emptied first and then refilled, so a null source list leaves the
        // stored list empty and a list of 3 strings leaves exactly those 3 in the same order.
        OsList list = new OsList(table.n(createRow), reactionAggregatedSummaryEntityColumnInfo.sourceEventsIndex);
        OsList.nativeRemoveAll(list.l);
        RealmList<String> sourceEvents = sourceEventRecord.getSourceEvents();
        if (sourceEvents != null) {
            Iterator<String> it = sourceEvents.iterator();
            while (it.hasNext()) {
                String next = it.next();
                if (next == null) {
                    OsList.nativeAddNull(list.l);
                } else {
                    OsList.nativeAddString(list.l, next);
                }
            }
        }
        OsList list2 = new OsList(table.n(createRow), reactionAggregatedSummaryEntityColumnInfo.sourceLocalEchoIndex);
        OsList.nativeRemoveAll(list2.l);
        RealmList<String> sourceLocalEcho = sourceEventRecord.getSourceLocalEcho();
        if (sourceLocalEcho != null) {
            Iterator<String> it2 = sourceLocalEcho.iterator();
            while (it2.hasNext()) {
                String next2 = it2.next();
                if (next2 == null) {
                    OsList.nativeAddNull(list2.l);
                } else {
                    OsList.nativeAddString(list2.l, next2);
                }
            }
        }
        return createRow;
    }

    public static void insertList(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        // Table handle and column indices are looked up once for the whole batch rather than once
        // per element.
        Table table = realm.v.h(SourceEventRecord.class);
        long nativePtr = table.l;
        RealmSchema schema = realm.v;
        schema.a();
        m4_2.a_2 reactionAggregatedSummaryEntityColumnInfo = (m4_2.a_2) schema.g.a(SourceEventRecord.class);
        while (it.hasNext()) {
            // Each element must be a SourceEventRecord, or the cast throws ClassCastException.
            SourceEventRecord sourceEventRecord = (SourceEventRecord) it.next();
            // Records already present in the map are skipped, so an object that appears twice in
            // the iterator is written once.
            if (!map.containsKey(sourceEventRecord)) {
                // A new row is written unless the element is a proxy not excluded by
                // RealmObject.r8 and bound to a realm with the same n.c_4 string as this one; the
                // else branch handles that case.
                if (!(sourceEventRecord instanceof RealmObjectProxy) || RealmObject.r8(sourceEventRecord) || ((RealmObjectProxy) sourceEventRecord).q5().d == null || !((RealmObjectProxy) sourceEventRecord).q5().d.n.c_4.equals(realm.n.c_4)) {
                    long createRow = OsObject.createRow(table);
                    map.put(sourceEventRecord, createRow);
                    String key = sourceEventRecord.getKey();
                    if (key != null) {
                        Table.nativeSetString(nativePtr, reactionAggregatedSummaryEntityColumnInfo.keyIndex, createRow, key, false);
                    } else {
                        Table.nativeSetNull(nativePtr, reactionAggregatedSummaryEntityColumnInfo.keyIndex, createRow, false);
                    }
                    Table.nativeSetLong(nativePtr, reactionAggregatedSummaryEntityColumnInfo.countIndex, createRow, sourceEventRecord.getPriority(), false);
                    Table.nativeSetBoolean(nativePtr, reactionAggregatedSummaryEntityColumnInfo.addedByMeIndex, createRow, sourceEventRecord.isEnabled(), false);
                    Table.nativeSetLong(nativePtr, reactionAggregatedSummaryEntityColumnInfo.firstTimestampIndex, createRow, sourceEventRecord.getTimestamp(), false);
                    // As in insertOrUpdate, each list column is cleared and then refilled, keeping
                    // order and null entries.
                    OsList list = new OsList(table.n(createRow), reactionAggregatedSummaryEntityColumnInfo.sourceEventsIndex);
                    OsList.nativeRemoveAll(list.l);
                    RealmList<String> sourceEvents = sourceEventRecord.getSourceEvents();
                    if (sourceEvents != null) {
                        Iterator<String> it2 = sourceEvents.iterator();
                        while (it2.hasNext()) {
                            String next = it2.next();
                            if (next == null) {
                                OsList.nativeAddNull(list.l);
                            } else {
                                OsList.nativeAddString(list.l, next);
                            }
                        }
                    }
                    OsList list2 = new OsList(table.n(createRow), reactionAggregatedSummaryEntityColumnInfo.sourceLocalEchoIndex);
                    OsList.nativeRemoveAll(list2.l);
                    RealmList<String> sourceLocalEcho = sourceEventRecord.getSourceLocalEcho();
                    if (sourceLocalEcho != null) {
                        Iterator<String> it3 = sourceLocalEcho.iterator();
                        while (it3.hasNext()) {
                            String next2 = it3.next();
                            if (next2 == null) {
                                OsList.nativeAddNull(list2.l);
                            } else {
                                OsList.nativeAddString(list2.l, next2);
                            }
                        }
                    }
                } else {
                    // A record already stored in this realm gets its existing row key recorded
                    // instead of a new row.
                    map.put(sourceEventRecord, ((RealmObjectProxy) sourceEventRecord).q5().c.getObjectKey());
                }
            }
        }
    }

    @Override
    public void S7() {
        // Runs only once per instance: a second call keeps the first binding.
        if (this.proxyState != null) {
            return;
        }
        // Reads the context that copyOrUpdate filled before creating the proxy; the column info
        // stored there must be an a_2.
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        this.columnInfo = (m4_2.a_2) objectContext.c;
        ProxyState<SourceEventRecord> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        // The realm, row, e flag and excluded-field list are copied from context fields a, b, d
        // and e.
        proxyState.d = objectContext.a;
        proxyState.c = objectContext.b;
        proxyState.e = objectContext.d;
        proxyState.f = objectContext.e;
    }

    @Override
    public ProxyState<?> q5() {
        return this.proxyState;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || m4_2.class != obj.getClass()) {
            return false;
        }
        m4_2 otherProxy = (m4_2) obj;
        BaseRealm realm = this.proxyState.d;
        BaseRealm realm2 = otherProxy.proxyState.d;
        String path = realm.n.c_4;
        String otherPath = realm2.n.c_4;
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        // Proxies from the same path are still unequal if the W() results differ or their p
        // version IDs differ.
        if (realm.W() != realm2.W() || !realm.p.getVersionID().equals(realm2.p.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.c.getTable().l();
        String otherTableName = otherProxy.proxyState.c.getTable().l();
        // A null table name equals only another null table name; after that, the object keys
        // decide the result.
        if (tableName == null ? otherTableName == null : tableName.equals(otherTableName)) {
            return this.proxyState.c.getObjectKey() == otherProxy.proxyState.c.getObjectKey();
        }
        return false;
    }

    @Override
    public int getPriority() {
        // d.e() is called before every read in these getters, and before every direct row write in
        // the setters.
        this.proxyState.d.e();
        // The stored count is a long and is narrowed to int, so high bits are lost; for example, a
        // stored 4294967299 (2^32 + 3) reads back as 3.
        return (int) this.proxyState.c.getLong(this.columnInfo.countIndex);
    }

    @Override
    public RealmList<String> getSourceEvents() {
        this.proxyState.d.e();
        // The wrapper is created once and cached; later calls return the same RealmList, which
        // reads and writes the row's stored list directly.
        RealmList<String> realmList = this.sourceEventsList;
        if (realmList != null) {
            return realmList;
        }
        RealmList<String> realmList2 = new RealmList<>(String.class, this.proxyState.c.getValueList(this.columnInfo.sourceEventsIndex, RealmFieldType.STRING_LIST), this.proxyState.d);
        this.sourceEventsList = realmList2;
        return realmList2;
    }

    @Override
    public RealmList<String> getSourceLocalEcho() {
        this.proxyState.d.e();
        RealmList<String> realmList = this.sourceLocalEchoList;
        if (realmList != null) {
            return realmList;
        }
        RealmList<String> realmList2 = new RealmList<>(String.class, this.proxyState.c.getValueList(this.columnInfo.sourceLocalEchoIndex, RealmFieldType.STRING_LIST), this.proxyState.d);
        this.sourceLocalEchoList = realmList2;
        return realmList2;
    }

    @Override
    public long getTimestamp() {
        this.proxyState.d.e();
        return this.proxyState.c.getLong(this.columnInfo.firstTimestampIndex);
    }

    @Override
    public int hashCode() {
        // Uses the same three parts as equals (path, table name, object key), so equal proxies
        // produce equal hashes.
        ProxyState<SourceEventRecord> proxyState = this.proxyState;
        String path = proxyState.d.n.c_4;
        String tableName = proxyState.c.getTable().l();
        long objectKey = this.proxyState.c.getObjectKey();
        // Starts from 527 (17 * 31) and multiplies by 31 for each part; the long key is folded by
        // XORing its high and low 32 bits, so key 5 contributes 5 and key 2^32 contributes 1.
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    @Override
    public boolean isEnabled() {
        this.proxyState.d.e();
        return this.proxyState.c.getBoolean(this.columnInfo.addedByMeIndex);
    }

    @Override
    public void realmSet$addedByMe(boolean addedByMe) {
        ProxyState<SourceEventRecord> proxyState = this.proxyState;
        // When proxyState.b is false the value is written to the row directly; when b is true it
        // is written through the table only if e is also true, and otherwise the call does
        // nothing.
        if (!proxyState.b) {
            proxyState.d.e();
            this.proxyState.c.setBoolean(this.columnInfo.addedByMeIndex, addedByMe);
        } else if (proxyState.e) {
            Row row = proxyState.c;
            row.getTable().s(this.columnInfo.addedByMeIndex, row.getObjectKey(), addedByMe, true);
        }
    }

    @Override
    public void realmSet$count(int count) {
        ProxyState<SourceEventRecord> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.d.e();
            this.proxyState.c.setLong(this.columnInfo.countIndex, count);
        } else if (proxyState.e) {
            Row row = proxyState.c;
            // The int count is widened to long for the table call.
            row.getTable().u(this.columnInfo.countIndex, row.getObjectKey(), count, true);
        }
    }

    @Override
    public void realmSet$firstTimestamp(long timestamp) {
        ProxyState<SourceEventRecord> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.d.e();
            this.proxyState.c.setLong(this.columnInfo.firstTimestampIndex, timestamp);
        } else if (proxyState.e) {
            Row row = proxyState.c;
            row.getTable().u(this.columnInfo.firstTimestampIndex, row.getObjectKey(), timestamp, true);
        }
    }

    @Override
    public void realmSet$key(String key) {
        ProxyState<SourceEventRecord> proxyState = this.proxyState;
        // With b true and e false the call returns without checking for null, so no exception is
        // thrown in that case.
        if (proxyState.b) {
            if (proxyState.e) {
                Row row = proxyState.c;
                // A null key is rejected before any write in both writing branches.
                if (key == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'key' to null.");
                }
                row.getTable().w(this.columnInfo.keyIndex, row.getObjectKey(), key, true);
                return;
            }
            return;
        }
        proxyState.d.e();
        if (key == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'key' to null.");
        }
        this.proxyState.c.setString(this.columnInfo.keyIndex, key);
    }

    @Override
    public void realmSet$sourceEvents(RealmList<String> realmList) {
        ProxyState<SourceEventRecord> proxyState = this.proxyState;
        // Same gating as the other setters, plus one more rule for the b-true case: if e is false
        // nothing is written.
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            // Fields excluded from this object's construction keep their stored value
            if (proxyState.f.contains("sourceEvents")) {
                return;
            }
        }
        // The stored list is emptied first, then refilled in the same order, nulls kept as nulls.
        // A null realmList leaves it empty.
        this.proxyState.d.e();
        // The list is fetched fresh from the row rather than from the cached sourceEventsList, so
        // the write goes to the stored list directly.
        OsList valueList = this.proxyState.c.getValueList(this.columnInfo.sourceEventsIndex, RealmFieldType.STRING_LIST);
        OsList.nativeRemoveAll(valueList.l);
        if (realmList == null) {
            return;
        }
        Iterator<String> it = realmList.iterator();
        while (it.hasNext()) {
            String next = it.next();
            if (next == null) {
                OsList.nativeAddNull(valueList.l);
            } else {
                OsList.nativeAddString(valueList.l, next);
            }
        }
    }

    @Override
    public void realmSet$sourceLocalEcho(RealmList<String> realmList) {
        ProxyState<SourceEventRecord> proxyState = this.proxyState;
        // Mirrors realmSet$sourceEvents: if b is set, the call writes only when e is true and
        // "sourceLocalEcho" is absent from the excluded-field list f.
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            if (proxyState.f.contains("sourceLocalEcho")) {
                return;
            }
        }
        this.proxyState.d.e();
        OsList valueList = this.proxyState.c.getValueList(this.columnInfo.sourceLocalEchoIndex, RealmFieldType.STRING_LIST);
        // Replaces the whole stored list; its order and nulls are preserved. A null realmList
        // leaves it empty.
        OsList.nativeRemoveAll(valueList.l);
        if (realmList == null) {
            return;
        }
        Iterator<String> it = realmList.iterator();
        while (it.hasNext()) {
            String next = it.next();
            if (next == null) {
                OsList.nativeAddNull(valueList.l);
            } else {
                OsList.nativeAddString(valueList.l, next);
            }
        }
    }

    @Override
    public String toString() {
        // An instance that RealmObject.s8 rejects prints only this fixed text, without reading any
        // column.
        if (!RealmObject.s8(this)) {
            return "Invalid object";
        }
        // Scalar columns are printed with their values; the two list columns are printed only as
        // their element counts, so a list of 4 strings shows as RealmList<String>[4].
        StringBuilder sb = ToStringHelper.startBuilder("ReactionAggregatedSummaryEntity = proxy[", "{key:");
        sb.append(getKey());
        sb.append("}");
        sb.append(",");
        sb.append("{count:");
        sb.append(getPriority());
        sb.append("}");
        sb.append(",");
        sb.append("{addedByMe:");
        sb.append(isEnabled());
        sb.append("}");
        sb.append(",");
        sb.append("{firstTimestamp:");
        sb.append(getTimestamp());
        StringAppender.appendAll(sb, "}", ",", "{sourceEvents:", "RealmList<String>[");
        // Both size() calls go through the cached list getters, so printing creates the list
        // wrappers if they do not exist yet.
        return text.RealmThreadContext.finish(sb.append(getSourceEvents().size()).append("]").append("}").append(",")
                .append("{sourceLocalEcho:").append("RealmList<String>[").append(getSourceLocalEcho().size()).append("]"), "}", "]");
    }

    @Override
    public String getKey() {
        this.proxyState.d.e();
        // Reads the key column through the bound row; setters never write a null key, but insert
        // can leave the key column as it was created.
        return this.proxyState.c.getString(this.columnInfo.keyIndex);
    }
}
