package io.realm;

import io.realm.internal.core.NativeRealmAny;

/**
 * Holds a {@code Float} value read from a {@link NativeRealmAny}.
 */
public final class p_2 extends PrimitiveRealmAnyOperator {

    public p_2(NativeRealmAny nativePointer) {
        // The value is read as a float once, when the holder is built.
        super(nativePointer.asFloat(), RealmAny.Type.FLOAT, nativePointer);
    }

    @Override
    public NativeRealmAny createNativeRealmAny() {
        // Class.cast throws ClassCastException if c holds a non-Float, and passes null through
        // unchanged.
        return new NativeRealmAny(Float.class.cast(getValue(Float.class)));
    }
}
