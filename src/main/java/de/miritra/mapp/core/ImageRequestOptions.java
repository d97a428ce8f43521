/*
 * Subclasses Glide's RequestOptions so that option calls hand back objects of this final class,
 * passing each call to the superclass and casting the result without adding any state. The
 * overrides keep the RequestOptions return type, so a chain loses the narrower type at compile
 * time. applyOptions declares this class as its return type and can be used where that type is
 * needed.
 */
package de.miritra.mapp.core;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.Transformation;

public final class ImageRequestOptions extends RequestOptions {

	@Override
	public RequestOptions set(com.bumptech.glide.load.Option option, Object value) {
		// Each cast here and below relies on the superclass returning this instance or another
		// object of this class; otherwise a ClassCastException is thrown at this point.
		return (ImageRequestOptions) super.set(option, value);
	}

	@Override
	public RequestOptions signature(com.bumptech.glide.load.Key key) {
		return (ImageRequestOptions) super.signature(key);
	}

	@Override
	public RequestOptions skipMemoryCache(boolean enabled) {
		return (ImageRequestOptions) super.skipMemoryCache(enabled);
	}

	@Override
	public RequestOptions transform(Transformation transformation) {
		return (ImageRequestOptions) super.transform(transformation);
	}

	@Override
	public RequestOptions useAnimationPool(boolean enabled) {
		return (ImageRequestOptions) super.useAnimationPool(enabled);
	}

	@Override
	public RequestOptions apply(BaseRequestOptions options) {
		return (ImageRequestOptions) super.apply(options);
	}

	@Override
	public RequestOptions clone() {
		return (ImageRequestOptions) super.clone();
	}

	@Override
	public RequestOptions centerCrop() {
		return (ImageRequestOptions) super.centerCrop();
	}

	@Override
	public RequestOptions circleCrop() {
		return (ImageRequestOptions) super.circleCrop();
	}

	@Override
	public RequestOptions decode(Class resourceClass) {
		return (ImageRequestOptions) super.decode(resourceClass);
	}

	@Override
	public RequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
		return (ImageRequestOptions) super.diskCacheStrategy(strategy);
	}

	@Override
	public RequestOptions downsample(DownsampleStrategy strategy) {
		return (ImageRequestOptions) super.downsample(strategy);
	}

	@Override
	public RequestOptions error(int value) {
		return (ImageRequestOptions) super.error(value);
	}

	@Override
	public RequestOptions error(Drawable drawable) {
		return (ImageRequestOptions) super.error(drawable);
	}

	@Override
	public RequestOptions format(DecodeFormat format) {
		return (ImageRequestOptions) super.format(format);
	}

	@Override
	public RequestOptions lock() {
		// After lock(), Glide rejects further changes to this instance, so set every option before
		// locking and make later changes on a clone.
		return (ImageRequestOptions) super.lock();
	}

	@Override
	public RequestOptions optionalCenterCrop() {
		return (ImageRequestOptions) super.optionalCenterCrop();
	}

	@Override
	public RequestOptions optionalCenterInside() {
		return (ImageRequestOptions) super.optionalCenterInside();
	}

	@Override
	public RequestOptions optionalFitCenter() {
		return (ImageRequestOptions) super.optionalFitCenter();
	}

	@Override
	public RequestOptions override(int width, int height) {
		return (ImageRequestOptions) super.override(width, height);
	}

	@Override
	public RequestOptions placeholder(Drawable drawable) {
		return (ImageRequestOptions) super.placeholder(drawable);
	}

	@Override
	public RequestOptions priority(Priority priority) {
		return (ImageRequestOptions) super.priority(priority);
	}

	public ImageRequestOptions applyOptions(BaseRequestOptions<?> options) {
		// Has the same effect as apply, copying the entries set in options onto this instance, but
		// declares this class as its return type; it calls super.apply directly and so bypasses
		// the apply override above.
		return (ImageRequestOptions) super.apply(options);
	}
}
