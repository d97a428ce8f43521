/*
 * Local store of tracked times: insert one entry, or load entries since a millisecond timestamp,
 * as RxJava streams.
 */
package timetrack;

import io.reactivex.Single;

import java.util.List;

public interface TimeTrackDao {
    io.reactivex.Completable insert(TrackedTime trackedTime);

    Single<List<TrackedTime>> getTrackedTimesSince(long since);
}
