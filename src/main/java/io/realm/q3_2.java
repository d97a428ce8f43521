/*
 * Backs the IgnoredUserEntity model with a database row. A static block builds the expected schema
 * with the one "userId" string property. copyOrUpdate, insert and insertList copy plain objects
 * into a Realm, and the instance accessors read and write the field through proxyState.
 * copyOrUpdate fills the thread's BaseRealm.u object context before constructing the proxy and
 * clears it afterward; S7 reads those same context fields to bind the proxy, so binding depends on
 * the context still being filled. Column indexes come from the nested a_2 class.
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
import app.realm.model.IgnoredUserEntity;
import pb.c_2;
import pb.j_2;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class q3_2 extends IgnoredUserEntity
		implements RealmObjectProxy {

	/**
	 * Built once when the class loads and never reassigned, so every caller shares the same schema
	 * description.
	 */
	public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
	public q3_2.a_2 columnInfo;
	public ProxyState<IgnoredUserEntity> proxyState;

	// Schema of "IgnoredUserEntity": a single required string property "userId".
	static {
		// One slot per persisted field and none for computed ones; the array sizes must match the
		// number of properties added below.
		long[] persistedProperties = new long[1];
		long[] computedProperties = new long[0];
		persistedProperties[0] = Property.nativeCreatePersistedProperty("userId", "",
				Property.a(RealmFieldType.STRING, true), false, false);
		OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "IgnoredUserEntity", false, null);
		OsObjectSchemaInfo.nativeAddProperties(info.l, persistedProperties, computedProperties);
		expectedObjectSchemaInfo = info;
	}

	public q3_2() {
		proxyState.b();
	}

	public static IgnoredUserEntity copyOrUpdate(Realm realm,
			q3_2.a_2 columnInfo,
			IgnoredUserEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
		// A non-frozen managed source is rejected if its realm's m field differs from this
		// realm's. If both realms share the same c_4 path, the source is returned as is and
		// nothing is copied.
		if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
			RealmObjectProxy proxy = (RealmObjectProxy) object;
			if (proxy.q5().d != null) {
				BaseRealm otherRealm = proxy.q5().d;
				if (otherRealm.m != realm.m) {
					throw new IllegalArgumentException(
							"Objects which belong to Realm instances in other threads cannot be copied into this "
									+ "Realm instance.");
				}
				if (otherRealm.n.c_4.equals(realm.n.c_4)) {
					return object;
				}
			}
		}
		BaseRealm.RealmObjectContext objectContext =
				BaseRealm.u.get();
		// Returns the proxy already made for this source during the same call, so a source met
		// twice maps to a single row.
		RealmObjectProxy cachedRealmObject = cache.get(object);
		if (cachedRealmObject != null) {
			return (IgnoredUserEntity) cachedRealmObject;
		}

		cachedRealmObject = cache.get(object);
		if (cachedRealmObject != null) {
			return (IgnoredUserEntity) cachedRealmObject;
		} else {
			// The row is created with its userId already set by the builder, before any proxy
			// exists for it.
			Table table = realm.v.h(IgnoredUserEntity.class);
			OsObjectBuilder builder = new OsObjectBuilder(table, flags);
			builder.addString(columnInfo.userIdIndex, object.getUserId());
			UncheckedRow row = builder.createNewObject();
			RealmSchema schema = realm.v;
			// schema.a() runs before schema.g is read; insert and insertList keep the same order.
			schema.a();
			c_2 rowColumnInfo = schema.g.a(IgnoredUserEntity.class);
			// S7 copies these fields into the new proxy: a into proxyState.d, b into c, d into e
			// and e into f. Clearing the context right after construction keeps these values from
			// leaking into a later proxy.
			objectContext.a = realm;
			objectContext.b = row;
			objectContext.c = rowColumnInfo;
			objectContext.d = false;
			objectContext.e = Collections.<String>emptyList();
			q3_2 realmObject = new q3_2();
			objectContext.clear();
			cache.put(object, realmObject);
			return realmObject;
		}
	}

	/**
	 * Returns the object key of the written row. A managed, non-frozen source from a realm with
	 * the same path returns its existing key and writes nothing.
	 */
	public static long insert(Realm realm, IgnoredUserEntity object,
			Map<RealmModel, Long> cache) {
		if (object instanceof RealmObjectProxy
				&& !RealmObject.isFrozen(object)
				&& ((RealmObjectProxy) object).q5().d != null
				&& ((RealmObjectProxy) object).q5().d.n.c_4
				.equals(realm.n.c_4)) {
			return ((RealmObjectProxy) object).q5().c
					.getObjectKey();
		}
		Table table = realm.v.h(IgnoredUserEntity.class);
		long tableNativePtr = table.l;
		RealmSchema schema = realm.v;
		schema.a();
		q3_2.a_2 columnInfo =
				(q3_2.a_2) schema.g.a(IgnoredUserEntity.class);
		// The key is cached before the field is written, so the cache holds the key even if the
		// write that follows throws.
		long objKey = OsObject.createRow(table);
		cache.put(object, objKey);
		java.lang.String realmGet$userId = object.getUserId();
		// A null userId stores a null cell rather than an empty string.
		if (realmGet$userId != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex,
					objKey, realmGet$userId, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex,
					objKey, false);
		}
		return objKey;
	}

	public static void insertList(Realm realm,
			Iterator<? extends RealmModel> objectList, Map<RealmModel, Long> cache) {
		Table table = realm.v.h(IgnoredUserEntity.class);
		long tableNativePtr = table.l;
		RealmSchema schema = realm.v;
		schema.a();
		q3_2.a_2 columnInfo =
				(q3_2.a_2) schema.g.a(IgnoredUserEntity.class);
		IgnoredUserEntity object;
		while (objectList.hasNext()) {
			object = (IgnoredUserEntity) objectList.next();
			// Objects already in the cache are skipped, so a source yielded twice by the iterator
			// gets one row. For example, a sequence A, B, A creates two rows and leaves the cache
			// with two entries.
			if (!cache.containsKey(object)) {
				if (object instanceof RealmObjectProxy
						&& !RealmObject.isFrozen(object)
						&& ((RealmObjectProxy) object).q5().d != null
						&& ((RealmObjectProxy) object).q5().d.n.c_4
						.equals(realm.n.c_4)) {
					cache.put(object,
							((RealmObjectProxy) object).q5().c.getObjectKey());
					continue;
				}
				long objKey = OsObject.createRow(table);
				cache.put(object, objKey);
				java.lang.String realmGet$userId = object.getUserId();
				if (realmGet$userId != null) {
					Table.nativeSetString(tableNativePtr,
							columnInfo.userIdIndex, objKey, realmGet$userId, false);
				} else {
					Table.nativeSetNull(tableNativePtr,
							columnInfo.userIdIndex, objKey, false);
				}
			}
		}
	}

	// Binds this proxy to the realm, row and column info of the current thread's object context.
	@Override
	@SuppressWarnings("cast")
	public void S7() {
		// Returns at once if already bound, so the proxy keeps its first realm and row.
		if (this.proxyState != null) {
			return;
		}
		final BaseRealm.RealmObjectContext context = BaseRealm.u.get();
		this.columnInfo = (q3_2.a_2) context.c;
		this.proxyState = new ProxyState<IgnoredUserEntity>(this);
		proxyState.d = context.a;
		proxyState.c = context.b;
		proxyState.e = context.d;
		proxyState.f = context.e;
	}

	@Override
	public String getUserId() {
		// realm.e() runs before the row is touched; the setter's first branch makes the same call.
		proxyState.d.e();
		return proxyState.c.getString(columnInfo.userIdIndex);
	}

	@Override
	public void setUserId(String value) {
		// While the object is still under construction only accepted default values are written.
		if (!proxyState.b) {
			BaseRealm realm = proxyState.d;
			realm.e();
			if (value == null) {
				throw new IllegalArgumentException(
						"Trying to set non-nullable field 'userId' to null.");
			}
			proxyState.c.setString(columnInfo.userIdIndex, value);
			return;
		}

		// When proxyState.e is false, the value is dropped silently and no exception is raised.
		if (!proxyState.e) {
			return;
		}
		j_2 row = proxyState.c;
		if (value == null) {
			throw new IllegalArgumentException(
					"Trying to set non-nullable field 'userId' to null.");
		}
		// Unlike the other branch, this one writes through the row's table using the object key,
		// with a final true argument.
		row.getTable()
				.setString(columnInfo.userIdIndex, row.getObjectKey(), value, true);
	}

	@Override
	public ProxyState<?> q5() {
		return proxyState;
	}

	@Override
	@SuppressWarnings("all")
	public String toString() {
		// A deleted or closed object prints a fixed marker instead of reading a row that may no
		// longer exist.
		if (!RealmObject.isValid(this)) {
			return "Invalid object";
		}
		StringBuilder stringBuilder = new StringBuilder("IgnoredUserEntity = proxy[");
		stringBuilder.append("{");
		stringBuilder.append("userId:");
		stringBuilder.append(getUserId());
		stringBuilder.append("}");
		stringBuilder.append("]");
		return stringBuilder.toString();
	}

	@Override
	@SuppressWarnings("all")
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other != null) {
			if (q3_2.class != other.getClass()) {
				return false;
			}
		} else {
			return false;
		}

		q3_2 otherProxy = (q3_2) other;

		// Two proxies are equal only if their realm path, W() result, version ID, table name and
		// object key all match; comparing keys alone would confuse rows of different tables or
		// realms.
		BaseRealm realm = proxyState.d;
		BaseRealm otherRealm = otherProxy.proxyState.d;
		String path = realm.n.c_4;
		String otherPath = otherRealm.n.c_4;
		if (path != null ? !path.equals(otherPath) : otherPath != null) {
			return false;
		}
		if (realm.W() != otherRealm.W()) {
			return false;
		}
		if (!realm.p.getVersionID()
				.equals(otherRealm.p.getVersionID())) {
			return false;
		}

		String tableName = proxyState.c.getTable().getName();
		String otherTableName = otherProxy.proxyState.c.getTable()
				.getName();
		if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
			return false;
		}

		if (proxyState.c.getObjectKey()
				!= otherProxy.proxyState.c.getObjectKey()) {
			return false;
		}

		return true;
	}

	@Override
	@SuppressWarnings("all")
	public int hashCode() {
		String realmName = proxyState.d.n.c_4;
		String tableName = proxyState.c.getTable().getName();
		long objKey = proxyState.c.getObjectKey();

		// Uses only path, table name and key, all of which equal proxies share, so equal objects
		// hash alike. The key is folded: 5 gives 5, and 4294967297 (high and low word both 1)
		// gives 0.
		int result = 17;
		result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
		result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
		result = 31 * result + (int) (objKey ^ (objKey >>> 32));
		return result;
	}

	/**
	 * Holds the column index of "userId" resolved from the schema. c copies that index from src to
	 * dst.
	 */
	public static final class a_2 extends c_2 {
		public long userIdIndex;

		public a_2(OsSchemaInfo schemaInfo) {
			super(1, true);
			OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(
					"IgnoredUserEntity");
			this.userIdIndex = b("userId", "userId", objectSchemaInfo);
		}

		@Override
		public final void c(c_2 rawSrc, c_2 rawDst) {
			final q3_2.a_2 src = (q3_2.a_2) rawSrc;
			final q3_2.a_2 dst = (q3_2.a_2) rawDst;
			dst.userIdIndex = src.userIdIndex;
		}
	}
}
