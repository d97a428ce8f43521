/*
 * Registers two Glide loaders that produce InputStreams, one for TimelineEvent models and one for
 * String models. Their factories come from a Hilt entry point on the application context. append
 * places them after any loaders already registered for those model types.
 */
package app.room;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent;

import java.io.InputStream;

public final class ChatGlideModule extends com.bumptech.glide.module.LibraryGlideModule {
  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    Object entry = dagger.hilt.EntryPoints.get(context.getApplicationContext(), ChatGlideModule.GlideEntryPoint.class);
    ChatGlideModule.GlideEntryPoint entryPoint = (ChatGlideModule.GlideEntryPoint)entry;
    registry.append(TimelineEvent.class, InputStream.class, entryPoint.modelLoaderFactory());
    registry.append(String.class, InputStream.class, entryPoint.stringLoaderFactory());
  }

  /**
   * Resolved from the application component so that this module can obtain injected loader
   * factories.
   */
  public interface GlideEntryPoint {
    ChatEventModelLoader.Factory modelLoaderFactory();

    ChatUrlModelLoader.Factory stringLoaderFactory();
  }
}
