/*
 * Maps the SharedSessionEntity model onto a Realm table with seven columns: six strings and one
 * integer. The static schemaInfo describes the expected table, a_2 holds one column key per
 * property, and every accessor reads or writes the row held in proxyState through those keys.
 * realm$injectObjectContext must fill columnInfo and proxyState before any accessor, toString,
 * equals or hashCode runs, since all of them dereference those fields. copyOrUpdate, insert and
 * insertList turn model objects into rows, and reuse what is already there when an object is
 * already managed by a Realm with the same path.
 */
package io.realm;

import db.ColumnInfo;
import db.Row;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import model.SharedSessionEntity;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class i2_2 extends SharedSessionEntity
    implements RealmObjectProxy {

  /**
   * Built once when the class loads; the seven properties declared there must stay in step with
   * the seven keys a_2 looks up and with the count 7 that both builders receive.
   */
  public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Holds one column key per model property, resolved by name from the SharedSessionEntity object
   * schema; accessors and insert paths reach cells only through these keys, so a new column needs
   * a field here, a lookup in the constructor and a line in copy.
   */
  @SuppressWarnings("unused")
  public static final class a_2 extends ColumnInfo {
    public long roomIdIndex;
    public long algorithmIndex;
    public long sessionIdIndex;
    public long userIdIndex;
    public long deviceIdIndex;
    public long deviceIdentityKeyIndex;
    public long chainIndexIndex;

    public a_2(OsSchemaInfo schemaInfo) {
      // The 7 matches the seven keys assigned below.
      super(7, true);
      // Every key is taken from this one object schema, so all seven refer to the same table.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("SharedSessionEntity");
      this.roomIdIndex = b("roomId", "roomId", objectSchemaInfo);
      this.algorithmIndex = b("algorithm", "algorithm", objectSchemaInfo);
      this.sessionIdIndex = b("sessionId", "sessionId", objectSchemaInfo);
      this.userIdIndex = b("userId", "userId", objectSchemaInfo);
      this.deviceIdIndex = b("deviceId", "deviceId", objectSchemaInfo);
      this.deviceIdentityKeyIndex = b("deviceIdentityKey", "deviceIdentityKey", objectSchemaInfo);
      this.chainIndexIndex = b("chainIndex", "chainIndex", objectSchemaInfo);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
      final a_2 srcInfo = (a_2) src;
      final a_2 dstInfo = (a_2) dst;
      dstInfo.roomIdIndex = srcInfo.roomIdIndex;
      dstInfo.algorithmIndex = srcInfo.algorithmIndex;
      dstInfo.sessionIdIndex = srcInfo.sessionIdIndex;
      dstInfo.userIdIndex = srcInfo.userIdIndex;
      dstInfo.deviceIdIndex = srcInfo.deviceIdIndex;
      dstInfo.deviceIdentityKeyIndex = srcInfo.deviceIdentityKeyIndex;
      dstInfo.chainIndexIndex = srcInfo.chainIndexIndex;
    }
  }

  /**
   * Null until realm$injectObjectContext runs; after that every cell access is addressed by these
   * keys.
   */
  public a_2 columnInfo;
  /**
   * Its d is the owning Realm and c the backing row; e and f come from the injected context, and b
   * chooses which write path the setters take.
   */
  public ProxyState<SharedSessionEntity> proxyState;

  public i2_2() {
    proxyState.b();
  }

  @Override
  public void realm$injectObjectContext() {
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
    this.columnInfo = (a_2) context.c;
    proxyState = new ProxyState<SharedSessionEntity>(this);
    proxyState.d = context.a;
    proxyState.c = context.b;
    proxyState.e = context.d;
    proxyState.f = context.e;
  }

  @Override
  @SuppressWarnings("cast")
  public String getRoomId() {
    // Each getter calls proxyState.d.e() before touching the row, then returns the cell for its
    // column key as stored.
    proxyState.d.e();
    return (java.lang.String) proxyState.c.getString(columnInfo.roomIdIndex);
  }

  @Override
  public void setRoomId(String value) {
    // With proxyState.b set, the write goes through the row's table by object key instead of the
    // row itself; if proxyState.e is false on that path, the value is dropped and nothing is
    // written.
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      final Row row = proxyState.c;
      if (value == null) {
        row.getTable().v(columnInfo.roomIdIndex, row.getObjectKey(), true);
      } else {
        row.getTable().w(columnInfo.roomIdIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    // On the direct path a null value becomes setNull, because setString is only used for non-null
    // values.
    proxyState.d.e();
    if (value == null) {
      proxyState.c.setNull(columnInfo.roomIdIndex);
    } else {
      proxyState.c.setString(columnInfo.roomIdIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String getAlgorithm() {
    proxyState.d.e();
    return (java.lang.String) proxyState.c.getString(columnInfo.algorithmIndex);
  }

  @Override
  public void setAlgorithm(String value) {
    // Same two-path write as setRoomId, aimed at the algorithm column.
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      final Row row = proxyState.c;
      if (value == null) {
        row.getTable().v(columnInfo.algorithmIndex, row.getObjectKey(), true);
      } else {
        row.getTable().w(columnInfo.algorithmIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.e();
    if (value == null) {
      proxyState.c.setNull(columnInfo.algorithmIndex);
    } else {
      proxyState.c.setString(columnInfo.algorithmIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String getSessionId() {
    proxyState.d.e();
    return (java.lang.String) proxyState.c.getString(columnInfo.sessionIdIndex);
  }

  @Override
  public String getUserId() {
    proxyState.d.e();
    return (java.lang.String) proxyState.c.getString(columnInfo.userIdIndex);
  }

  @Override
  public String getDeviceId() {
    proxyState.d.e();
    return (java.lang.String) proxyState.c.getString(columnInfo.deviceIdIndex);
  }

  /**
   * Declares the properties in the same order a_2 reads them; the four id and key columns are the
   * only ones passed true as the fifth argument of builder.c, and chainIndex is the only INTEGER
   * column.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "SharedSessionEntity", false, 7, 0);
    builder.c("", "roomId", RealmFieldType.STRING, false, false, false);
    builder.c("", "algorithm", RealmFieldType.STRING, false, false, false);
    builder.c("", "sessionId", RealmFieldType.STRING, false, true, false);
    builder.c("", "userId", RealmFieldType.STRING, false, true, false);
    builder.c("", "deviceId", RealmFieldType.STRING, false, true, false);
    builder.c("", "deviceIdentityKey", RealmFieldType.STRING, false, true, false);
    builder.c("", "chainIndex", RealmFieldType.INTEGER, false, false, false);
    return builder.e();
  }

  /**
   * Returns a managed counterpart of object: the object itself if a Realm with the same path
   * already manages it, the proxy this cache already maps it to, or else a proxy over a new row
   * filled from every getter.
   */
  public static SharedSessionEntity copyOrUpdate(Realm realm, a_2 columnInfo, SharedSessionEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.r8(object)) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      if (objectProxy.realmGet$proxyState().d != null) {
        BaseRealm otherRealm = objectProxy.realmGet$proxyState().d;
        // A managed object whose Realm has a different m value from the target is rejected with
        // IllegalArgumentException instead of being copied.
        if (otherRealm.m != realm.m) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same path means the object already lives in this Realm, so it is returned unchanged and
        // no row is created.
        if (otherRealm.n.c_4.equals(realm.n.c_4)) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
    // The cache makes one source object reached twice during a single copy resolve to the same
    // proxy.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (SharedSessionEntity) cachedRealmObject;
    }

    SharedSessionEntity realmObject;
    cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      realmObject = (SharedSessionEntity) cachedRealmObject;
    } else {
      Table table = realm.v.h(SharedSessionEntity.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      // Strings go through E and the integer chainIndex through e; a null from any getter is
      // passed on as is.
      builder.E(columnInfo.roomIdIndex, object.getRoomId());
      builder.E(columnInfo.algorithmIndex, object.getAlgorithm());
      builder.E(columnInfo.sessionIdIndex, object.getSessionId());
      builder.E(columnInfo.userIdIndex, object.getUserId());
      builder.E(columnInfo.deviceIdIndex, object.getDeviceId());
      builder.E(columnInfo.deviceIdentityKeyIndex, object.getDeviceIdentityKey());
      builder.e(columnInfo.chainIndexIndex, object.getChainIndex());
      UncheckedRow row = builder.M();
      BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
      RealmSchema schema = realm.v;
      schema.a();
      ColumnInfo realmColumnInfo = schema.g.a(SharedSessionEntity.class);
      List<String> excludeFields = Collections.emptyList();
      // The context is given the Realm, the new row, the schema's column keys, false and an empty
      // field list before the proxy is constructed, and a() is called on it after;
      // realm$injectObjectContext reads these same five slots.
      objectContext.a = realm;
      objectContext.b = row;
      objectContext.c = realmColumnInfo;
      objectContext.d = false;
      objectContext.e = excludeFields;
      realmObject = new i2_2();
      objectContext.a();
      // Recording the source object makes later lookups of it in this cache return this proxy.
      cache.put(object, (RealmObjectProxy) realmObject);
    }
    return realmObject;
  }

  /**
   * Writes object as a new row through the raw table pointer and returns the new object key; an
   * object already managed by a Realm with this path is not copied, and its existing key is
   * returned.
   */
  public static long insert(Realm realm, SharedSessionEntity object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.r8(object)) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      if (objectProxy.realmGet$proxyState().d != null && objectProxy.realmGet$proxyState().d.n.c_4.equals(realm.n.c_4)) {
        return objectProxy.realmGet$proxyState().c.getObjectKey();
      }
    }
    Table table = realm.v.h(SharedSessionEntity.class);
    long tableNativePtr = table.l;
    RealmSchema schema = realm.v;
    schema.a();
    a_2 columnInfo = (a_2) schema.g.a(SharedSessionEntity.class);
    // The key is cached before any cell is written, so the cache maps object to its row even if a
    // later cell write throws.
    long objKey = OsObject.createRow(table);
    cache.put(object, objKey);
    String realmGet$roomId = object.getRoomId();
    // Each field becomes either a value or an explicit null, so every cell of the new row is
    // written exactly once.
    if (realmGet$roomId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, objKey, realmGet$roomId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.roomIdIndex, objKey, false);
    }
    String realmGet$algorithm = object.getAlgorithm();
    if (realmGet$algorithm != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.algorithmIndex, objKey, realmGet$algorithm, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.algorithmIndex, objKey, false);
    }
    String realmGet$sessionId = object.getSessionId();
    if (realmGet$sessionId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.sessionIdIndex, objKey, realmGet$sessionId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.sessionIdIndex, objKey, false);
    }
    String realmGet$userId = object.getUserId();
    if (realmGet$userId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, objKey, realmGet$userId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, objKey, false);
    }
    String realmGet$deviceId = object.getDeviceId();
    if (realmGet$deviceId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.deviceIdIndex, objKey, realmGet$deviceId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.deviceIdIndex, objKey, false);
    }
    String realmGet$deviceIdentityKey = object.getDeviceIdentityKey();
    if (realmGet$deviceIdentityKey != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.deviceIdentityKeyIndex, objKey, realmGet$deviceIdentityKey, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.deviceIdentityKeyIndex, objKey, false);
    }
    // getChainIndex returns Integer; longValue widens it, so 42 is stored as 42L.
    Number realmGet$chainIndex = object.getChainIndex();
    if (realmGet$chainIndex != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.chainIndexIndex, objKey, realmGet$chainIndex.longValue(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.chainIndexIndex, objKey, false);
    }
    return objKey;
  }

  /**
   * Inserts each element as insert does, but looks up the table pointer and column keys once for
   * the whole batch and returns nothing, leaving the new keys only in cache. An empty iterator
   * writes nothing.
   */
  public static void insertList(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel,Long> cache) {
    Table table = realm.v.h(SharedSessionEntity.class);
    long tableNativePtr = table.l;
    RealmSchema schema = realm.v;
    schema.a();
    a_2 columnInfo = (a_2) schema.g.a(SharedSessionEntity.class);
    SharedSessionEntity object = null;
    while (iterator.hasNext()) {
      // The cast means any element that is not a SharedSessionEntity stops the loop with
      // ClassCastException, after earlier elements were already written.
      object = (SharedSessionEntity) iterator.next();
      // An object already in cache, whether listed twice or inserted earlier with the same map, is
      // skipped, so it gets at most one row.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.r8((RealmModel) object)) {
          RealmObjectProxy objectProxy = (RealmObjectProxy) object;
          if (objectProxy.realmGet$proxyState().d != null && objectProxy.realmGet$proxyState().d.n.c_4.equals(realm.n.c_4)) {
            // A managed object from a Realm with the same path is mapped to its existing key and
            // no row is created for it.
            cache.put(object, objectProxy.realmGet$proxyState().c.getObjectKey());
            continue;
          }
        }
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$roomId = object.getRoomId();
        if (realmGet$roomId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, objKey, realmGet$roomId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.roomIdIndex, objKey, false);
        }
        String realmGet$algorithm = object.getAlgorithm();
        if (realmGet$algorithm != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.algorithmIndex, objKey, realmGet$algorithm, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.algorithmIndex, objKey, false);
        }
        String realmGet$sessionId = object.getSessionId();
        if (realmGet$sessionId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.sessionIdIndex, objKey, realmGet$sessionId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.sessionIdIndex, objKey, false);
        }
        String realmGet$userId = object.getUserId();
        if (realmGet$userId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, objKey, realmGet$userId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, objKey, false);
        }
        String realmGet$deviceId = object.getDeviceId();
        if (realmGet$deviceId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.deviceIdIndex, objKey, realmGet$deviceId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.deviceIdIndex, objKey, false);
        }
        String realmGet$deviceIdentityKey = object.getDeviceIdentityKey();
        if (realmGet$deviceIdentityKey != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.deviceIdentityKeyIndex, objKey, realmGet$deviceIdentityKey, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.deviceIdentityKeyIndex, objKey, false);
        }
        Number realmGet$chainIndex = object.getChainIndex();
        if (realmGet$chainIndex != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.chainIndexIndex, objKey, realmGet$chainIndex.longValue(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.chainIndexIndex, objKey, false);
        }
      }
    }
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * A null cell returns null; otherwise the stored long is narrowed to int, keeping its low 32
   * bits, so a stored 4294967303 (2^32 + 7) would come back as 7.
   */
  @Override
  public Integer getChainIndex() {
    proxyState.d.e();
    if (proxyState.c.isNull(columnInfo.chainIndexIndex)) {
      return null;
    }
    return (int) proxyState.c.getLong(columnInfo.chainIndexIndex);
  }

  @Override
  public void setChainIndex(Integer value) {
    // Only an Integer is accepted, so values written here always fit in int; the two paths mirror
    // the string setters, with u on the table in place of w.
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      final Row row = proxyState.c;
      if (value == null) {
        row.getTable().v(columnInfo.chainIndexIndex, row.getObjectKey(), true);
      } else {
        row.getTable().u(columnInfo.chainIndexIndex, row.getObjectKey(), value.intValue(), true);
      }
      return;
    }
    proxyState.d.e();
    if (value == null) {
      proxyState.c.setNull(columnInfo.chainIndexIndex);
    } else {
      proxyState.c.setLong(columnInfo.chainIndexIndex, value.intValue());
    }
  }

  @Override
  public void setSessionId(String value) {
    // Same two-path write as setRoomId, aimed at the sessionId column.
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      final Row row = proxyState.c;
      if (value == null) {
        row.getTable().v(columnInfo.sessionIdIndex, row.getObjectKey(), true);
      } else {
        row.getTable().w(columnInfo.sessionIdIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.e();
    if (value == null) {
      proxyState.c.setNull(columnInfo.sessionIdIndex);
    } else {
      proxyState.c.setString(columnInfo.sessionIdIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String getDeviceIdentityKey() {
    proxyState.d.e();
    return (java.lang.String) proxyState.c.getString(columnInfo.deviceIdentityKeyIndex);
  }

  @Override
  public void setDeviceIdentityKey(String value) {
    // Same two-path write as setRoomId, aimed at the deviceIdentityKey column.
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      final Row row = proxyState.c;
      if (value == null) {
        row.getTable().v(columnInfo.deviceIdentityKeyIndex, row.getObjectKey(), true);
      } else {
        row.getTable().w(columnInfo.deviceIdentityKeyIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.e();
    if (value == null) {
      proxyState.c.setNull(columnInfo.deviceIdentityKeyIndex);
    } else {
      proxyState.c.setString(columnInfo.deviceIdentityKeyIndex, value);
    }
  }

  @Override
  public void setUserId(String value) {
    // Same two-path write as setRoomId, aimed at the userId column.
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      final Row row = proxyState.c;
      if (value == null) {
        row.getTable().v(columnInfo.userIdIndex, row.getObjectKey(), true);
      } else {
        row.getTable().w(columnInfo.userIdIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.e();
    if (value == null) {
      proxyState.c.setNull(columnInfo.userIdIndex);
    } else {
      proxyState.c.setString(columnInfo.userIdIndex, value);
    }
  }

  @Override
  public void setDeviceId(String value) {
    // Same two-path write as setRoomId, aimed at the deviceId column.
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      final Row row = proxyState.c;
      if (value == null) {
        row.getTable().v(columnInfo.deviceIdIndex, row.getObjectKey(), true);
      } else {
        row.getTable().w(columnInfo.deviceIdIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.e();
    if (value == null) {
      proxyState.c.setNull(columnInfo.deviceIdIndex);
    } else {
      proxyState.c.setString(columnInfo.deviceIdIndex, value);
    }
  }

  @Override
  public String toString() {
    // When RealmObject.s8 returns false no cell is read; otherwise all seven columns are listed in
    // schema order, e.g. SharedSessionEntity =
    // proxy[{roomId:r1},{algorithm:null},...,{chainIndex:3}].
    if (!RealmObject.s8(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("SharedSessionEntity = proxy[");
    stringBuilder.append("{");
    stringBuilder.append("roomId:");
    // A non-null value is read twice, once for the test and once to append; a null is printed as
    // the word null.
    stringBuilder.append(getRoomId() != null ? getRoomId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("algorithm:");
    stringBuilder.append(getAlgorithm() != null ? getAlgorithm() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("sessionId:");
    stringBuilder.append(getSessionId() != null ? getSessionId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("userId:");
    stringBuilder.append(getUserId() != null ? getUserId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("deviceId:");
    stringBuilder.append(getDeviceId() != null ? getDeviceId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("deviceIdentityKey:");
    stringBuilder.append(getDeviceIdentityKey() != null ? getDeviceIdentityKey() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("chainIndex:");
    stringBuilder.append(getChainIndex() != null ? getChainIndex() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    // Uses the Realm path, table name and object key, all of which equals also compares, so
    // proxies that compare equal get the same hash.
    String realmName = proxyState.d.n.c_4;
    String tableName = proxyState.c.getTable().l();
    long objKey = proxyState.c.getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the high 32 bits of the key into the low ones: with both names null and objKey 5,
    // result goes 17, 527, 16337, then 31 * 16337 + 5 = 506452; a key of 2^32 + 1 folds to 0.
    result = 31 * result + (int) (objKey ^ (objKey >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || i2_2.class != o.getClass()) return false;

    i2_2 aSharedSessionEntity = (i2_2)o;

    BaseRealm realm = this.proxyState.d;
    BaseRealm otherRealm = aSharedSessionEntity.proxyState.d;
    String path = realm.n.c_4;
    String otherPath = otherRealm.n.c_4;
    // Two null paths count as equal; a null path against a non-null one does not.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.W() != otherRealm.W()) return false;
    // Rows of the same table and key still differ when their Realms report different version IDs.
    if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) return false;

    String tableName = proxyState.c.getTable().l();
    String otherTableName = aSharedSessionEntity.proxyState.c.getTable().l();
    // The table name is compared with the same null rule as the path.
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    return proxyState.c.getObjectKey() == aSharedSessionEntity.proxyState.c.getObjectKey();

  }
}
