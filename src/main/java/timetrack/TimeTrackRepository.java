package timetrack;

import de.miritra.mapp.timetrack.StatusFilter;

import fa.p_2;

import java.util.List;

public interface TimeTrackRepository {
    /**
     * option travels into the booking unchanged; trackedTime.status decides the booking's flags.
     */
    fa.a_2 book(TrackedTime trackedTime, Integer option);

    p_2<List<TrackedTime>> getTodayTimes();

    p_2<List<UserStatus>> getUsersByStatus(StatusFilter statusFilter);
}
