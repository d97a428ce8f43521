/*
 * Orders Comparable values by their own compareTo through one shared instance, whose reversed
 * returns the reverse comparator's instance.
 */
package util.comparator;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class NaturalOrderComparator implements Comparator {

    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    @Override
    public int compare(Object o1, Object o2) {

        Comparable a = (Comparable) o1;
        Comparable b = (Comparable) o2;
        // Null arguments fail these checks before reaching compareTo.
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return a.compareTo(b);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return ReverseOrderComparator.INSTANCE;
    }
}
