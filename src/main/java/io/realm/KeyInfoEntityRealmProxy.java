/*
 * Defines the managed proxy for KeyInfoEntity, which reads and writes a public key string, a list
 * of usage strings, a signatures string and one link to a TrustLevelEntity directly on a stored
 * row. The static block declares the expected schema, and KeyInfoEntityColumnInfo resolves the
 * column indices that every accessor uses. copyOrUpdate fills a thread-local context, creates a
 * proxy and hands the context to it through S7. insert, insertOrUpdate and createDetachedCopy move
 * data between plain objects and stored rows, recursing into TrustLevelEntityRealmProxy for the
 * link. Identity-based equals and hashCode depend only on the realm path, table name and object
 * key.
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
import model.KeyInfoEntity;
import model.TrustLevelEntity;
import pb.c_2;
import pb.j_2;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every accessor is overridden to go through proxyState and columnInfo instead of the plain fields
 * of KeyInfoEntity, so both must be set by S7 before any getter or setter runs.
 */
public class KeyInfoEntityRealmProxy extends KeyInfoEntity
        implements RealmObjectProxy {

    /**
     * Built once when the class loads and compared against the real schema; its property names
     * must match the ones KeyInfoEntityColumnInfo looks up.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // All four properties go into the first array and the second stays empty. The order is
        // publicKeyBase64, usages, signatures, trustLevelEntity, and every property is created as
        // not nullable-required, not primary and not indexed.
        long[] computedProperties = new long[4];
        long[] persistedProperties = new long[0];
        RealmFieldType stringType = RealmFieldType.STRING;
        computedProperties[0] = Property.nativeCreatePersistedProperty("publicKeyBase64", "", Property.a(stringType, false), false, false);
        computedProperties[1] = Property.nativeCreatePersistedProperty("usages", "", Property.a(RealmFieldType.STRING_LIST, false),
                false, false);
        computedProperties[2] = Property.nativeCreatePersistedProperty("signatures", "", Property.a(stringType, false), false, false);
        // Unlike the three value properties, this link property also names its target class,
        // "TrustLevelEntity", so that class must exist in the same schema.
        computedProperties[3] = Property.nativeCreatePersistedLinkProperty("trustLevelEntity", "",
                Property.a(RealmFieldType.OBJECT, false), "TrustLevelEntity");
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "KeyInfoEntity", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.l, computedProperties, persistedProperties);
        expectedObjectSchemaInfo = info;
    }

    /**
     * Holds the column index of each of the four properties, read from the live schema rather than
     * fixed, so the accessors keep working when column positions differ between files.
     */
    public static final class KeyInfoEntityColumnInfo extends c_2 {
        public long publicKeyBase64Index;
        public long usagesIndex;
        public long signaturesIndex;
        public long trustLevelEntityIndex;

        /**
         * The count of 4 passed to the superclass matches the four index fields. Each index is
         * filled by passing its property name and the KeyInfoEntity schema entry, so renaming a
         * property means changing it here and in the static block.
         */
        public KeyInfoEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("KeyInfoEntity");
            this.publicKeyBase64Index = b("publicKeyBase64", "publicKeyBase64", objectSchemaInfo);
            this.usagesIndex = b("usages", "usages", objectSchemaInfo);
            this.signaturesIndex = b("signatures", "signatures", objectSchemaInfo);
            this.trustLevelEntityIndex = b("trustLevelEntity", "trustLevelEntity", objectSchemaInfo);
        }

        /**
         * Copies all four indices from other into dest. Both arguments must really be
         * KeyInfoEntityColumnInfo, otherwise the casts throw ClassCastException.
         */
        @Override
        public final void c(c_2 other, c_2 dest) {
            final KeyInfoEntityColumnInfo src = (KeyInfoEntityColumnInfo) other;
            final KeyInfoEntityColumnInfo dst = (KeyInfoEntityColumnInfo) dest;
            dst.publicKeyBase64Index = src.publicKeyBase64Index;
            dst.usagesIndex = src.usagesIndex;
            dst.signaturesIndex = src.signaturesIndex;
            dst.trustLevelEntityIndex = src.trustLevelEntityIndex;
        }
    }

    /**
     * Both fields stay null until S7 runs, and every accessor dereferences them without checking.
     */
    public KeyInfoEntityColumnInfo columnInfo;
    public ProxyState<KeyInfoEntity> proxyState;
    /**
     * Lazily created wrapper around the stored string list, kept so that repeated getUsages calls
     * return the same RealmList instance.
     */
    public RealmList<String> usagesList;

    public KeyInfoEntityRealmProxy() {
        proxyState.b();
    }

    /**
     * Runs once: a non-null proxyState means it already ran. It copies the realm, row, column
     * info, the d flag and the excluded-field list from the thread-local context, so the context
     * must be filled, as copyOrUpdate does, before this is called.
     */
    @Override
    public void S7() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext localRealmContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        this.columnInfo = (KeyInfoEntityColumnInfo) localRealmContext.c;
        this.proxyState = new ProxyState<KeyInfoEntity>(this);
        proxyState.d = localRealmContext.a;
        proxyState.c = localRealmContext.b;
        proxyState.e = localRealmContext.d;
        proxyState.f = localRealmContext.e;
    }

    @Override
    public String getPublicKeyBase64() {
        proxyState.d.e();
        return proxyState.c.getString(columnInfo.publicKeyBase64Index);
    }

    /**
     * Two write paths exist. When the b flag of proxyState is set, the value goes through the
     * table using the row's object key, and the call is silently dropped unless the e flag, copied
     * from the context's d, is also set. Otherwise the row is written directly, with null stored
     * through setNull.
     */
    @Override
    public void setPublicKeyBase64(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final j_2 row = proxyState.c;
            if (value == null) {
                row.getTable().v(columnInfo.publicKeyBase64Index, row.getObjectKey(), true);
            } else {
                row.getTable().w(columnInfo.publicKeyBase64Index, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.d.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.publicKeyBase64Index);
            return;
        }
        proxyState.c.setString(columnInfo.publicKeyBase64Index, value);
    }

    /**
     * The returned list reads and writes the stored list itself, so changes made through it land
     * in the row without calling setUsages.
     */
    @Override
    public RealmList<String> getUsages() {
        proxyState.d.e();
        // use the cached value if available
        if (usagesList != null) {
            return usagesList;
        } else {
            OsList osList = proxyState.c.getValueList(columnInfo.usagesIndex, RealmFieldType.STRING_LIST);
            usagesList = new RealmList<String>(String.class, osList, proxyState.d);
            return usagesList;
        }
    }

    /**
     * In the flagged mode the write is skipped both when the e flag is off and when "usages" is in
     * the excluded-field list taken from the context. Either way, a write always rebuilds the
     * whole stored list rather than merging into it.
     */
    @Override
    public void setUsages(RealmList<String> value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            if (proxyState.f.contains("usages")) {
                return;
            }
        }
        // The stored list is emptied first, then filled in the order of value; null items are
        // stored as null entries. A null value leaves the stored list empty.
        proxyState.d.e();
        OsList osList = proxyState.c.getValueList(columnInfo.usagesIndex, RealmFieldType.STRING_LIST);
        OsList.nativeRemoveAll(osList.l);
        if (value == null) {
            return;
        }
        for (String item : value) {
            if (item == null) {
                OsList.nativeAddNull(osList.l);
            } else {
                OsList.nativeAddString(osList.l, item);
            }
        }
    }

    @Override
    public String getSignatures() {
        proxyState.d.e();
        return proxyState.c.getString(columnInfo.signaturesIndex);
    }

    /**
     * Follows the same two-path pattern as setPublicKeyBase64, but against the signatures column.
     */
    @Override
    public void setSignatures(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final j_2 row = proxyState.c;
            if (value == null) {
                row.getTable().v(columnInfo.signaturesIndex, row.getObjectKey(), true);
            } else {
                row.getTable().w(columnInfo.signaturesIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.d.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.signaturesIndex);
            return;
        }
        proxyState.c.setString(columnInfo.signaturesIndex, value);
    }

    /**
     * A null link gives null. Otherwise a fresh proxy for the linked row is built on each call,
     * with no excluded fields, so two calls return distinct but equal objects.
     */
    @Override
    public TrustLevelEntity getTrustLevelEntity() {
        proxyState.d.e();
        if (proxyState.c.isNullLink(columnInfo.trustLevelEntityIndex)) {
            return null;
        }
        return proxyState.d.E(TrustLevelEntity.class, proxyState.c.getLink(columnInfo.trustLevelEntityIndex), false, Collections.<String>emptyList());
    }

    /**
     * The realm is cast to Realm before any branch, so this setter expects the proxy to belong to
     * a Realm instance.
     */
    @Override
    public void setTrustLevelEntity(TrustLevelEntity value) {
        final BaseRealm baseRealm = proxyState.d;
        Realm realm = (Realm) baseRealm;
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            if (proxyState.f.contains("trustLevelEntity")) {
                return;
            }
            // In the flagged mode an unmanaged value can't be linked as it is, so it is passed to
            // realm.n0 first and the returned proxy's row key is used.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.n0(value);
            }
            final j_2 row = proxyState.c;
            if (value == null) {
                row.nullifyLink(columnInfo.trustLevelEntityIndex);
            } else {
                // proxyState.a receives the value before its row key is read, so the link is only
                // written after that call returns without throwing.
                proxyState.a(value);
                row.getTable().t(columnInfo.trustLevelEntityIndex,
                        row.getObjectKey(), ((RealmObjectProxy)value).q5().c.getObjectKey(), true);
            }
            return;
        }
        // Direct mode: this path doesn't check the excluded-field list, and value must already be
        // a managed proxy, because its q5() row key is read after the cast.
        baseRealm.e();
        if (value == null) {
            proxyState.c.nullifyLink(columnInfo.trustLevelEntityIndex);
        } else {
            proxyState.a(value);
            proxyState.c.setLink(columnInfo.trustLevelEntityIndex, ((RealmObjectProxy)value).q5().c.getObjectKey());
        }
    }

    /**
     * Returns a managed KeyInfoEntity for object. A proxy already in the same realm file comes
     * back as is; otherwise a new row is built from its values. The update flag is only passed on
     * to the nested TrustLevelEntity copy.
     */
    public static KeyInfoEntity copyOrUpdate(Realm realm, KeyInfoEntityColumnInfo columnInfo, KeyInfoEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.r8(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.q5().d != null) {
                BaseRealm otherRealm = cachedRealmObject.q5().d;
                // A proxy whose realm differs from the target realm in its m field is rejected
                // with an IllegalArgumentException, before anything is written.
                if (otherRealm.m != realm.m) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Matching paths mean the object is already stored in this realm file, so it is
                // returned without copying.
                if (otherRealm.n.c_4.equals(realm.n.c_4)) {
                    return object;
                }
            }
        }
        ThreadLocal localRealmContexts = BaseRealm.u;
        final BaseRealm.RealmObjectContext localRealmContext = (BaseRealm.RealmObjectContext) localRealmContexts.get();
        // The cache maps source objects to the proxies already made in this copy run, so an object
        // reached twice, for example through a shared link, is copied only once.
        RealmObjectProxy realmObject = cache.get(object);
        if (realmObject != null) {
            return (KeyInfoEntity) realmObject;
        }

        KeyInfoEntity realmObjectTarget = (KeyInfoEntity) cache.get(object);
        if (realmObjectTarget != null) {
            return realmObjectTarget;
        }
            Table table = realm.v.h(KeyInfoEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.E(columnInfo.publicKeyBase64Index, object.getPublicKeyBase64());
            // The usages list is handed over whole, so its items are stored as part of building
            // the row rather than added one by one afterwards.
            builder.F(columnInfo.usagesIndex, object.getUsages());
            builder.E(columnInfo.signaturesIndex, object.getSignatures());

            // Create the underlying object and cache it before setting any object/objectlist references
            UncheckedRow row = builder.M();
            // These five context fields are exactly what S7 reads. Here d is false, so the new
            // proxy's e flag is off, and no fields are excluded.
            BaseRealm.RealmObjectContext localRealmContext1 = (BaseRealm.RealmObjectContext) localRealmContexts.get();
            RealmSchema schema = realm.v;
            schema.a();
            c_2 columnInfo1 = schema.g.a(KeyInfoEntity.class);
            List<String> excludeFields = Collections.<String>emptyList();
            localRealmContext1.a = realm;
            localRealmContext1.b = row;
            localRealmContext1.c = columnInfo1;
            localRealmContext1.d = false;
            localRealmContext1.e = excludeFields;
            KeyInfoEntityRealmProxy proxyObject = new KeyInfoEntityRealmProxy();
            realmObjectTarget = proxyObject;
            localRealmContext1.a();
            // Keyed by the source object. A nested copyOrUpdate given the same cache can therefore
            // find this proxy if the link graph leads back here.
            cache.put(object, proxyObject);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            TrustLevelEntity trustLevelEntityObj = object.getTrustLevelEntity();
            if (trustLevelEntityObj == null) {
                proxyObject.setTrustLevelEntity(null);
            } else {
                TrustLevelEntity cachetrustLevelEntity = (TrustLevelEntity) cache.get(trustLevelEntityObj);
                if (cachetrustLevelEntity != null) {
                    proxyObject.setTrustLevelEntity(cachetrustLevelEntity);
                } else {
                    RealmSchema realmSchema = realm.v;
                    realmSchema.a();
                    TrustLevelEntityRealmProxy.TrustLevelEntityColumnInfo columnInfo3 = (TrustLevelEntityRealmProxy.TrustLevelEntityColumnInfo) realmSchema.g.a(TrustLevelEntity.class);
                    TrustLevelEntity trustlevelentity = TrustLevelEntityRealmProxy.copyOrUpdate(realm, columnInfo3, trustLevelEntityObj, update, cache, flags);
                    proxyObject.setTrustLevelEntity(trustlevelentity);
                }
            }

        return realmObjectTarget;
    }

    /**
     * Copies a managed object into plain objects down to maxDepth. For example, with maxDepth 1
     * the root at depth 0 and its TrustLevelEntity at depth 1 are copied, while anything the
     * TrustLevelEntity links to at depth 2 comes back null.
     */
    public static KeyInfoEntity createDetachedCopy(KeyInfoEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        KeyInfoEntity unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // The first visit records the depth at which this object was copied, together with the new
        // plain instance.
        if (cachedObject == null) {
            unmanagedObject = new KeyInfoEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // When the object was already copied at the same or a shallower depth, that copy is at
            // least as deep, so it is returned unchanged.
            if (currentDepth >= cachedObject.a) {
                return (KeyInfoEntity) cachedObject.b;
            }
            // When the object was first reached deeper, say at depth 3, and is now reached at
            // depth 1, the same instance is refilled with the lower depth so its links get copied
            // further.
            unmanagedObject = (KeyInfoEntity) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        KeyInfoEntity unmanagedCopy = (KeyInfoEntity) unmanagedObject;
        KeyInfoEntity realmSource = (KeyInfoEntity) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).q5().d;

        // realmSource is the managed object, so each getter reads from the stored row.
        unmanagedCopy.setPublicKeyBase64(realmSource.getPublicKeyBase64());

        // Deep copy of usages
        unmanagedCopy.setUsages(new RealmList<String>());
        unmanagedCopy.getUsages().addAll(realmSource.getUsages());
        unmanagedCopy.setSignatures(realmSource.getSignatures());

        // Deep copy of trustLevelEntity
        unmanagedCopy.setTrustLevelEntity(TrustLevelEntityRealmProxy.createDetachedCopy(realmSource.getTrustLevelEntity(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Writes object as a brand-new row and returns its key. A proxy already stored in the same
     * realm file only has its existing key returned, and nothing is written.
     */
    public static long insert(Realm realm, KeyInfoEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.r8(object) && ((RealmObjectProxy)object).q5().d != null && ((RealmObjectProxy)object).q5().d.n.c_4.equals(realm.n.c_4)) {
            return ((RealmObjectProxy)object).q5().c.getObjectKey();
        }
        Table table = realm.v.h(KeyInfoEntity.class);
        long tableNativePtr = table.l;
        final RealmSchema schema = realm.v;
        schema.a();
        final KeyInfoEntityColumnInfo columnInfo = (KeyInfoEntityColumnInfo) schema.g.a(KeyInfoEntity.class);
        // Each call creates a row. The same object given twice with a fresh cache therefore gives
        // two rows.
        long objKey = OsObject.createRow(table);
        // The key is cached before the link is followed, so a nested insert that reaches this
        // object again reuses this key instead of inserting it twice.
        cache.put(object, objKey);
        String realmGet$publicKeyBase64 = object.getPublicKeyBase64();
        if (realmGet$publicKeyBase64 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publicKeyBase64Index, objKey, realmGet$publicKeyBase64, false);
        }
        RealmList<java.lang.String> realmGet$usages = object.getUsages();
        // Null strings and a null list are skipped, which leaves the new row's initial values in
        // place. Null items inside the list are stored as null entries.
        if (realmGet$usages != null) {
            OsList usagesOsList = new OsList(table.n(objKey), columnInfo.usagesIndex);
            for (java.lang.String usagesItem : realmGet$usages) {
                if (usagesItem == null) {
                    OsList.nativeAddNull(usagesOsList.l);
                } else {
                    OsList.nativeAddString(usagesOsList.l, usagesItem);
                }
            }
        }
        String realmGet$signatures = object.getSignatures();
        if (realmGet$signatures != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signaturesIndex, objKey, realmGet$signatures, false);
        }

        TrustLevelEntity trustLevelEntityObj = object.getTrustLevelEntity();
        if (trustLevelEntityObj != null) {
            Long cacheTrustLevelEntity = cache.get(trustLevelEntityObj);
            if (cacheTrustLevelEntity == null) {
                cacheTrustLevelEntity = TrustLevelEntityRealmProxy.insert(realm, trustLevelEntityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.trustLevelEntityIndex, objKey, cacheTrustLevelEntity, false);
        }
        return objKey;
    }

    /**
     * Same flow as insert, except that each column is always written: nulls are stored explicitly,
     * the list is emptied before refilling, and a missing link is cleared. The row comes from
     * createRow just as in insert.
     */
    public static long insertOrUpdate(Realm realm, KeyInfoEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.r8(object) && ((RealmObjectProxy)object).q5().d != null && ((RealmObjectProxy)object).q5().d.n.c_4.equals(realm.n.c_4)) {
            return ((RealmObjectProxy)object).q5().c.getObjectKey();
        }
        Table table = realm.v.h(KeyInfoEntity.class);
        long tableNativePtr = table.l;
        final RealmSchema schema = realm.v;
        schema.a();
        final KeyInfoEntityColumnInfo columnInfo = (KeyInfoEntityColumnInfo) schema.g.a(KeyInfoEntity.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$publicKeyBase64 = object.getPublicKeyBase64();
        if (realmGet$publicKeyBase64 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publicKeyBase64Index, objKey, realmGet$publicKeyBase64, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.publicKeyBase64Index, objKey, false);
        }
        // The list is emptied even when getUsages returns null, so a null list ends up stored as
        // an empty list.
        OsList usagesOsList = new OsList(table.n(objKey), columnInfo.usagesIndex);
        OsList.nativeRemoveAll(usagesOsList.l);
        RealmList<java.lang.String> realmGet$usages = object.getUsages();
        if (realmGet$usages != null) {
            for (java.lang.String usagesItem : realmGet$usages) {
                if (usagesItem == null) {
                    OsList.nativeAddNull(usagesOsList.l);
                } else {
                    OsList.nativeAddString(usagesOsList.l, usagesItem);
                }
            }
        }
        String realmGet$signatures = object.getSignatures();
        if (realmGet$signatures != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signaturesIndex, objKey, realmGet$signatures, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.signaturesIndex, objKey, false);
        }

        TrustLevelEntity trustLevelEntityObj = object.getTrustLevelEntity();
        if (trustLevelEntityObj != null) {
            Long cacheTrustLevelEntity = cache.get(trustLevelEntityObj);
            if (cacheTrustLevelEntity == null) {
                cacheTrustLevelEntity = TrustLevelEntityRealmProxy.insertOrUpdate(realm, trustLevelEntityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.trustLevelEntityIndex, objKey, cacheTrustLevelEntity, false);
        } else {
            // Without this, a null link on the source would leave whatever link the row already
            // held.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.trustLevelEntityIndex, objKey);
        }
        return objKey;
    }

    @Override
    public ProxyState<?> q5() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when they share the realm path, the W() result, the version ID
     * and the table name, and point at the same object key. The same stored object read in
     * different versions therefore compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || KeyInfoEntityRealmProxy.class != o.getClass()) return false;

        KeyInfoEntityRealmProxy aKeyInfoEntity = (KeyInfoEntityRealmProxy)o;

        BaseRealm realm = proxyState.d;
        BaseRealm otherRealm = aKeyInfoEntity.proxyState.d;
        String path = realm.n.c_4;
        String otherPath = otherRealm.n.c_4;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.W() != otherRealm.W()) return false;
        if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
            return false;
        }
        String tableName = proxyState.c.getTable().l();
        String otherTableName = aKeyInfoEntity.proxyState.c.getTable().l();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getObjectKey() != aKeyInfoEntity.proxyState.c.getObjectKey()) return false;

        return true;
    }

    /**
     * Uses only the path, table name and key, all of which equals also compares, so equal proxies
     * always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.d.n.c_4;
        String tableName = proxyState.c.getTable().l();
        long objKey = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its halves. For example, key 0x100000002 has
        // high half 1 and low half 2, which gives 3.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * When RealmObject.s8 reports false, no column is read and "Invalid object" is returned.
     */
    @Override
    public String toString() {
        if (!RealmObject.s8(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("KeyInfoEntity = proxy[");
        stringBuilder.append("{publicKeyBase64:");
        stringBuilder.append(getPublicKeyBase64() != null ? getPublicKeyBase64() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{usages:");
        // Only the list size is printed, and the link shows only its type name or null. For
        // example: KeyInfoEntity =
        // proxy[{publicKeyBase64:null},{usages:RealmList<String>[2]},{signatures:null},{trustLevelEntity:null}].
        stringBuilder.append("RealmList<String>[").append(getUsages().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{signatures:");
        stringBuilder.append(getSignatures() != null ? getSignatures() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trustLevelEntity:");
        stringBuilder.append(getTrustLevelEntity() != null ? "TrustLevelEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
