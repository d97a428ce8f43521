package app.room;

import android.util.Log;

import java.util.List;

import org.gallarel.android.sdk.api.session.room.timeline.Timeline;

public final class TimelineListener implements Timeline.a_2 {

    public final fa.l_2<List<eg.b_2>> observer;
    public final Timeline timeline;

    /**
     * Failures are logged and timeline.e(null) is called. The observer never receives an error.
     */
    @Override
    public void a(Throwable throwable) {
        Log.e("Timeline", throwable.getMessage(), throwable);
        timeline.e(null);
    }

    @Override
    public void b(List<eg.b_2> list) {
        observer.onNext(list);
    }

    /**
     * These events are only logged; the observer is fed solely through b.
     */
    @Override
    public void c(List<String> list) {
        Log.d("Timeline", "On new timeline events: " + list);
    }

    public TimelineListener(fa.l_2<List<eg.b_2>> observer, Timeline timeline) {
        this.observer = observer;
        this.timeline = timeline;
    }
}
