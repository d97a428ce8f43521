package app.ui.view;

import android.view.ViewTreeObserver;

/**
 * Removes itself on the first global layout and then notifies the {@link LayoutAwareView}.
 */
public class OneShotLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LayoutAwareView view;

    public OneShotLayoutListener(LayoutAwareView view) {
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        // Removed before the callback, so onFirstLayout runs once even if it triggers another
        // layout.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        view.onFirstLayout();
    }
}
