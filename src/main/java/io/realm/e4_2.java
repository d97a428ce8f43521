/*
 * Makes a stored PushRulesEntity readable and writable through a database row, and copies or
 * inserts plain PushRulesEntity objects into a Realm table. The static block describes the three
 * persisted fields: scope, pushRules and kindStr. The constructor, through S7, takes its realm,
 * row and column keys from the thread-local context in BaseRealm.u. copyOrUpdate fills that
 * context just before it builds each proxy. Getters and setters reach the row through proxyState.
 * The static copy and insert helpers hand each PushRuleEntity to the matching c4_2 helper and
 * share a cache map across the whole object graph, so each source object is written only once.
 */
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.realm.model.PushRuleEntity;
import app.realm.model.PushRulesEntity;
import pb.c_2;
import pb.j_2;

/**
 * Extends the model class so that code typed as PushRulesEntity gets row-backed getters and
 * setters, and implements RealmObjectProxy so other code can reach the row and realm through q5().
 */
public class e4_2 extends PushRulesEntity
        implements RealmObjectProxy {

    /**
     * Built once in the static block and never reassigned, so every instance shares the same
     * description of the table.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Filled by S7. Field d holds the realm and field c holds the row, and every getter and setter
     * goes through them.
     */
    public ProxyState<PushRulesEntity> proxyState;
    /**
     * Column keys resolved by field name. The accessors use them, not positions, to address the
     * row's cells.
     */
    public a_2 columnInfo;
    /**
     * Caches the list wrapper on the first getPushRules call, so later calls return the same
     * RealmList instance.
     */
    public RealmList<PushRuleEntity> pushRulesList;

    static {
        // Three persisted slots and no computed ones. Indices 0 to 2 only fix the order in which
        // the array is handed to nativeAddProperties.
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[0];
        RealmFieldType stringType = RealmFieldType.STRING;
        // scope and kindStr are both STRING and differ only in the boolean given to Property.a:
        // true for scope, false for kindStr. This matches the setters, since setScope rejects null
        // while setKindStr stores it.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("scope", "", Property.a(stringType, true), false, false);
        // A LIST link whose target is named by the string "PushRuleEntity", so a class with that
        // name must be in the schema too.
        persistedProperties[1] = Property.nativeCreatePersistedLinkProperty("pushRules", "", Property.a(RealmFieldType.LIST, false),
                "PushRuleEntity");
        persistedProperties[2] = Property.nativeCreatePersistedProperty("kindStr", "", Property.a(stringType, false), false, false);
        // "PushRulesEntity" is the same class name that a_2 later looks up in the schema to
        // resolve column keys.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "PushRulesEntity", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.l, persistedProperties, computedProperties);
        schemaInfo = info;
    }

    /**
     * Must be built while BaseRealm.u holds this object's realm, row and column info, as
     * copyOrUpdate arranges. Otherwise S7 copies whatever the context currently holds.
     */
    public e4_2() {
        super(null, null, 3);
        S7();
        proxyState.b();
    }

    @Override
    public void S7() {
        if (proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        this.columnInfo = (a_2) context.c;
        this.proxyState = new ProxyState<>(this);
        proxyState.d = context.a;
        proxyState.c = context.b;
        proxyState.e = context.d;
        proxyState.f = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public String getScope() {
        // Calls e() on the realm before touching the row, then reads the string stored under the
        // scope column key.
        proxyState.d.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.scopeIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public void setScope(String value) {
        if (proxyState.b) {
                    if (!proxyState.e) {
                        return;
                    }
            final j_2 row = proxyState.c;
                        if (value == null) {
                            throw new IllegalArgumentException("Trying to set non-nullable field 'scope' to null.");
                        }
                        row.getTable().w(columnInfo.scopeIndex, row.getObjectKey(), value, true);
                    } else {
            proxyState.d.e();
                        if (value == null) {
                            throw new IllegalArgumentException("Trying to set non-nullable field 'scope' to null.");
                        }
            proxyState.c.setString(columnInfo.scopeIndex, value);
        
        }
    }
    
    
    @Override
    @SuppressWarnings("cast")
    public RealmList<PushRuleEntity> getPushRules() {
        proxyState.d.e();
                if (pushRulesList != null) {
                    return pushRulesList;
                }
        OsList osList = proxyState.c.getModelList(columnInfo.pushRulesIndex);
                pushRulesList = new RealmList<>(PushRuleEntity.class, osList, proxyState.d);
                return pushRulesList;
            }

    @Override
    public void setPushRules(RealmList<PushRuleEntity> value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            // Field names listed in proxyState.f are left untouched. copyOrUpdate fills that list
            // with an empty list, so there it never skips.
            if (proxyState.f.contains("pushRules")) {
                return;
            }
            // Unmanaged items are copied into the realm before they are linked
            if (value != null && !value.y()) {
                Realm realm = (Realm) proxyState.d;
                RealmList<PushRuleEntity> original = value;
                value = new RealmList<>();
                for (PushRuleEntity item : original) {
                    // Null entries and objects that are already proxies are kept as they are.
                    // Every other item is replaced by the result of realm.n0 on it.
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add(realm.n0(item));
                    }
                }
            }
        }

        proxyState.d.e();
        OsList links = proxyState.c.getModelList(columnInfo.pushRulesIndex);
        // When the sizes match, each slot is overwritten in place. For example, 3 new items over 3
        // stored links gives three positional writes and no removal. Any other size, or a null
        // value, clears the list first. A null value then leaves it empty.
        if (value != null && value.size() == links.d()) {
            // Equal sizes: replace the elements in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                PushRuleEntity linkedObject = value.get(i);
                // Each element goes through proxyState.a before its row's object key is read via
                // q5().c and stored at position i.
                proxyState.a(linkedObject);
                links.c(i, ((RealmObjectProxy) linkedObject).q5().c.getObjectKey());
            }
        } else {
            OsList.nativeRemoveAll(links.l);
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                PushRuleEntity linkedObject = value.get(i);
                proxyState.a(linkedObject);
                OsList.nativeAddRow(links.l, ((RealmObjectProxy) linkedObject).q5().c.getObjectKey());
            }
        }
    }
    
    @Override
    @SuppressWarnings("cast")
    public String getKindStr() {
        proxyState.d.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.kindStrIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public void setKindStr(String value) {
        if (proxyState.b) {
                    if (!proxyState.e) {
                        return;
                    }
            final j_2 row = proxyState.c;
                        if (value == null) {
                            row.getTable().v(columnInfo.kindStrIndex, row.getObjectKey(), true);
                        } else {
                            row.getTable().w(columnInfo.kindStrIndex, row.getObjectKey(), value, true);
                        }
                    } else {
            proxyState.d.e();
                        if (value == null) {
                            proxyState.c.setNull(columnInfo.kindStrIndex);
                        } else {
                            proxyState.c.setString(columnInfo.kindStrIndex, value);
                        }
        
        }
    }

    /**
     * Returns a proxy for object that lives in realm. Objects from other realms, or plain objects,
     * become new rows, and their pushRules items are copied recursively through c4_2.copyOrUpdate.
     */
    public static PushRulesEntity copyOrUpdate(Realm realm, a_2 columnInfo, PushRulesEntity object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.r8(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.q5().d != null) {
                BaseRealm otherRealm = proxy.q5().d;
                // A proxy whose realm has a different m than the target makes the call throw. One
                // with the same m and an equal path string is returned unchanged.
                if (otherRealm.m != realm.m) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.n.c_4.equals(realm.n.c_4)) {
                    return object;
                }
            }
        }
        ThreadLocal<?> contexts = BaseRealm.u;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) contexts.get();
        // cache maps each source object to its copy, so a source reached twice, for example the
        // same object sitting in two lists, maps to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PushRulesEntity) cachedRealmObject;
        }
        RealmObjectProxy cachedCopy = cache.get(object);
        PushRulesEntity realmObject;
        if (cachedCopy != null) {
            realmObject = (PushRulesEntity) cachedCopy;
        } else {
            // The builder writes only the two string fields. pushRules is filled after the proxy
            // exists, because its items need rows of their own first.
            Table table = realm.v.h(PushRulesEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.E(columnInfo.scopeIndex, object.getScope());
            builder.E(columnInfo.kindStrIndex, object.getKindStr());
            UncheckedRow row = builder.M();
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) contexts.get();
            RealmSchema schema = realm.v;
            schema.a();
            c_2 rowColumnInfo = schema.g.a(PushRulesEntity.class);
            List<String> excludeFields = Collections.emptyList();
            // The context is filled immediately before new e4_2() because the constructor, through
            // S7, reads these five entries.
            context.a = realm;
            context.b = row;
            context.c = rowColumnInfo;
            context.d = false;
            context.e = excludeFields;
            e4_2 proxy = new e4_2();
            realmObject = proxy;
            context.a();
            // The proxy is cached before the items are copied, so a recursive copy that reaches
            // this same source object again finds this proxy.
            cache.put(object, proxy);
            RealmList<PushRuleEntity> pushRulesSource = object.getPushRules();
            if (pushRulesSource != null) {
                RealmList<PushRuleEntity> pushRulesTarget = proxy.getPushRules();
                // The target list is emptied before appending, so the result holds exactly the
                // source items in source order.
                pushRulesTarget.clear();
                for (int i = 0; i < pushRulesSource.size(); i++) {
                    PushRuleEntity pushRulesItem = pushRulesSource.get(i);
                    // An item already copied in this run is reused. Otherwise it is copied with
                    // the column info that the schema holds for PushRuleEntity.
                    PushRuleEntity cacheCopy = (PushRuleEntity) cache.get(pushRulesItem);
                    if (cacheCopy == null) {
                        RealmSchema itemSchema = realm.v;
                        itemSchema.a();
                        cacheCopy = c4_2.copyOrUpdate(realm, (c4_2.a_2) itemSchema.g.a(PushRuleEntity.class), pushRulesItem,
                                update, cache, flags);
                    }
                    pushRulesTarget.add(cacheCopy);
                }
            }
        }
        return realmObject;
    }

    /**
     * Writes object as a new row and returns its object key. A proxy in a realm with the same path
     * string skips writing and returns its existing key instead.
     */
    public static long insert(Realm realm, PushRulesEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.r8(object) && ((RealmObjectProxy) object).q5().d != null && ((RealmObjectProxy) object).q5().d.n.c_4.equals(realm.n.c_4)) {
            return ((RealmObjectProxy) object).q5().c.getObjectKey();
        }
        Table table = realm.v.h(PushRulesEntity.class);
        long tableNativePtr = table.l;
        RealmSchema schema = realm.v;
        schema.a();
        a_2 columnInfo = (a_2) schema.g.a(PushRulesEntity.class);
        long objKey = OsObject.createRow(table);
        // The new key goes into the cache before the list is filled, so recursive inserts that
        // reach this object reuse the key rather than creating a second row.
        cache.put(object, objKey);
    
        String realmGet$scope = object.getScope();
        // A null scope is skipped, so that cell keeps whatever value the new row was created with.
        if (realmGet$scope != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scopeIndex, objKey, realmGet$scope, false);
                }
        RealmList<PushRuleEntity> realmGet$pushRules = object.getPushRules();
                if (realmGet$pushRules != null) {
                    // The list is opened on the new row's pushRules column. Items are appended in
                    // source order, and uncached items are first written by c4_2.insert.
                    OsList pushRulesOsList = new OsList(table.n(objKey), columnInfo.pushRulesIndex);
                    for (PushRuleEntity pushRulesItem : realmGet$pushRules) {
                        Long cacheItemIndexpushRules = cache.get(pushRulesItem);
                        if (cacheItemIndexpushRules == null) {
                            cacheItemIndexpushRules = c4_2.insert(realm, pushRulesItem, cache);
                        }
                        OsList.nativeAddRow(pushRulesOsList.l, cacheItemIndexpushRules);
                    }
                }
        String realmGet$kindStr = object.getKindStr();
        if (realmGet$kindStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.kindStrIndex, objKey, realmGet$kindStr, false);
                }
        return objKey;
    }

    /**
     * Follows the same steps as insert, except that null strings are written as explicit nulls.
     * The list is handled like setPushRules: positions are overwritten when the sizes match, and
     * otherwise the list is cleared and appended to.
     */
    public static long insertOrUpdate(Realm realm, PushRulesEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.r8(object) && ((RealmObjectProxy) object).q5().d != null && ((RealmObjectProxy) object).q5().d.n.c_4.equals(realm.n.c_4)) {
            return ((RealmObjectProxy) object).q5().c.getObjectKey();
        }
        Table table = realm.v.h(PushRulesEntity.class);
        long tableNativePtr = table.l;
        RealmSchema schema = realm.v;
        schema.a();
        a_2 columnInfo = (a_2) schema.g.a(PushRulesEntity.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
    
        String realmGet$scope = object.getScope();
        if (realmGet$scope != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scopeIndex, objKey, realmGet$scope, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.scopeIndex, objKey, false);
                }
        OsList pushRulesOsList = new OsList(table.n(objKey), columnInfo.pushRulesIndex);
                RealmList<PushRuleEntity> realmGet$pushRules = object.getPushRules();
                if (realmGet$pushRules != null && realmGet$pushRules.size() == pushRulesOsList.d()) {
                    // Equal sizes: replace the elements in place
                    int objects = realmGet$pushRules.size();
                    for (int i = 0; i < objects; i++) {
                        PushRuleEntity pushRulesItem = realmGet$pushRules.get(i);
                        Long cacheItemIndexpushRules = cache.get(pushRulesItem);
                        if (cacheItemIndexpushRules == null) {
                            // Items are written by c4_2.insertOrUpdate, so the whole graph is
                            // stored under insertOrUpdate rules.
                            cacheItemIndexpushRules = c4_2.insertOrUpdate(realm, pushRulesItem, cache);
                        }
                        pushRulesOsList.c(i, cacheItemIndexpushRules);
                    }
                } else {
                    OsList.nativeRemoveAll(pushRulesOsList.l);
                    if (realmGet$pushRules != null) {
                        for (PushRuleEntity pushRulesItem : realmGet$pushRules) {
                            Long cacheItemIndexpushRules = cache.get(pushRulesItem);
                            if (cacheItemIndexpushRules == null) {
                                cacheItemIndexpushRules = c4_2.insertOrUpdate(realm, pushRulesItem, cache);
                            }
                            OsList.nativeAddRow(pushRulesOsList.l, cacheItemIndexpushRules);
                        }
                    }
                }
        String realmGet$kindStr = object.getKindStr();
        if (realmGet$kindStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.kindStrIndex, objKey, realmGet$kindStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.kindStrIndex, objKey, false);
                }
        return objKey;
    }

    /**
     * Looks up the table and column info once for the whole batch, then treats each object as
     * insertOrUpdate does. Every element is cast to PushRulesEntity, so the iterator must yield
     * only that type.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.v.h(PushRulesEntity.class);
        long tableNativePtr = table.l;
        RealmSchema schema = realm.v;
        schema.a();
        a_2 columnInfo = (a_2) schema.g.a(PushRulesEntity.class);
        PushRulesEntity object = null;
        while (objects.hasNext()) {
            object = (PushRulesEntity) objects.next();
            // An object already in the cache, for example one appearing twice in the iterator, is
            // written only the first time.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.r8(object) && ((RealmObjectProxy) object).q5().d != null && ((RealmObjectProxy) object).q5().d.n.c_4.equals(realm.n.c_4)) {
                // A proxy in a realm with the same path string just records its existing key, so
                // later links to it resolve without writing a new row.
                cache.put(object, ((RealmObjectProxy) object).q5().c.getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
    
        String realmGet$scope = object.getScope();
        if (realmGet$scope != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scopeIndex, objKey, realmGet$scope, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.scopeIndex, objKey, false);
                }
                    OsList pushRulesOsList = new OsList(table.n(objKey), columnInfo.pushRulesIndex);
                    RealmList<PushRuleEntity> realmGet$pushRules = object.getPushRules();
                    if (realmGet$pushRules != null && realmGet$pushRules.size() == pushRulesOsList.d()) {
                        // Equal sizes: replace the elements in place
                        int objectCount = realmGet$pushRules.size();
                        for (int i = 0; i < objectCount; i++) {
                            PushRuleEntity pushRulesItem = realmGet$pushRules.get(i);
                            Long cacheItemIndexpushRules = cache.get(pushRulesItem);
                            if (cacheItemIndexpushRules == null) {
                                cacheItemIndexpushRules = c4_2.insertOrUpdate(realm, pushRulesItem, cache);
                            }
                            pushRulesOsList.c(i, cacheItemIndexpushRules);
                        }
                    } else {
                        OsList.nativeRemoveAll(pushRulesOsList.l);
                        if (realmGet$pushRules != null) {
                            for (PushRuleEntity pushRulesItem : realmGet$pushRules) {
                                Long cacheItemIndexpushRules = cache.get(pushRulesItem);
                                if (cacheItemIndexpushRules == null) {
                                    cacheItemIndexpushRules = c4_2.insertOrUpdate(realm, pushRulesItem, cache);
                                }
                                OsList.nativeAddRow(pushRulesOsList.l, cacheItemIndexpushRules);
                            }
                        }
                    }
        String realmGet$kindStr = object.getKindStr();
        if (realmGet$kindStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.kindStrIndex, objKey, realmGet$kindStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.kindStrIndex, objKey, false);
                }
        }
    }

    @Override
    public ProxyState<?> q5() {
        return proxyState;
    }
        
    @Override
    public String toString() {
        if (!RealmObject.s8(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PushRulesEntity = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("scope:");
        stringBuilder.append(getScope());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("pushRules:");
        stringBuilder.append("RealmList<PushRuleEntity>[").append(getPushRules().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("kindStr:");
        stringBuilder.append(getKindStr() != null ? getKindStr() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.d.n.c_4;
        String tableName = proxyState.c.getTable().l();
        long objectKey = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || e4_2.class != o.getClass()) return false;

        e4_2 aPushRulesEntity = (e4_2)o;

        BaseRealm realm = proxyState.d;
        BaseRealm otherRealm = aPushRulesEntity.proxyState.d;
        String path = realm.n.c_4;
        String otherPath = otherRealm.n.c_4;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.W() != otherRealm.W()) {
            return false;
        }
        if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.getTable().l();
        String otherTableName = aPushRulesEntity.proxyState.c.getTable().l();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getObjectKey() != aPushRulesEntity.proxyState.c.getObjectKey()) return false;

        return true;
    }
    
    /**
     * Holds the three column keys for PushRulesEntity, resolved by name from the schema entry of
     * that class.
     */
    public static final class a_2 extends c_2 {

        public long scopeIndex;
        public long pushRulesIndex;
        public long kindStrIndex;

        public a_2(OsSchemaInfo schemaInfo) {
            super(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("PushRulesEntity");
            this.scopeIndex = b("scope", "scope", objectSchemaInfo);
            this.pushRulesIndex = b("pushRules", "pushRules", objectSchemaInfo);
            this.kindStrIndex = b("kindStr", "kindStr", objectSchemaInfo);
        }

        @Override
        public final void c(c_2 src, c_2 dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.scopeIndex = srcInfo.scopeIndex;
            dstInfo.pushRulesIndex = srcInfo.pushRulesIndex;
            dstInfo.kindStrIndex = srcInfo.kindStrIndex;
        }
    }
}
