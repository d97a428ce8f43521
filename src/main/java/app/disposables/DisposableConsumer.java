/*
 * Callback that receives a single Disposable through accept.
 */
package app.disposables;

public interface DisposableConsumer {
    void accept(io.reactivex.disposables.Disposable disposable);
}
