/*
 * Glide target that puts a loaded drawable into one fixed ImageView and sets the view's drawable
 * again when Glide clears the load.
 */
package app.di;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Target which shows the loaded {@link Drawable} in an {@link ImageView}.
 */
public final class DrawableImageTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final ImageView imageView;

    public DrawableImageTarget(@NonNull ImageView imageView) {
        // Integer.MIN_VALUE for width and height is Glide's SIZE_ORIGINAL value, which asks for
        // the resource at its original size.
        super(Integer.MIN_VALUE, Integer.MIN_VALUE);
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
        Drawable drawable = (Drawable) resource;

        imageView.setImageDrawable(drawable);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
        // Called when the request is cleared; the given drawable, possibly null, replaces the old
        // image so the view no longer shows the released resource.
        imageView.setImageDrawable(drawable);
    }
}
