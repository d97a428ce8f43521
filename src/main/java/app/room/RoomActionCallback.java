/*
 * Forwards each key restore progress step as a KeysRestoreState.Progress item, on the same
 * KeysRestoreState stream type that carries the Imported state.
 */
package app.room;

import io.reactivex.ObservableEmitter;
import org.gallarel.android.sdk.api.listeners.ProgressListener;

public final class RoomActionCallback implements ProgressListener {

    public final ObservableEmitter<KeysRestoreState> emitter;

    public RoomActionCallback(final ObservableEmitter<KeysRestoreState> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onProgress(final ProgressListener.ProgressState progressStep) {
        this.emitter.onNext(
                new KeysRestoreState.Progress(progressStep)
        );
    }
}
