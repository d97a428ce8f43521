/*
 * Full-width popup offering four attachment types as image buttons; a tap dismisses the popup and
 * then reports that type to the selection listener. The constructor inflates the layout, looks up
 * each button, throws if any is missing, and gives each button a click listener bound to one type.
 * dismiss is overridden to animate instead of closing at once: a shrinking circular reveal centred
 * on the anchor view when one is set, otherwise a slide downward, with the end of the animation
 * handed to a listener that receives this popup. dismissImmediately reaches the base PopupWindow
 * dismissal through a private helper.
 */
package de.miritra.mapp.chat.roomdetail;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import androidx.viewbinding.ViewBindings;

import app.ui.binding.NavigationBarBinding;

import de.miritra.staffice.R;

import kotlin.jvm.internal.Intrinsics;

import app.chat.roomdetail.AttachmentHideAnimationListener;
import app.chat.roomdetail.AttachmentHideAnimatorListener;

public final class AttachmentTypeSelectorView extends PopupWindow {
    public final NavigationBarBinding binding;
    /**
     * Selects the hide animation in dismiss: circular around this view when non-null, a slide
     * otherwise; this class only reads it.
     */
    public View anchorView;
    public SelectionListener listener;

    public interface SelectionListener {
        void onTypeSelected(Type type);
    }

    public enum Type {
        PHOTO,
        VIDEO,
        DOCUMENT,
        AUDIO;
    }

    public AttachmentTypeSelectorView(Context context, LayoutInflater layoutInflater, SelectionListener listener) {
        super(context);
        this.listener = listener;
        // Inflated with a null parent and no attach, so the root's layout params are not applied;
        // the popup size is set further down instead.
        setContentView(layoutInflater.inflate(R.layout.view_content_attachment_type_selector, (ViewGroup) null, false));
        View content = getContentView();
        // Buttons are checked in the order audio, document, photo, video; the first missing one
        // throws a NullPointerException naming its resource.
        int audioButtonId = R.id.attachmentAudioButton;
        ImageButton audioButton = ViewBindings.findChildViewById(content, audioButtonId);
        if (audioButton != null) {
            int documentButtonId = R.id.attachmentDocumentButton;
            ImageButton documentButton = ViewBindings.findChildViewById(content, documentButtonId);
            if (documentButton != null) {
                int photoButtonId = R.id.attachmentPhotoButton;
                ImageButton photoButton = ViewBindings.findChildViewById(content, photoButtonId);
                if (photoButton != null) {
                    int videoButtonId = R.id.attachmentVideoButton;
                    ImageButton videoButton = ViewBindings.findChildViewById(content, videoButtonId);
                    if (videoButton != null) {
                        // The layout root is cast to FrameLayout; a root of any other type would
                        // throw ClassCastException here.
                        this.binding = new NavigationBarBinding((FrameLayout) content, audioButton, documentButton, photoButton, videoButton);
                        photoButton.setOnClickListener(new TypeClickListener(Type.PHOTO));
                        videoButton.setOnClickListener(new TypeClickListener(Type.VIDEO));
                        documentButton.setOnClickListener(new TypeClickListener(Type.DOCUMENT));
                        audioButton.setOnClickListener(new TypeClickListener(Type.AUDIO));
                        // -1 is MATCH_PARENT for the width and -2 WRAP_CONTENT for the height.
                        setWidth(-1);
                        setHeight(-2);
                        // Style 0 turns off the window animation, so the view animations in
                        // dismiss are the only ones played.
                        setAnimationStyle(0);
                        setBackgroundDrawable(new BitmapDrawable());
                        // 2 is INPUT_METHOD_NOT_NEEDED, which lets the popup cover the soft
                        // keyboard.
                        setInputMethodMode(2);
                        setFocusable(true);
                        setTouchable(true);
                        return;
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(videoButtonId)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(photoButtonId)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(documentButtonId)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(audioButtonId)));
    }

    @Override
    public void dismiss() {
        // Read once so the null check and the reveal use the same anchor.
        View view = this.anchorView;
        if (view != null) {
            View contentView = getContentView();
            Intrinsics.checkNotNullExpressionValue(contentView, "contentView");
            Pair<Integer, Integer> revealCenter = getRevealCenter(view, contentView);
            // The radius runs from the larger side of the content down to zero, so the whole
            // content collapses into the point returned by getRevealCenter.
            Animator revealAnimator = ViewAnimationUtils.createCircularReveal(getContentView(), revealCenter.first.intValue(), revealCenter.second.intValue(), (float) Math.max(getContentView().getWidth(), getContentView().getHeight()), 0.0f);
            // 250 ms, matching the slide here and the entrance animation.
            revealAnimator.setDuration(250);
            // This method never closes the window on this path; closing is left to the listener
            // that receives this popup.
            revealAnimator.addListener(new AttachmentHideAnimatorListener(this));
            revealAnimator.start();
            return;
        }
        View contentView2 = getContentView();
        Intrinsics.checkNotNullExpressionValue(contentView2, "contentView");
        // Moves the content down by its top plus its height; with top 0 and height 400 it slides
        // 400 px, just clear of its own bottom edge.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, (float) (contentView2.getTop() + contentView2.getHeight()));
        translateAnimation.setDuration(250);
        translateAnimation.setAnimationListener(new AttachmentHideAnimationListener(this));
        getContentView().startAnimation(translateAnimation);
    }

    // Dismisses the popup without running the hide animation.
    public static final void dismissImmediately(AttachmentTypeSelectorView view) {
        // Goes through the private helper because super.dismiss can only be called from inside
        // this class.
        view.superDismiss();
    }

    /**
     * Scales a menu item from nothing to full size with a slight overshoot; startOffset, in
     * milliseconds, lets callers stagger several items. Nothing in this class calls it.
     */
    public final void animateEntrance(View menuItem, int startOffset) {
        AnimationSet animationSet = new AnimationSet(true);
        // Pivot type 1 is RELATIVE_TO_SELF, so 0.5 and 0.0 put the pivot at the item's horizontal
        // middle and top edge.
        animationSet.addAnimation(new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.0f));
        animationSet.setInterpolator(new OvershootInterpolator(1.0f));
        animationSet.setDuration(250);
        animationSet.setStartOffset((long) startOffset);
        menuItem.startAnimation(animationSet);
    }

    /**
     * Returns the anchor's horizontal middle and top edge in the content's own coordinates: anchor
     * at screen x 300, width 100, with content at x 0 gives x 350; anchor y 1800 with content y
     * 1500 gives y 300.
     */
    public final Pair<Integer, Integer> getRevealCenter(View anchor, View content) {
        int[] coordinates1 = new int[2];
        anchor.getLocationOnScreen(coordinates1);
        int[] coordinates2 = new int[2];
        content.getLocationOnScreen(coordinates2);
        return new Pair<>(Integer.valueOf((coordinates1[0] - coordinates2[0]) + (anchor.getWidth() / 2)), Integer.valueOf(coordinates1[1] - coordinates2[1]));
    }

    /**
     * Inner class, so onClick can call the outer, animated dismiss and read the popup's current
     * listener.
     */
    public final class TypeClickListener implements View.OnClickListener {
        public final Type type;

        public TypeClickListener(Type type) {
            Intrinsics.checkNotNullParameter(type, "type");
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            Intrinsics.checkNotNullParameter(v, "v");
            // The hide animation starts before the callback runs, so it begins even if the
            // listener throws.
            dismiss();
            AttachmentTypeSelectorView.SelectionListener selectionListener = AttachmentTypeSelectorView.this.listener;
            // With no listener the tap only closes the popup.
            if (selectionListener != null) {
                selectionListener.onTypeSelected(this.type);
            }
        }
    }

    /**
     * Lets callers skip the animated override and close the window directly.
     */
    private void superDismiss() {
        super.dismiss();
    }
}
