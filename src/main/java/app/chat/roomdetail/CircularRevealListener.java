/*
 * Plays a circular reveal on the selector's content view the first time a layout pass reaches this
 * listener. The reveal centre comes from the selector's getRevealCenter for the anchor view and
 * content view. The radius grows from 0 to the content view's larger side over 250 ms.
 */
package app.chat.roomdetail;

import android.animation.Animator;
import android.util.Pair;
import android.view.View;
import android.view.ViewAnimationUtils;

import de.miritra.mapp.chat.roomdetail.AttachmentTypeSelectorView;

import kotlin.jvm.internal.Intrinsics;

public final class CircularRevealListener implements View.OnLayoutChangeListener {
    public final View anchorView;
    public final AttachmentTypeSelectorView selectorView;

    public CircularRevealListener(AttachmentTypeSelectorView attachmentTypeSelectorView, View view) {
        this.selectorView = attachmentTypeSelectorView;
        this.anchorView = view;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Unregistering first means later layout passes on the same view cannot start the reveal
        // again.
        view.removeOnLayoutChangeListener(this);
        AttachmentTypeSelectorView attachmentTypeSelectorView = this.selectorView;
        View view2 = this.anchorView;
        View contentView = attachmentTypeSelectorView.getContentView();
        Intrinsics.checkNotNullExpressionValue(contentView, "contentView");
        Pair<Integer, Integer> revealCenter = attachmentTypeSelectorView.getRevealCenter(view2, contentView);
        // Running after layout matters because width and height are 0 before the view is measured,
        // which would give an end radius of 0. For example, 400×300 content reveals to radius 400.
        Animator createCircularReveal = ViewAnimationUtils.createCircularReveal(contentView, revealCenter.first.intValue(), revealCenter.second.intValue(), 0.0F, (float) Math.max(contentView.getWidth(), contentView.getHeight()));
        createCircularReveal.setDuration(250L);
        createCircularReveal.start();
    }
}
