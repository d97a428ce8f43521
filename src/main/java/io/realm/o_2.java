/*
 * Loads the object that a NativeRealmAny points to as a DynamicRealmObject, taking the class name
 * from the stored table name and the row from the stored row key.
 */
package io.realm;

import io.realm.internal.Table;
import io.realm.internal.core.NativeRealmAny;

/**
 * Holds the {@link DynamicRealmObject} that a {@link NativeRealmAny} points to.
 */
public final class o_2 extends RealmModelOperator {

    public o_2(BaseRealm realm, NativeRealmAny nativePointer) {
        super(realm.get(DynamicRealmObject.class, Table.getClassNameForTable(nativePointer.getRealmModelTableName(realm.sharedRealm)), nativePointer.getRealmModelRowKey()));
    }

    @Override
    public Class<?> getTypedClass() {
        return DynamicRealmObject.class;
    }
}
