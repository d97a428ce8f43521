/*
 * Realm proxy for KnownServerUrlEntity, whose single persisted field "url" serves as the row key.
 * The column-info class stores the column key of "url". The static block builds the expected
 * native schema. insertOrUpdate finds or creates a row by url. The instance methods read through
 * proxyState, which S7 fills from a context object, and getUrl, equals, hashCode and toString all
 * depend on it being set.
 */
package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import app.realm.model.KnownServerUrlEntity;
import pb.c_2;

import java.util.Map;

public class s3_2 extends KnownServerUrlEntity
    implements RealmObjectProxy {

    /**
     * Looks up the column key of "url" in the schema of "KnownServerUrlEntity" when constructed; c
     * copies that key between two instances.
     */
    public static final class KnownServerUrlEntityColumnInfo extends c_2 {
        public long urlIndex;

        public KnownServerUrlEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(1, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("KnownServerUrlEntity");
            this.urlIndex = b("url", "url", objectSchemaInfo);
        }

        @Override
        public final void c(c_2 src, c_2 dst) {
            final KnownServerUrlEntityColumnInfo srcInfo = (KnownServerUrlEntityColumnInfo) src;
            final KnownServerUrlEntityColumnInfo dstInfo = (KnownServerUrlEntityColumnInfo) dst;
            // urlIndex is the only column, so copying it is the whole copy; both casts throw
            // ClassCastException for any other column-info type.
            dstInfo.urlIndex = srcInfo.urlIndex;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    // Native schema with the single persisted string property "url".
    static {
        long[] persistedProperties = new long[1];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("url", "", Property.a(RealmFieldType.STRING, true), true, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "KnownServerUrlEntity", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.l, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    public KnownServerUrlEntityColumnInfo columnInfo;
    public ProxyState<KnownServerUrlEntity> proxyState;

    public s3_2() {
        proxyState.b();
    }

    public static long insertOrUpdate(Realm realm, KnownServerUrlEntity object, Map<RealmModel, Long> cache) {
      // A managed proxy whose realm path string equals the target realm's path returns its
      // existing object key. Nothing is written and the cache is not touched.
      if (object instanceof RealmObjectProxy && !RealmObject.r8(object)
          && ((RealmObjectProxy) object).q5().d != null
          && ((RealmObjectProxy) object).q5().d.n.c_4
          .equals(realm.n.c_4)) {
        return ((RealmObjectProxy) object).q5().c.getObjectKey();
      }
      Table table = realm.v.h(KnownServerUrlEntity.class);
      long tableNativePtr = table.l;
      io.realm.RealmSchema schema = realm.v;
      schema.a();
      // The key column comes from the target realm's column info, not from the object's own proxy
      // state.
      KnownServerUrlEntityColumnInfo columnInfo = (KnownServerUrlEntityColumnInfo) schema.g.a(KnownServerUrlEntity.class);
      long pkColumnIndex = columnInfo.urlIndex;
      String value = ((KnownServerUrlEntity)object).getUrl();
      long rowIndex = -1;
      // A null url is looked up as a null key, so an existing null-key row is reused.
      if (value == null) {
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
      } else {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
      }
      // Only a missing key creates a row, and only the key is stored since url is the sole field.
      // Two objects both with url "x" get the same row index and are both cached against it.
      if (rowIndex == -1) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
      }
      cache.put(object, rowIndex);
      return rowIndex;
    }

    @SuppressWarnings("all")
    @Override
    public void S7() {
        // Repeated calls are no-ops once proxyState exists. Realm, row and two more context fields
        // are copied from the object returned by BaseRealm.u.get().
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();

        columnInfo = (KnownServerUrlEntityColumnInfo) context.c;
        proxyState = new ProxyState<>(this);
        proxyState.d = context.a;
        proxyState.c = context.b;
        proxyState.e = context.d;
        proxyState.f = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public String getUrl() {
            // Reads columnInfo.urlIndex, so S7 must have run; otherwise columnInfo is null.
            proxyState.d.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.urlIndex);
    }

    @Override
    public void setUrl(String value) {
      // Throws the primary-key message built by e1_2.a when proxyState.b is false, otherwise
      // returns without writing.
      if (!proxyState.b) {
        throw e1_2.a(proxyState.d, "Primary key field 'url' cannot be changed after object was created.");
      }
    }


    @Override
    public ProxyState<?> q5() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        // Checks in order path, W() result, version id of realm.p, table name, then object key.
        // The first mismatch returns false, so the same row seen at two versions compares unequal.
        if (this == o) return true;
        if (o == null || s3_2.class != o.getClass()) return false;

        s3_2 aKnownServerUrlEntity = (s3_2)o;

        BaseRealm realm = proxyState.d;
        BaseRealm otherRealm = aKnownServerUrlEntity.proxyState.d;

        String path = realm.n.c_4;
        String otherPath = otherRealm.n.c_4;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        if (realm.W() != otherRealm.W()) return false;

        if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) return false;

        String tableName = proxyState.c.getTable().l();
        String otherTableName = aKnownServerUrlEntity.proxyState.c.getTable().l();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c
            .getObjectKey()
            != aKnownServerUrlEntity.proxyState.c.getObjectKey()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses path, table name and key, all of which equals also checks, so equal proxies hash
        // alike.
        String realmName = proxyState.d.n.c_4;
        String tableName = proxyState.c.getTable().l();
        long objectKey = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. Key 5 gives 5, while key 0x100000002 gives 2 ^ 1 = 3.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Returns the fixed text when RealmObject.s8(this) is false. Otherwise url "x" gives
        // "KnownServerUrlEntity = proxy[{url:x}]", and a null url prints "null".
        if (!RealmObject.s8(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("KnownServerUrlEntity = proxy[");
        stringBuilder.append("{url:");
        stringBuilder.append(getUrl());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
