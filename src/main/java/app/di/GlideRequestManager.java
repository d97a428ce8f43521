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
public class GlideRequestManager extends com.bumptech.glide.RequestManager {
    public GlideRequestManager(@NonNull com.bumptech.glide.Glide glide,
                               @NonNull com.bumptech.glide.manager.Lifecycle lifecycle,
                               @NonNull com.bumptech.glide.manager.RequestManagerTreeNode treeNode,
                               @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public com.bumptech.glide.RequestBuilder as(@NonNull Class resourceClass) {
        // Every builder is created as an ImageRequestBuilder, which passes glide and context
        // through unchanged together with the requested resource class.
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }

    @NonNull
    @Override
    public com.bumptech.glide.RequestBuilder asBitmap() {
        // The cast throws ClassCastException if the superclass returns any other builder type.
        return (ImageRequestBuilder) super.asBitmap();
    }

    @NonNull
    @Override
    public com.bumptech.glide.RequestBuilder asDrawable() {
        return (ImageRequestBuilder) super.asDrawable();
    }

    @NonNull
    @Override
    public com.bumptech.glide.RequestBuilder load(@Nullable Uri uri) {
        return (ImageRequestBuilder) asDrawable().load(uri);
    }

    @NonNull
    @Override
    public com.bumptech.glide.RequestBuilder load(@Nullable File model) {
        return (ImageRequestBuilder) asDrawable().load(model);
    }

    @NonNull
    @Override
    public com.bumptech.glide.RequestBuilder load(@Nullable Object model) {
        return (ImageRequestBuilder) asDrawable().load(model);
    }

    @NonNull
    @Override
    public com.bumptech.glide.RequestBuilder load(@Nullable String model) {
        return (ImageRequestBuilder) asDrawable().load(model);
    }

    /**
     * Options that are not ImageRequestOptions are first passed to apply on a new
     * ImageRequestOptions, so only ImageRequestOptions reach super.setRequestOptions.
     */
    @Override
    public void setRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions options) {
        if (!(options instanceof ImageRequestOptions)) {
            super.setRequestOptions(new ImageRequestOptions().apply(options));
        } else {
            super.setRequestOptions(options);
        }
    }
}
