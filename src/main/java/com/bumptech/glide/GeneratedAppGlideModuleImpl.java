/*
 * Configures Glide for the app. The constructor makes the app module once, and applyOptions and
 * isManifestParsingEnabled defer to it. registerComponents lets the chat library module register
 * first and the app module after it, and every request manager Glide builds comes from
 * getRequestManagerFactory.
 */
package com.bumptech.glide;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

/**
 * The class Glide's annotation processor generates for the app's {@code @GlideModule}s, written out
 * here (the build runs no annotation processor): Glide looks it up by this name at its first use and
 * takes the app's module (MainGlideModule), the library modules (ChatGlideModule, the loader of
 * chat timeline events) and the factory of the app's request managers (GlideRequestManager) from it.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final de.miritra.mapp.core.MainGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new de.miritra.mapp.core.MainGlideModule();
    // These lines are written only when debug logging is enabled for the "Glide" tag.
    if (Log.isLoggable("Glide", Log.DEBUG)) {
      Log.d("Glide", "Discovered AppGlideModule from annotation: de.miritra.mapp.core.MainGlideModule");
      Log.d("Glide", "Discovered LibraryGlideModule from annotation: app.room.ChatGlideModule");
    }
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    // The library module runs first, so whatever the app module replaces or prepends afterwards
    // takes effect over the library's registrations.
    new app.room.ChatGlideModule().registerComponents(context, glide, registry);
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }

  /** Every request manager is the app's GlideRequestManager, which makes its requests as ImageRequestBuilder. */
  @Override
  @NonNull
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    // The constructor reference fits the factory's single build method, so Glide gets a
    // GlideRequestManager for every scope it serves.
    return app.di.GlideRequestManager::new;
  }
}
