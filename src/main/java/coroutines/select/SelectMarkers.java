/*
 * Holds four distinct Symbol markers naming select states and one shared SequenceCounter.
 */
package coroutines.select;

import kotlinx.coroutines.internal.Symbol;

public final class SelectMarkers {

    public static final Object NOT_SELECTED = new Symbol("NOT_SELECTED");
    public static final Object ALREADY_SELECTED = new Symbol("ALREADY_SELECTED");
    public static final Object UNDECIDED = new Symbol("UNDECIDED");
    public static final Object RESUMED = new Symbol("RESUMED");
    /**
     * A single process-wide counter, created once when this class loads.
     */
    public static final SequenceCounter SEQUENCE_COUNTER = new SequenceCounter();
}
