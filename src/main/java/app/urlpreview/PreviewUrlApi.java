package app.urlpreview;

import java.util.Map;

import kotlin.coroutines.Continuation;

import ol.t_2;

import org.gallarel.android.sdk.internal.session.media.GetMediaConfigResult;

/**
 * Suspend-style methods: each takes a Continuation and returns Object.
 */
public interface PreviewUrlApi {
    @ol.f_2("_matrix/media/r0/config")
    Object getMediaConfig(Continuation<? super GetMediaConfigResult> continuation);

    @ol.f_2("_matrix/media/r0/preview_url")
    Object getPreviewUrl(@t_2("url") String url, @t_2("ts") Long timestamp, Continuation<? super Map<String, Object>> continuation);
}
