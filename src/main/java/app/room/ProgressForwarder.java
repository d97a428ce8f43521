/*
 * Forwards each progress callback as a CreateProgress item on the emitter; it never completes or
 * errors the stream.
 */
package app.room;

public final class ProgressForwarder implements org.gallarel.android.sdk.api.listeners.ProgressListener {

    public final io.reactivex.ObservableEmitter<CreateProgress> emitter;

    public ProgressForwarder(io.reactivex.ObservableEmitter<CreateProgress> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onProgress(int i, int i2) {
        this.emitter.onNext(new CreateProgress(i, i2));
    }
}
