/*
 * Lazily created process-wide clock, reached through getInstance.
 */
package timing;

/**
 * Source of the current wall-clock time.
 */
public class TimeSource {
    private static TimeSource instance;

    /**
     * synchronized makes concurrent first calls share one instance.
     */
    public static synchronized TimeSource getInstance() {
        if (instance == null) {
            instance = new TimeSource();
        }
        return instance;
    }

    /**
     * Milliseconds since the Unix epoch; the value can jump when the device clock is changed.
     */
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
