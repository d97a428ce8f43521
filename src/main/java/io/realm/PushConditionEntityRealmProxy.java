/*
 * Backs the PushConditionEntity model with a native table row that has four string columns, so
 * reads and writes go straight to storage instead of to Java fields. Column keys are resolved by
 * the nested column-info class, and the thread-local realm context supplies the realm, row and
 * column info that injectObjectContext copies into proxyState; that context must be filled in
 * before a proxy is constructed and cleared afterwards. The static helpers copy unmanaged objects
 * into a realm (copyOrUpdate, insert, insertOrUpdate) or copy a managed one back out
 * (createDetachedCopy), each using an identity cache so a source object is handled at most once.
 * The schema expected by the native layer is built once from createExpectedObjectSchemaInfo.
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

import app.realm.model.PushConditionEntity;
import storage.ColumnInfo;
import storage.Row;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each accessor of the model class is overridden to read or write the bound row, after checking
 * that the owning realm is still valid.
 */
public class PushConditionEntityRealmProxy extends PushConditionEntity
    implements RealmObjectProxy {

  /**
   * Built once when the class loads; it declares "kind" as a required string and the other three
   * strings as nullable.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Holds the column keys for this table; it is null until injectObjectContext runs, and every
   * accessor depends on it.
   */
  public PushConditionEntityColumnInfo columnInfo;
  /**
   * Carries the realm, row, construction flag and default-value policy for this proxy; it is
   * filled in by injectObjectContext from the thread-local context.
   */
  public ProxyState<PushConditionEntity> proxyState;

  /**
   * Maps each model property to its native column key, looked up by name in the
   * "PushConditionEntity" object schema.
   */
  public static final class PushConditionEntityColumnInfo extends ColumnInfo {
    public long kindIndex;
    public long keyIndex;
    public long patternIndex;
    public long izIndex;

    public PushConditionEntityColumnInfo(OsSchemaInfo schemaInfo) {
      // The 4 is the number of columns tracked, matching the four addColumnDetails calls below.
      super(4, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PushConditionEntity");
      this.kindIndex = addColumnDetails("kind", "kind", objectSchemaInfo);
      this.keyIndex = addColumnDetails("key", "key", objectSchemaInfo);
      this.patternIndex = addColumnDetails("pattern", "pattern", objectSchemaInfo);
      this.izIndex = addColumnDetails("iz", "iz", objectSchemaInfo);
    }

    /**
     * Both arguments must be instances of this class, or the casts throw ClassCastException; all
     * four column keys are copied from src into dst.
     */
    @Override
    public final void copyColumnInfoFrom(ColumnInfo src, ColumnInfo dst) {
      final PushConditionEntityColumnInfo src_ = (PushConditionEntityColumnInfo) src;
      final PushConditionEntityColumnInfo dst_ = (PushConditionEntityColumnInfo) dst;
      dst_.kindIndex = src_.kindIndex;
      dst_.keyIndex = src_.keyIndex;
      dst_.patternIndex = src_.patternIndex;
      dst_.izIndex = src_.izIndex;
    }
  }

  /**
   * Flipping the construction flag ends the default-value path in the setters, so later setter
   * calls write through proxyState.row with a validity check.
   */
  public PushConditionEntityRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  @SuppressWarnings("cast")
  public void injectObjectContext() {
    // The early return makes the call idempotent, so a second call cannot rebind the proxy to
    // whatever the thread-local context holds at that moment.
    if (this.proxyState != null) {
      return;
    }

    // The context must already carry the realm, row and column info for this object; copyOrUpdate
    // fills it in just before constructing a proxy.
    final BaseRealm.LocalRealmContext context = (BaseRealm.LocalRealmContext) BaseRealm.localRealmContext.get();
    this.columnInfo = (PushConditionEntityColumnInfo) context.columnInfo;
    ProxyState<PushConditionEntity> state = new ProxyState<PushConditionEntity>(this);
    this.proxyState = state;
    state.realm = context.realm;
    state.row = context.row;
    state.acceptDefaultValue = context.acceptDefaultValue;
    state.excludeFields = context.excludeFields;
  }

  @Override
  @SuppressWarnings("cast")
  public String getKind() {
    // Reading from a closed realm or from another thread fails here, before the row is touched.
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.getString(columnInfo.kindIndex);
  }

  @Override
  public void setKind(String value) {
    // While under construction the model's field initializers may call this setter; when
    // acceptDefaultValue is false the call is dropped so the stored row value is not overwritten.
    if (proxyState.underConstruction) {
      // default value of the field was used on object creation.
      if (!proxyState.acceptDefaultValue) {
        return;
      }

      // During construction the write goes through the table with the object key instead of
      // through the row, and it is flagged with true, unlike the normal row write below.
      final Row row = proxyState.row;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'kind' to null.");
      }
      row.getTable().setString(columnInfo.kindIndex, row.getObjectKey(), value, true);
      return;
    }

    proxyState.realm.checkIfValid();
    // "kind" is non-nullable, so null is rejected on both the construction path and the normal
    // path rather than being stored as a null cell.
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'kind' to null.");
    }
    proxyState.row.setString(columnInfo.kindIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String getKey() {
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.getString(columnInfo.keyIndex);
  }

  @Override
  public void setKey(String value) {
    if (proxyState.underConstruction) {
      // default value of the field was used on object creation.
      if (!proxyState.acceptDefaultValue) {
        return;
      }

      final Row row = proxyState.row;
      // Unlike setKind, a null here is stored as a null cell; setPattern and setIz follow the same
      // nullable pattern.
      if (value == null) {
        row.getTable().setNull(columnInfo.keyIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.keyIndex, row.getObjectKey(), value, true);
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.keyIndex);
      return;
    }
    proxyState.row.setString(columnInfo.keyIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String getPattern() {
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.getString(columnInfo.patternIndex);
  }

  @Override
  public void setPattern(String value) {
    if (proxyState.underConstruction) {
      // default value of the field was used on object creation.
      if (!proxyState.acceptDefaultValue) {
        return;
      }

      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.patternIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.patternIndex, row.getObjectKey(), value, true);
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.patternIndex);
      return;
    }
    proxyState.row.setString(columnInfo.patternIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String getIz() {
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.getString(columnInfo.izIndex);
  }

  @Override
  public void setIz(String value) {
    if (proxyState.underConstruction) {
      // default value of the field was used on object creation.
      if (!proxyState.acceptDefaultValue) {
        return;
      }

      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.izIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.izIndex, row.getObjectKey(), value, true);
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.izIndex);
      return;
    }
    proxyState.row.setString(columnInfo.izIndex, value);
  }

  @Override
  public ProxyState<?> getProxyState() {
    return proxyState;
  }

  /**
   * Two proxies are equal only if they refer to the same object key in the same table of the same
   * realm file at the same realm version; proxies of one object read at different versions compare
   * unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || PushConditionEntityRealmProxy.class != o.getClass()) return false;

    PushConditionEntityRealmProxy aPushConditionEntity = (PushConditionEntityRealmProxy)o;

    // A null canonical path on both sides counts as a match; a null path on only one side makes
    // the objects unequal.
    String path = proxyState.realm.configuration.canonicalPath;
    String otherPath = aPushConditionEntity.proxyState.realm.configuration.canonicalPath;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (proxyState.realm.getVersion() != aPushConditionEntity.proxyState.realm.getVersion()) {
      return false;
    }
    // The version ID is compared as a separate check after the numeric version.
    if (!proxyState.realm.sharedRealm.getVersionID().equals(aPushConditionEntity.proxyState.realm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.row.getTable().getName();
    String otherTableName = aPushConditionEntity.proxyState.row.getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.row.getObjectKey() != aPushConditionEntity.proxyState.row.getObjectKey()) {
      return false;
    }

    return true;
  }

  /**
   * Uses only the realm path, table name and object key, all of which equals also compares, so
   * equal proxies always hash alike even though the version is left out.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.realm.configuration.canonicalPath;
    String tableName = proxyState.row.getTable().getName();
    long objKey = proxyState.row.getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into an int by XORing its high and low halves; for objKey 5 the high
    // half is 0, so 5 is added.
    result = 31 * result + (int) (objKey ^ (objKey >>> 32));
    return result;
  }

  /**
   * Returns the input itself if it is an unfrozen proxy already owned by a realm with the same
   * canonical path; otherwise it builds a new row from the getters and wraps it in a proxy. The
   * update parameter is not read here.
   */
  @SuppressWarnings("cast")
  public static PushConditionEntity copyOrUpdate(Realm realm, PushConditionEntityColumnInfo columnInfo, PushConditionEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen objects skip this shortcut and are always copied into a new row.
    if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject)) {
      final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) newObject;
      if (realmObjectProxy.getProxyState().realm != null) {
        final BaseRealm otherRealm = realmObjectProxy.getProxyState().realm;
        // A proxy from a realm on a different thread throws IllegalArgumentException instead of
        // being copied.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
          return newObject;
        }
      }
    }
    BaseRealm.LocalRealmContext localRealmContext = (BaseRealm.LocalRealmContext) BaseRealm.localRealmContext.get();
    // The cache maps a source object to the proxy created for it, so a source met twice during one
    // copy yields the same managed object.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (PushConditionEntity) cachedRealmObject;
    }

    RealmObjectProxy copiedRealmObject = cache.get(newObject);
    PushConditionEntity realmObject;
    if (copiedRealmObject != null) {
      realmObject = (PushConditionEntity) copiedRealmObject;
    } else {
      Table table = realm.schema.getTable(PushConditionEntity.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.addString(columnInfo.kindIndex, newObject.getKind());
      builder.addString(columnInfo.keyIndex, newObject.getKey());
      builder.addString(columnInfo.patternIndex, newObject.getPattern());
      builder.addString(columnInfo.izIndex, newObject.getIz());
      // The builder writes all four string values in one step and returns the new row.
      UncheckedRow row = builder.createNewObject();

      // Wrap the new row in a managed proxy through the thread's object context.
      BaseRealm.LocalRealmContext objectContext = (BaseRealm.LocalRealmContext) BaseRealm.localRealmContext.get();
      RealmSchema schema = realm.schema;
      schema.checkIndices();
      ColumnInfo rowColumnInfo = schema.columnIndices.getColumnInfo(PushConditionEntity.class);
      List<String> excludeFields = Collections.emptyList();
      // These fields are what injectObjectContext reads; acceptDefaultValue false makes field
      // initializers run during construction leave the new row unchanged.
      objectContext.realm = realm;
      objectContext.row = row;
      objectContext.columnInfo = rowColumnInfo;
      objectContext.acceptDefaultValue = false;
      objectContext.excludeFields = excludeFields;
      realmObject = new PushConditionEntityRealmProxy();
      // Clearing the context right after construction keeps a later proxy on this thread from
      // picking up this row.
      objectContext.clear();
      // Recording the proxy lets later lookups for the same source return it instead of making a
      // new row.
      cache.put(newObject, (RealmObjectProxy) realmObject);
    }
    return realmObject;
  }

  /**
   * Returns the object key of the new row, or the existing key if the object is an unfrozen proxy
   * already in this realm.
   */
  public static long insert(Realm realm, PushConditionEntity object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.getProxyState().realm != null && proxy.getProxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
        return proxy.getProxyState().row.getObjectKey();
      }
    }
    Table table = realm.schema.getTable(PushConditionEntity.class);
    long tableNativePtr = table.nativeTableRefPtr;
    RealmSchema schema = realm.schema;
    schema.checkIndices();
    PushConditionEntityColumnInfo columnInfo = (PushConditionEntityColumnInfo) schema.columnIndices.getColumnInfo(PushConditionEntity.class);
    // The new row is cached before its columns are set, so the key is known for the source even if
    // a later write fails.
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$kind = object.getKind();
    // A null getter result leaves the cell as created by createRow; nothing is written for it.
    if (realmGet$kind != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.kindIndex, rowIndex, realmGet$kind, false);
    }
    String realmGet$key = object.getKey();
    if (realmGet$key != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
    }
    String realmGet$pattern = object.getPattern();
    if (realmGet$pattern != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.patternIndex, rowIndex, realmGet$pattern, false);
    }
    String realmGet$iz = object.getIz();
    if (realmGet$iz != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.izIndex, rowIndex, realmGet$iz, false);
    }
    return rowIndex;
  }

  /**
   * Works like insert, except each null getter result is written as an explicit null; the method
   * creates a new row on each call and does not search for an existing one.
   */
  public static long insertOrUpdate(Realm realm, PushConditionEntity object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.getProxyState().realm != null && proxy.getProxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
        return proxy.getProxyState().row.getObjectKey();
      }
    }
    Table table = realm.schema.getTable(PushConditionEntity.class);
    long tableNativePtr = table.nativeTableRefPtr;
    RealmSchema schema = realm.schema;
    schema.checkIndices();
    PushConditionEntityColumnInfo columnInfo = (PushConditionEntityColumnInfo) schema.columnIndices.getColumnInfo(PushConditionEntity.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$kind = object.getKind();
    if (realmGet$kind != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.kindIndex, rowIndex, realmGet$kind, false);
    } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.kindIndex, rowIndex, false);
    }
    String realmGet$key = object.getKey();
    if (realmGet$key != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
    } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, rowIndex, false);
    }
    String realmGet$pattern = object.getPattern();
    if (realmGet$pattern != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.patternIndex, rowIndex, realmGet$pattern, false);
    } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.patternIndex, rowIndex, false);
    }
    String realmGet$iz = object.getIz();
    if (realmGet$iz != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.izIndex, rowIndex, realmGet$iz, false);
    } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.izIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Batch form: the table and column info are looked up once, then each object from the iterator
   * is handled; the method returns nothing, and callers read the keys from the cache.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.schema.getTable(PushConditionEntity.class);
    long tableNativePtr = table.nativeTableRefPtr;
    RealmSchema schema = realm.schema;
    schema.checkIndices();
    PushConditionEntityColumnInfo columnInfo = (PushConditionEntityColumnInfo) schema.columnIndices.getColumnInfo(PushConditionEntity.class);
    PushConditionEntity object = null;
    while (objects.hasNext()) {
      object = (PushConditionEntity) objects.next();
      // An object already in the cache was inserted earlier in this run or by an earlier call that
      // shared the map, so it is skipped.
      if(cache.containsKey(object)) {
        continue;
      }
      // An unfrozen proxy already in this realm gets no new row; its existing object key is
      // recorded instead.
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.getProxyState().realm != null && proxy.getProxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
          cache.put(object, proxy.getProxyState().row.getObjectKey());
          continue;
        }
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      String realmGet$kind = object.getKind();
      if (realmGet$kind != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.kindIndex, rowIndex, realmGet$kind, false);
      } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.kindIndex, rowIndex, false);
      }
      String realmGet$key = object.getKey();
      if (realmGet$key != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
      } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, rowIndex, false);
      }
      String realmGet$pattern = object.getPattern();
      if (realmGet$pattern != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.patternIndex, rowIndex, realmGet$pattern, false);
      } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.patternIndex, rowIndex, false);
      }
      String realmGet$iz = object.getIz();
      if (realmGet$iz != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.izIndex, rowIndex, realmGet$iz, false);
      } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.izIndex, rowIndex, false);
      }
    }
  }

  /**
   * Returns an unmanaged PushConditionEntity holding the four string values, or null when the
   * depth limit is exceeded or the input is null. The input must be a RealmObjectProxy, or the
   * cast to read its realm throws.
   */
  public static PushConditionEntity createDetachedCopy(PushConditionEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    PushConditionEntity unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new PushConditionEntity();
      // The copy is cached with the depth it was first reached at, so a repeat visit at the same
      // or a deeper level reuses it.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // For example, a copy cached at depth 2 is reused as is at depth 2 or 3, but a visit at
      // depth 1 refills it and lowers minDepth to 1.
      if (currentDepth >= cachedObject.minDepth) {
        return (PushConditionEntity)cachedObject.object;
      }
      unmanagedObject = (PushConditionEntity)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).getProxyState().realm;
    // Each getter checks the realm's validity, so this copy must run on the realm's thread while
    // it is open.
    unmanagedObject.setKind(realmObject.getKind());
    unmanagedObject.setKey(realmObject.getKey());
    unmanagedObject.setPattern(realmObject.getPattern());
    unmanagedObject.setIz(realmObject.getIz());

    return unmanagedObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // An invalid object prints as "Invalid object" instead of touching its row.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // For example, kind "k" with the other fields null gives PushConditionEntity =
    // proxy[{kind:k},{key:null},{pattern:null},{iz:null}].
    StringBuilder stringBuilder = new StringBuilder("PushConditionEntity = proxy[");
    stringBuilder.append("{kind:");
    stringBuilder.append(getKind());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{key:");
    // The nullable fields print the literal text null when unset, while kind is appended directly.
    stringBuilder.append(getKey() != null ? getKey() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{pattern:");
    stringBuilder.append(getPattern() != null ? getPattern() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{iz:");
    stringBuilder.append(getIz() != null ? getIz() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  // Builds the native schema: "kind" is required, the other string columns are nullable.
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The array length and the order of slots 0 to 3 match the four persisted columns, and no
    // computed properties are declared.
    long[] properties = new long[4];
    long[] computedProperties = new long[0];
    RealmFieldType type = RealmFieldType.STRING;
    properties[0] = Property.nativeCreatePersistedProperty("kind", "", Property.convertFromRealmFieldType(type, true), false, false);
    properties[1] = Property.nativeCreatePersistedProperty("key", "", Property.convertFromRealmFieldType(type, false), false, false);
    properties[2] = Property.nativeCreatePersistedProperty("pattern", "", Property.convertFromRealmFieldType(type, false), false, false);
    properties[3] = Property.nativeCreatePersistedProperty("iz", "", Property.convertFromRealmFieldType(type, false), false, false);
    // The properties are attached to this object schema through its native pointer once they have
    // been created.
    OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "PushConditionEntity", false, null);
    OsObjectSchemaInfo.nativeAddProperties(info.nativePtr, properties, computedProperties);
    return info;
  }
}
