/*
 * Maps PollResponseAggregatedSummaryEntity objects onto a Realm table with a nullable string, a
 * nullable and a required integer, and two string lists. The column-info class looks up each
 * column key by name in the schema, and the static block builds the schema this table must have. A
 * proxy gets its realm, row and column info from the per-thread object context in
 * realm$injectObjectContext, and its getters and setters then read and write that row. The static
 * copyOrUpdate, insert and insertOrUpdate methods write unmanaged objects into the table,
 * createDetachedCopy reads a managed one back out, and equals and hashCode identify a proxy by
 * realm path, table name and object key.
 */
package io.realm;

import app.realm.model.PollResponseAggregatedSummaryEntity;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import storage.ColumnInfo;
import storage.Row;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Managed view of one table row: each overridden accessor goes through proxyState.row and uses the
 * column keys held in columnInfo, instead of fields inherited from the entity.
 */
public class PollResponseAggregatedSummaryEntityProxy extends PollResponseAggregatedSummaryEntity
        implements RealmObjectProxy {

    /**
     * Holds the native column key of each of the five columns, resolved by name when constructed
     * from a schema.
     */
    public static final class PollResponseAggregatedSummaryEntityColumnInfo extends ColumnInfo {
        /**
         * Each key is filled once by addColumnDetails in the constructor, or overwritten by copy;
         * every accessor and static writer indexes the row with these values.
         */
        public long aggregatedContentColKey;
        public long closedTimeColKey;
        public long nbOptionsColKey;
        public long sourceEventsColKey;
        public long sourceLocalEchoEventsColKey;

        public PollResponseAggregatedSummaryEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 matches the number of columns registered by the addColumnDetails calls below.
            super(5, true);
            // The class name used here must match the name given to OsObjectSchemaInfo in the
            // static block, or no columns can be looked up.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PollResponseAggregatedSummaryEntity");
            this.aggregatedContentColKey = addColumnDetails("aggregatedContent", "aggregatedContent", objectSchemaInfo);
            this.closedTimeColKey = addColumnDetails("closedTime", "closedTime", objectSchemaInfo);
            this.nbOptionsColKey = addColumnDetails("nbOptions", "nbOptions", objectSchemaInfo);
            this.sourceEventsColKey = addColumnDetails("sourceEvents", "sourceEvents", objectSchemaInfo);
            this.sourceLocalEchoEventsColKey = addColumnDetails("sourceLocalEchoEvents", "sourceLocalEchoEvents", objectSchemaInfo);
        }

        /**
         * Overwrites every key in dst with the one from src; both arguments must be instances of
         * this column-info class, or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final PollResponseAggregatedSummaryEntityColumnInfo srcInfo = (PollResponseAggregatedSummaryEntityColumnInfo) src;
            final PollResponseAggregatedSummaryEntityColumnInfo dstInfo = (PollResponseAggregatedSummaryEntityColumnInfo) dst;
            dstInfo.aggregatedContentColKey = srcInfo.aggregatedContentColKey;
            dstInfo.closedTimeColKey = srcInfo.closedTimeColKey;
            dstInfo.nbOptionsColKey = srcInfo.nbOptionsColKey;
            dstInfo.sourceEventsColKey = srcInfo.sourceEventsColKey;
            dstInfo.sourceLocalEchoEventsColKey = srcInfo.sourceLocalEchoEventsColKey;
        }
    }

    /**
     * Built once when the class loads and never reassigned afterwards.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    // Builds the expected schema of the PollResponseAggregatedSummaryEntity table
    static {
        // Five persisted properties and no computed ones; the array index only sets the order in
        // which the properties are handed to nativeAddProperties.
        long[] persistedProperties = new long[5];
        long[] computedProperties = new long[0];
        // The false passed to convertFromRealmFieldType marks the column as not required, which is
        // why the string setter has a setNull branch.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("aggregatedContent", "",
                Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        persistedProperties[1] = Property.nativeCreatePersistedProperty("closedTime", "",
                Property.convertFromRealmFieldType(integerType, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("nbOptions", "",
                Property.convertFromRealmFieldType(integerType, true), false, false);
        RealmFieldType stringListType = RealmFieldType.STRING_LIST;
        // Both list properties use STRING_LIST with required false, so their elements may be null,
        // matching the nativeAddNull branches in the setters and writers.
        persistedProperties[3] = Property.nativeCreatePersistedProperty("sourceEvents", "",
                Property.convertFromRealmFieldType(stringListType, false), false, false);
        persistedProperties[4] = Property.nativeCreatePersistedProperty("sourceLocalEchoEvents", "",
                Property.convertFromRealmFieldType(stringListType, false), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "PollResponseAggregatedSummaryEntity", false, null);
        // Attaches the five properties to the native schema object before it is published through
        // schemaInfo.
        OsObjectSchemaInfo.nativeAddProperties(info.nativePtr, persistedProperties, computedProperties);
        schemaInfo = info;
    }

    /**
     * Set only by realm$injectObjectContext; the accessors read it without a null check, so they
     * must not run before injection.
     */
    public PollResponseAggregatedSummaryEntityColumnInfo columnInfo;
    public ProxyState<PollResponseAggregatedSummaryEntity> proxyState;
    /**
     * Lazily created by getSourceEvents and then returned on every later call, so callers share
     * one live list backed by the row.
     */
    public RealmList<String> sourceEventsRealmList;
    /**
     * Same lazy cache as sourceEventsRealmList, for the local-echo column.
     */
    public RealmList<String> sourceLocalEchoEventsRealmList;

    public PollResponseAggregatedSummaryEntityProxy() {
        // After this line proxyState.underConstruction no longer takes the early branch, so setter
        // calls go through the checked row path instead of the construction path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns here, so an already injected proxy keeps its row even if the
        // context has since changed.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (PollResponseAggregatedSummaryEntityColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<PollResponseAggregatedSummaryEntity>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String getAggregatedContent() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.aggregatedContentColKey);
    }

    @Override
    public void setAggregatedContent(String value) {
        // While the object is under construction, values assigned during construction are either
        // dropped or written through the table, depending on acceptDefaultValue.
        if (proxyState.underConstruction) {
            // When defaults are not accepted the value is ignored, so a value already placed in
            // the row by another path is not overwritten.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                // Writes through the table by object key instead of through the row, with the
                // trailing flag set to true.
                row.getTable().setNull(columnInfo.aggregatedContentColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.aggregatedContentColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Outside construction every write first checks the realm, then writes to the row; null
        // clears the cell.
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.aggregatedContentColKey);
            return;
        }
        proxyState.row.setString(columnInfo.aggregatedContentColKey, value);
    }

    @Override
    public Long getClosedTime() {
        proxyState.realm.checkIfValid();
        // The null check comes first because the column is nullable and getLong returns a
        // primitive that cannot represent null.
        if (proxyState.row.isNull(columnInfo.closedTimeColKey)) {
            return null;
        }
        // The primitive long is boxed on return to match the Long return type.
        return proxyState.row.getLong(columnInfo.closedTimeColKey);
    }

    @Override
    public void setClosedTime(Long value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.closedTimeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.closedTimeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.closedTimeColKey);
            return;
        }
        proxyState.row.setLong(columnInfo.closedTimeColKey, value);
    }

    @Override
    public int getNbOptions() {
        proxyState.realm.checkIfValid();
        // The cell is stored as a 64-bit long and narrowed to int; a stored 4294967297 reads back
        // as 1 because only the low 32 bits are kept.
        return (int) proxyState.row.getLong(columnInfo.nbOptionsColKey);
    }

    @Override
    public void setNbOptions(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            // No null branch is needed since the value is a primitive int, which widens to long on
            // storage.
            row.getTable().setLong(columnInfo.nbOptionsColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.nbOptionsColKey, value);
    }

    @Override
    public RealmList<String> getSourceEvents() {
        proxyState.realm.checkIfValid();
        // use the cached value if available
        if (sourceEventsRealmList != null) {
            return sourceEventsRealmList;
        } else {
            // Wraps the native value list of this row's sourceEvents column; the wrapper is then
            // cached in the field.
            OsList osList = proxyState.row.getValueList(columnInfo.sourceEventsColKey, RealmFieldType.STRING_LIST);
            sourceEventsRealmList = new RealmList<String>(String.class, osList, proxyState.realm);
            return sourceEventsRealmList;
        }
    }

    @Override
    public void setSourceEvents(RealmList<String> value) {
        // Unlike the scalar setters, the construction branch only filters: if defaults are
        // accepted and the field is not excluded, execution falls through to the normal write
        // below.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("sourceEvents")) {
                return;
            }
        }

        proxyState.realm.checkIfValid();
        // Clearing before appending makes this a replacement: setting ["a", null, "b"] leaves
        // exactly three entries with a null in the middle, and setting null leaves the list empty.
        OsList osList = proxyState.row.getValueList(columnInfo.sourceEventsColKey, RealmFieldType.STRING_LIST);
        OsList.nativeRemoveAll(osList.nativePtr);
        if (value == null) {
            return;
        }
        // Nulls are added with nativeAddNull because nativeAddString takes a string value; the
        // column allows null elements.
        for (String item: value) {
            if (item == null) {
                OsList.nativeAddNull(osList.nativePtr);
            } else {
                OsList.nativeAddString(osList.nativePtr, item);
            }
        }
    }

    @Override
    public RealmList<String> getSourceLocalEchoEvents() {
        // Same caching scheme as getSourceEvents, applied to the local-echo column.
        proxyState.realm.checkIfValid();
        // use the cached value if available
        if (sourceLocalEchoEventsRealmList != null) {
            return sourceLocalEchoEventsRealmList;
        } else {
            OsList osList = proxyState.row.getValueList(columnInfo.sourceLocalEchoEventsColKey, RealmFieldType.STRING_LIST);
            sourceLocalEchoEventsRealmList = new RealmList<String>(String.class, osList, proxyState.realm);
            return sourceLocalEchoEventsRealmList;
        }
    }

    @Override
    public void setSourceLocalEchoEvents(RealmList<String> value) {
        // Same construction filter as setSourceEvents, checking the sourceLocalEchoEvents name in
        // excludeFields.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("sourceLocalEchoEvents")) {
                return;
            }
        }

        proxyState.realm.checkIfValid();
        // Clears the native list and re-adds each element in order, so the column ends up holding
        // exactly the given elements.
        OsList osList = proxyState.row.getValueList(columnInfo.sourceLocalEchoEventsColKey, RealmFieldType.STRING_LIST);
        OsList.nativeRemoveAll(osList.nativePtr);
        if (value == null) {
            return;
        }
        for (String item: value) {
            if (item == null) {
                OsList.nativeAddNull(osList.nativePtr);
            } else {
                OsList.nativeAddString(osList.nativePtr, item);
            }
        }
    }

    /**
     * Returns a managed counterpart of object: the object itself if it is already a non-frozen
     * proxy of this realm's file, a proxy already made during this call via cache, or a new row
     * filled from its getters.
     */
    public static PollResponseAggregatedSummaryEntity copyOrUpdate(Realm realm, PollResponseAggregatedSummaryEntityColumnInfo columnInfo, PollResponseAggregatedSummaryEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // Frozen proxies skip these checks and are always copied into a new row.
            if (!RealmObject.isFrozen(object)) {
                if (objectProxy.realmGet$proxyState().realm != null) {
                    final BaseRealm otherRealm = objectProxy.realmGet$proxyState().realm;
                    // A live proxy owned by another thread is rejected with
                    // IllegalArgumentException before any row is created.
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // Same canonical path means the object already lives in this realm, so it is
                    // returned unchanged with no copy.
                    if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                        return object;
                    }
                }
            }
        }
        BaseRealm.RealmObjectContext localContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        // The cache maps source objects to proxies created earlier in the same copy, so an object
        // reached twice is copied only once.
        if (cachedRealmObject != null) {
            return (PollResponseAggregatedSummaryEntity) cachedRealmObject;
        } else {
            PollResponseAggregatedSummaryEntity realmObject = null;
            RealmObjectProxy cachedProxy = cache.get(object);
            if (cachedProxy != null) {
                realmObject = (PollResponseAggregatedSummaryEntity) cachedProxy;
            } else {
                // The builder collects the values of all five columns and creates the row in one
                // call to createNewObject.
                Table table = realm.schema.getTable(PollResponseAggregatedSummaryEntity.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // Add all fields
                builder.addString(columnInfo.aggregatedContentColKey, object.getAggregatedContent());
                builder.addInteger(columnInfo.closedTimeColKey, object.getClosedTime());
                builder.addInteger(columnInfo.nbOptionsColKey, object.getNbOptions());
                // The string lists are read through the entity getters, so a null list is passed
                // to addStringList as is.
                builder.addStringList(columnInfo.sourceEventsColKey, object.getSourceEvents());
                builder.addStringList(columnInfo.sourceLocalEchoEventsColKey, object.getSourceLocalEchoEvents());

                // Create the underlying object and wrap it in a managed proxy
                UncheckedRow row = builder.createNewObject();
                // The context must be filled before the constructor runs, because the constructor
                // only finishes a proxyState that realm$injectObjectContext takes from this
                // context.
                BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                RealmSchema schema = realm.schema;
                schema.checkIndices();
                ColumnInfo rowColumnInfo = schema.columnIndices.getColumnInfo(PollResponseAggregatedSummaryEntity.class);
                final List<String> excludeFields = Collections.<String> emptyList();
                objectContext.realm = realm;
                objectContext.row = row;
                objectContext.columnInfo = rowColumnInfo;
                // acceptDefaultValue is false so any values assigned while the proxy is being
                // constructed are ignored and the row keeps the values just written by the
                // builder.
                objectContext.acceptDefaultValue = false;
                objectContext.excludeFields = excludeFields;
                PollResponseAggregatedSummaryEntityProxy realmObjectCopy = new PollResponseAggregatedSummaryEntityProxy();
                // Clearing the context keeps the next proxy constructed on this thread from
                // picking up this row.
                objectContext.clear();

                // Recording the new proxy lets later references to the same source object in this
                // operation return it.
                cache.put(object, realmObjectCopy);
                realmObject = realmObjectCopy;
            }
            return realmObject;
        }
    }

    /**
     * Writes the object into a new row without creating a proxy and returns the new row's object
     * key; a non-frozen proxy of the same file returns its existing key instead.
     */
    public static long insert(Realm realm, PollResponseAggregatedSummaryEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null
                    && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return proxy.realmGet$proxyState().row.getObjectKey();
            }
        }
        Table table = realm.schema.getTable(PollResponseAggregatedSummaryEntity.class);
        long tableNativePtr = table.nativeTableRefPtr;
        RealmSchema schema = realm.schema;
        schema.checkIndices();
        PollResponseAggregatedSummaryEntityColumnInfo columnInfo = (PollResponseAggregatedSummaryEntityColumnInfo) schema.columnIndices.getColumnInfo(PollResponseAggregatedSummaryEntity.class);
        long objKey = OsObject.createRow(table);
        // The key goes into the cache before the fields are written, keyed by the source object.
        cache.put(object, objKey);
        String realmGet$aggregatedContent = object.getAggregatedContent();
        // Null scalars are skipped rather than written, so those cells keep whatever value the
        // freshly created row starts with.
        if (realmGet$aggregatedContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aggregatedContentColKey, objKey, realmGet$aggregatedContent, false);
        }
        Long realmGet$closedTime = object.getClosedTime();
        if (realmGet$closedTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.closedTimeColKey, objKey, realmGet$closedTime.longValue(), false);
        }
        // nbOptions is written unconditionally because the getter returns a primitive int.
        Table.nativeSetLong(tableNativePtr, columnInfo.nbOptionsColKey, objKey, object.getNbOptions(), false);
        RealmList<String> sourceEventsList = object.getSourceEvents();
        // A null list is skipped, leaving the new row's list empty; otherwise each element is
        // appended in order, nulls included.
        if (sourceEventsList != null) {
            OsList sourceEventsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.sourceEventsColKey);
            for (String sourceEventsItem : sourceEventsList) {
                if (sourceEventsItem == null) {
                    OsList.nativeAddNull(sourceEventsOsList.nativePtr);
                } else {
                    OsList.nativeAddString(sourceEventsOsList.nativePtr, sourceEventsItem);
                }
            }
        }
        RealmList<String> sourceLocalEchoEventsList = object.getSourceLocalEchoEvents();
        if (sourceLocalEchoEventsList != null) {
            OsList sourceLocalEchoEventsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.sourceLocalEchoEventsColKey);
            for (String sourceLocalEchoEventsItem : sourceLocalEchoEventsList) {
                if (sourceLocalEchoEventsItem == null) {
                    OsList.nativeAddNull(sourceLocalEchoEventsOsList.nativePtr);
                } else {
                    OsList.nativeAddString(sourceLocalEchoEventsOsList.nativePtr, sourceLocalEchoEventsItem);
                }
            }
        }
        return objKey;
    }

    /**
     * Differs from insert in that every column is written: null scalars are set to null explicitly
     * and both lists are cleared before the elements are appended.
     */
    public static long insertOrUpdate(Realm realm, PollResponseAggregatedSummaryEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null
                    && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return proxy.realmGet$proxyState().row.getObjectKey();
            }
        }
        Table table = realm.schema.getTable(PollResponseAggregatedSummaryEntity.class);
        long tableNativePtr = table.nativeTableRefPtr;
        RealmSchema schema = realm.schema;
        schema.checkIndices();
        PollResponseAggregatedSummaryEntityColumnInfo columnInfo = (PollResponseAggregatedSummaryEntityColumnInfo) schema.columnIndices.getColumnInfo(PollResponseAggregatedSummaryEntity.class);
        // Like insert, it creates a fresh row for any object that is not already a proxy of this
        // realm's file.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$aggregatedContent = object.getAggregatedContent();
        if (realmGet$aggregatedContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aggregatedContentColKey, objKey, realmGet$aggregatedContent, false);
        } else {
            // Writes null explicitly instead of skipping, so a null getter value always ends up as
            // a null cell.
            Table.nativeSetNull(tableNativePtr, columnInfo.aggregatedContentColKey, objKey, false);
        }
        Long realmGet$closedTime = object.getClosedTime();
        if (realmGet$closedTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.closedTimeColKey, objKey, realmGet$closedTime.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.closedTimeColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.nbOptionsColKey, objKey, object.getNbOptions(), false);
        // The list is created and cleared before the source list is read, so a null source list
        // still leaves the column empty.
        OsList sourceEventsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.sourceEventsColKey);
        OsList.nativeRemoveAll(sourceEventsOsList.nativePtr);
        RealmList<String> sourceEventsList = object.getSourceEvents();
        if (sourceEventsList != null) {
            for (String sourceEventsItem : sourceEventsList) {
                if (sourceEventsItem == null) {
                    OsList.nativeAddNull(sourceEventsOsList.nativePtr);
                } else {
                    OsList.nativeAddString(sourceEventsOsList.nativePtr, sourceEventsItem);
                }
            }
        }
        OsList sourceLocalEchoEventsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.sourceLocalEchoEventsColKey);
        OsList.nativeRemoveAll(sourceLocalEchoEventsOsList.nativePtr);
        RealmList<String> sourceLocalEchoEventsList = object.getSourceLocalEchoEvents();
        if (sourceLocalEchoEventsList != null) {
            for (String sourceLocalEchoEventsItem : sourceLocalEchoEventsList) {
                if (sourceLocalEchoEventsItem == null) {
                    OsList.nativeAddNull(sourceLocalEchoEventsOsList.nativePtr);
                } else {
                    OsList.nativeAddString(sourceLocalEchoEventsOsList.nativePtr, sourceLocalEchoEventsItem);
                }
            }
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate: resolves the table and column info once, then writes each
     * iterated object and records its key in cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.schema.getTable(PollResponseAggregatedSummaryEntity.class);
        long tableNativePtr = table.nativeTableRefPtr;
        RealmSchema schema = realm.schema;
        schema.checkIndices();
        PollResponseAggregatedSummaryEntityColumnInfo columnInfo = (PollResponseAggregatedSummaryEntityColumnInfo) schema.columnIndices.getColumnInfo(PollResponseAggregatedSummaryEntity.class);
        PollResponseAggregatedSummaryEntity object = null;
        while (objects.hasNext()) {
            // Every element is cast to the entity type, so an iterator holding any other model
            // class throws ClassCastException here.
            object = (PollResponseAggregatedSummaryEntity) objects.next();
            // Objects already in cache, such as duplicates earlier in the same iterator, are
            // skipped and written only once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().realm != null
                        && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    // A non-frozen proxy of the same file is not rewritten; its existing key is
                    // recorded so later duplicates are skipped too.
                    cache.put(object, proxy.realmGet$proxyState().row.getObjectKey());
                    continue;
                }
            }
            // Each remaining object gets a new row whose columns are all set, nulls explicitly and
            // lists cleared then refilled, as in the single-object insertOrUpdate.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$aggregatedContent = object.getAggregatedContent();
            if (realmGet$aggregatedContent != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.aggregatedContentColKey, objKey, realmGet$aggregatedContent, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.aggregatedContentColKey, objKey, false);
            }
            Long realmGet$closedTime = object.getClosedTime();
            if (realmGet$closedTime != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.closedTimeColKey, objKey, realmGet$closedTime.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.closedTimeColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.nbOptionsColKey, objKey, object.getNbOptions(), false);
            OsList sourceEventsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.sourceEventsColKey);
            OsList.nativeRemoveAll(sourceEventsOsList.nativePtr);
            RealmList<String> sourceEventsList = object.getSourceEvents();
            if (sourceEventsList != null) {
                for (String sourceEventsItem : sourceEventsList) {
                    if (sourceEventsItem == null) {
                        OsList.nativeAddNull(sourceEventsOsList.nativePtr);
                    } else {
                        OsList.nativeAddString(sourceEventsOsList.nativePtr, sourceEventsItem);
                    }
                }
            }

            OsList sourceLocalEchoEventsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.sourceLocalEchoEventsColKey);
            OsList.nativeRemoveAll(sourceLocalEchoEventsOsList.nativePtr);
            RealmList<String> sourceLocalEchoEventsList = object.getSourceLocalEchoEvents();
            if (sourceLocalEchoEventsList != null) {
                for (String sourceLocalEchoEventsItem : sourceLocalEchoEventsList) {
                    if (sourceLocalEchoEventsItem == null) {
                        OsList.nativeAddNull(sourceLocalEchoEventsOsList.nativePtr);
                    } else {
                        OsList.nativeAddString(sourceLocalEchoEventsOsList.nativePtr, sourceLocalEchoEventsItem);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, reusing cache so one source object maps to one
     * copy across the whole detach.
     */
    public static PollResponseAggregatedSummaryEntity createDetachedCopy(PollResponseAggregatedSummaryEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit or for null, returns null; with currentDepth 2 and maxDepth 1 no
        // copy is made.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PollResponseAggregatedSummaryEntity unmanagedObject;
        // First encounter: a new unmanaged object is created and recorded at the current depth
        // before its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new PollResponseAggregatedSummaryEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (PollResponseAggregatedSummaryEntity)cachedObject.object;
            }
            unmanagedObject = (PollResponseAggregatedSummaryEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // realmObject must be a proxy, or this cast throws ClassCastException.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
        unmanagedObject.setAggregatedContent(realmObject.getAggregatedContent());
        unmanagedObject.setClosedTime(realmObject.getClosedTime());
        unmanagedObject.setNbOptions(realmObject.getNbOptions());

        // Fresh unmanaged lists are set before addAll, so the copy holds its own elements instead
        // of sharing the managed lists.
        unmanagedObject.setSourceEvents(new RealmList<String>());
        unmanagedObject.getSourceEvents().addAll(realmObject.getSourceEvents());

        unmanagedObject.setSourceLocalEchoEvents(new RealmList<String>());
        unmanagedObject.getSourceLocalEchoEvents().addAll(realmObject.getSourceLocalEchoEvents());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object (for example one whose row was deleted) returns a fixed text instead
        // of reading its columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Scalars are printed by value, with nulls shown as the text null; lists are printed only
        // by size, e.g. RealmList<String>[3].
        StringBuilder stringBuilder = new StringBuilder("PollResponseAggregatedSummaryEntity = proxy[");
        {
            stringBuilder.append("{aggregatedContent:");
            stringBuilder.append(getAggregatedContent() != null ? getAggregatedContent() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{closedTime:");
            stringBuilder.append(getClosedTime() != null ? getClosedTime() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{nbOptions:");
            stringBuilder.append(getNbOptions());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{sourceEvents:");
            stringBuilder.append("RealmList<String>[").append(getSourceEvents().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{sourceLocalEchoEvents:");
            stringBuilder.append("RealmList<String>[").append(getSourceLocalEchoEvents().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines the realm path, table name and object key with the 17/31 scheme; the key is
        // folded by XORing its high and low 32 bits, so a key of 5 adds 5.
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only if both are this exact proxy class and point at the same
        // object key in the same table, in the same realm file, at the same version.
        if (this == o) return true;
        // Comparing with getClass rather than instanceof means a plain unmanaged entity is never
        // equal to a proxy.
        if (o == null || PollResponseAggregatedSummaryEntityProxy.class != o.getClass()) return false;

        PollResponseAggregatedSummaryEntityProxy aPollResponseAggregatedSummaryEntity = (PollResponseAggregatedSummaryEntityProxy)o;

        io.realm.BaseRealm realm = proxyState.realm;
        io.realm.BaseRealm otherRealm = aPollResponseAggregatedSummaryEntity.proxyState.realm;
        String path1 = realm.configuration.canonicalPath;
        String path2 = otherRealm.configuration.canonicalPath;
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // Both the version number and the shared version ID must match, so two proxies for the
        // same row read at different versions are not equal.
        if (realm.getVersion() != otherRealm.getVersion()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aPollResponseAggregatedSummaryEntity.proxyState.row.getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key comparison comes last, after path, version and table name have all
        // matched.
        if (proxyState.row.getObjectKey() != aPollResponseAggregatedSummaryEntity.proxyState.row.getObjectKey()) return false;

        return true;
    }

}
