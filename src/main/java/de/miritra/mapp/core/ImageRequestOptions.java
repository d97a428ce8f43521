package de.miritra.mapp.core;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

import h3.c_2;

import p2.g_2;

/**
 * Each override forwards to the superclass and casts the result to this class, so a call that
 * returns any other type throws ClassCastException.
 */
public final class ImageRequestOptions extends c_2 {

	@Override
	public BaseRequestOptions A(p2.d_2 option, Object value) {
		return (ImageRequestOptions) super.A(option, value);
	}

	@Override
	public BaseRequestOptions B(p2.b_2 key) {
		return (ImageRequestOptions) super.B(key);
	}

	@Override
	public BaseRequestOptions C(boolean enabled) {
		return (ImageRequestOptions) super.C(enabled);
	}

	@Override
	public BaseRequestOptions G(g_2 transformation) {
		// This calls H with true instead of delegating to super.G. Keep that second argument if
		// this call is changed.
		return (ImageRequestOptions) H(transformation, true);
	}

	@Override
	public BaseRequestOptions J(boolean enabled) {
		return (ImageRequestOptions) super.J(enabled);
	}

	@Override
	public BaseRequestOptions apply(BaseRequestOptions options) {
		return (ImageRequestOptions) super.apply(options);
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// clone() goes through the same superclass g_3() path as g_3() below, so both copy routes
		// give the same result. Change them together.
		return (ImageRequestOptions) super.g_3();
	}

	@Override
	public BaseRequestOptions d() {
		return (ImageRequestOptions) super.d();
	}

	@Override
	public BaseRequestOptions f() {
		return (ImageRequestOptions) super.f();
	}

	@Override
	public BaseRequestOptions g_3() {
		return (ImageRequestOptions) super.g_3();
	}

	@Override
	public BaseRequestOptions decode(Class resourceClass) {
		return (ImageRequestOptions) super.decode(resourceClass);
	}

	@Override
	public BaseRequestOptions i(r2.d_2 strategy) {
		return (ImageRequestOptions) super.i(strategy);
	}

	@Override
	public BaseRequestOptions downsample(DownsampleStrategy strategy) {
		return (ImageRequestOptions) super.downsample(strategy);
	}

	@Override
	public BaseRequestOptions m(int value) {
		return (ImageRequestOptions) super.m(value);
	}

	@Override
	public BaseRequestOptions n(Drawable drawable) {
		return (ImageRequestOptions) super.n(drawable);
	}

	@Override
	public BaseRequestOptions format(DecodeFormat format) {
		return (ImageRequestOptions) super.format(format);
	}

	@Override
	public BaseRequestOptions q() {
		// This sets E and returns this without calling the superclass. No superclass logic for q
		// runs and no other instance is made.
		E = true;
		return this;
	}

	@Override
	public BaseRequestOptions r() {
		return (ImageRequestOptions) super.r();
	}

	@Override
	public BaseRequestOptions s() {
		return (ImageRequestOptions) super.s();
	}

	@Override
	public BaseRequestOptions t() {
		return (ImageRequestOptions) super.t();
	}

	@Override
	public BaseRequestOptions override(int width, int height) {
		return (ImageRequestOptions) super.override(width, height);
	}

	@Override
	public BaseRequestOptions w(Drawable drawable) {
		return (ImageRequestOptions) super.w(drawable);
	}

	@Override
	public BaseRequestOptions priority(Priority priority) {
		return (ImageRequestOptions) super.priority(priority);
	}

	/**
	 * Unlike apply, this is declared to return ImageRequestOptions, so callers can chain without a
	 * cast.
	 */
	public ImageRequestOptions applyOptions(BaseRequestOptions<?> options) {
		return (ImageRequestOptions) super.apply(options);
	}
}
