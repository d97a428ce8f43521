/*
 * Sets an action menu view's translationX to the value the bar's C method returns for that view,
 * index and animate flag. MenuRevealListener either runs it at once or posts it to the view.
 */
package app.ui.bottomappbar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class MenuTranslationTask implements Runnable {
    public final BottomAppBar bar;
    public final boolean animate;
    public final int index;
    public final ActionMenuView view;

    @Override
    public void run() {
        this.view.setTranslationX(this.bar.C(this.view, this.index, this.animate));
    }

    public MenuTranslationTask(BottomAppBar bar, ActionMenuView actionMenuView, int index, boolean animate) {
        this.bar = bar;
        this.view = actionMenuView;
        this.index = index;
        this.animate = animate;
    }
}
