/*
 * Maps the UserAccountDataEntity model onto a stored table with two string columns, "type" and
 * "contentStr", whose schema is built once when the class loads. realm$injectObjectContext must
 * run before any accessor, because it fills the columnInfo and proxyState fields that every
 * getter, setter, equals, hashCode and toString dereference. Accessors then read and write the
 * bound row at the column indexes held in columnInfo. equals and hashCode identify a proxy by
 * realm path, table name and object key. The static insert copies a plain object's two fields into
 * a newly created row.
 */
package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import app.realm.model.UserAccountDataEntity;
import pb.c_2;
import pb.j_2;

import java.util.Map;

public class UserAccountDataEntityRealmProxy extends UserAccountDataEntity
    implements RealmObjectProxy {

  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Both properties use the STRING type and differ only in the final boolean passed to
   * nativeCreatePersistedProperty. The array sizes (two persisted, zero computed) must match the
   * number of properties filled in.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    long[] persistedProperties = new long[2];
    long[] computedProperties = new long[0];
    RealmFieldType type = RealmFieldType.STRING;
    persistedProperties[0] = Property.nativeCreatePersistedProperty("type", "", Property.a(type, false), false, true);
    persistedProperties[1] = Property.nativeCreatePersistedProperty("contentStr", "", Property.a(type, false), false, false);
    OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "UserAccountDataEntity", false, null);
    OsObjectSchemaInfo.nativeAddProperties(info.l, persistedProperties, computedProperties);
    return info;
  }

  public UserAccountDataEntityColumnInfo columnInfo;

  public ProxyState<UserAccountDataEntity> proxyState;

  /**
   * Holds the column index of each property so accessors and insert can address cells without
   * looking up names each time.
   */
  public static final class UserAccountDataEntityColumnInfo extends c_2 {
    public long typeIndex;
    public long contentStrIndex;

    public UserAccountDataEntityColumnInfo(OsSchemaInfo schemaInfo) {
      // The count 2 matches the two column indexes resolved below.
      super(2, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("UserAccountDataEntity");
      this.typeIndex = b("type", "type", objectSchemaInfo);
      this.contentStrIndex = b("contentStr", "contentStr", objectSchemaInfo);
    }

    @Override
    public final void c(c_2 rawSrc, c_2 rawDst) {
      final UserAccountDataEntityColumnInfo src = (UserAccountDataEntityColumnInfo) rawSrc;
      final UserAccountDataEntityColumnInfo dst = (UserAccountDataEntityColumnInfo) rawDst;
      dst.typeIndex = src.typeIndex;
      dst.contentStrIndex = src.contentStrIndex;
    }
  }

  public UserAccountDataEntityRealmProxy() {
    proxyState.b();
  }

  @SuppressWarnings("cast")
  @Override
  public void realm$injectObjectContext() {
    // Returns early on a second call, so an already bound context is never replaced.
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
    this.columnInfo = (UserAccountDataEntityColumnInfo) context.c;
    this.proxyState = new ProxyState<UserAccountDataEntity>(this);
    proxyState.d = context.a;
    proxyState.c = context.b;
    proxyState.e = context.d;
    proxyState.f = context.e;
  }

  @Override
  public String getType() {
    proxyState.d.e();
    return proxyState.c.getString(columnInfo.typeIndex);
  }

  @Override
  public void setType(String value) {
    // While proxyState.b is set, the write goes through the row's table instead of the row itself,
    // and is skipped entirely unless proxyState.e is also set.
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      j_2 row = proxyState.c;
      // Null takes the separate null-writing call, because the string writer is only given
      // non-null values.
      if (value == null) {
        row.getTable().v(columnInfo.typeIndex, row.getObjectKey(), true);
      } else {
        row.getTable().w(columnInfo.typeIndex, row.getObjectKey(),
            value, true);
      }
      return;
    }

    // On the normal path proxyState.d.e() runs before the row is touched, the same step every
    // getter takes.
    proxyState.d.e();
    if (value == null) {
      proxyState.c.setNull(columnInfo.typeIndex);
    } else {
      proxyState.c.setString(columnInfo.typeIndex, value);
    }
  }

  @Override
  public String getContentStr() {
    proxyState.d.e();
    return proxyState.c.getString(columnInfo.contentStrIndex);
  }

  @Override
  public void setContentStr(String value) {
    // Same two-path write as setType, applied to the contentStr column.
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      j_2 row = proxyState.c;
      if (value == null) {
        row.getTable().v(columnInfo.contentStrIndex, row.getObjectKey(), true);
      } else {
        row.getTable().w(columnInfo.contentStrIndex, row.getObjectKey(),
            value, true);
      }
      return;
    }

    proxyState.d.e();
    if (value == null) {
      proxyState.c.setNull(columnInfo.contentStrIndex);
    } else {
      proxyState.c.setString(columnInfo.contentStrIndex, value);
    }
  }

  @SuppressWarnings("cast")
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    // Requires the exact proxy class, so a subclass or an unmanaged UserAccountDataEntity is never
    // equal to this proxy.
    if (UserAccountDataEntityRealmProxy.class != o.getClass()) return false;

    UserAccountDataEntityRealmProxy otherObj = (UserAccountDataEntityRealmProxy) o;
    BaseRealm realm = proxyState.d;
    BaseRealm otherRealm = otherObj.proxyState.d;
    String path = realm.n.c_4;
    String otherPath = otherRealm.n.c_4;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    // After the paths match, the realms must also agree on W() and on version ID before the rows
    // themselves are compared.
    if (realm.W() != otherRealm.W()) {
      return false;
    }
    if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
      return false;
    }

    String tableName = proxyState.c.getTable().l();
    String otherTableName = otherObj.proxyState.c.getTable().l();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
    return proxyState.c.getObjectKey() == otherObj.proxyState.c.getObjectKey();
  }

  @Override
  public int hashCode() {
    String path = proxyState.d.n.c_4;
    String realmName = proxyState.c.getTable().l();
    long objKey = proxyState.c.getObjectKey();

    // Combines the same three values that equals checks, so equal proxies always produce equal
    // hashes.
    int result = 17;
    result = 31 * result + ((path != null) ? path.hashCode() : 0);
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    // Folds the 64-bit key into an int; for example, key 0x100000002 becomes 0x100000002 ^ 0x1 =
    // 0x100000003, which truncates to 3.
    result = 31 * result + (int) (objKey ^ (objKey >>> 32));
    return result;
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public String toString() {
    // When RealmObject.s8 rejects this object, no field is read and the fixed text is returned.
    if (!RealmObject.s8(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("UserAccountDataEntity = proxy[");
    stringBuilder.append("{type:");
    // A null value is printed as the text "null", giving output such as UserAccountDataEntity =
    // proxy[{type:a},{contentStr:null}].
    stringBuilder.append(getType() != null ? getType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{contentStr:");
    stringBuilder.append(getContentStr() != null ? getContentStr() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Returns the object key of the row that holds the object, creating a new row when needed.
   */
  public static long insert(Realm realm, UserAccountDataEntity object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      // An object already managed by this realm keeps its existing row
      if (!RealmObject.r8(object)
          && realmObjectProxy.realmGet$proxyState().d != null && realmObjectProxy.realmGet$proxyState().d.n.c_4.equals(realm.n.c_4)) {
        return realmObjectProxy.realmGet$proxyState().c.getObjectKey();
      }
    }
    Table table = realm.v.h(UserAccountDataEntity.class);
    long tableNativePtr = table.l;
    RealmSchema schema = realm.v;
    // schema.a() runs before schema.g is read for the column info.
    schema.a();
    UserAccountDataEntityColumnInfo columnInfo = (UserAccountDataEntityColumnInfo) schema.g.a(UserAccountDataEntity.class);
    long objKey = OsObject.createRow(table);
    // The new key is cached before any field is written, so the cache holds the mapping even if a
    // later write throws.
    cache.put(object, objKey);
    String realmGet$type = object.getType();
    // Each field is written explicitly, with a null-setting call for null, so a new row never
    // keeps an unwritten value.
    if (realmGet$type != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, objKey, realmGet$type, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, objKey, false);
    }
    String realmGet$contentStr = object.getContentStr();
    if (realmGet$contentStr != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.contentStrIndex, objKey, realmGet$contentStr, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.contentStrIndex, objKey, false);
    }
    return objKey;
  }
}
