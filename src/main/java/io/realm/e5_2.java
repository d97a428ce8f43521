/*
 * Stores RoomTagEntity in a Realm row. The getters and setters read and write a tagName string
 * column and a nullable tagOrder double column through the row held in d, using the column keys
 * that a_2 looks up by name. The static block builds the schema description kept in e. t8, v8, w8
 * and x8 copy plain objects into a Realm, and u8 copies a managed object back into a plain
 * RoomTagEntity up to a depth limit. A proxy gets its realm, row and column info from the
 * thread-local context in io.realm.a_2.u, which t8 fills just before it constructs one.
 */
package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.b_2;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.realm.model.RoomTagEntity;
import pb.c_2;
import pb.j_2;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Managed Realm proxy for {@link RoomTagEntity}.
 */
@SuppressWarnings("all")
public class e5_2 extends RoomTagEntity
        implements b_2 {

    /**
     * Schema description of RoomTagEntity with two persisted properties, built once in the static
     * initializer.
     */
    public static final OsObjectSchemaInfo e;

    /**
     * Column keys for this object's table, taken from the thread-local context in S7; every
     * managed read and write passes c.e for tagName or c.f for tagOrder.
     */
    public e5_2.a_2 c;
    /**
     * Set once by S7 from the thread-local context: d.d receives the realm and d.c the row, and
     * the setters branch on d.b and d.e.
     */
    public d0_2<RoomTagEntity> d;

    /**
     * Column keys for tagName and tagOrder, resolved by property name against the RoomTagEntity
     * entry of the schema.
     */
    public static final class a_2 extends c_2 {
        public long e;
        public long f;

        public a_2(OsSchemaInfo schemaInfo) {
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RoomTagEntity");
            // The key stored in e is used by M4 and G4, and the key stored in f is used by M1 and
            // x4.
            this.e = b("tagName", "tagName", objectSchemaInfo);
            this.f = b("tagOrder", "tagOrder", objectSchemaInfo);
        }

        /**
         * Copies both column keys from one a_2 to another; both arguments must be a_2 instances or
         * the casts throw ClassCastException.
         */
        @Override
        public final void c(c_2 rawSrc, c_2 rawDst) {
            e5_2.a_2 src = (e5_2.a_2) rawSrc;
            e5_2.a_2 dst = (e5_2.a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
        }
    }

    public e5_2() {
        d.b();
    }

    /**
     * Returns tagName from the current row after calling d.d.e(), which every managed read and
     * write calls first; unlike M1, it makes no null check before reading.
     */
    @SuppressWarnings("cast")
    @Override
    public String M4() {
        d.d.e();
        return (java.lang.String) d.c.getString(c.e);
    }

    /**
     * When d.b is set, the value goes straight to the row's table, but only if d.e is also set;
     * when d.b is clear, it is written through the row. Both writing paths reject null with
     * IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    @Override
    public void G4(java.lang.String value) {
        if (d.b) {
            if (!d.e) {
                // Returns without writing and before the null check, so a null value is silently
                // ignored here rather than rejected.
                return;
            }
            j_2 row = d.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tagName' to null.");
            }
            row.getTable().w(c.e, row.getObjectKey(),
                    value, true);
        } else {
            d.d.e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tagName' to null.");
            }
            d.c.setString(c.e, value);
        }
    }

    /**
     * Returns null when the tagOrder cell is null, otherwise the stored double boxed, so callers
     * must handle a null Double.
     */
    @SuppressWarnings("cast")
    @Override
    public java.lang.Double M1() {
        d.d.e();
        if (d.c.isNull(c.f)) {
            return null;
        }
        return (java.lang.Double) d.c.getDouble(c.f);
    }

    /**
     * Branches like G4, but a null value is accepted and stored as a null cell instead of being
     * rejected.
     */
    @SuppressWarnings("cast")
    @Override
    public void x4(java.lang.Double value) {
        if (d.b) {
            if (!d.e) {
                return;
            }
            j_2 row = d.c;
            Table table = row.getTable();
            if (value == null) {
                table.v(c.f, row.getObjectKey(), true);
            } else {
                long objKey = row.getObjectKey();
                table.c();
                // Writes through the table's native handle, using the object key captured just
                // above.
                Table.nativeSetDouble(table.l,
                        c.f,
                        objKey,
                        value,
                        true);
            }
        } else {
            d.d.e();
            if (value == null) {
                d.c.setNull(c.f);
            } else {
                d.c.setDouble(c.f, value);
            }
        }
    }

    static {
        // Two persisted properties and no computed ones; indices 0 and 1 fix the order as tagName,
        // then tagOrder.
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("tagName", "", Property.a(RealmFieldType.STRING, true), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("tagOrder", "", Property.a(RealmFieldType.DOUBLE, false), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "RoomTagEntity", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.l, persistedProperties, computedProperties);
        // Assigned only after the properties have been added, so e is complete whenever it is
        // read.
        e = info;
    }

    /**
     * Returns object unchanged if it is already managed by a Realm at the same path. If that
     * Realm's m differs from realm.m, it throws IllegalArgumentException. Otherwise it returns the
     * proxy cached for object, or builds a new row holding both fields and returns a new proxy
     * bound to that row.
     */
    public static RoomTagEntity t8(f0_2 realm, e5_2.a_2 columnInfo, RoomTagEntity object, boolean update, Map<q0_2, b_2> cache, Set<ImportFlag> flags) {
        if (object instanceof b_2 && !t0_2.r8(object)) {
            b_2 proxy = (b_2) object;
            if (proxy.q5().d != null) {
                io.realm.a_2 otherRealm = proxy.q5().d;
                if (otherRealm.m != realm.m) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (otherRealm.n.c_4.equals(realm.n.c_4)) {
                    return object;
                }
            }
        }
        io.realm.a_2.b_2 realmContext = (io.realm.a_2.b_2) io.realm.a_2.u.get();
        b_2 cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RoomTagEntity) cachedRealmObject;
        }

        RoomTagEntity $selff;
        b_2 cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            $selff = (RoomTagEntity) cachedProxy;
        } else {
            Table table = realm.v.h(RoomTagEntity.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            osObjectBuilder.E(columnInfo.e, object.M4());
            osObjectBuilder.b(columnInfo.f, object.M1());

            // Create the underlying object and cache it
            UncheckedRow row = osObjectBuilder.M();
            io.realm.a_2.b_2 objectContext = (io.realm.a_2.b_2) io.realm.a_2.u.get();
            y0_2 schema = realm.v;
            schema.a();
            c_2 columnInfo2 = schema.g.a(RoomTagEntity.class);
            List<String> excludeFields = Collections.<String>emptyList();
            // S7 copies these context fields into the proxy: a becomes d.d, b becomes d.c, c
            // becomes c, d becomes d.e and e becomes d.f. With d false, setters on the new proxy
            // do nothing whenever its d.b is set.
            objectContext.a = realm;
            objectContext.b = row;
            objectContext.c = columnInfo2;
            objectContext.d = false;
            objectContext.e = excludeFields;
            $selff = new e5_2();
            objectContext.a();
            // Caching the proxy means the same source seen again with this cache returns this
            // proxy instead of creating a second row.
            cache.put(object, (b_2) $selff);
        }

        return $selff;
    }

    /**
     * Builds a plain RoomTagEntity copy and returns null for null input or when currentDepth
     * exceeds nextDepth. The cache keeps the shallowest depth each source was copied at. A source
     * met again at that depth or deeper returns the existing copy. One met shallower refills that
     * copy and lowers its depth: seen first at 2 and then at 1, the copy is refilled and recorded
     * at 1.
     */
    public static RoomTagEntity u8(
            RoomTagEntity object,
            int currentDepth, int nextDepth,
            Map<q0_2, b_2.a_2<q0_2>> cache) {
        if (currentDepth > nextDepth || object == null) {
            return null;
        }
        b_2.a_2<q0_2> cachedObject = cache.get(object);
        RoomTagEntity unmanagedCopy;
        if (cachedObject == null) {
            unmanagedCopy = new RoomTagEntity();
            cache.put(object, new b_2.a_2<q0_2>(currentDepth, unmanagedCopy));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (RoomTagEntity) cachedObject.b;
            }
            unmanagedCopy = (RoomTagEntity) cachedObject.b;
            cachedObject.a = currentDepth;
        }

        f0_2 realm = (f0_2) ((b_2) object).q5().d;

        // Deep copy of String tagName
        unmanagedCopy.G4(object.M4());

        // Deep copy of Double tagOrder
        unmanagedCopy.x4(object.M1());

        return unmanagedCopy;
    }

    /**
     * Returns the existing object key if object is managed by a Realm at the same path. Otherwise
     * it creates a new row and writes only the non-null fields, leaving null fields unwritten.
     */
    public static long v8(f0_2 realm, RoomTagEntity object, Map<q0_2, Long> cache) {
        if (object instanceof b_2 && !t0_2.r8(object)) {
            b_2 proxy = (b_2) object;
            if (proxy.q5().d != null && proxy.q5().d.n.c_4.equals(realm.n.c_4)) {
                return proxy.q5().c.getObjectKey();
            }
        }
        Table table = realm.v.h(RoomTagEntity.class);
        long tableNativePtr = table.l;
        y0_2 schema = realm.v;
        schema.a();
        e5_2.a_2 columnInfo = (e5_2.a_2) schema.g.a(RoomTagEntity.class);
        long objKey = OsObject.createRow(table);
        // The source is cached with its new key before its fields are written.
        cache.put(object, objKey);
        String tagNameValue = object.M4();
        if (tagNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, tagNameValue, false);
        }
        Double tagOrderValue = object.M1();
        if (tagOrderValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.f, objKey, tagOrderValue, false);
        }
        return objKey;
    }

    /**
     * Follows v8 except that null fields are written as explicit nulls, so both columns of a new
     * row are always set.
     */
    public static long w8(f0_2 realm, RoomTagEntity object, Map<q0_2, Long> cache) {
        if (object instanceof b_2 && !t0_2.r8(object)) {
            b_2 proxy = (b_2) object;
            if (proxy.q5().d != null && proxy.q5().d.n.c_4.equals(realm.n.c_4)) {
                return proxy.q5().c.getObjectKey();
            }
        }
        Table table = realm.v.h(RoomTagEntity.class);
        long tableNativePtr = table.l;
        y0_2 schema = realm.v;
        schema.a();
        e5_2.a_2 columnInfo = (e5_2.a_2) schema.g.a(RoomTagEntity.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String tagNameValue = object.M4();
        if (tagNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, tagNameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
        }
        Double tagOrderValue = object.M1();
        if (tagOrderValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.f, objKey, tagOrderValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
        }
        return objKey;
    }

    /**
     * Bulk form of w8 that resolves the table and column keys once before the loop. Objects
     * already in cache are skipped, so a duplicate in the iterator yields one row. Objects managed
     * by a Realm at the same path are mapped to their own key without creating a row.
     */
    public static void x8(f0_2 realm, Iterator<? extends q0_2> objects, Map<q0_2, Long> cache) {
        Table table = realm.v.h(RoomTagEntity.class);
        long tableNativePtr = table.l;
        y0_2 schema = realm.v;
        schema.a();
        e5_2.a_2 columnInfo = (e5_2.a_2) schema.g.a(RoomTagEntity.class);
        RoomTagEntity object = null;
        while (objects.hasNext()) {
            object = (RoomTagEntity) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof b_2 && !t0_2.r8(object)) {
                    b_2 proxy = (b_2) object;
                    if (proxy.q5().d != null && proxy.q5().d.n.c_4.equals(realm.n.c_4)) {
                        cache.put(object, proxy.q5().c.getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String tagNameValue = object.M4();
                if (tagNameValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, tagNameValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
                }
                Double tagOrderValue = object.M1();
                if (tagOrderValue != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.f, objKey, tagOrderValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
                }
            }
        }
    }

    /**
     * Binds this proxy to the thread-local context; once d is set, later calls return at once, so
     * only the first call takes effect.
     */
    @Override
    public void S7() {
        if (d != null) {
            return;
        }
        // The context must already be filled, as t8 does before creating a proxy, or c and d
        // receive whatever it currently holds.
        io.realm.a_2.b_2 localRealmContext = (io.realm.a_2.b_2) io.realm.a_2.u.get();
        c = (e5_2.a_2) localRealmContext.c;
        d = new d0_2<>(this);
        d.d = localRealmContext.a;
        d.c = localRealmContext.b;
        d.e = localRealmContext.d;
        d.f = localRealmContext.e;
    }

    /**
     * Returns d, which stays null until S7 has run.
     */
    @SuppressWarnings("cast")
    @Override
    public d0_2<?> q5() {
        return d;
    }

    /**
     * Gives "Invalid object" when t0_2.s8(this) is false. Otherwise tagName "work" with a null
     * tagOrder prints RoomTagEntity = proxy[{tagName:work},{tagOrder:null}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!t0_2.s8(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RoomTagEntity = proxy[");
        {
            stringBuilder.append("{tagName:");
            stringBuilder.append(M4());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{tagOrder:");
            stringBuilder.append(M1() != null ? M1() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Proxies are equal only with the same exact class, realm path (two null paths match), W()
     * result, version ID, table name and object key. The same row read at two different versions
     * is therefore unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (e5_2.class != o.getClass()) return false;

        e5_2 other = (e5_2) o;

        io.realm.a_2 realm = this.d.d;
        io.realm.a_2 otherRealm = other.d.d;
        String path = realm.n.c_4;
        String otherPath = otherRealm.n.c_4;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.W() != otherRealm.W()) return false;
        if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) return false;

        String tableName = this.d.c.getTable().l();
        String otherTableName = other.d.c.getTable().l();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (this.d.c.getObjectKey() != other.d.c.getObjectKey()) return false;

        return true;
    }

    /**
     * Combines path, table name and object key as 17, then 31 times the running result plus each
     * part. The 64-bit key folds by XOR of its halves, so a key of 5 contributes 5. All three
     * parts are also checked by equals, so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String path = d.d.n.c_4;
        String tableName = d.c.getTable().l();
        long objKey = d.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }
}
