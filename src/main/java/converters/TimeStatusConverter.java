package converters;

/**
 * Room type converter for TimeStatus, stored in tracked_times.status as 0 START, 1 PAUSE,
 * 2 RESUME and 3 END. TrackedTimeDaoImpl does that mapping inline and only holds an instance.
 */
public final class TimeStatusConverter {
}
