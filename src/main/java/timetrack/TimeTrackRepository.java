/*
 * Contract for booking a clock event, loading today's entries and listing users by availability,
 * each as an RxJava stream.
 */
package timetrack;

import de.miritra.mapp.timetrack.StatusFilter;

import io.reactivex.Single;

import java.util.List;

public interface TimeTrackRepository {
    io.reactivex.Completable book(TrackedTime trackedTime, Integer option);

    Single<List<TrackedTime>> getTodayTimes();

    Single<List<UserStatus>> getUsersByStatus(StatusFilter statusFilter);
}
