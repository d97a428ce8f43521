/*
 * Shows the user's time tracking: the current clock and date, a list of tracked entries, a running
 * duration and a total of worked time, and which of the start, pause, resume and stop controls fit
 * the last entry. The Mavericks view model holds all state, and invalidate redraws the whole
 * screen from it on each change. The buttons hand their action to TimeTrackClickListener. Failures
 * of the addTimeTrack request are watched from onCreate and turned into snackbar messages. The
 * options menu opens the list of available users through the host activity.
 */
package de.miritra.mapp.timetrack

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingFragment2
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import de.miritra.mapp.databinding.FragmentTimeTrackBinding
import de.miritra.mapp.network.ErrorResponseBody
import de.miritra.staffice.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import app.di.FragmentNavigator
import retrofit2.HttpException
import timetrack.TimeTrackClickListener
import timetrack.TimeTrackState
import timetrack.TimeTrackAdapter
import app.model.showSnackbarFromResource

class TimeTrackFragment : BaseBindingFragment2<FragmentTimeTrackBinding>(FragmentTimeTrackBinding::trackedTimes, FragmentTimeTrackBinding::inflate), MavericksView {

    val viewModel by fragmentViewModel(TimeTrackViewModel::class)

    private val sdfTime = SimpleDateFormat("HH:mm", Locale.getDefault())
    /**
     * Default-locale formats; the date pattern yields the short weekday name, then day.month.year.
     */
    private val sdfDate = SimpleDateFormat("E - dd.MM.yyyy", Locale.getDefault())

    override fun createAdapter(): RecyclerView.Adapter<*> = TimeTrackAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each button gets the same listener type and differs only by its integer: start 0, pause
        // 1, resume 2, stop 3.
        binding.start.setOnClickListener(TimeTrackClickListener(this, 0))

        binding.stop.setOnClickListener(TimeTrackClickListener(this, 3))

        binding.pause.setOnClickListener(TimeTrackClickListener(this, 1))

        binding.resume.setOnClickListener(TimeTrackClickListener(this, 2))
    }

    override fun invalidate() = withState(viewModel) { state ->

        if (state.currentTime is Success) {
            val time = state.currentTime.invoke()
            // The clock shows the current time only when nothing is tracked or the last entry is
            // END; otherwise the time field holds the running duration set further down. The date
            // is updated either way.
            if (state.trackedTimes.invoke().isNullOrEmpty() || state.trackedTimes.invoke()?.last()?.status == TimeStatus.END)
                binding.time.text = sdfTime.format(time)
            binding.date.text = sdfDate.format(time)
        }

        if (state.trackedTimes is Success) {
            val times = state.trackedTimes.invoke()

            (recyclerAdapter as TimeTrackAdapter).submitList(times)

            if (times.isEmpty()) {
                binding.pauseTimeText.visibility = View.GONE
                binding.totalView.visibility = View.GONE

                binding.emptyTimesIcon.visibility = View.VISIBLE
                binding.emptyTimesTitle.visibility = View.VISIBLE

                binding.startViews.visibility = View.VISIBLE
                binding.pauseViews.visibility = View.INVISIBLE
                binding.resumeViews.visibility = View.INVISIBLE
                binding.stopViews.visibility = View.INVISIBLE
            } else {
                // currentPeriod is the time since the latest entry, i.e. how long the current
                // status has lasted.
                val startTime = times.last().time.time
                val endTime = Calendar.getInstance().time.time
                val currentPeriod = endTime - startTime

                // An interval between entry i and i+1 counts when entry i is START, when i is
                // RESUME followed by PAUSE, or when i+1 is END. Example START 8:00, PAUSE 12:00,
                // RESUME 12:30, END 17:00: 4h plus 4.5h, with the PAUSE to RESUME gap skipped,
                // giving 8.5h.
                var totalPeriod = 0L

                // Sum the intervals between consecutive entries that count as worked time
                times.forEachIndexed { index, timeItem ->
                    if (index < times.size - 1 && (timeItem.status == TimeStatus.START ||
                                (timeItem.status == TimeStatus.RESUME && times[index+1].status == TimeStatus.PAUSE) ||
                                (times[index+1].status == TimeStatus.END))) {
                        totalPeriod += times[index + 1].time.time - times[index].time.time
                    }
                }

                val hours = TimeUnit.MILLISECONDS.toHours(totalPeriod)
                // Minutes left over after whole hours; for 8.5h, 510 minus 480 gives 30, shown as
                // "08:30".
                val minutes =
                    TimeUnit.MILLISECONDS.toMinutes(totalPeriod) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(totalPeriod))

                binding.totalValue.text = String.format("%02d:%02d", hours, minutes)

                binding.emptyTimesIcon.visibility = View.GONE
                binding.emptyTimesTitle.visibility = View.GONE

                when (times.last().status) {
                    TimeStatus.START, TimeStatus.RESUME -> {
                        binding.pauseTimeText.visibility = View.GONE
                        // While working, the clock counts the finished worked intervals plus the
                        // time since the last START or RESUME.
                        binding.time.text = formatDuration(totalPeriod + currentPeriod)
                        binding.startViews.visibility = View.INVISIBLE
                        binding.pauseViews.visibility = View.VISIBLE
                        binding.resumeViews.visibility = View.INVISIBLE
                        binding.stopViews.visibility = View.VISIBLE

                        binding.totalView.visibility = View.GONE
                    }
                    TimeStatus.PAUSE -> {
                        binding.pauseTimeText.visibility = View.VISIBLE
                        // During a pause only the length of the current pause is shown, not the
                        // worked total.
                        binding.time.text = formatDuration(currentPeriod)
                        binding.startViews.visibility = View.INVISIBLE
                        binding.pauseViews.visibility = View.INVISIBLE
                        binding.resumeViews.visibility = View.VISIBLE
                        binding.stopViews.visibility = View.INVISIBLE

                        binding.totalView.visibility = View.GONE
                    }
                    TimeStatus.END -> {
                        binding.pauseTimeText.visibility = View.GONE
                        binding.startViews.visibility = View.VISIBLE
                        binding.pauseViews.visibility = View.INVISIBLE
                        binding.resumeViews.visibility = View.INVISIBLE
                        binding.stopViews.visibility = View.INVISIBLE

                        // The total is shown only once the day has been ended.
                        binding.totalView.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
        }

        // While a new entry is being sent, the content is swapped for the progress indicator.
        when (state.addTimeTrack) {
            is Loading -> {
                binding.content.visibility = View.GONE
                binding.progress.visibility = View.VISIBLE
            }
            else -> {
                binding.content.visibility = View.VISIBLE
                binding.progress.visibility = View.GONE
            }
        }
    }

    /**
     * Splits millis into hh:mm:ss by taking remainders at each unit, e.g. 3723000 gives 01:02:03.
     * Hours are not wrapped at 24.
     */
    private fun formatDuration(millis: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        val minutes =
            TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(millis)
            )
        val seconds =
            TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(millis)
            )
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sets the activity title once the activity exists.
        requireActivity().title = getString(R.string.time_tracking)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // uniqueOnly keeps the same failure from being shown again when state is re-delivered.
        // HTTP errors are checked further, and any other error is reported as a connection
        // problem.
        viewModel.onAsync(TimeTrackState::addTimeTrack, uniqueOnly(), onFail = { error ->
            when (error) {
                is HttpException -> {
                    // Builds a Retrofit converter from the view model's instance (with no
                    // annotations) to parse the server's JSON error body.
                    val converter =
                        viewModel.retrofit.responseBodyConverter<ErrorResponseBody>(
                            ErrorResponseBody::class.java,
                            arrayOfNulls(0)
                        )

                    // Only a 400 response is inspected. A 400 with no error body shows no snackbar
                    // at all, and any other status shows the generic failure.
                    if (error.code() == 400) {
                        val responseBody = error.response()?.errorBody()
                        responseBody?.let {
                            val errorResponse = converter.convert(it)

                            // The message text must match exactly to get the "not registered"
                            // hint; any other 400 message falls back to the generic failure.
                            if (errorResponse?.message == "Not registered for time tracker.")
                                showSnackbarFromResource(R.string.time_track_user_not_registered)
                            else
                                showSnackbarFromResource(R.string.track_time_fail)
                        }
                    } else {
                        showSnackbarFromResource(R.string.track_time_fail)
                    }
                }
                else -> showSnackbarFromResource(R.string.error_connection)
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_time_track, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            // The host activity must implement FragmentNavigator, or this cast throws.
            item.itemId == R.id.availability -> {
                (requireActivity() as FragmentNavigator).showFragment(AvailableUsersListFragment())
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
