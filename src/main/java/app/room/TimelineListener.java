/*
 * Bridges a Timeline's listener callbacks into an RxJava emitter. Each update pushes the full
 * event list to the observer, and a failure is logged and restarts the timeline. New-event notices
 * are only logged. ChatCancellable kind 0 removes this listener from the timeline on cancel.
 */
package app.room;

import android.util.Log;

import java.util.List;

import org.gallarel.android.sdk.api.session.room.timeline.Timeline;
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent;

public final class TimelineListener implements Timeline.Listener {

    public final io.reactivex.ObservableEmitter<List<TimelineEvent>> observer;
    public final Timeline timeline;

    @Override
    public void onTimelineFailure(Throwable throwable) {
        Log.e("Timeline", throwable.getMessage(), throwable);
        // Restarts from a null event id instead of signalling an error to the emitter, so the
        // stream stays open after a failure.
        timeline.restartWithEventId(null);
    }

    @Override
    public void onTimelineUpdated(List<TimelineEvent> list) {
        observer.onNext(list);
    }

    @Override
    public void onNewTimelineEvents(List<String> list) {
        Log.d("Timeline", "On new timeline events: " + list);
    }

    public TimelineListener(io.reactivex.ObservableEmitter<List<TimelineEvent>> observer, Timeline timeline) {
        this.observer = observer;
        this.timeline = timeline;
    }
}
