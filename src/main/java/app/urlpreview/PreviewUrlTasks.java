/*
 * Groups the URL-preview collaborators: three tasks, a URL extractor and a cache, all in
 * Object-typed fields. The four-argument constructor takes the collaborators themselves,
 * null-checks them and creates its own LruCache. The five-argument constructor instead fills the
 * same fields with javax.inject.Provider instances. A reader must therefore know which constructor
 * built an instance before casting a field.
 */
package app.urlpreview;

public final class PreviewUrlTasks {

    public final Object clearPreviewUrlCacheTask;
    public final Object getPreviewUrlTask;
    public final Object getRawPreviewUrlTask;
    public final Object urlsExtractor;

    public final Object cache;

    public PreviewUrlTasks(ClearPreviewUrlCacheTask clearPreviewUrlCacheTask, GetPreviewUrlTask getPreviewUrlTask, GetRawPreviewUrlTask getRawPreviewUrlTask, UrlsExtractor urlsExtractor) {
        // Each check throws, naming the parameter, before any field is assigned.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clearPreviewUrlCacheTask, "clearPreviewUrlCacheTask");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getPreviewUrlTask, "getPreviewUrlTask");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getRawPreviewUrlTask, "getRawPreviewUrlTask");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(urlsExtractor, "urlsExtractor");
        this.clearPreviewUrlCacheTask = clearPreviewUrlCacheTask;
        this.getPreviewUrlTask = getPreviewUrlTask;
        this.getRawPreviewUrlTask = getRawPreviewUrlTask;
        this.urlsExtractor = urlsExtractor;
        // With the default sizeOf, every entry counts as 1, so the cache holds at most 1000
        // entries before evicting the least recently used.
        this.cache = new androidx.collection.LruCache<>(1000);
    }

    // Stores the five providers in the same fields.
    public PreviewUrlTasks(javax.inject.Provider clearPreviewUrlCacheTaskProvider, javax.inject.Provider getPreviewUrlTaskProvider,
                           javax.inject.Provider getRawPreviewUrlTaskProvider, javax.inject.Provider urlsExtractorProvider,
                           javax.inject.Provider cacheProvider) {
        this.clearPreviewUrlCacheTask = clearPreviewUrlCacheTaskProvider;
        this.getPreviewUrlTask = getPreviewUrlTaskProvider;
        this.getRawPreviewUrlTask = getRawPreviewUrlTaskProvider;
        this.urlsExtractor = urlsExtractorProvider;
        // Here the cache field holds cacheProvider in place of the LruCache the other constructor
        // creates.
        this.cache = cacheProvider;
    }
}
