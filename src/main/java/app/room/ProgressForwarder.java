package app.room;

public final class ProgressForwarder implements me.a_2 {

    public final fa.l_2<CreateProgress> emitter;

    public ProgressForwarder(fa.l_2<CreateProgress> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void a(int i, int i2) {
        // Each callback emits a new CreateProgress, and this class never ends the stream.
        this.emitter.onNext(new CreateProgress(i, i2));
    }
}
