/*
 * Follows a bottom app bar's animation: each start increments the bar's i0 field, and each end
 * calls BottomAppBar.w with the bar and then sets the bar's e0 field to null.
 */
package app.ui.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarAnimationListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    @Override
    public void onAnimationEnd(Animator animator) {
        BottomAppBar.w(this.bar);
        this.bar.e0 = null;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.bar.i0++;
    }

    public BottomAppBarAnimationListener(BottomAppBar bar) {
        this.bar = bar;
    }
}
