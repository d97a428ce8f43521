package app.urlpreview;

public final class UrlsExtractorProvider implements p8.c_2 {

    public static final class InstanceHolder {

        public static final UrlsExtractorProvider INSTANCE = new UrlsExtractorProvider();

    }

    @Override

    public Object get() {
        // Returns a new instance on every call, never a shared one.
        return new UrlsExtractor();
    }

}
