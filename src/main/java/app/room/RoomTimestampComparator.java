/*
 * Passing object2 first to compareValues reverses the order, e.g. timestamps 200 and 100 put 200
 * first. compareValues ranks null below every value, and the reversal sends null to the end.
 */
package app.room;

import java.util.Comparator;

/**
 * Orders rooms by their last timestamp, newest first; rooms without a timestamp come last.
 * Elements of any other type throw ClassCastException.
 */
public final class RoomTimestampComparator<T> implements Comparator {
    @Override
    public final int compare(final Object object, final Object object2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((RoomItem) object2).lastTimestamp, ((RoomItem) object).lastTimestamp);
    }
}
