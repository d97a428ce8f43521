/*
 * Wraps a binary RealmAny value: the constructor takes the bytes from the native value,
 * createNativeRealmAny wraps them back, and equals compares array contents rather than identity.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

import java.util.Arrays;

public final class e_2 extends PrimitiveRealmAnyOperator {

    public e_2(NativeRealmAny any) {
        super(any.asBinary(), RealmAny.Type.BINARY, any);
    }

    @Override
    public NativeRealmAny createNativeRealmAny() {
        return new NativeRealmAny(byte[].class.cast(getValue(byte[].class)));
    }

    @Override
    public boolean equals(Object other) {
        return other != null && e_2.class.equals(other.getClass()) &&
                Arrays.equals(byte[].class.cast(getValue(byte[].class)), (byte[]) ((RealmAnyOperator) other).getValue(byte[].class));
    }
}
