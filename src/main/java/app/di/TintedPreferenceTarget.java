package app.di;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.preference.Preference;

import app.model.ViewUtilsKt;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target that tints the loaded drawables and shows them as the icon of a preference.
 */
public final class TintedPreferenceTarget extends CustomTarget<Drawable> {
    public final Preference preference;

    public final ColorStateList loadingTint;

    public final ColorStateList placeholderTint;

    public final ColorStateList errorTint;

    /**
     * loadingResId is read only as a bit mask, never as a resource id.
     */
    public TintedPreferenceTarget(Preference preference, ColorStateList loadingTint, ColorStateList placeholderColor, ColorStateList errorColor, int loadingResId) {
        // Width and height are both 24 passed through dpToPx, so the target is square.
        super(ViewUtilsKt.dpToPx(24, preference.getContext()), ViewUtilsKt.dpToPx(24, preference.getContext()));
        // Bits 4 and 8 make the placeholder and error tints default to the loading tint.
        ColorStateList placeholder = (loadingResId & 4) != 0 ? loadingTint : placeholderColor;
        ColorStateList error = (loadingResId & 8) != 0 ? loadingTint : errorColor;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(placeholder, "placeholderColor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "errorColor");
        this.preference = preference;
        this.loadingTint = loadingTint;
        this.placeholderTint = placeholder;
        this.errorTint = error;
    }

    public final void setDrawable(Drawable drawable) {
        Preference preference = this.preference;
        // Nothing is done when the same drawable instance is already set. Otherwise setIcon resets
        // the icon resource id to 0 and notifies the change.
        preference.setIcon(drawable);
    }

    @Override
    public void onLoadStarted(Drawable drawable) {
        // Uses the placeholder tint, the same tint as j.
        this.setDrawable(ViewUtilsKt.withTint(drawable, this.placeholderTint));
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        Drawable drawable = (Drawable)resource;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawable, "resource");
        // A loaded resource always gets the loading tint; there is no separate success tint.
        Drawable d = ViewUtilsKt.withTint(drawable, this.loadingTint);
        kotlin.jvm.internal.Intrinsics.checkNotNull(d);
        this.setDrawable(d);
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        // Uses the error tint, which defaults to the loading tint when bit 8 was set.
        this.setDrawable(ViewUtilsKt.withTint(drawable, this.errorTint));
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        this.setDrawable(ViewUtilsKt.withTint(drawable, this.placeholderTint));
    }
}
