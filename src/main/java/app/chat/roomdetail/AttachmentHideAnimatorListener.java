/*
 * Ends the selector's hide animation on the Animator framework. When the Animator ends, and also
 * after a cancel, which Android reports through onAnimationEnd too, it dismisses the captured
 * AttachmentTypeSelectorView. AnimatorListenerAdapter leaves the other callbacks empty.
 */
package app.chat.roomdetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import de.miritra.mapp.chat.roomdetail.AttachmentTypeSelectorView;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentHideAnimatorListener extends AnimatorListenerAdapter {
    public final AttachmentTypeSelectorView selectorView;

    public AttachmentHideAnimatorListener(AttachmentTypeSelectorView attachmentTypeSelectorView) {
        this.selectorView = attachmentTypeSelectorView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        AttachmentTypeSelectorView.dismissImmediately(this.selectorView);
    }
}
