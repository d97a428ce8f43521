/*
 * Removes a listener that was registered for an RxJava emission when that emission is cancelled.
 * The constructor used fixes kind and the pair it stores. Kind 0 detaches a TimelineListener from
 * its Timeline. Kind 1 detaches a KeysBackupStateEmitter from a KeysBackupService.
 */
package app.room;

import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService;
import org.gallarel.android.sdk.api.session.room.timeline.Timeline;

public final class ChatCancellable implements io.reactivex.functions.Cancellable {
    public final int kind;
    public final Object source;
    public final Object listener;

    @Override
    public final void cancel() {
        // source and listener are cast according to kind, so the constructors are what keep each
        // cast matching its object. Any kind other than 0 takes the key-backup branch.
        switch (this.kind) {
            case 0:
                Timeline timeline = (Timeline) this.source;
                TimelineListener timelineListener = (TimelineListener) this.listener;
                timeline.removeListener(timelineListener);
                return;
            default:
                KeysBackupService keysBackupService = (KeysBackupService) this.source;
                KeysBackupStateEmitter stateListener = (KeysBackupStateEmitter) this.listener;
                keysBackupService.removeListener(stateListener);
                return;
        }
    }

    public ChatCancellable(Timeline source, TimelineListener listener) {
        this.kind = 0;
        this.source = source;
        this.listener = listener;
    }

    public ChatCancellable(KeysBackupService source, KeysBackupStateEmitter listener) {
        this.kind = 1;
        this.source = source;
        this.listener = listener;
    }
}
