package io.realm;

import io.realm.internal.Table;
import io.realm.internal.core.NativeRealmAny;

/**
 * Holds the {@link DynamicRealmObject} that a {@link NativeRealmAny} points to.
 */
public final class o_2 extends s0_2 {

    public o_2(BaseRealm realm, NativeRealmAny nativePointer) {
        // The object is found by the table name and row key stored in the pointer, read against
        // this realm.
        super(realm.F(DynamicRealmObject.class, Table.h(nativePointer.getRealmModelTableName(realm.p)), nativePointer.getRealmModelRowKey()));
    }

    @Override
    public Class<?> c() {
        return DynamicRealmObject.class;
    }
}
