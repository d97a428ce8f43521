/*
 * Maps PendingThreePidEntity objects onto a six-column Realm table and backs each managed object
 * with one row of that table. The static block registers the table schema, and a_2 resolves the
 * column key for each property. Every getter and setter reads or writes the row through h using
 * those keys. t8 copies a plain object into a new row via OsObjectBuilder and fills the
 * thread-local object context before constructing the proxy; realm$injectObjectContext then copies
 * that context into g and h. u8 and v8 insert one object or many by writing columns directly,
 * recording object keys in a cache the caller supplies.
 */
package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.realm.model.PendingThreePidEntity;
import pb.ColumnInfo;
import pb.Row;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class u3_2 extends PendingThreePidEntity
    implements RealmObjectProxy {

  /**
   * Built once in the static block below and holds the six persisted properties in column order:
   * email, msisdn, clientSecret, sendAttempt, sid, submitUrl.
   */
  public static final OsObjectSchemaInfo i;

  /**
   * Column keys for this object's table, taken from the thread-local context in
   * realm$injectObjectContext; every accessor indexes the row with one of its fields.
   */
  public a_2 g;
  /**
   * Links this proxy to its Realm and row; it stays null until realm$injectObjectContext runs,
   * which uses that null as its run-once check.
   */
  public ProxyState<PendingThreePidEntity> h;

  // Schema of the PendingThreePidEntity table: six persisted properties, no computed ones.
  static {
    long[] persistedProperties = new long[6];
    long[] computedProperties = new long[0];
    RealmFieldType type = RealmFieldType.STRING;
    persistedProperties[0] = Property.nativeCreatePersistedProperty("email", "", Property.a(type, false), false, false);
    persistedProperties[1] = Property.nativeCreatePersistedProperty("msisdn", "", Property.a(type, false), false, false);
    // The second argument to Property.a is true for clientSecret, sendAttempt and sid, the three
    // fields whose setters refuse null or take a primitive int, and false for the three whose
    // setters store null.
    persistedProperties[2] = Property.nativeCreatePersistedProperty("clientSecret", "", Property.a(type, true), false, false);
    persistedProperties[3] = Property.nativeCreatePersistedProperty("sendAttempt", "", Property.a(RealmFieldType.INTEGER, true),
        false, false);
    persistedProperties[4] = Property.nativeCreatePersistedProperty("sid", "", Property.a(type, true), false, false);
    persistedProperties[5] = Property.nativeCreatePersistedProperty("submitUrl", "", Property.a(type, false), false, false);
    OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("", "PendingThreePidEntity", false, null);
    OsObjectSchemaInfo.nativeAddProperties(schemaInfo.l, persistedProperties, computedProperties);
    i = schemaInfo;
  }

  /**
   * Holds one native column key per property, named e through j in schema order: e email, f
   * msisdn, g clientSecret, h sendAttempt, i sid, j submitUrl.
   */
  public static final class a_2 extends ColumnInfo {
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;
    public long j;

    public a_2(OsSchemaInfo schemaInfo) {
      // Six matches the number of addColumnDetails calls below.
      super(6, true);
      OsObjectSchemaInfo objectSchemaInfo =
          schemaInfo.getObjectSchemaInfo("PendingThreePidEntity");
      // The Java field name and the column name are the same string for every property here.
      e = addColumnDetails("email", "email", objectSchemaInfo);
      f = addColumnDetails("msisdn", "msisdn", objectSchemaInfo);
      g = addColumnDetails("clientSecret", "clientSecret", objectSchemaInfo);
      h = addColumnDetails("sendAttempt", "sendAttempt", objectSchemaInfo);
      i = addColumnDetails("sid", "sid", objectSchemaInfo);
      j = addColumnDetails("submitUrl", "submitUrl", objectSchemaInfo);
    }

    @Override
    public final void copy(ColumnInfo rawSrc,
        ColumnInfo rawDst) {
      // Both arguments are cast to a_2, so passing any other ColumnInfo subclass throws
      // ClassCastException; all six keys are copied so dst resolves the same columns as src.
      final a_2 src = (a_2) rawSrc;
      final a_2 dst = (a_2) rawDst;
      dst.e = src.e;
      dst.f = src.f;
      dst.g = src.g;
      dst.h = src.h;
      dst.i = src.i;
      dst.j = src.j;
    }
  }

  public u3_2() {
    // Marks construction done, so later setter calls take the checked path through h.row instead
    // of the direct table writes used while underConstruction is true.
    h.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Returning early keeps a second call from replacing the state of a proxy that is already
    // bound to a row.
    if (this.h != null) {
      return;
    }
    // The caller fills this context before creating the proxy and clears it afterwards, as t8
    // does, so this must run while those values are still in place.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.g = (a_2) context.columnInfo;
    this.h = new ProxyState<PendingThreePidEntity>(this);
    h.realm = context.realm;
    h.row = context.row;
    // acceptDefaultValue decides whether setters called during construction write anything; t8
    // sets it to false.
    h.acceptDefaultValue = context.acceptDefaultValue;
    h.excludeFields = context.excludeFields;
  }

  @Override
  public String getEmail() {
    // checkIfValid runs before every read and before every write made outside construction, so
    // access through a closed Realm or from the wrong thread fails before the row is touched.
    h.realm.checkIfValid();
    return h.row.getString(g.e);
  }

  @Override
  public void setEmail(String value) {
    // While the object is being created, values are written straight to the table.
    if (h.underConstruction) {
      // When acceptDefaultValue is false the call is dropped, so the row built by OsObjectBuilder
      // keeps the copied value.
      if (!h.acceptDefaultValue) {return;}
      final Row row = h.row;
      if (value == null) {
        // During construction, writes go through the table by object key with the final flag true;
        // afterwards they go through the row. email accepts null and stores a null cell.
        row.getTable().setNull(g.e, row.getObjectKey(), true);
      } else {
        row.getTable().setString(g.e, row.getObjectKey(), value, true);
      }
      return;
    }

    h.realm.checkIfValid();
    if (value == null) {
      h.row.setNull(g.e);
      return;
    }
    h.row.setString(g.e, value);
  }

  @Override
  public String getMsisdn() {
    h.realm.checkIfValid();
    return h.row.getString(g.f);
  }

  @Override
  public void setMsisdn(String value) {
    // Same two-path pattern as setEmail; a null value is stored as a null cell.
    if (h.underConstruction) {
      if (!h.acceptDefaultValue) {return;}
      final Row row = h.row;
      if (value == null) {
        row.getTable().setNull(g.f, row.getObjectKey(), true);
      } else {
        row.getTable().setString(g.f, row.getObjectKey(), value, true);
      }
      return;
    }

    h.realm.checkIfValid();
    if (value == null) {
      h.row.setNull(g.f);
      return;
    }
    h.row.setString(g.f, value);
  }

  @Override
  public String getClientSecret() {
    h.realm.checkIfValid();
    return h.row.getString(g.g);
  }

  @Override
  public void setClientSecret(String value) {
    if (h.underConstruction) {
      if (!h.acceptDefaultValue) {return;}
      final Row row = h.row;
      if (value == null) {
        // clientSecret refuses null on both paths, but a null passed during construction is
        // dropped silently before this check when acceptDefaultValue is false.
        throw new IllegalArgumentException("Trying to set non-nullable field 'clientSecret' to null.");
      }
      row.getTable().setString(g.g, row.getObjectKey(), value, true);
      return;
    }

    h.realm.checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'clientSecret' to null.");
    }
    h.row.setString(g.g, value);
  }

  @Override
  public int getSendAttempt() {
    h.realm.checkIfValid();
    // The value is stored as a 64-bit long and cast down, so a stored value beyond int range keeps
    // only its low 32 bits; for example, 4294967299 (2^32 + 3) reads back as 3.
    return (int) h.row.getLong(g.h);
  }

  @Override
  public void setSendAttempt(int value) {
    if (h.underConstruction) {
      if (!h.acceptDefaultValue) {return;}
      final Row row = h.row;
      // An int widens to long with no loss, so every value written here reads back unchanged.
      row.getTable().setLong(g.h, row.getObjectKey(), value, true);
      return;
    }

    h.realm.checkIfValid();
    h.row.setLong(g.h, value);
  }

  @Override
  public String getSid() {
    h.realm.checkIfValid();
    return h.row.getString(g.i);
  }

  @Override
  public void setSid(String value) {
    if (h.underConstruction) {
      if (!h.acceptDefaultValue) {return;}
      final Row row = h.row;
      if (value == null) {
        // Like clientSecret, sid refuses null on both paths unless the construction-time call is
        // dropped first.
        throw new IllegalArgumentException("Trying to set non-nullable field 'sid' to null.");
      }
      row.getTable().setString(g.i, row.getObjectKey(), value, true);
      return;
    }

    h.realm.checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'sid' to null.");
    }
    h.row.setString(g.i, value);
  }

  @Override
  public String getSubmitUrl() {
    h.realm.checkIfValid();
    return h.row.getString(g.j);
  }

  @Override
  public void setSubmitUrl(String value) {
    if (h.underConstruction) {
      if (!h.acceptDefaultValue) {return;}
      final Row row = h.row;
      if (value == null) {
        row.getTable().setNull(g.j, row.getObjectKey(), true);
      } else {
        row.getTable().setString(g.j, row.getObjectKey(), value, true);
      }
      return;
    }

    h.realm.checkIfValid();
    // submitUrl is nullable like email: a null value clears the cell instead of throwing.
    if (value == null) {
      h.row.setNull(g.j);
      return;
    }
    h.row.setString(g.j, value);
  }

  @Override
  public String toString() {
    // An invalid proxy returns fixed text without touching the row, since the getters below would
    // fail in checkIfValid.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // For example, a row with email x, msisdn null, clientSecret s, sendAttempt 2, sid 7 and
    // submitUrl null gives PendingThreePidEntity =
    // proxy[{email:x},{msisdn:null},{clientSecret:s},{sendAttempt:2},{sid:7},{submitUrl:null}].
    StringBuilder stringBuilder = new StringBuilder("PendingThreePidEntity = proxy[");
    stringBuilder.append("{email:");
    // Nullable fields are printed as "null" explicitly, and each of their getters is called twice,
    // so the row is read twice. clientSecret and sid are appended directly, and StringBuilder also
    // prints "null" for a null String.
    stringBuilder.append(getEmail() != null ? getEmail() : "null");
    stringBuilder.append("}").append(",");
    stringBuilder.append("{msisdn:");
    stringBuilder.append(getMsisdn() != null ? getMsisdn() : "null");
    stringBuilder.append("}").append(",");
    stringBuilder.append("{clientSecret:");
    stringBuilder.append(getClientSecret());
    stringBuilder.append("}").append(",");
    stringBuilder.append("{sendAttempt:");
    stringBuilder.append(getSendAttempt());
    stringBuilder.append("}").append(",");
    stringBuilder.append("{sid:");
    stringBuilder.append(getSid());
    stringBuilder.append("}").append(",");
    stringBuilder.append("{submitUrl:");
    stringBuilder.append(getSubmitUrl() != null ? getSubmitUrl() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    // Exposes h so the static copy and insert helpers can check which Realm and row a proxy
    // belongs to.
    return h;
  }

  @Override
  public int hashCode() {
    // The hash comes from the Realm file path, the table name and the object key, not from field
    // values, so two proxies for the same row hash alike and editing a field leaves the hash
    // unchanged.
    ProxyState<PendingThreePidEntity> proxyState = this.h;
    String realmName = proxyState.realm.configuration.canonicalPath;
    String tableName = proxyState.row.getTable().l();
    long rowIndex = this.h.row.getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into 32 bits by XOR of its two halves: key 5 gives 5, while key
    // 4294967297 (2^32 + 1) gives 0x100000000, which casts to 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The class must match exactly, so a plain PendingThreePidEntity never equals a proxy.
    if (o == null || u3_2.class != o.getClass()) return false;
    u3_2 aPendingThreePidEntity = (u3_2)o;

    BaseRealm realm = h.realm;
    BaseRealm otherRealm = aPendingThreePidEntity.h.realm;
    String path = realm.configuration.canonicalPath;
    String otherPath = otherRealm.configuration.canonicalPath;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    // Besides the inputs hashCode uses, equality also needs the same frozen state and the same
    // snapshot version, so two proxies of one row from different versions are unequal while still
    // hashing alike.
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    if (!realm.sharedRealm.getVersionID().equals(
        otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = h.row.getTable().l();
    String otherTableName = aPendingThreePidEntity.h.row.getTable().l();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
        return false;

    long objKey = h.row.getObjectKey();
    long otherObjKey = aPendingThreePidEntity.h.row.getObjectKey();
    return objKey == otherObjKey;
  }

  /**
   * Copies newObject into realm and returns a managed proxy. A non-frozen proxy managed by a Realm
   * on another thread is rejected, and one managed by a Realm with the same path is returned as
   * is. Otherwise the cache is checked so that an object reached twice maps to one row, and a new
   * row is built from the object's getters.
   */
  public static PendingThreePidEntity t8(Realm realm, a_2 columnInfo,
      PendingThreePidEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject)) {
      final RealmObjectProxy proxy = (RealmObjectProxy) newObject;
      if (proxy.realmGet$proxyState().realm != null) {
        final BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
        // The thread check comes before the path check, so a managed object from another thread
        // throws even when it refers to the same file.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other"
              + " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
          return newObject;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (PendingThreePidEntity) cachedRealmObject;
    }

    PendingThreePidEntity realmObject = null;

    RealmObjectProxy cachedProxy = cache.get(newObject);
    if (cachedProxy != null) {
      realmObject = (PendingThreePidEntity) cachedProxy;
    } else {
      Table table = realm.schema.getTable(PendingThreePidEntity.class);

      // All six values are staged in the builder and written by one createNewObject call; a
      // managed object from a different file also reaches this point and is read through its own
      // getters.
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.addString(columnInfo.e, newObject.getEmail());
      builder.addString(columnInfo.f, newObject.getMsisdn());
      builder.addString(columnInfo.g, newObject.getClientSecret());
      builder.addInteger(columnInfo.h, newObject.getSendAttempt());
      builder.addString(columnInfo.i, newObject.getSid());
      builder.addString(columnInfo.j, newObject.getSubmitUrl());

      UncheckedRow row = builder.createNewObject();
      BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
      RealmSchema schema = realm.schema;
      schema.a();
      ColumnInfo rowColumnInfo = schema.columnIndices.getColumnInfo(PendingThreePidEntity.class);
      List<String> excludeFields = Collections.emptyList();
      // These context fields must be set before new u3_2() so that realm$injectObjectContext can
      // bind the proxy; acceptDefaultValue false makes any setter call during construction do
      // nothing.
      context.realm = realm;
      context.row = row;
      context.columnInfo = rowColumnInfo;
      context.acceptDefaultValue = false;
      context.excludeFields = excludeFields;
      realmObject = new u3_2();
      // Clearing right after construction keeps this row from leaking into the next proxy built on
      // this thread.
      context.clear();
      // Caching the mapping lets later lookups of the same source object return this proxy instead
      // of creating another row.
      cache.put(newObject, (RealmObjectProxy) realmObject);
    }

    return realmObject;
  }

  /**
   * Inserts one object and returns its object key without creating a proxy. A non-frozen object
   * already managed by a Realm with the same path is not written again; its existing key is
   * returned instead.
   */
  public static long u8(Realm realm, PendingThreePidEntity object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      ProxyState proxyState = ((RealmObjectProxy)object).realmGet$proxyState();
      if (proxyState.realm != null &&
        proxyState.realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
        return proxyState.row.getObjectKey();
      }
    }
    Table table = realm.schema.getTable(PendingThreePidEntity.class);
    long tableNativePtr = table.l;
    RealmSchema schema = realm.schema;
    schema.a();
    a_2 columnInfo = (a_2) schema.columnIndices.getColumnInfo(PendingThreePidEntity.class);
    long objKey = OsObject.createRow(table);
    // The key is cached before the fields are written, so the caller's map already holds it even
    // if a later write throws.
    cache.put(object, objKey);
    String realmGet$email = object.getEmail();
    if (realmGet$email != null) {
      // Each string column gets either the value or an explicit null cell, so every column of the
      // new row is written.
      Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$email, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
    }
    String realmGet$msisdn = object.getMsisdn();
    if (realmGet$msisdn != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$msisdn, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
    }
    String realmGet$clientSecret = object.getClientSecret();
    if (realmGet$clientSecret != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$clientSecret, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
    }
    // sendAttempt is a primitive int, so it is widened to long and has no null case.
    Table.nativeSetLong(tableNativePtr, columnInfo.h, objKey, object.getSendAttempt(), false);
    String realmGet$sid = object.getSid();
    if (realmGet$sid != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.i, objKey, realmGet$sid, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.i, objKey, false);
    }
    String realmGet$submitUrl = object.getSubmitUrl();
    if (realmGet$submitUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.j, objKey, realmGet$submitUrl, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.j, objKey, false);
    }
    return objKey;
  }

  /**
   * Batch form of u8: the table, its native pointer and the column keys are looked up once and
   * reused for every object the iterator yields. Nothing is returned; each object's key goes into
   * cache.
   */
  public static void v8(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.schema.getTable(PendingThreePidEntity.class);
    long tableNativePtr = table.l;
    RealmSchema schema = realm.schema;
    schema.a();
    a_2 columnInfo = (a_2) schema.columnIndices.getColumnInfo(PendingThreePidEntity.class);
    PendingThreePidEntity object = null;
    while (objects.hasNext()) {
      object = (PendingThreePidEntity) objects.next();
      // Objects already in cache, including ones that appeared earlier in this same iterator, are
      // skipped, so each object gets one row.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        ProxyState proxyState = ((RealmObjectProxy)object).realmGet$proxyState();
        if (proxyState.realm != null &&
          proxyState.realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
          // A managed object of this same Realm file is recorded under its existing key and is not
          // copied.
          cache.put(object, proxyState.row.getObjectKey());
          continue;
        }
      }
      // From here on, each field is written exactly as in u8.
      long objKey = OsObject.createRow(table);
      cache.put(object, objKey);
      String realmGet$email = object.getEmail();
      if (realmGet$email != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$email, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
      }
      String realmGet$msisdn = object.getMsisdn();
      if (realmGet$msisdn != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$msisdn, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
      }
      String realmGet$clientSecret = object.getClientSecret();
      if (realmGet$clientSecret != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$clientSecret, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.h, objKey, object.getSendAttempt(), false);
      String realmGet$sid = object.getSid();
      if (realmGet$sid != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.i, objKey, realmGet$sid, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.i, objKey, false);
      }
      String realmGet$submitUrl = object.getSubmitUrl();
      if (realmGet$submitUrl != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.j, objKey, realmGet$submitUrl, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.j, objKey, false);
      }
    }
  }
}
