/*
 * Dismisses an AttachmentTypeSelectorView once a view Animation finishes. It calls the static
 * dismissImmediately with the selector captured at construction. Start and repeat callbacks only
 * check that their argument is non-null.
 */
package app.chat.roomdetail;

import android.view.animation.Animation;

import de.miritra.mapp.chat.roomdetail.AttachmentTypeSelectorView;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentHideAnimationListener implements Animation.AnimationListener {
    public final AttachmentTypeSelectorView selectorView;

    public AttachmentHideAnimationListener(AttachmentTypeSelectorView attachmentTypeSelectorView) {
        this.selectorView = attachmentTypeSelectorView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // Dismissal runs from the end callback, so the hide animation plays out before the
        // selector is removed.
        AttachmentTypeSelectorView.dismissImmediately(this.selectorView);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
