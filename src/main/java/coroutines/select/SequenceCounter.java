/*
 * Holds a volatile long, starting at 1, for atomic updates.
 */
package coroutines.select;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class SequenceCounter {

    /**
     * The name "number" must match the field below or newUpdater throws.
     */
    public static final AtomicLongFieldUpdater NUMBER_UPDATER = AtomicLongFieldUpdater.newUpdater(SequenceCounter.class, "number");

    private volatile long number = 1;

}
