package app.room;

/**
 * Lets a caller stop the wrapped cancelable through the ja.d_2 interface.
 */
public final class CancelHandle implements ja.d_2 {
    public final ug.a_2 cancelable;

    public CancelHandle(ug.a_2 cancelable) {
        this.cancelable = cancelable;
    }

    @Override
    public final void cancel() {
        ug.a_2 cancelable = this.cancelable;
        cancelable.cancel();
    }
}
