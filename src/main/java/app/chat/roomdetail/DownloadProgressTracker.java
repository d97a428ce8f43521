/*
 * Keeps one DownloadProgressUpdater per event id and registers it as a listener on the session's
 * content state tracker, so download states reach a progress bar and label. track creates, stores
 * and registers an updater; untrack looks the updater up in the same map and removes it from the
 * tracker. clearAll clears either the content state tracker or the download state registry,
 * depending on the variant. untrack only acts on ids that track stored earlier.
 */
package app.chat.roomdetail;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.gallarel.android.sdk.api.session.content.DownloadStateRegistry;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.gallarel.android.sdk.api.session.Session;

import org.gallarel.android.sdk.api.session.content.ContentStateTracker;

public final class DownloadProgressTracker {
    public final Session store;
    /**
     * Keyed by event id. A second track call for the same id replaces the stored updater, so
     * untrack then removes only the newest one from the tracker.
     */
    public final Map<String, Object> trackers;
    // Only clearAll depends on it: 0 clears the content tracker, any other value the download registry
    public final int variant;

    public DownloadProgressTracker(@NonNull final Session store, final int flag) {
        this.variant = flag;
        // Both branches set the same fields; the flag matters only through variant.
        switch (flag) {
            default:
                this.store = store;
                this.trackers = new LinkedHashMap<>();
                break;
            case 0:
                this.store = store;
                this.trackers = new LinkedHashMap<>();
                break;
        }
    }

    /**
     * Clears session-wide state only. The trackers map and the listeners registered by track are
     * left as they are.
     */
    public final void clearAll() {
        switch (variant) {
            default:
                store.getDownloadStateRegistry().clear();
                break;
            case 0:
                store.getContentStateTracker().clear();
                break;
        }
    }

    /**
     * A null contentLength makes the updater ignore Progress states, so only idle, indeterminate,
     * cancelled and failed states change the views.
     */
    public void track(@NonNull final String eventId, @NonNull final ProgressBar progressBar, @NonNull final TextView textView, @Nullable final Long contentLength) {
        final ContentStateTracker contentStateTracker = store.getContentStateTracker();
        final DownloadProgressUpdater downloadProgressUpdater = new DownloadProgressUpdater(progressBar, textView, contentLength);
        this.trackers.put(eventId, downloadProgressUpdater);
        contentStateTracker.addListener(eventId, downloadProgressUpdater);
    }

    /**
     * Both branches do the same lookup and removal on the content state tracker. An unknown id
     * does nothing. The map entry is kept after removal.
     */
    public final void untrack(@NonNull final String eventId) {
        switch (variant) {
            default:
                Intrinsics.checkNotNullParameter(eventId, "eventId");
                final ContentStateTracker eventContentTracker = store.getContentStateTracker();
                final DownloadProgressUpdater eventProgressUpdater =
                        (DownloadProgressUpdater) trackers.get(eventId);
                if (eventProgressUpdater != null) {
                    eventContentTracker.removeListener(eventId, eventProgressUpdater);
                    break;
                }
                break;
            case 0:
                Intrinsics.checkNotNullParameter(eventId, "mxcUrl");
                final ContentStateTracker contentStateTracker = store.getContentStateTracker();
                final DownloadProgressUpdater downloadProgressUpdater = (DownloadProgressUpdater) trackers.get(eventId);
                if (downloadProgressUpdater != null) {
                    contentStateTracker.removeListener(eventId, downloadProgressUpdater);
                    break;
                }
                break;
        }
    }
}
