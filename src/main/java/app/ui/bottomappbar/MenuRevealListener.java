/*
 * Listens to an action-menu animation on a bottom app bar and acts only when it ends without being
 * cancelled. At that point it swaps in the pending menu id held in the bar's j0 field, if there is
 * one, and then sets the menu view's position through a MenuTranslationTask. Because
 * onAnimationCancel sets the cancelled flag, a cancelled animation leaves both the menu and the
 * view's translation as they were.
 */
package app.ui.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class MenuRevealListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;
    public final boolean animate;
    /**
     * Only onAnimationCancel sets this, and nothing resets it, so once an animation is cancelled
     * this listener ignores every later end callback.
     */
    public boolean cancelled;
    public final int index;
    public final ActionMenuView view;

    @Override
    public void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            int pendingMenu = this.bar.j0;
            boolean menuReplaced = pendingMenu != 0;
            if (pendingMenu != 0) {
                // j0 is reset to 0 before the menu is rebuilt, so the pending id is used only
                // once; a later end callback reads 0 and skips the swap.
                this.bar.j0 = 0;
                this.bar.getMenu().clear();
                this.bar.n(pendingMenu);
            }
            MenuTranslationTask task = new MenuTranslationTask(this.bar, this.view, this.index, this.animate);
            // After a menu swap the view must lay out again before it can be positioned
            if (menuReplaced) {
                this.view.post((Runnable)task);
            } else {
                task.run();
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    public MenuRevealListener(BottomAppBar bar, ActionMenuView actionMenuView, int index, boolean animate) {
        this.bar = bar;
        this.view = actionMenuView;
        this.index = index;
        this.animate = animate;
    }
}
