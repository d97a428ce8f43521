package app.room;

import org.gallarel.android.sdk.api.session.room.timeline.Timeline;

/**
 * On cancel, removes the listener from its source. The constructor decides which pair is used, and
 * the casts in cancel depend on that pairing.
 */
public final class ChatCancellable implements ja.d_2 {
    public final int kind;
    public final Object source;
    public final Object listener;

    @Override
    public final void cancel() {
        switch (this.kind) {
            case 0:
                Timeline timeline = (Timeline) this.source;
                TimelineListener timelineListener = (TimelineListener) this.listener;
                // Hands the same listener instance given at construction back to timeline.d.
                timeline.d(timelineListener);
                return;
            // Kind 1, the keys-backup pairing, is handled here; it passes its stored listener to
            // keysBackupService.c.
            default:
                ye.a_2 keysBackupService = (ye.a_2) this.source;
                KeysBackupStateEmitter stateListener = (KeysBackupStateEmitter) this.listener;
                keysBackupService.c(stateListener);
                return;
        }
    }

    public ChatCancellable(Timeline source, TimelineListener listener) {
        this.kind = 0;
        this.source = source;
        this.listener = listener;
    }

    public ChatCancellable(ye.a_2 source, KeysBackupStateEmitter listener) {
        this.kind = 1;
        this.source = source;
        this.listener = listener;
    }
}
