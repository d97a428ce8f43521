package de.miritra.mapp.core;

/**
 * Declares no members of its own; everything comes from AppGlideModule.
 */
public final class MainGlideModule extends com.bumptech.glide.module.AppGlideModule {
}
