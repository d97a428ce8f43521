/*
 * Maps a ContentUrlResolver to the thumbnail URL for the stored content URL and size, using the
 * scale method.
 */
package app.room;

import org.gallarel.android.sdk.api.session.content.ContentUrlResolver;

public final class ThumbnailUrlMapper implements io.reactivex.functions.Function {

    public final String contentUrl;

    public final int width;

    public final int height;

    public ThumbnailUrlMapper(String contentUrl, int width, int height) {
        this.contentUrl = contentUrl;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object apply(Object t) {
        String str = this.contentUrl;
        int i = this.width;
        int i2 = this.height;
        ContentUrlResolver contentUrlResolver = (ContentUrlResolver) t;
        // contentUrl must not be null; width and height are passed through unchecked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$contentUrl");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentUrlResolver, "resolver");
        // The result is wrapped in an Optional so a null thumbnail URL can travel through the
        // stream as an empty value.
        return new org.gallarel.android.sdk.api.util.Optional<>(contentUrlResolver.resolveThumbnail(str, i, i2, ContentUrlResolver.ThumbnailMethod.SCALE));
    }
}
