/*
 * Ends a text watch by removing the watcher from the view it was registered on.
 */
package app.callbacks;

import app.textwatch.TextChangeListener;

import ui.disposable.BaseDisposable;

/**
 * Main-thread part of {@link BaseDisposable#dispose()} when it is called off the main thread:
 * detaches the text listener from its view.
 */
public final class SwitchRunnable implements Runnable {
    public final BaseDisposable disposable;

    public SwitchRunnable(BaseDisposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void run() {
        // disposable must be a TextChangeListener, or this cast throws ClassCastException when the
        // runnable runs.
        TextChangeListener listener = (TextChangeListener) disposable;
        listener.view.removeTextChangedListener(listener);
    }
}
