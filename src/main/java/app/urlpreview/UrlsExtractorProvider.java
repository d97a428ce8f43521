/*
 * Dagger factory whose get() returns a new UrlsExtractor on every call. InstanceHolder keeps a
 * single shared factory.
 */
package app.urlpreview;

public final class UrlsExtractorProvider implements dagger.internal.Factory {

    public static final class InstanceHolder {

        public static final UrlsExtractorProvider INSTANCE = new UrlsExtractorProvider();

    }

    @Override

    public Object get() {
        return new UrlsExtractor();
    }

}
