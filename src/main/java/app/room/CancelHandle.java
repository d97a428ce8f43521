package app.room;

/**
 * Lets a caller stop the wrapped cancelable through the Cancellable interface.
 */
public final class CancelHandle implements io.reactivex.functions.Cancellable {
    public final org.gallarel.android.sdk.api.util.Cancelable cancelable;

    public CancelHandle(org.gallarel.android.sdk.api.util.Cancelable cancelable) {
        this.cancelable = cancelable;
    }

    @Override
    public final void cancel() {
        org.gallarel.android.sdk.api.util.Cancelable cancelable = this.cancelable;
        cancelable.cancel();
    }
}
