/*
 * Binds a RoomMemberSummary to one row of the "RoomMemberSummaryEntity" table, so that its getters
 * and setters read and write that row's eight columns rather than Java fields. The static
 * copyOrUpdate, insertOrUpdate and insertOrUpdateList methods put plain objects into the table,
 * matching existing rows by the primaryKey string. copyOrUpdate fills the shared
 * RealmObjectContext from BaseRealm.u with the realm, row and column info before it constructs a
 * proxy, and calls a() on that context afterwards; S7 copies those same context fields into
 * proxyState. In every writer, a cache keyed by the source object makes a repeated object map to
 * the row it already got. The nested RoomMemberSummaryEntityColumnInfo holds the column keys,
 * which are resolved by column name.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.realm.model.RoomMemberSummary;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public class a5_2 extends RoomMemberSummary
  implements RealmObjectProxy {

  // Schema this proxy expects for the "RoomMemberSummaryEntity" table.
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

  static {
    // The 8 passed here matches the eight columns declared below, the eight key fields of
    // RoomMemberSummaryEntityColumnInfo and the 8 in its constructor, so all four must change
    // together when a column is added or removed.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RoomMemberSummaryEntity", false, 8, 0);
    builder.c("", "primaryKey", RealmFieldType.STRING, true, false, true);
    builder.c("", "userId", RealmFieldType.STRING, false, true, true);
    builder.c("", "roomId", RealmFieldType.STRING, false, true, true);
    builder.c("", "displayName", RealmFieldType.STRING, false, true, false);
    builder.c("", "avatarUrl", RealmFieldType.STRING, false, false, false);
    builder.c("", "reason", RealmFieldType.STRING, false, false, false);
    builder.c("", "isDirect", RealmFieldType.BOOLEAN, false, false, true);
    builder.c("", "membershipStr", RealmFieldType.STRING, false, false, false);
    // Built once, when the class is initialised; every instance shares the result.
    expectedObjectSchemaInfo = builder.e();
  }

  /**
   * Both fields stay null until S7 runs, and every accessor below dereferences them, so calling an
   * accessor on a proxy that S7 has not set up ends in a NullPointerException.
   */
  public RoomMemberSummaryEntityColumnInfo columnInfo;
  public ProxyState<RoomMemberSummary> proxyState;

  /**
   * proxyState must already be non-null when this line runs, because it is dereferenced without a
   * check.
   */
  public a5_2() {
    proxyState.b();
  }

  // Takes the column info and the row state from the thread's current object context.
  @Override
  public void S7() {
    // A second call keeps the first state, so a proxy stays bound to the row it was first given
    // even if the context is later refilled.
    if (proxyState != null) {
      return;
    }

    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
    // The cast holds only when the context was filled with this table's column info, as
    // copyOrUpdate does just before it constructs a proxy; any other ColumnInfo gives a
    // ClassCastException.
    columnInfo = (RoomMemberSummaryEntityColumnInfo) context.c;
    proxyState = new ProxyState<>(this);
    // The copied values are the realm, the row and two flags; proxyState.b and proxyState.e later
    // choose between the setters' branches.
    proxyState.d = context.a;
    proxyState.c = context.b;
    proxyState.e = context.d;
    proxyState.f = context.e;
  }

  @Override
  public ProxyState<?> q5() {
    return proxyState;
  }

  /**
   * Each getter calls e() on the realm in proxyState.d and then reads the column by its key from
   * the row in proxyState.c; the getters never cache values.
   */
  @Override
  public String getPrimaryKey() {
    proxyState.d.e();
    return proxyState.c.getString(columnInfo.primaryKeyColKey);
  }

  /**
   * The value is never written: when proxyState.b is true the call returns quietly, otherwise it
   * throws. The key column is filled only by copyOrUpdate, insertOrUpdate and insertOrUpdateList.
   */
  @Override
  public void setPrimaryKey(String value) {
    // Primary key fields are not allowed to be changed after they have been set.
    if (!proxyState.b) {
      throw e1_2.a(proxyState.d, "Primary key field 'primaryKey' cannot be changed after object was created.");
    }
  }

  @Override
  public String getUserId() {
    proxyState.d.e();
    return proxyState.c.getString(columnInfo.userIdColKey);
  }

  /**
   * Setters branch on proxyState.b. When b is true, the write goes through the row's table by
   * object key, or is skipped entirely when proxyState.e is false. When b is false, e() runs on
   * the realm and the row is written directly.
   */
  @Override
  public void setUserId(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        // This return comes before the null check, so a null value is accepted without error when
        // proxyState.e is false.
        return;
      }
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
      }
      proxyState.c.getTable().w(columnInfo.userIdColKey, proxyState.c.getObjectKey(), value, true);
    } else {
      // e() runs before the null check, so it is called even when the value is then rejected.
      proxyState.d.e();
      // userId and roomId reject null in both branches; passing null throws
      // IllegalArgumentException and leaves the column unchanged.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
      }
      proxyState.c.setString(columnInfo.userIdColKey, value);
    }
  }

  @Override
  public String getRoomId() {
    proxyState.d.e();
    return proxyState.c.getString(columnInfo.roomIdColKey);
  }

  @Override
  public void setRoomId(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'roomId' to null.");
      }
      proxyState.c.getTable().w(columnInfo.roomIdColKey, proxyState.c.getObjectKey(), value, true);
    } else {
      proxyState.d.e();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'roomId' to null.");
      }
      proxyState.c.setString(columnInfo.roomIdColKey, value);
    }
  }

  @Override
  public String getDisplayName() {
    proxyState.d.e();
    return proxyState.c.getString(columnInfo.displayNameColKey);
  }

  /**
   * Unlike userId and roomId, a null value here clears the column, through v() on the table or
   * setNull() on the row, instead of throwing.
   */
  @Override
  public void setDisplayName(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      if (value == null) {
        proxyState.c.getTable().v(columnInfo.displayNameColKey, proxyState.c.getObjectKey(), true);
        return;
      }
      proxyState.c.getTable().w(columnInfo.displayNameColKey, proxyState.c.getObjectKey(), value, true);
    } else {
      proxyState.d.e();
      if (value == null) {
        proxyState.c.setNull(columnInfo.displayNameColKey);
        return;
      }
      proxyState.c.setString(columnInfo.displayNameColKey, value);
    }
  }

  @Override
  public String getAvatarUrl() {
    proxyState.d.e();
    return proxyState.c.getString(columnInfo.avatarUrlColKey);
  }

  @Override
  public void setAvatarUrl(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      if (value == null) {
        proxyState.c.getTable().v(columnInfo.avatarUrlColKey, proxyState.c.getObjectKey(), true);
        return;
      }
      proxyState.c.getTable().w(columnInfo.avatarUrlColKey, proxyState.c.getObjectKey(), value, true);
    } else {
      proxyState.d.e();
      if (value == null) {
        proxyState.c.setNull(columnInfo.avatarUrlColKey);
        return;
      }
      proxyState.c.setString(columnInfo.avatarUrlColKey, value);
    }
  }

  @Override
  public String getReason() {
    proxyState.d.e();
    return proxyState.c.getString(columnInfo.reasonColKey);
  }

  @Override
  public void setReason(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      if (value == null) {
        proxyState.c.getTable().v(columnInfo.reasonColKey, proxyState.c.getObjectKey(), true);
        return;
      }
      proxyState.c.getTable().w(columnInfo.reasonColKey, proxyState.c.getObjectKey(), value, true);
    } else {
      proxyState.d.e();
      if (value == null) {
        proxyState.c.setNull(columnInfo.reasonColKey);
        return;
      }
      proxyState.c.setString(columnInfo.reasonColKey, value);
    }
  }

  @Override
  public boolean isDirect() {
    proxyState.d.e();
    return proxyState.c.getBoolean(columnInfo.isDirectColKey);
  }

  @Override
  public void setIsDirect(boolean value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      // isDirect is a primitive boolean, so this setter has no null case and only the b and e
      // checks decide whether it writes.
      final Row row = proxyState.c;
      row.getTable().s(columnInfo.isDirectColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.d.e();
      proxyState.c.setBoolean(columnInfo.isDirectColKey, value);
    }
  }

  @Override
  public String getMembershipStr() {
    proxyState.d.e();
    return proxyState.c.getString(columnInfo.membershipStrColKey);
  }

  @Override
  public void setMembershipStr(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      if (value == null) {
        proxyState.c.getTable().v(columnInfo.membershipStrColKey, proxyState.c.getObjectKey(), true);
        return;
      }
      proxyState.c.getTable().w(columnInfo.membershipStrColKey, proxyState.c.getObjectKey(), value, true);
    } else {
      proxyState.d.e();
      if (value == null) {
        proxyState.c.setNull(columnInfo.membershipStrColKey);
        return;
      }
      proxyState.c.setString(columnInfo.membershipStrColKey, value);
    }
  }

  /**
   * Returns a proxy bound to a row in realm that holds the object's values, creating the row or
   * reusing the row with the same primaryKey when update is true. Calls with the same cache map
   * return the same proxy for a repeated source object.
   */
  public static RoomMemberSummary copyOrUpdate(Realm realm,
      RoomMemberSummaryEntityColumnInfo columnInfo, RoomMemberSummary object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A source that r8 does not flag and that has a realm is already managed. If that realm's m
    // differs from the target's, the call throws. If the c_4 paths are equal, the object is
    // returned unchanged and nothing is written.
    if (object instanceof RealmObjectProxy && !RealmObject.r8(object)) {
      final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      if (realmObjectProxy.q5().d != null) {
        final BaseRealm otherRealm = realmObjectProxy.q5().d;
        if (otherRealm.m != realm.m) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
              " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.n.c_4.equals(realm.n.c_4)) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
    // A hit means this source was copied earlier with the same cache map, so its earlier proxy is
    // returned and no second row is made.
    final RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (RoomMemberSummary) cachedRealmObject;
    }
    RoomMemberSummary realmObject = null;
    // Example: with update true and primaryKey "k1", if f() finds "k1" the proxy wraps that
    // existing row; if f() returns -1 the flag drops to false and "k1" is inserted as a new row
    // below.
    if (update) {
      final Table table = realm.v.h(RoomMemberSummary.class);
      final long rowIndex = table.f(columnInfo.primaryKeyColKey, object.getPrimaryKey());
      if (rowIndex != -1L) {
        try {
          final UncheckedRow row = table.n(rowIndex);
          objectContext.a = realm;
          objectContext.b = row;
          objectContext.c = columnInfo;
          objectContext.d = false;
          objectContext.e = Collections.<String>emptyList();
          realmObject = new a5_2();
          // The proxy is cached before the field values are written, so the source maps to its row
          // even though the writing happens afterwards.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.a();
        }
      } else {
        update = false;
      }
    }

    // All eight values, including null strings, are given to the builder before U() is called;
    // realmObject here is the proxy made for the row found above.
    if (update) {
      final Table table = realm.v.h(RoomMemberSummary.class);
      final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.E(columnInfo.primaryKeyColKey, object.getPrimaryKey());
      builder.E(columnInfo.userIdColKey, object.getUserId());
      builder.E(columnInfo.roomIdColKey, object.getRoomId());
      builder.E(columnInfo.displayNameColKey, object.getDisplayName());
      builder.E(columnInfo.avatarUrlColKey, object.getAvatarUrl());
      builder.E(columnInfo.reasonColKey, object.getReason());
      builder.a(columnInfo.isDirectColKey, object.isDirect());
      builder.E(columnInfo.membershipStrColKey, object.getMembershipStr());
      builder.U();
    } else {
      RealmObjectProxy cachedObject = cache.get(object);
      if (cachedObject != null) {
        realmObject = (RoomMemberSummary) cachedObject;
      } else {
        // The insert path passes the source's primaryKey to the builder along with the other
        // values, and M() returns the new row that the proxy is bound to.
        final Table table = realm.v.h(RoomMemberSummary.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.E(columnInfo.primaryKeyColKey, object.getPrimaryKey());
        builder.E(columnInfo.userIdColKey, object.getUserId());
        builder.E(columnInfo.roomIdColKey, object.getRoomId());
        builder.E(columnInfo.displayNameColKey, object.getDisplayName());
        builder.E(columnInfo.avatarUrlColKey, object.getAvatarUrl());
        builder.E(columnInfo.reasonColKey, object.getReason());
        builder.a(columnInfo.isDirectColKey, object.isDirect());
        builder.E(columnInfo.membershipStrColKey, object.getMembershipStr());
        final UncheckedRow row = builder.M();
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        final RealmSchema schema = realm.v;
        schema.a();
        // The proxy here gets the column info from the schema, not the columnInfo parameter that
        // the update path uses.
        final ColumnInfo rowColumnInfo = schema.g.a(RoomMemberSummary.class);
        context.a = realm;
        context.b = row;
        context.c = rowColumnInfo;
        context.d = false;
        context.e = Collections.<String>emptyList();
        realmObject = new a5_2();
        context.a();
        cache.put(object, (RealmObjectProxy) realmObject);
      }
    }
    return realmObject;
  }

  /**
   * Writes the object's values straight into the table through native calls and returns the object
   * key of the row used; no proxy is made. Unlike copyOrUpdate, it does not consult the cache
   * before writing, and it always overwrites every column of a matched row.
   */
  public static long insertOrUpdate(Realm realm, RoomMemberSummary object,
      Map<RealmModel, Long> cache) {
    // A managed object whose realm has the same c_4 path as the target is not rewritten; its
    // existing object key is returned.
    if (object instanceof RealmObjectProxy
      && !RealmObject.r8(object)
      && ((RealmObjectProxy) object).q5().d != null
      && ((RealmObjectProxy) object).q5().d.n.c_4.equals(realm.n.c_4)) {
      return ((RealmObjectProxy) object).q5().c.getObjectKey();
    }
    final Table table = realm.v.h(RoomMemberSummary.class);
    final long tableNativePtr = table.l;
    final RealmSchema schema = realm.v;
    schema.a();
    final RoomMemberSummaryEntityColumnInfo columnInfo = (RoomMemberSummaryEntityColumnInfo) schema.g.a(RoomMemberSummary.class);
    long objKey = -1L;
    final String primaryKeyValue = object.getPrimaryKey();
    // A null primaryKey skips the lookup, so objKey stays -1 and a row is created with that null
    // key.
    if (primaryKeyValue != null) {
      objKey = Table.nativeFindFirstString(tableNativePtr, columnInfo.primaryKeyColKey, primaryKeyValue);
    }
    if (objKey == -1L) {
      objKey = OsObject.createRowWithPrimaryKey(table, columnInfo.primaryKeyColKey, primaryKeyValue);
    }
    // The key is cached before the columns are set, so callers sharing this map see the mapping
    // even for a row still being filled.
    cache.put(object, objKey);
    // Unlike the setters, a null userId or roomId is not rejected here; it is passed on to
    // nativeSetNull.
    String realmGet$userId = object.getUserId();
    if (realmGet$userId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.userIdColKey, objKey, realmGet$userId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, objKey, false);
    }
    String realmGet$roomId = object.getRoomId();
    if (realmGet$roomId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.roomIdColKey, objKey, realmGet$roomId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.roomIdColKey, objKey, false);
    }
    String realmGet$displayName = object.getDisplayName();
    if (realmGet$displayName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.displayNameColKey, objKey, realmGet$displayName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.displayNameColKey, objKey, false);
    }
    String realmGet$avatarUrl = object.getAvatarUrl();
    if (realmGet$avatarUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.avatarUrlColKey, objKey, realmGet$avatarUrl, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.avatarUrlColKey, objKey, false);
    }
    String realmGet$reason = object.getReason();
    if (realmGet$reason != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.reasonColKey, objKey, realmGet$reason, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.reasonColKey, objKey, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isDirectColKey, objKey, object.isDirect(), false);
    String realmGet$membershipStr = object.getMembershipStr();
    if (realmGet$membershipStr != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.membershipStrColKey, objKey, realmGet$membershipStr, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.membershipStrColKey, objKey, false);
    }
    return objKey;
  }

  /**
   * Same row matching and column writing as insertOrUpdate, applied to each object of the
   * iterator, with the table, its native pointer and the column info looked up once before the
   * loop.
   */
  public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.v.h(RoomMemberSummary.class);
    final long tableNativePtr = table.l;
    final RealmSchema schema = realm.v;
    schema.a();
    final RoomMemberSummaryEntityColumnInfo columnInfo = (RoomMemberSummaryEntityColumnInfo) schema.g.a(RoomMemberSummary.class);
    long objKey = -1L;
    RoomMemberSummary object = null;
    while (objects.hasNext()) {
      object = (RoomMemberSummary) objects.next();
      // Duplicates are written once: for objects A, B, A the second A is skipped because A is
      // already cached, even if its fields changed meanwhile.
      if(cache.containsKey(object)) {
        continue;
      }
      // A managed object from the same realm path only records its existing key in the cache; its
      // columns are not written.
      if (object instanceof RealmObjectProxy
        && !RealmObject.r8(object)
        && ((RealmObjectProxy) object).q5().d != null
        && ((RealmObjectProxy) object).q5().d.n.c_4.equals(realm.n.c_4)) {
        cache.put(object, ((RealmObjectProxy) object).q5().c.getObjectKey());
        continue;
      }
      // objKey is reset for each object, so a key found for an earlier object cannot leak into the
      // lookup for this one.
      objKey = -1L;
      final String primaryKeyValue = object.getPrimaryKey();
      if (primaryKeyValue != null) {
        // Two different objects with the same primaryKey "k" end up on one row: the second lookup
        // finds the row made for the first and overwrites its columns, so the last values win.
        objKey = Table.nativeFindFirstString(tableNativePtr, columnInfo.primaryKeyColKey, primaryKeyValue);
      }
      if(objKey == -1L) {
        objKey = OsObject.createRowWithPrimaryKey(table, columnInfo.primaryKeyColKey, primaryKeyValue);
      }
      cache.put(object, objKey);
      String realmGet$userId = object.getUserId();
      if (realmGet$userId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.userIdColKey, objKey, realmGet$userId, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, objKey, false);
      }
      String realmGet$roomId = object.getRoomId();
      if (realmGet$roomId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.roomIdColKey, objKey, realmGet$roomId, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.roomIdColKey, objKey, false);
      }
      String realmGet$displayName = object.getDisplayName();
      if (realmGet$displayName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.displayNameColKey, objKey, realmGet$displayName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.displayNameColKey, objKey, false);
      }
      String realmGet$avatarUrl = object.getAvatarUrl();
      if (realmGet$avatarUrl != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.avatarUrlColKey, objKey, realmGet$avatarUrl, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.avatarUrlColKey, objKey, false);
      }
      String realmGet$reason = object.getReason();
      if (realmGet$reason != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.reasonColKey, objKey, realmGet$reason, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.reasonColKey, objKey, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isDirectColKey, objKey, object.isDirect(), false);
      String realmGet$membershipStr = object.getMembershipStr();
      if (realmGet$membershipStr != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.membershipStrColKey, objKey, realmGet$membershipStr, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.membershipStrColKey, objKey, false);
      }
    }
  }

  @Override
  public String toString() {
    // When s8 rejects this proxy, the fixed text is returned without reading any column.
    if (!RealmObject.s8(this)) {
      return "Invalid object";
    }
    // Output looks like RoomMemberSummaryEntity =
    // proxy[{primaryKey:k1},{userId:u1},...,{isDirect:true},{membershipStr:null}] with columns in
    // schema order.
    StringBuilder stringBuilder = new StringBuilder("RoomMemberSummaryEntity = proxy[");
    stringBuilder.append("{primaryKey:");
    stringBuilder.append(getPrimaryKey());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{userId:");
    stringBuilder.append(getUserId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{roomId:");
    stringBuilder.append(getRoomId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{displayName:");
    // The nullable getters are called twice each, once for the test and once for the value, and
    // each call reads the row again.
    stringBuilder.append(getDisplayName() != null ? getDisplayName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{avatarUrl:");
    stringBuilder.append(getAvatarUrl() != null ? getAvatarUrl() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{reason:");
    stringBuilder.append(getReason() != null ? getReason() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isDirect:");
    stringBuilder.append(isDirect());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{membershipStr:");
    stringBuilder.append(getMembershipStr() != null ? getMembershipStr() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * The hash uses only the realm path, the table name and the object key, never the column values,
   * so it stays the same when fields change and equals() can stay consistent with it.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.d.n.c_4;
    String tableName = proxyState.c.getTable().l();
    long rowIndex = proxyState.c.getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into an int by XORing its high half into its low half; for a small key
    // such as 5 the high half is zero and 5 is added.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Requires the exact proxy class, so a plain RoomMemberSummary or any subclass is never equal
    // to a proxy.
    if (o == null || a5_2.class != o.getClass()) return false;

    a5_2 aRoomMemberSummary = (a5_2)o;

    BaseRealm realm = proxyState.d;
    BaseRealm otherRealm = aRoomMemberSummary.proxyState.d;
    String path = realm.n.c_4;
    String otherPath = otherRealm.n.c_4;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    // Besides the same path, the realms must agree on W() and on the version ID of their p, so the
    // same row seen at different versions is not equal.
    if (realm.W() != otherRealm.W()) return false;
    if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
      return false;
    }

    String tableName = proxyState.c.getTable().l();
    String otherTableName = aRoomMemberSummary.proxyState.c.getTable().l();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Same path, table and object key give the same hashCode, which matches equality being decided
    // by these values plus the realm checks.
    if (proxyState.c.getObjectKey() != aRoomMemberSummary.proxyState.c.getObjectKey()) return false;

    return true;
  }


  /**
   * Holds the table's eight column keys, looked up by name from the schema; the proxy's accessors
   * and the static writers use them to address columns.
   */
  public static final class RoomMemberSummaryEntityColumnInfo extends ColumnInfo {
    public long primaryKeyColKey;
    public long userIdColKey;
    public long roomIdColKey;
    public long displayNameColKey;
    public long avatarUrlColKey;
    public long reasonColKey;
    public long isDirectColKey;
    public long membershipStrColKey;

    public RoomMemberSummaryEntityColumnInfo(OsSchemaInfo schemaInfo) {
      // 8 is the number of key fields declared above.
      super(8, true);
      // Looks up the schema of the "RoomMemberSummaryEntity" table, then resolves each key from it
      // through b() by column name.
      final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RoomMemberSummaryEntity");
      this.primaryKeyColKey = this.b("primaryKey", "primaryKey", objectSchemaInfo);
      this.userIdColKey = this.b("userId", "userId", objectSchemaInfo);
      this.roomIdColKey = this.b("roomId", "roomId", objectSchemaInfo);
      this.displayNameColKey = this.b("displayName", "displayName", objectSchemaInfo);
      this.avatarUrlColKey = this.b("avatarUrl", "avatarUrl", objectSchemaInfo);
      this.reasonColKey = this.b("reason", "reason", objectSchemaInfo);
      this.isDirectColKey = this.b("isDirect", "isDirect", objectSchemaInfo);
      this.membershipStrColKey = this.b("membershipStr", "membershipStr", objectSchemaInfo);
    }

    /**
     * Copies all eight keys from src to dst; both must be RoomMemberSummaryEntityColumnInfo, or
     * the casts throw ClassCastException.
     */
    @Override
    public final void c(ColumnInfo src, ColumnInfo dst) {
      final RoomMemberSummaryEntityColumnInfo srcInfo = (RoomMemberSummaryEntityColumnInfo) src;
      final RoomMemberSummaryEntityColumnInfo dstInfo = (RoomMemberSummaryEntityColumnInfo) dst;
      dstInfo.primaryKeyColKey = srcInfo.primaryKeyColKey;
      dstInfo.userIdColKey = srcInfo.userIdColKey;
      dstInfo.roomIdColKey = srcInfo.roomIdColKey;
      dstInfo.displayNameColKey = srcInfo.displayNameColKey;
      dstInfo.avatarUrlColKey = srcInfo.avatarUrlColKey;
      dstInfo.reasonColKey = srcInfo.reasonColKey;
      dstInfo.isDirectColKey = srcInfo.isDirectColKey;
      dstInfo.membershipStrColKey = srcInfo.membershipStrColKey;
    }
  }
}
