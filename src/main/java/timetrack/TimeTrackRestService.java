/*
 * Retrofit endpoints, relative to the client's base URL, for listing users by availability and
 * posting bookings.
 */
package timetrack;

import de.miritra.mapp.timetrack.TimeTrackBody;
import de.miritra.mapp.timetrack.UsersAvailability;

import io.reactivex.Single;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TimeTrackRestService {
    /**
     * encoded=true sends the value as given, and a null value drops the parameter.
     */
    @retrofit2.http.GET("time-tracker/users")
    Single<UsersAvailability> fetchUsers(@Query(encoded = true, value = "isAvailable") Integer isAvailable);

    @POST("time-tracker/bookings")
    io.reactivex.Completable createBooking(@retrofit2.http.Body TimeTrackBody timeTrackBody);
}
