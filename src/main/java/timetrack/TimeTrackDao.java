package timetrack;

import fa.p_2;

import java.util.List;

public interface TimeTrackDao {
    fa.a_2 insert(TrackedTime trackedTime);

    /**
     * since is in epoch milliseconds, as getTodayTimes passes local midnight.
     */
    p_2<List<TrackedTime>> getTrackedTimesSince(long since);
}
