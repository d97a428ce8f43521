package timetrack;

import de.miritra.mapp.timetrack.TimeTrackBody;
import de.miritra.mapp.timetrack.UsersAvailability;

import fa.p_2;

import ol.o_2;
import ol.t_2;

public interface TimeTrackRestService {
    @ol.f_2("time-tracker/users")
    p_2<UsersAvailability> fetchUsers(@t_2(encoded = true, value = "isAvailable") Integer isAvailable);

    @o_2("time-tracker/bookings")
    fa.a_2 createBooking(@ol.a_2 TimeTrackBody timeTrackBody);
}
