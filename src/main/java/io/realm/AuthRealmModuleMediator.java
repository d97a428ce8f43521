/*
 * Routes persistence operations for exactly two model classes, PendingSessionEntity and
 * SessionParamsEntity, choosing a branch by comparing the object's model class, with a proxy
 * instance resolved to its superclass. copyOrUpdate, insert and insertOrUpdate turn objects into
 * table rows, and createDetachedCopy turns a managed object back into an unmanaged instance. The
 * remaining methods map between classes, table names, column info and expected schema info. A
 * proxy is built in three steps: the context returned from BaseRealm.u is filled with realm, row,
 * column info, a default-value flag and excluded fields, the proxy is constructed, and a() is
 * called on the context. Caller-supplied cache maps let one source object map to one row or proxy
 * within an operation, and only SessionParamsEntity has a primary key, sessionId, which decides
 * whether a row is found or created; any other class ends in getMissingProxyClassException.
 */
package io.realm;

import app.session2.PendingSessionEntity;
import app.session2.SessionParamsEntity;
import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Has no instance fields; every method works only on its arguments, the static modelClasses set
 * and the context taken from BaseRealm.u.
 */
@RealmModule
class AuthRealmModuleMediator extends RealmProxyMediator {

    /**
     * The registered model classes, built once when the class loads; wrapping them in
     * Collections.unmodifiableSet makes an add or remove through getModelClasses throw
     * UnsupportedOperationException.
     */
    public static final Set<Class<? extends RealmModel>> modelClasses;
    static {
        // Capacity 2 matches the two model classes added below; a class added here without
        // matching branches in the dispatch methods reaches getMissingProxyClassException there.
        final HashSet<Class<? extends RealmModel>> modelClasswBuilder = new HashSet<Class<? extends RealmModel>>(2);
        modelClasswBuilder.add(PendingSessionEntity.class);
        modelClasswBuilder.add(SessionParamsEntity.class);
        modelClasses = Collections.unmodifiableSet(modelClasswBuilder);
    }

    /**
     * Returns a managed proxy for realmObject in realm. An object already managed by this realm
     * comes back unchanged, and a source already in cache returns its recorded proxy. Otherwise
     * its field values are written to a row, and a new proxy bound to that row is recorded in
     * cache and returned. The update flag is consulted only for SessionParamsEntity, the model
     * with a primary key.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E realmObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A proxy is a subclass of its model, so its superclass gives the model class; for example
        // a PendingSessionEntityProxy instance resolves to PendingSessionEntity.class, while a
        // plain PendingSessionEntity keeps its own class.
        Class<?> clazz = (realmObject instanceof RealmObjectProxy) ? realmObject.getClass().getSuperclass() : realmObject.getClass();

        if (clazz.equals(PendingSessionEntity.class)) {
            RealmSchema schema = realm.v;
            schema.a();
            // The schema's column info for the model is cast to the proxy's ColumnInfo subclass,
            // which supplies the column indices the builder uses below.
            PendingSessionEntityProxy.PendingSessionEntityColumnInfo columnInfo = (PendingSessionEntityProxy.PendingSessionEntityColumnInfo) schema.g.a(PendingSessionEntity.class);

            PendingSessionEntity pendingSessionEntityObject = (PendingSessionEntity) realmObject;
            PendingSessionEntity realmResults;
            OsObjectSchemaInfo schemaInfo = PendingSessionEntityProxy.expectedObjectSchemaInfo;

            // Only a proxy for which RealmObject.r8 returns false can end early; unmanaged
            // instances, and proxies where r8 returns true, go on to be copied as fresh data.
            if (pendingSessionEntityObject instanceof RealmObjectProxy && !RealmObject.r8(pendingSessionEntityObject)) {
                RealmObjectProxy managedPendingSessionEntity = (RealmObjectProxy) pendingSessionEntityObject;
                if (managedPendingSessionEntity.q5().d != null) {
                    BaseRealm otherRealm = managedPendingSessionEntity.q5().d;
                    // The realms' m fields are compared first, so a mismatch fails with the
                    // cross-thread IllegalArgumentException before any cache lookup or write.
                    if (otherRealm.m != realm.m) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // When both n.c_4 values are equal, the managed object itself is returned: no
                    // row is written and cache gets no entry for it.
                    if (otherRealm.n.c_4.equals(realm.n.c_4)) {
                        return (E) clazz.cast(pendingSessionEntityObject);
                    }
                }
            }

            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
            // A source already in cache returns the proxy recorded for it, so copying the same
            // instance twice within one cache writes one row, not two.
            RealmObjectProxy cachedRealmObject = cache.get(pendingSessionEntityObject);
            if (cachedRealmObject != null) {
                realmResults = (PendingSessionEntity) cachedRealmObject;
            } else {
                RealmObjectProxy cachedRealmObject2 = cache.get(pendingSessionEntityObject);
                if (cachedRealmObject2 != null) {
                    realmResults = (PendingSessionEntity) cachedRealmObject2;
                } else {
                    // PendingSessionEntity has no primary key, so update is ignored here and a
                    // cache miss builds a row from the object's values with no search for an
                    // existing row.
                    Table table = realm.v.h(PendingSessionEntity.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.E(columnInfo.homeServerConnectionConfigJsonIndex, pendingSessionEntityObject.getHomeServerConnectionConfigJson());
                    builder.E(columnInfo.clientSecretIndex, pendingSessionEntityObject.getClientSecret());
                    builder.e(columnInfo.sendAttemptIndex, Integer.valueOf(pendingSessionEntityObject.getSendAttempt()));
                    builder.E(columnInfo.resetPasswordDataIndex, pendingSessionEntityObject.getResetPasswordData());
                    builder.E(columnInfo.currentSessionIndex, pendingSessionEntityObject.getCurrentSession());
                    builder.a(columnInfo.registrationStartedIndex, pendingSessionEntityObject.isRegistrationStarted());
                    builder.E(columnInfo.currentThreePidDataIndex, pendingSessionEntityObject.getCurrentThreePidData());
                    // M() returns the UncheckedRow holding the values set above; the proxy created
                    // next is bound to this row through the context.
                    UncheckedRow row = builder.M();
                    BaseRealm.RealmObjectContext context2 = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
                    RealmSchema schema2 = realm.v;
                    schema2.a();
                    ColumnInfo columnInfo2 = schema2.g.a(PendingSessionEntity.class);
                    List<String> emptyList = Collections.emptyList();
                    // The context fields receive realm, the new row, column info, false for the
                    // default-value flag and an empty excluded-field list. The proxy constructor
                    // takes no arguments, so these must be set before it runs, and context2.a() is
                    // called only after construction is done.
                    context2.a = realm;
                    context2.b = row;
                    context2.c = columnInfo2;
                    context2.d = false;
                    context2.e = emptyList;
                    PendingSessionEntityProxy pendingSessionEntityRealmProxy = new PendingSessionEntityProxy();
                    context2.a();
                    // Recording the proxy under the source object lets later calls sharing this
                    // cache reuse it instead of writing a duplicate row.
                    cache.put(pendingSessionEntityObject, pendingSessionEntityRealmProxy);
                    realmResults = pendingSessionEntityRealmProxy;
                }
            }

            // realmResults is a proxy subclass of clazz, so the cast succeeds and the caller
            // receives it typed as its model class.
            return (E) clazz.cast(realmResults);
        } else if (clazz.equals(SessionParamsEntity.class)) {
            RealmSchema schema = realm.v;
            schema.a();
            SessionParamsEntityProxy.SessionParamsEntityColumnInfo columnInfo = (SessionParamsEntityProxy.SessionParamsEntityColumnInfo) schema.g.a(SessionParamsEntity.class);

            SessionParamsEntity sessionParamsEntityObject = (SessionParamsEntity) realmObject;
            SessionParamsEntity realmResults;
            OsObjectSchemaInfo schemaInfo = SessionParamsEntityProxy.expectedObjectSchemaInfo;

            if (sessionParamsEntityObject instanceof RealmObjectProxy && !RealmObject.r8(sessionParamsEntityObject)) {
                RealmObjectProxy managedSessionParamsEntity = (RealmObjectProxy) sessionParamsEntityObject;
                if (managedSessionParamsEntity.q5().d != null) {
                    BaseRealm otherRealm = managedSessionParamsEntity.q5().d;
                    if (otherRealm.m != realm.m) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.n.c_4.equals(realm.n.c_4)) {
                        return (E) clazz.cast(sessionParamsEntityObject);
                    }
                }
            }

            // This context is used only on the update path, where a proxy is bound to a row that
            // already exists.
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
            RealmObjectProxy cachedRealmObject = cache.get(sessionParamsEntityObject);
            if (cachedRealmObject != null) {
                realmResults = (SessionParamsEntity) cachedRealmObject;
            } else {
                // Stays null unless update is true and a row with the same sessionId is found; in
                // that case it is also the value returned.
                SessionParamsEntityProxy sessionParamsEntityRealmProxy = null;
                if (update) {
                    Table table = realm.v.h(SessionParamsEntity.class);
                    long pkColumnIndex = columnInfo.sessionIdIndex;
                    // table.f is asked for the row holding this sessionId in the primary key
                    // column, and a result of -1L turns update off so the object falls through to
                    // the create path below. Example: update true and sessionId "s1" with no
                    // stored row gives -1L, update becomes false, and builder3 writes a new row
                    // keyed "s1".
                    long rowIndex = table.f(pkColumnIndex, sessionParamsEntityObject.getSessionId());
                    if (rowIndex == -1L) {
                        update = false;
                    } else {
                        // a() runs in finally, so it is reached whether or not table.n or the
                        // proxy constructor throws.
                        try {
                            UncheckedRow row = table.n(rowIndex);
                            List<String> emptyList = Collections.emptyList();
                            context.a = realm;
                            context.b = row;
                            context.c = columnInfo;
                            context.d = false;
                            context.e = emptyList;
                            sessionParamsEntityRealmProxy = new SessionParamsEntityProxy();
                            // The cache entry is made as soon as the proxy exists, before the
                            // values are gathered into builder2.
                            cache.put(sessionParamsEntityObject, sessionParamsEntityRealmProxy);
                        } finally {
                            context.a();
                        }
                    }
                }
                // update is still true only when the primary-key search found a row. builder2 then
                // collects all five current values of the source, including sessionId, against the
                // same table, and U() is called. The result is the proxy bound to the found row.
                if (update) {
                    SessionParamsEntityProxy sessionParamsEntityObject2 = sessionParamsEntityRealmProxy;
                    Table table2 = realm.v.h(SessionParamsEntity.class);
                    OsObjectBuilder builder2 = new OsObjectBuilder(table2, flags);
                    builder2.E(columnInfo.sessionIdIndex, sessionParamsEntityObject.getSessionId());
                    builder2.E(columnInfo.credentialsJsonIndex, sessionParamsEntityObject.getCredentialsJson());
                    builder2.E(columnInfo.homeServerConnectionConfigJsonIndex, sessionParamsEntityObject.getHomeServerConnectionConfigJson());
                    builder2.E(columnInfo.pendingSessionDataIndex, sessionParamsEntityObject.getPendingSessionData());
                    builder2.a(columnInfo.isTokenLoggedOutIndex, sessionParamsEntityObject.isTokenLoggedOut());
                    builder2.U();
                    realmResults = sessionParamsEntityObject2;
                } else {
                    RealmObjectProxy cachedRealmObject3 = cache.get(sessionParamsEntityObject);
                    if (cachedRealmObject3 != null) {
                        realmResults = (SessionParamsEntity) cachedRealmObject3;
                    } else {
                        Table table3 = realm.v.h(SessionParamsEntity.class);
                        OsObjectBuilder builder3 = new OsObjectBuilder(table3, flags);
                        builder3.E(columnInfo.sessionIdIndex, sessionParamsEntityObject.getSessionId());
                        builder3.E(columnInfo.credentialsJsonIndex, sessionParamsEntityObject.getCredentialsJson());
                        builder3.E(columnInfo.homeServerConnectionConfigJsonIndex, sessionParamsEntityObject.getHomeServerConnectionConfigJson());
                        builder3.E(columnInfo.pendingSessionDataIndex, sessionParamsEntityObject.getPendingSessionData());
                        builder3.a(columnInfo.isTokenLoggedOutIndex, sessionParamsEntityObject.isTokenLoggedOut());
                        // On a cache miss this path builds a fresh row with M() and binds a new
                        // proxy to it through context3, the same steps as the PendingSessionEntity
                        // branch.
                        UncheckedRow row2 = builder3.M();
                        BaseRealm.RealmObjectContext context3 = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
                        RealmSchema schema3 = realm.v;
                        schema3.a();
                        ColumnInfo columnInfo3 = schema3.g.a(SessionParamsEntity.class);
                        List<String> emptyList2 = Collections.emptyList();
                        context3.a = realm;
                        context3.b = row2;
                        context3.c = columnInfo3;
                        context3.d = false;
                        context3.e = emptyList2;
                        SessionParamsEntityProxy sessionParamsEntityRealmProxy2 = new SessionParamsEntityProxy();
                        context3.a();
                        cache.put(sessionParamsEntityObject, sessionParamsEntityRealmProxy2);
                        realmResults = sessionParamsEntityRealmProxy2;
                    }
                }
            }

            return (E) clazz.cast(realmResults);
        } else {
            // Any class other than the two models ends here, including a proxy of some other
            // model.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds an unmanaged copy of a managed object by calling each setter with the proxy's getter
     * value. Both models hold only scalar fields, so there is no recursion, and maxDepth is only
     * tested for being negative. The cache holds one CacheData per source, letting repeated
     * sources map to one copy.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The class is taken from getSuperclass with no proxy check, so the branches match when
        // realmObject is a proxy subclass of a model class.
        Class<?> clazz = realmObject.getClass().getSuperclass();
        RealmModel detachedCopy = null;

        if (clazz.equals(PendingSessionEntity.class)) {
            PendingSessionEntity realmSource = (PendingSessionEntity) realmObject;
            OsObjectSchemaInfo schemaInfo = PendingSessionEntityProxy.expectedObjectSchemaInfo;
            // A negative maxDepth skips the copy entirely; detachedCopy stays null and
            // clazz.cast(null) returns null to the caller.
            if (maxDepth >= 0) {
                RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmSource);
                PendingSessionEntity unmanagedObject;
                if (cachedObject == null) {
                    unmanagedObject = new PendingSessionEntity();
                    // New entries are stored with a = 0 before the fields are copied, so a lookup
                    // for the same source during the copy finds this instance.
                    cache.put(realmSource, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
                    detachedCopy = unmanagedObject;
                } else {
                    // A cached entry whose a is 0 or less is returned as it stands, with no fields
                    // copied again. An entry with a higher a, for example 2, is reused but gets
                    // its fields overwritten from the source and its a set to 0.
                    if (cachedObject.a <= 0) {
                        detachedCopy = (PendingSessionEntity) cachedObject.b;
                        return (E) clazz.cast(detachedCopy);
                    }
                    unmanagedObject = (PendingSessionEntity) cachedObject.b;
                    cachedObject.a = 0;
                    detachedCopy = unmanagedObject;
                }
                Realm sourceRealm = (Realm) ((RealmObjectProxy) realmSource).q5().d;
                unmanagedObject.setHomeServerConnectionConfigJson(realmSource.getHomeServerConnectionConfigJson());
                unmanagedObject.setClientSecret(realmSource.getClientSecret());
                unmanagedObject.setSendAttempt(realmSource.getSendAttempt());
                unmanagedObject.setResetPasswordData(realmSource.getResetPasswordData());
                unmanagedObject.setCurrentSession(realmSource.getCurrentSession());
                unmanagedObject.setRegistrationStarted(realmSource.isRegistrationStarted());
                unmanagedObject.setCurrentThreePidData(realmSource.getCurrentThreePidData());
            }
        } else if (clazz.equals(SessionParamsEntity.class)) {
            SessionParamsEntity realmSource = (SessionParamsEntity) realmObject;
            OsObjectSchemaInfo schemaInfo = SessionParamsEntityProxy.expectedObjectSchemaInfo;
            if (maxDepth >= 0) {
                RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmSource);
                SessionParamsEntity unmanagedObject;
                if (cachedObject == null) {
                    unmanagedObject = new SessionParamsEntity();
                    cache.put(realmSource, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
                    detachedCopy = unmanagedObject;
                } else {
                    // Same reuse rule as for PendingSessionEntity: an a of 0 or less returns the
                    // cached copy untouched.
                    if (cachedObject.a <= 0) {
                        detachedCopy = (SessionParamsEntity) cachedObject.b;
                        return (E) clazz.cast(detachedCopy);
                    }
                    unmanagedObject = (SessionParamsEntity) cachedObject.b;
                    cachedObject.a = 0;
                    detachedCopy = unmanagedObject;
                }
                Realm sourceRealm = (Realm) ((RealmObjectProxy) realmSource).q5().d;
                // sessionId is copied like any other field, so the unmanaged copy carries the same
                // primary key value as the managed row.
                unmanagedObject.setSessionId(realmSource.getSessionId());
                unmanagedObject.setCredentialsJson(realmSource.getCredentialsJson());
                unmanagedObject.setHomeServerConnectionConfigJson(realmSource.getHomeServerConnectionConfigJson());
                unmanagedObject.setPendingSessionData(realmSource.getPendingSessionData());
                unmanagedObject.setTokenLoggedOut(realmSource.isTokenLoggedOut());
            }
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        return (E) clazz.cast(detachedCopy);
    }

    /**
     * Builds a new HashMap on every call from the two proxies' expectedObjectSchemaInfo, so a
     * caller changing the returned map does not affect later calls.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(2);
        infoMap.put(PendingSessionEntity.class, PendingSessionEntityProxy.expectedObjectSchemaInfo);
        infoMap.put(SessionParamsEntity.class, SessionParamsEntityProxy.expectedObjectSchemaInfo);
        return infoMap;
    }

    /**
     * Builds the column info for one model from osSchemaInfo; the ColumnInfo subclass created here
     * is the type that copyOrUpdate and insert cast the schema's column info to before reading
     * indices such as sessionIdIndex.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo osSchemaInfo) {
        // The null check comes before clazz.equals, so a null class fails with this message
        // instead of a bare NullPointerException from equals.
        Objects.requireNonNull(clazz, "A class extending RealmObject must be provided");
        ColumnInfo realmObjectColumnInfo;

        if (clazz.equals(PendingSessionEntity.class)) {
            OsObjectSchemaInfo schemaInfo = PendingSessionEntityProxy.expectedObjectSchemaInfo;
            realmObjectColumnInfo = new PendingSessionEntityProxy.PendingSessionEntityColumnInfo(osSchemaInfo);
        } else if (clazz.equals(SessionParamsEntity.class)) {
            OsObjectSchemaInfo schemaInfo = SessionParamsEntityProxy.expectedObjectSchemaInfo;
            realmObjectColumnInfo = new SessionParamsEntityProxy.SessionParamsEntityColumnInfo(osSchemaInfo);
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        return realmObjectColumnInfo;
    }

    /**
     * Maps each model to its table name, written as the simple class name in a literal.
     * getClazzImpl maps the same two strings back, so getClazzImpl("SessionParamsEntity") gives
     * SessionParamsEntity.class and this method turns that back into "SessionParamsEntity". There
     * is no null check, so a null clazz throws NullPointerException from equals.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        String tableName;

        if (clazz.equals(PendingSessionEntity.class)) {
            tableName = "PendingSessionEntity";
        } else if (clazz.equals(SessionParamsEntity.class)) {
            tableName = "SessionParamsEntity";
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        return tableName;
    }

    /**
     * Creates a proxy of clazz bound to row. The context gets all five values through b before the
     * no-argument proxy constructor runs, and a() in finally follows every outcome, including an
     * unknown class.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        try {
            objectContext.b((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);

            // This check sits inside the try, so even a null clazz passes through the finally
            // block and its a() call.
            Objects.requireNonNull(clazz, "A class extending RealmObject must be provided");
            RealmModel modelObject;

            if (clazz.equals(PendingSessionEntity.class)) {
                modelObject = new PendingSessionEntityProxy();
            } else if (clazz.equals(SessionParamsEntity.class)) {
                modelObject = new SessionParamsEntityProxy();
            } else {
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }

            return (E) clazz.cast(modelObject);
        } finally {
            objectContext.a();
        }
    }

    public AuthRealmModuleMediator() {}

    /**
     * Returns the same unmodifiable set instance on every call.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return modelClasses;
    }

    /**
     * Inverse of getSimpleClassNameImpl. The string is passed to checkClassName before any
     * comparison, and matching is exact and case-sensitive, so "sessionparamsentity" reaches
     * getMissingProxyClassException.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        checkClassName(className);
        Class<? extends RealmModel> modelClass;

        if (className.equals("PendingSessionEntity")) {
            modelClass = PendingSessionEntity.class;
        } else if (className.equals("SessionParamsEntity")) {
            modelClass = SessionParamsEntity.class;
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(className);
        }
        return modelClass;
    }

    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // isAssignableFrom accepts SessionParamsEntity and its subclasses, so
        // SessionParamsEntityProxy also yields true, while PendingSessionEntity and its proxy
        // yield false.
        return SessionParamsEntity.class.isAssignableFrom(clazz);
    }

    /**
     * Writes one object's fields into a new row and returns its key, recording the source and its
     * row index in cache. Unlike insertOrUpdate it does not reuse an existing row: for
     * SessionParamsEntity an already stored sessionId makes the call fail instead.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Same proxy-to-model resolution as copyOrUpdate.
        Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(PendingSessionEntity.class)) {
            PendingSessionEntity pendingSessionEntityObject = (PendingSessionEntity) object;
            OsObjectSchemaInfo schemaInfo = PendingSessionEntityProxy.expectedObjectSchemaInfo;
            if (pendingSessionEntityObject instanceof RealmObjectProxy && !RealmObject.r8(pendingSessionEntityObject)) {
                RealmObjectProxy managedObject = (RealmObjectProxy) pendingSessionEntityObject;
                // An object managed by this realm returns its existing object key; nothing is
                // written and, unlike the path below, cache gets no entry.
                if (managedObject.q5().d != null && managedObject.q5().d.n.c_4.equals(realm.n.c_4)) {
                    return managedObject.q5().c.getObjectKey();
                }
            }
            Table table = realm.v.h(PendingSessionEntity.class);
            long tableNativePtr = table.l;
            RealmSchema schema = realm.v;
            schema.a();
            PendingSessionEntityProxy.PendingSessionEntityColumnInfo columnInfo = (PendingSessionEntityProxy.PendingSessionEntityColumnInfo) schema.g.a(PendingSessionEntity.class);
            // The row is created and put in cache before any column is set, so the cache entry
            // exists even if a later setter throws.
            long rowIndex = OsObject.createRow(table);
            cache.put(pendingSessionEntityObject, Long.valueOf(rowIndex));
            String realmGet$homeServerConnectionConfigJson = pendingSessionEntityObject.getHomeServerConnectionConfigJson();
            // Null strings are skipped rather than written as null, so such columns keep whatever
            // value the new row starts with; the collection form of insertOrUpdate calls
            // nativeSetNull instead.
            if (realmGet$homeServerConnectionConfigJson != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.homeServerConnectionConfigJsonIndex, rowIndex, realmGet$homeServerConnectionConfigJson, false);
            }
            String realmGet$clientSecret = pendingSessionEntityObject.getClientSecret();
            if (realmGet$clientSecret != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.clientSecretIndex, rowIndex, realmGet$clientSecret, false);
            }
            // sendAttempt and registrationStarted have no null check and are written for every
            // object.
            Table.nativeSetLong(tableNativePtr, columnInfo.sendAttemptIndex, rowIndex, pendingSessionEntityObject.getSendAttempt(), false);
            String realmGet$resetPasswordData = pendingSessionEntityObject.getResetPasswordData();
            if (realmGet$resetPasswordData != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.resetPasswordDataIndex, rowIndex, realmGet$resetPasswordData, false);
            }
            String realmGet$currentSession = pendingSessionEntityObject.getCurrentSession();
            if (realmGet$currentSession != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.currentSessionIndex, rowIndex, realmGet$currentSession, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.registrationStartedIndex, rowIndex, pendingSessionEntityObject.isRegistrationStarted(), false);
            String realmGet$currentThreePidData = pendingSessionEntityObject.getCurrentThreePidData();
            if (realmGet$currentThreePidData != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.currentThreePidDataIndex, rowIndex, realmGet$currentThreePidData, false);
            }
            return rowIndex;
        } else if (clazz.equals(SessionParamsEntity.class)) {
            SessionParamsEntity sessionParamsEntityObject = (SessionParamsEntity) object;
            OsObjectSchemaInfo schemaInfo = SessionParamsEntityProxy.expectedObjectSchemaInfo;
            if (sessionParamsEntityObject instanceof RealmObjectProxy && !RealmObject.r8(sessionParamsEntityObject)) {
                RealmObjectProxy managedObject = (RealmObjectProxy) sessionParamsEntityObject;
                if (managedObject.q5().d != null && managedObject.q5().d.n.c_4.equals(realm.n.c_4)) {
                    return managedObject.q5().c.getObjectKey();
                }
            }
            Table table = realm.v.h(SessionParamsEntity.class);
            long tableNativePtr = table.l;
            RealmSchema schema = realm.v;
            schema.a();
            SessionParamsEntityProxy.SessionParamsEntityColumnInfo columnInfo = (SessionParamsEntityProxy.SessionParamsEntityColumnInfo) schema.g.a(SessionParamsEntity.class);
            long pkColumnIndex = columnInfo.sessionIdIndex;
            String primaryKeyValue = sessionParamsEntityObject.getSessionId();
            // A null sessionId skips the search and counts as -1L, so a row is created with a null
            // key. Example: for "s1" already stored, the search gives a result other than -1L,
            // Table.x is called with "s1" and the branch throws, so no row is created or cached.
            if ((primaryKeyValue != null ? Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue) : -1L) != -1L) {
                // a row with this primary key already exists
                Table.x(primaryKeyValue);
                throw null;
            }
            long rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            // Recorded before the other columns are set; sessionId itself was stored by
            // createRowWithPrimaryKey and has no separate setter call below.
            cache.put(sessionParamsEntityObject, Long.valueOf(rowIndex));
            String realmGet$credentialsJson = sessionParamsEntityObject.getCredentialsJson();
            if (realmGet$credentialsJson != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.credentialsJsonIndex, rowIndex, realmGet$credentialsJson, false);
            }
            String realmGet$homeServerConnectionConfigJson = sessionParamsEntityObject.getHomeServerConnectionConfigJson();
            if (realmGet$homeServerConnectionConfigJson != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.homeServerConnectionConfigJsonIndex, rowIndex, realmGet$homeServerConnectionConfigJson, false);
            }
            String realmGet$pendingSessionData = sessionParamsEntityObject.getPendingSessionData();
            if (realmGet$pendingSessionData != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pendingSessionDataIndex, rowIndex, realmGet$pendingSessionData, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isTokenLoggedOutIndex, rowIndex, sessionParamsEntityObject.isTokenLoggedOut(), false);
            return rowIndex;
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Dispatches a single object to the static insertOrUpdate of its proxy class, passing the
     * caller's cache through unchanged, and returns that method's result.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        Class<?> realmClass = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (realmClass.equals(PendingSessionEntity.class)) {
            return PendingSessionEntityProxy.insertOrUpdate(realm, (PendingSessionEntity) object, cache);
        } else if (realmClass.equals(SessionParamsEntity.class)) {
            return SessionParamsEntityProxy.insertOrUpdate(realm, (SessionParamsEntity) object, cache);
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(realmClass);
        }
    }

    /**
     * Writes a collection whose elements are taken to share the first element's model class. The
     * first element goes through the proxy's static insertOrUpdate. The rest are handled inline,
     * reusing one table, native pointer and column-info lookup for the whole loop. An empty
     * collection writes nothing.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objectList) {
        Iterator<? extends RealmModel> objects = objectList.iterator();
        Class<?> realmClass = null;
        // Shared by the first element's proxy call and every later element, so a source already
        // recorded is skipped when it appears again.
        Map<RealmModel, Long> cache = new HashMap<>(objectList.size());
        if (objects.hasNext()) {
            RealmModel object = objects.next();
            realmClass = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            if (realmClass.equals(PendingSessionEntity.class)) {
                // The first element is written through the proxy's own insertOrUpdate with the
                // shared cache, so its handling of nulls and existing rows is the proxy's, not the
                // inline code below.
                PendingSessionEntityProxy.insertOrUpdate(realm, (PendingSessionEntity) object, cache);
            } else if (realmClass.equals(SessionParamsEntity.class)) {
                SessionParamsEntityProxy.insertOrUpdate(realm, (SessionParamsEntity) object, cache);
            } else {
                throw RealmProxyMediator.getMissingProxyClassException(realmClass);
            }
            // A single-element collection ends after the first write. Otherwise the later elements
            // are cast to the first one's class, so a collection mixing both models throws
            // ClassCastException at the first element of the other class.
            if (objects.hasNext()) {
                if (realmClass.equals(PendingSessionEntity.class)) {
                    OsObjectSchemaInfo schemaInfo = PendingSessionEntityProxy.expectedObjectSchemaInfo;
                    Table table = realm.v.h(PendingSessionEntity.class);
                    long tableNativePtr = table.l;
                    RealmSchema schema = realm.v;
                    schema.a();
                    PendingSessionEntityProxy.PendingSessionEntityColumnInfo columnInfo = (PendingSessionEntityProxy.PendingSessionEntityColumnInfo) schema.g.a(PendingSessionEntity.class);
                    while (true) {
                        if (objects.hasNext()) {
                            PendingSessionEntity object2 = (PendingSessionEntity) objects.next();
                            // Elements already present as cache keys are skipped, so a repeated
                            // instance is written once.
                            if (!cache.containsKey(object2)) {
                                // An element managed by this realm is not copied; its existing
                                // object key is recorded in cache instead.
                                if ((object2 instanceof RealmObjectProxy) && !RealmObject.r8(object2) && ((RealmObjectProxy) object2).q5().d != null && ((RealmObjectProxy) object2).q5().d.n.c_4.equals(realm.n.c_4)) {
                                    cache.put(object2, Long.valueOf(((RealmObjectProxy) object2).q5().c.getObjectKey()));
                                } else {
                                    // With no primary key, every PendingSessionEntity not skipped
                                    // above gets a new row, even if an equal one is stored
                                    // already.
                                    long rowIndex = OsObject.createRow(table);
                                    cache.put(object2, Long.valueOf(rowIndex));
                                    String realmGet$homeServerConnectionConfigJson = object2.getHomeServerConnectionConfigJson();
                                    if (realmGet$homeServerConnectionConfigJson != null) {
                                        Table.nativeSetString(tableNativePtr, columnInfo.homeServerConnectionConfigJsonIndex, rowIndex, realmGet$homeServerConnectionConfigJson, false);
                                    } else {
                                        // Unlike insert, a null string is written explicitly as
                                        // null with nativeSetNull.
                                        Table.nativeSetNull(tableNativePtr, columnInfo.homeServerConnectionConfigJsonIndex, rowIndex, false);
                                    }
                                    String realmGet$clientSecret = object2.getClientSecret();
                                    if (realmGet$clientSecret != null) {
                                        Table.nativeSetString(tableNativePtr, columnInfo.clientSecretIndex, rowIndex, realmGet$clientSecret, false);
                                    } else {
                                        Table.nativeSetNull(tableNativePtr, columnInfo.clientSecretIndex, rowIndex, false);
                                    }
                                    Table.nativeSetLong(tableNativePtr, columnInfo.sendAttemptIndex, rowIndex, object2.getSendAttempt(), false);
                                    String realmGet$resetPasswordData = object2.getResetPasswordData();
                                    if (realmGet$resetPasswordData != null) {
                                        Table.nativeSetString(tableNativePtr, columnInfo.resetPasswordDataIndex, rowIndex, realmGet$resetPasswordData, false);
                                    } else {
                                        Table.nativeSetNull(tableNativePtr, columnInfo.resetPasswordDataIndex, rowIndex, false);
                                    }
                                    String realmGet$currentSession = object2.getCurrentSession();
                                    if (realmGet$currentSession != null) {
                                        Table.nativeSetString(tableNativePtr, columnInfo.currentSessionIndex, rowIndex, realmGet$currentSession, false);
                                    } else {
                                        Table.nativeSetNull(tableNativePtr, columnInfo.currentSessionIndex, rowIndex, false);
                                    }
                                    Table.nativeSetBoolean(tableNativePtr, columnInfo.registrationStartedIndex, rowIndex, object2.isRegistrationStarted(), false);
                                    String realmGet$currentThreePidData = object2.getCurrentThreePidData();
                                    if (realmGet$currentThreePidData != null) {
                                        Table.nativeSetString(tableNativePtr, columnInfo.currentThreePidDataIndex, rowIndex, realmGet$currentThreePidData, false);
                                    } else {
                                        Table.nativeSetNull(tableNativePtr, columnInfo.currentThreePidDataIndex, rowIndex, false);
                                    }
                                }
                            }
                        } else {
                            return;
                        }
                    }
                } else if (realmClass.equals(SessionParamsEntity.class)) {
                    OsObjectSchemaInfo schemaInfo = SessionParamsEntityProxy.expectedObjectSchemaInfo;
                    Table table2 = realm.v.h(SessionParamsEntity.class);
                    long tableNativePtr2 = table2.l;
                    RealmSchema schema = realm.v;
                    schema.a();
                    SessionParamsEntityProxy.SessionParamsEntityColumnInfo columnInfo2 = (SessionParamsEntityProxy.SessionParamsEntityColumnInfo) schema.g.a(SessionParamsEntity.class);
                    long pkColumnIndex = columnInfo2.sessionIdIndex;
                    while (true) {
                        if (objects.hasNext()) {
                            SessionParamsEntity object3 = (SessionParamsEntity) objects.next();
                            if (!cache.containsKey(object3)) {
                                if ((object3 instanceof RealmObjectProxy) && !RealmObject.r8(object3) && ((RealmObjectProxy) object3).q5().d != null && ((RealmObjectProxy) object3).q5().d.n.c_4.equals(realm.n.c_4)) {
                                    cache.put(object3, Long.valueOf(((RealmObjectProxy) object3).q5().c.getObjectKey()));
                                } else {
                                    String primaryKeyValue = object3.getSessionId();
                                    // A found row is reused and every column below is overwritten.
                                    // For example, if the search for "s1" returns 7, rowIndex2
                                    // stays 7 and no row is added. A null sessionId skips the
                                    // search, gives -1 and creates a new row with a null key.
                                    long rowIndex2 = primaryKeyValue != null ? Table.nativeFindFirstString(tableNativePtr2, pkColumnIndex, primaryKeyValue) : -1;
                                    if (rowIndex2 == -1) {
                                        rowIndex2 = OsObject.createRowWithPrimaryKey(table2, pkColumnIndex, primaryKeyValue);
                                    }
                                    // Recorded once the row is known, whether found or just
                                    // created, and before the columns are set.
                                    cache.put(object3, Long.valueOf(rowIndex2));
                                    String realmGet$credentialsJson = object3.getCredentialsJson();
                                    if (realmGet$credentialsJson != null) {
                                        Table.nativeSetString(tableNativePtr2, columnInfo2.credentialsJsonIndex, rowIndex2, realmGet$credentialsJson, false);
                                    } else {
                                        Table.nativeSetNull(tableNativePtr2, columnInfo2.credentialsJsonIndex, rowIndex2, false);
                                    }
                                    String realmGet$homeServerConnectionConfigJson2 = object3.getHomeServerConnectionConfigJson();
                                    if (realmGet$homeServerConnectionConfigJson2 != null) {
                                        Table.nativeSetString(tableNativePtr2, columnInfo2.homeServerConnectionConfigJsonIndex, rowIndex2, realmGet$homeServerConnectionConfigJson2, false);
                                    } else {
                                        Table.nativeSetNull(tableNativePtr2, columnInfo2.homeServerConnectionConfigJsonIndex, rowIndex2, false);
                                    }
                                    String realmGet$pendingSessionData = object3.getPendingSessionData();
                                    if (realmGet$pendingSessionData != null) {
                                        Table.nativeSetString(tableNativePtr2, columnInfo2.pendingSessionDataIndex, rowIndex2, realmGet$pendingSessionData, false);
                                    } else {
                                        Table.nativeSetNull(tableNativePtr2, columnInfo2.pendingSessionDataIndex, rowIndex2, false);
                                    }
                                    Table.nativeSetBoolean(tableNativePtr2, columnInfo2.isTokenLoggedOutIndex, rowIndex2, object3.isTokenLoggedOut(), false);
                                }
                            }
                        } else {
                            return;
                        }
                    }
                } else {
                    throw RealmProxyMediator.getMissingProxyClassException(realmClass);
                }
            }
        }
    }

    /**
     * Neither model is embedded; a class that is not one of the two throws rather than returning
     * false.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(PendingSessionEntity.class)) {
            return false;
        } else if (clazz.equals(SessionParamsEntity.class)) {
            return false;
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Every branch throws: both models are reported as not embedded, named by their fully
     * qualified class names, and any other class as a missing proxy, so this never returns
     * normally.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Takes getSuperclass of managedObject directly, without the proxy check copyOrUpdate
        // uses, so a model branch matches when managedObject is a proxy of that model.
        Class<?> clazz = managedObject.getClass().getSuperclass();

        if (clazz.equals(PendingSessionEntity.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("org.gallarel.android.sdk.internal.auth.db.PendingSessionEntity");
        } else if (clazz.equals(SessionParamsEntity.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("org.gallarel.android.sdk.internal.auth.db.SessionParamsEntity");
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a constant true; no state is read.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
