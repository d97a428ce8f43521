/*
 * Maps `BreadcrumbsEntity`, whose only stored field is a list of strings (`recentRoomIds`), onto
 * rows of the `BreadcrumbsEntity` table and back. The static block builds the table schema in `f`,
 * and `a_2` resolves the column index of the list from that schema. `S7` fills the proxy state `d`
 * and column info `c` from the thread-local `BaseRealm.u` context, which `t8` sets before creating
 * a `q2_2` for a new row. The getter and setter then read and replace the list through that state,
 * while `u8` and `v8` insert one or many objects and record each row key in the caller's cache.
 */
package io.realm;

import app.realm.model.BreadcrumbsEntity;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import pb.c_2;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class q2_2 extends BreadcrumbsEntity
        implements RealmObjectProxy {
    public static final OsObjectSchemaInfo f;
    /**
     * Column info whose field `e` holds the index of the `recentRoomIds` column, used by every
     * list read and write below.
     */
    public q2_2.a_2 c;
    public ProxyState<BreadcrumbsEntity> d;
    /**
     * Holds the list wrapper after the first `getRecentRoomIds` call, so later calls return the
     * same instance instead of building a new one.
     */
    public RealmList<String> e;

    // Schema of the "BreadcrumbsEntity" table: a single persisted string list property.
    static {
        final long[] persistedProperties = new long[1];
        final long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("recentRoomIds", "", Property.a(RealmFieldType.STRING_LIST, false), false, false);
        final OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "BreadcrumbsEntity", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.l, persistedProperties, computedProperties);
        f = info;
    }
    @Override
    public void S7() {
        // Runs at most once per proxy, since `d` is non-null after the first call, and it copies
        // whatever the shared thread-local context holds at that moment, so the context must
        // already describe this object's realm and row.
        if (this.d != null) {
            return;
        }
        final BaseRealm.b_2 context = (BaseRealm.b_2) BaseRealm.u.get();
        this.c = (q2_2.a_2) context.c;
        this.d = new ProxyState<BreadcrumbsEntity>(this);
        this.d.d = context.a;
        this.d.c = context.b;
        this.d.e = context.d;
        this.d.f = context.e;
    }
    @Override
    public RealmList<java.lang.String> getRecentRoomIds() {
        this.d.d.e();
        // Returns the wrapper built earlier, so the column is looked up only on the first call.
        if (this.e != null) {
            return this.e;
        }
        OsList osList = this.d.c.getValueList(this.c.e, RealmFieldType.STRING_LIST);
        this.e = new RealmList<java.lang.String>(java.lang.String.class, osList, this.d.d);
        return this.e;
    }
    @Override
    public void setRecentRoomIds(RealmList<String> value) {
        ProxyState<BreadcrumbsEntity> state = this.d;
        // Writing is skipped when `d.b` is set and either `d.e` is false or the `d.f` collection
        // contains the name `"recentRoomIds"`; in every other case the list is replaced.
        if (state.b) {
            if (!state.e) {
                return;
            }
            if (state.f.contains("recentRoomIds")) {
                return;
            }
        }
        this.d.d.e();
        // The list is fetched from the row again rather than taken from the field `e`, so the
        // write works even if the getter was never called.
        OsList osList = this.d.c.getValueList(this.c.e, RealmFieldType.STRING_LIST);
        // Clears the list and then appends every element in order, so the stored list becomes an
        // exact copy, with null elements kept. A null value leaves the stored list empty.
        OsList.nativeRemoveAll(osList.l);
        if (value == null) {
            return;
        }
        for (String element : value) {
            if (element == null) {
                OsList.nativeAddNull(osList.l);
            } else {
                OsList.nativeAddString(osList.l, element);
            }
        }
    }
    /**
     * Resolves the `recentRoomIds` column index from the schema once, and `c` copies that single
     * index from one instance to another.
     */
    public static final class a_2 extends c_2 {
        public long e;
        public a_2(OsSchemaInfo schemaInfo) { super(1, true); final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("BreadcrumbsEntity"); this.e = b("recentRoomIds", "recentRoomIds", objectSchemaInfo); }
        @Override public final void c(c_2 rawSrc, c_2 rawDst) { final q2_2.a_2 src = (q2_2.a_2) rawSrc; final q2_2.a_2 dst = (q2_2.a_2) rawDst; dst.e = src.e; } }
    public q2_2() {
        this.d.b();
    }
    /**
     * `t8`, `u8` and `v8` call this on other objects to reach their state and compare their realm
     * with the target realm.
     */
    @Override public ProxyState<?> q5() { return this.d; }
    /**
     * Prints only the list size. For example, a list of three ids gives `"BreadcrumbsEntity =
     * proxy[{recentRoomIds:RealmList<String>[3]}]"`.
     */
    @Override public String toString() { if (!t0_2.s8(this)) { return "Invalid object"; }
        final StringBuilder sb = new StringBuilder();
        sb.append("BreadcrumbsEntity = proxy[");
        {
            sb.append("{recentRoomIds:");
            sb.append("RealmList<String>[").append(getRecentRoomIds().size()).append("]");
            sb.append("}");
        }
        sb.append("]");
        return sb.toString();
    }
    /**
     * Combines the realm's `n.c_4` string, the table name and the object key with the factor 31.
     * The 64-bit key is folded by xoring its high and low halves, so key 5 contributes 5.
     */
    @Override public int hashCode() { final String realmName = this.d.d.n.c_4; final String tableName = this.d.c.getTable().l(); final long rowIndex = this.d.c.getObjectKey();
        int result = 17; result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0); result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0); result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32)); return result; }
    /**
     * Two proxies are equal only when they are the same class and match on the `n.c_4` string, the
     * `W()` result, the version ID of `p`, the table name and the object key. The same row read at
     * two different versions is therefore unequal.
     */
    @Override public boolean equals(Object o) { if (this == o) return true; if (o == null || q2_2.class != o.getClass()) return false; q2_2 aBreadcrumbsEntity = (q2_2)o;
        final BaseRealm realm = this.d.d; final BaseRealm otherRealm = aBreadcrumbsEntity.d.d; final String path = realm.n.c_4; final String otherPath = otherRealm.n.c_4; if (path == null ? otherPath != null : !path.equals(otherPath)) return false; if (realm.W() != otherRealm.W()) { return false; } if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) { return false; } final String tableName = this.d.c.getTable().l();
        final String otherTableName = aBreadcrumbsEntity.d.c.getTable().l(); if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false; if (this.d.c.getObjectKey() != aBreadcrumbsEntity.d.c.getObjectKey()) return false;
        return true; }
    /**
     * When `newObject` is a proxy, `t0_2.r8` is false and it has a realm, this throws if that
     * realm's `m` differs from the target's, and returns the object unchanged if the `n.c_4`
     * strings match. Otherwise a cached copy is returned, or a new row is built from the list and
     * mapped in the cache.
     */
    public static BreadcrumbsEntity t8(Realm realm, q2_2.a_2 columnInfo, BreadcrumbsEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (newObject instanceof RealmObjectProxy && !t0_2.r8(newObject)) {
            final RealmObjectProxy existingCacheObject = (RealmObjectProxy)newObject;
            if (existingCacheObject.q5().d != null) {
                final BaseRealm existingRealm = existingCacheObject.q5().d;
                if (existingRealm.m != realm.m) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (existingRealm.n.c_4.equals(realm.n.c_4)) {
                    return newObject;
                }
            }
        }
        BaseRealm.b_2 localContext = (BaseRealm.b_2) BaseRealm.u.get();
        Object cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (BreadcrumbsEntity) cachedRealmObject;
        } else {
            BreadcrumbsEntity realmObject = null;
            Object cachedProxy = cache.get(newObject);
            if (cachedProxy != null) {
                realmObject = (BreadcrumbsEntity) cachedProxy;
            } else {
                Table table = realm.v.h(BreadcrumbsEntity.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                // The builder receives the whole list, so the new row is created already holding
                // every element in order.
                builder.F(columnInfo.e, newObject.getRecentRoomIds());
                UncheckedRow row = builder.M();
                localContext = (BaseRealm.b_2) BaseRealm.u.get();
                realm.v.a();
                final c_2 realmColumnInfo = realm.v.g.a(BreadcrumbsEntity.class);
                // `S7` copies exactly these five context fields into the new proxy's state, so
                // they must be assigned before the proxy is created.
                localContext.a = realm;
                localContext.b = row;
                localContext.c = realmColumnInfo;
                localContext.d = false;
                localContext.e = Collections.emptyList();
                realmObject = new q2_2();
                localContext.a();
                ((Map) cache).put(newObject, realmObject);
            }
            return realmObject;
        }
    }
    /**
     * If the object already belongs to this realm (matching `n.c_4`), this returns its existing
     * key without writing. Otherwise it creates a row, puts the key in the cache before copying,
     * clears the list and appends each element, with nulls kept. A null list leaves the row's list
     * empty.
     */
    public static long u8(Realm realm, BreadcrumbsEntity object, Map<RealmModel, Long> cache) { if (object instanceof RealmObjectProxy && !t0_2.r8(object)) { final RealmObjectProxy objectProxy = ((RealmObjectProxy)object); if (objectProxy.q5().d != null && objectProxy.q5().d.n.c_4.equals(realm.n.c_4)) { return objectProxy.q5().c.getObjectKey(); } } final Table table = realm.v.h(BreadcrumbsEntity.class); realm.v.a(); final q2_2.a_2 columnInfo = (q2_2.a_2) realm.v.g.a(BreadcrumbsEntity.class); long rowKey = OsObject.createRow(table); cache.put(object, rowKey); OsList recentRoomIdsOsList = new OsList(table.n(rowKey), columnInfo.e); OsList.nativeRemoveAll(recentRoomIdsOsList.l); final RealmList<java.lang.String> recentRoomIdsList = object.getRecentRoomIds(); if (recentRoomIdsList != null) { for (java.lang.String recentRoomIdsItem : recentRoomIdsList) { if (recentRoomIdsItem == null) { OsList.nativeAddNull(recentRoomIdsOsList.l); } else { OsList.nativeAddString(recentRoomIdsOsList.l, recentRoomIdsItem); } } }
        return rowKey; }
    /**
     * Looks up the table and column info once and then handles each object as `u8` does. Objects
     * already in the cache are skipped, so an object that appears twice in the iterator gets a
     * single row.
     */
    public static void v8(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { final Table table = realm.v.h(BreadcrumbsEntity.class); realm.v.a(); final q2_2.a_2 columnInfo = (q2_2.a_2) realm.v.g.a(BreadcrumbsEntity.class); while (objects.hasNext()) { BreadcrumbsEntity object = (BreadcrumbsEntity) objects.next(); if(cache.containsKey(object)) { continue; } if (object instanceof RealmObjectProxy && !t0_2.r8(object)) { final RealmObjectProxy objectProxy = ((RealmObjectProxy)object); if (objectProxy.q5().d != null && objectProxy.q5().d.n.c_4.equals(realm.n.c_4)) { cache.put(object, objectProxy.q5().c.getObjectKey()); continue; } } long rowKey = OsObject.createRow(table); cache.put(object, rowKey); OsList recentRoomIdsOsList = new OsList(table.n(rowKey), columnInfo.e); OsList.nativeRemoveAll(recentRoomIdsOsList.l); final RealmList<java.lang.String> recentRoomIdsList = object.getRecentRoomIds(); if (recentRoomIdsList != null) { for (java.lang.String recentRoomIdsItem : recentRoomIdsList) { if (recentRoomIdsItem == null) { OsList.nativeAddNull(recentRoomIdsOsList.l); } else { OsList.nativeAddString(recentRoomIdsOsList.l, recentRoomIdsItem); } } } } }
    }
