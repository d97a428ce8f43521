/*
 * Retrofit description of two media endpoints. Each method takes a Continuation and returns
 * Object, which is the form Kotlin suspend functions take.
 */
package app.urlpreview;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.http.Query;

import org.gallarel.android.sdk.internal.session.media.GetMediaConfigResult;

public interface PreviewUrlApi {
    @retrofit2.http.GET("_matrix/media/r0/config")
    Object getMediaConfig(Continuation<? super GetMediaConfigResult> continuation);

    @retrofit2.http.GET("_matrix/media/r0/preview_url")
    Object getPreviewUrl(@Query("url") String url, @Query("ts") Long timestamp, Continuation<? super Map<String, Object>> continuation);
}
