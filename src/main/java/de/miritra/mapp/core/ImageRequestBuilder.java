/*
 * Wraps Glide's request builder so that each chainable option or load call hands back an object of
 * this class instead of the plain base type. Every override passes its arguments straight to the
 * superclass and casts what comes back, adding no state or behaviour of its own, so option
 * handling, caching and loading follow Glide's own rules. Only clone() narrows its declared return
 * type; the others still declare the base types, so callers who need this class must cast as well.
 */
package de.miritra.mapp.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

import java.io.File;

/**
 * The superclass is used as a raw type, so TranscodeType reaches Glide only through the
 * transcodeClass argument of the constructor.
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder {

	/**
	 * All four arguments go to Glide's constructor unchanged; transcodeClass sets the resource
	 * type the finished request delivers.
	 */
	public ImageRequestBuilder(Glide glide,  RequestManager requestManager,  Class<TranscodeType> transcodeClass,  Context context) {
		super(glide, requestManager, transcodeClass, context);
	}

	@Override
	public BaseRequestOptions set(com.bumptech.glide.load.Option option, Object value) {
		// The cast succeeds only while the superclass returns an instance of this class, such as
		// this builder or a copy of it; any other type would raise ClassCastException here, and
		// the same holds for every override below.
		return (ImageRequestBuilder) super.set(option, value);
	}

	@Override
	public BaseRequestOptions signature(com.bumptech.glide.load.Key key) {
		return (ImageRequestBuilder) super.signature(key);
	}

	@Override
	public BaseRequestOptions skipMemoryCache(boolean enabled) {
		return (ImageRequestBuilder) super.skipMemoryCache(enabled);
	}

	@Override
	public BaseRequestOptions transform(com.bumptech.glide.load.Transformation transformation) {
		return (ImageRequestBuilder) super.transform(transformation);
	}

	@Override
	public BaseRequestOptions transform(com.bumptech.glide.load.Transformation[] transformations) {
		return (ImageRequestBuilder) super.transform(transformations);
	}

	@Override
	public BaseRequestOptions useAnimationPool(boolean enabled) {
		return (ImageRequestBuilder) super.useAnimationPool(enabled);
	}

	@Override
	public RequestBuilder addListener(com.bumptech.glide.request.RequestListener listener) {
		return (ImageRequestBuilder) super.addListener(listener);
	}

	@Override
	public RequestBuilder apply(BaseRequestOptions options) {
		return (ImageRequestBuilder) super.apply(options);
	}

	@Override
	public RequestBuilder load(Uri uri) {
		return (ImageRequestBuilder) super.load(uri);
	}

	@Override
	public RequestBuilder load(File file) {
		return (ImageRequestBuilder) super.load(file);
	}

	@Override
	public RequestBuilder load(Object model) {
		// Object is the widest load overload; the Uri, File and String overloads exist so calls
		// with those static types still reach Glide's matching versions and come back cast to this
		// class.
		return (ImageRequestBuilder) super.load(model);
	}

	@Override
	public RequestBuilder load(String string) {
		return (ImageRequestBuilder) super.load(string);
	}

	@Override
	public BaseRequestOptions circleCrop() {
		return (ImageRequestBuilder) super.circleCrop();
	}

	@Override
	public BaseRequestOptions decode(Class resourceClass) {
		return (ImageRequestBuilder) super.decode(resourceClass);
	}

	@Override
	public BaseRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
		return (ImageRequestBuilder) super.diskCacheStrategy(strategy);
	}

	@Override
	public BaseRequestOptions dontTransform() {
		return (ImageRequestBuilder) super.dontTransform();
	}

	@Override
	public BaseRequestOptions downsample(DownsampleStrategy strategy) {
		return (ImageRequestBuilder) super.downsample(strategy);
	}

	@Override
	public BaseRequestOptions error(int value) {
		return (ImageRequestBuilder) super.error(value);
	}

	@Override
	public BaseRequestOptions error(Drawable drawable) {
		return (ImageRequestBuilder) super.error(drawable);
	}

	@Override
	public BaseRequestOptions format(DecodeFormat format) {
		return (ImageRequestBuilder) super.format(format);
	}

	@Override
	public BaseRequestOptions optionalCenterCrop() {
		return (ImageRequestBuilder) super.optionalCenterCrop();
	}

	@Override
	public BaseRequestOptions optionalCenterInside() {
		return (ImageRequestBuilder) super.optionalCenterInside();
	}

	@Override
	public BaseRequestOptions optionalFitCenter() {
		return (ImageRequestBuilder) super.optionalFitCenter();
	}

	@Override
	public BaseRequestOptions override(int width, int height) {
		return (ImageRequestBuilder) super.override(width, height);
	}

	@Override
	public BaseRequestOptions placeholder(Drawable drawable) {
		return (ImageRequestBuilder) super.placeholder(drawable);
	}

	@Override
	public BaseRequestOptions priority(Priority priority) {
		return (ImageRequestBuilder) super.priority(priority);
	}

	@Override
	public ImageRequestBuilder<TranscodeType> clone() {
		// Unlike the other overrides, the declared type is narrowed too, so a copy made here can
		// be used as this class without a further cast by the caller; the cast is unchecked for
		// TranscodeType.
		return (ImageRequestBuilder<TranscodeType>) super.clone();
	}
}
