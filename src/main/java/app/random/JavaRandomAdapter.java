/*
 * Kotlin Random backed by the java.util.Random that subclasses supply from getImpl. Each method
 * delegates straight to it, except nextBits, which derives its result from nextInt.
 */
package app.random;

import kotlin.random.Random;

import kotlin.jvm.internal.Intrinsics;

public abstract class JavaRandomAdapter extends Random {
    @Override
    public int nextBits(int bits) {
        // Keeps the top bits of a 32-bit int. For bits 3, the shift by 29 leaves 0 to 7, and the
        // mask -3 >> 31 is all ones. For bits 0, the shift by 32 acts as 0 in Java, but the mask 0
        // >> 31 is 0, so the result is 0.
        return (getImpl().nextInt() >>> (32 - bits)) & (-bits >> 31);
    }

    @Override
    public boolean nextBoolean() {
        return getImpl().nextBoolean();
    }

    @Override
    public byte[] nextBytes(byte[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        getImpl().nextBytes(array);
        return array;
    }

    @Override
    public double nextDouble() {
        return getImpl().nextDouble();
    }

    @Override
    public float nextFloat() {
        return getImpl().nextFloat();
    }

    @Override
    public int nextInt() {
        return getImpl().nextInt();
    }

    @Override
    public int nextInt(int until) {
        return getImpl().nextInt(until);
    }

    @Override
    public long nextLong() {
        return getImpl().nextLong();
    }

    public abstract java.util.Random getImpl();
}
