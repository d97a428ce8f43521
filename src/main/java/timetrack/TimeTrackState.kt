/*
 * Mavericks state for time tracking, where each Async field starts Uninitialized and tracks its
 * own request separately.
 */
package timetrack

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import java.util.Date

data class TimeTrackState(
    val trackedTimes: Async<List<TrackedTime>> = Uninitialized,
    val currentTime: Async<Date> = Uninitialized,
    val addTimeTrack : Async<Unit> = Uninitialized,
): MavericksState
