package app.room;

import fa.l_2;
import progress.b_2;

public final class RoomActionCallback implements b_2 {

    public final l_2<KeysRestoreState> emitter;

    public RoomActionCallback(final l_2<KeysRestoreState> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void a(final b_2.a_2 progressStep) {
        // Each progress step is emitted as a Progress state; this callback never completes the
        // stream.
        this.emitter.onNext(
                new KeysRestoreState.Progress(progressStep)
        );
    }
}
