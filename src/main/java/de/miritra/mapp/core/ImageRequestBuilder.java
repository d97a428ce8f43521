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
 * The superclass is a raw RequestBuilder. Each override casts the superclass result back to
 * ImageRequestBuilder, and that cast throws ClassCastException if another type comes back.
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder {

	public ImageRequestBuilder(Glide glide,  RequestManager requestManager,  Class<TranscodeType> transcodeClass,  Context context) {
		super(glide, requestManager, transcodeClass, context);
	}

	@Override
	public BaseRequestOptions A(p2.d_2 option, Object value) {
		return (ImageRequestBuilder) super.A(option, value);
	}

	@Override
	public BaseRequestOptions B(p2.b_2 key) {
		return (ImageRequestBuilder) super.B(key);
	}

	@Override
	public BaseRequestOptions C(boolean enabled) {
		return (ImageRequestBuilder) super.C(enabled);
	}

	@Override
	public BaseRequestOptions G(p2.g_2 transformation) {
		// Like the options class, this uses H(transformation, true) rather than super.G.
		return (ImageRequestBuilder) H(transformation, true);
	}

	@Override
	public BaseRequestOptions I(p2.g_2[] transformations) {
		return (ImageRequestBuilder) super.I(transformations);
	}

	@Override
	public BaseRequestOptions J(boolean enabled) {
		return (ImageRequestBuilder) super.J(enabled);
	}

	@Override
	public RequestBuilder K(h3.b_2 listener) {
		return (ImageRequestBuilder) super.K(listener);
	}

	@Override
	public RequestBuilder L_2(BaseRequestOptions options) {
		return (ImageRequestBuilder) super.L_2(options);
	}

	@Override
	public RequestBuilder load(Uri uri) {
		// Every load overload and U pass the model to W rather than to the superclass load
		// methods. A change to how models are taken belongs there.
		return (ImageRequestBuilder) W(uri);
	}

	@Override
	public RequestBuilder load(File file) {
		return (ImageRequestBuilder) W(file);
	}

	@Override
	public RequestBuilder U(Object model) {
		return (ImageRequestBuilder) W(model);
	}

	@Override
	public RequestBuilder load(String string) {
		return (ImageRequestBuilder) W(string);
	}

	@Override
	public BaseRequestOptions apply(BaseRequestOptions options) {
		// apply goes through L_2, not super.apply, so both entry points take one path.
		return (ImageRequestBuilder) super.L_2(options);
	}

	@Override
	public BaseRequestOptions f() {
		return (ImageRequestBuilder) super.f();
	}

	@Override
	public BaseRequestOptions decode(Class resourceClass) {
		return (ImageRequestBuilder) super.decode(resourceClass);
	}

	@Override
	public BaseRequestOptions i(r2.d_2 strategy) {
		return (ImageRequestBuilder) super.i(strategy);
	}

	@Override
	public BaseRequestOptions k() {
		return (ImageRequestBuilder) super.k();
	}

	@Override
	public BaseRequestOptions downsample(DownsampleStrategy strategy) {
		return (ImageRequestBuilder) super.downsample(strategy);
	}

	@Override
	public BaseRequestOptions m(int value) {
		return (ImageRequestBuilder) super.m(value);
	}

	@Override
	public BaseRequestOptions n(Drawable drawable) {
		return (ImageRequestBuilder) super.n(drawable);
	}

	@Override
	public BaseRequestOptions format(DecodeFormat format) {
		return (ImageRequestBuilder) super.format(format);
	}

	@Override
	public BaseRequestOptions r() {
		return (ImageRequestBuilder) super.r();
	}

	@Override
	public BaseRequestOptions s() {
		return (ImageRequestBuilder) super.s();
	}

	@Override
	public BaseRequestOptions t() {
		return (ImageRequestBuilder) super.t();
	}

	@Override
	public BaseRequestOptions override(int width, int height) {
		return (ImageRequestBuilder) super.override(width, height);
	}

	@Override
	public BaseRequestOptions w(Drawable drawable) {
		return (ImageRequestBuilder) super.w(drawable);
	}

	@Override
	public BaseRequestOptions priority(Priority priority) {
		return (ImageRequestBuilder) super.priority(priority);
	}

	@Override
	public ImageRequestBuilder<TranscodeType> clone() {
		// The generic cast is unchecked. Only the raw class is verified at runtime, not
		// TranscodeType.
		return (ImageRequestBuilder<TranscodeType>) super.clone();
	}

	@Override
	public BaseRequestOptions g_3() {
		// g_3 returns clone(), so it yields a copy typed as this subclass rather than the
		// superclass's copy.
		return clone();
	}
}
