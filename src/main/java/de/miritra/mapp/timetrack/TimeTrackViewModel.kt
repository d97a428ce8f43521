/*
 * Drives a time-tracking screen: a clock that ticks every second and today's tracked times, both
 * kept as async fields of TimeTrackState. The constructor starts the clock and the first load of
 * today's times. addTimeTrack books an entry and reloads today's times only after the booking
 * completes, so the reloaded list can include the new entry. All results reach state through
 * execute, which sets Loading and then Success or Fail.
 */
package de.miritra.mapp.timetrack

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import io.reactivex.Observable
import java.util.Date
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import timetrack.TimeTrackRepository
import timetrack.TimeTrackState
import timetrack.TrackedTime
import viewmodel.ReflectionViewModelFactory

class TimeTrackViewModel(
    initialState: TimeTrackState,
    private val timeTrackRepository: TimeTrackRepository,
    val retrofit: Retrofit,
): BaseMvRxViewModel<TimeTrackState>(initialState) {
    companion object Factory : MavericksViewModelFactory<TimeTrackViewModel, TimeTrackState> {
        const val defaultCount = 0
        private val factory =
            ReflectionViewModelFactory<TimeTrackViewModel, TimeTrackState>(
                TimeTrackViewModel::class.java
            )
        override fun create(
            viewModelContext: ViewModelContext,
            state: TimeTrackState): TimeTrackViewModel {
            return this.factory.create(viewModelContext, state)
        }
        override fun initialState(viewModelContext: ViewModelContext): TimeTrackState {
            return this.factory.initialState(viewModelContext)
        }
    }
    init {
        //Observable creates new time values
        val timer = Observable.interval(0, 1, TimeUnit.SECONDS).map { Date() }
        // With an initial delay of 0, the first Date is emitted at once, and a new one follows
        // every second until the view model is cleared.
        timer.execute { copy(currentTime = it) }


        findTrackedTimesForToday()
    }

    fun findTrackedTimesForToday() {
        // Every call starts a fresh load, which replaces trackedTimes with Loading and then the
        // result.
        timeTrackRepository.getTodayTimes().execute { copy(trackedTimes = it) }
    }

    fun addTimeTrack(trackedTime: TrackedTime, statusId: Int?) {
        // If booking fails, doOnComplete never runs, so the list is not reloaded and addTimeTrack
        // ends as Fail.
        timeTrackRepository.book(
            trackedTime,
            statusId
        ).doOnComplete { findTrackedTimesForToday() }
            .execute { copy(addTimeTrack = it) }
    }

}
