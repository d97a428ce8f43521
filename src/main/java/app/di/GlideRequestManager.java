package app.di;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.miritra.mapp.core.ImageRequestBuilder;
import de.miritra.mapp.core.ImageRequestOptions;

import java.io.File;

/**
 * Request manager which creates {@link ImageRequestBuilder} requests and
 * always applies {@link ImageRequestOptions}.
 */
public class GlideRequestManager extends com.bumptech.glide.h_2 {
    public GlideRequestManager(@NonNull com.bumptech.glide.c_2 glide,
                               @NonNull e3.h_2 lifecycle,
                               @NonNull e3.m_2 treeNode,
                               @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public com.bumptech.glide.g_2 c(@NonNull Class resourceClass) {
        // Every builder is created as an ImageRequestBuilder, which passes l and m through
        // unchanged together with the requested resource class.
        return new ImageRequestBuilder<>(l, this, resourceClass, m);
    }

    @NonNull
    @Override
    public com.bumptech.glide.g_2 f() {
        // The cast throws ClassCastException if the superclass returns any other builder type.
        return (ImageRequestBuilder) super.f();
    }

    @NonNull
    @Override
    public com.bumptech.glide.g_2 h() {
        return (ImageRequestBuilder) super.h();
    }

    @NonNull
    @Override
    public com.bumptech.glide.g_2 p(@Nullable Uri uri) {
        return (ImageRequestBuilder) h().S(uri);
    }

    @NonNull
    @Override
    public com.bumptech.glide.g_2 q(@Nullable File model) {
        return (ImageRequestBuilder) h().T(model);
    }

    @NonNull
    @Override
    public com.bumptech.glide.g_2 r(@Nullable Object model) {
        return (ImageRequestBuilder) h().U(model);
    }

    @NonNull
    @Override
    public com.bumptech.glide.g_2 s(@Nullable String model) {
        return (ImageRequestBuilder) h().V(model);
    }

    /**
     * Options that are not ImageRequestOptions are first passed to K on a new ImageRequestOptions,
     * so only ImageRequestOptions reach super.u.
     */
    @Override
    public void u(@NonNull h3.c_2 options) {
        if (!(options instanceof ImageRequestOptions)) {
            super.u(new ImageRequestOptions().K(options));
        } else {
            super.u(options);
        }
    }
}
