/*
 * Books clock events by posting them to the REST service and, only after that succeeds, storing
 * them in the local DAO. Today's entries come from the DAO alone, counted from local midnight. The
 * user list comes from the REST service, filtered by availability. Every stream is moved off the
 * caller's thread with subscribeOn.
 */
package timetrack;

import de.miritra.mapp.timetrack.Booking;
import de.miritra.mapp.timetrack.StatusFilter;
import de.miritra.mapp.timetrack.TimeStatus;
import de.miritra.mapp.timetrack.TimeTrackBody;

import app.chat.util.ChatUtilsKt;
import app.room.RoomFunctions;

import io.reactivex.Single;

import java.util.Calendar;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class TimeTrackRepositoryImpl implements TimeTrackRepository {
    public final TimeTrackDao dao;
    public final TimeTrackRestService restService;

    public TimeTrackRepositoryImpl(TimeTrackDao timeTrackDao, TimeTrackRestService timeTrackRestService) {
        this.dao = timeTrackDao;
        this.restService = timeTrackRestService;
    }

    @Override
    public io.reactivex.Completable book(TrackedTime trackedTime, Integer option) {
      boolean starting;
      boolean pausing;
      // START and RESUME count as starting work, PAUSE and END as stopping; a null status makes
      // the switch throw NullPointerException.
      switch (trackedTime.status) {
         case PAUSE:
         case END:
            starting = false;
            break;
         case START:
         case RESUME:
            starting = true;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      // Only PAUSE sets pausing, so END is sent with both flags false and PAUSE with starting
      // false and pausing true.
      if (trackedTime.status == TimeStatus.PAUSE) {
         pausing = true;
      } else {
         pausing = false;
      }

      // Booking time in seconds.
      long seconds = trackedTime.time.getTime() / (long)1000;
      Booking booking = new Booking(seconds, starting, pausing, null, option);
      // andThen subscribes to the insert only after the POST completes, so a failed request stores
      // nothing locally and its error reaches the subscriber.
      io.reactivex.Completable result = this.restService.createBooking(new TimeTrackBody(ChatUtilsKt.singletonListOf(booking))).andThen(this.dao.insert(trackedTime)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
      return result;
   }

   @Override
   public Single<List<TrackedTime>> getTodayTimes() {
      // Start of the current day.
      Calendar calendar = Calendar.getInstance();
      // Fields 11 to 14 are Calendar.HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND; zeroing them
      // gives midnight of the current day in the default time zone.
      calendar.set(11, 0);
      calendar.set(12, 0);
      calendar.set(13, 0);
      calendar.set(14, 0);
      long startOfDay = calendar.getTimeInMillis();
      Single times = this.dao.getTrackedTimesSince(startOfDay);
      Single result = times.subscribeOn(io.reactivex.schedulers.Schedulers.computation());
      return result;
   }

   @Override
   public Single<List<UserStatus>> getUsersByStatus(StatusFilter filter) {
      Integer isAvailable;
      // UNAVAILABLE sends isAvailable=0 and AVAILABLE sends 1; for ALL the null value makes
      // Retrofit leave the query parameter out.
      switch (filter) {
         case UNAVAILABLE:
            isAvailable = 0;
            break;
         case ALL:
            isAvailable = null;
            break;
         case AVAILABLE:
            isAvailable = 1;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      Single result = this.restService.fetchUsers(isAvailable).map(RoomFunctions.USERS_AVAILABILITY_TO_MODELS).subscribeOn(io.reactivex.schedulers.Schedulers.io());
      return result;
   }
}
