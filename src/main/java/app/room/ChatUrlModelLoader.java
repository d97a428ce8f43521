/*
 * A Glide loader for chat content strings. handles filters the model, and buildLoadData asks
 * MediaApi for a thumbnail url of the target size. It then delegates to the GlideUrl loader that
 * Factory obtains from Glide's MultiModelLoaderFactory, so fetching and caching are those of that
 * url loader.
 */
package app.room;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

/**
 * Loads chat content urls ("mxc://...") for Glide: the url is resolved to a thumbnail url of the
 * requested size, which the url loader then fetches.
 */
public final class ChatUrlModelLoader implements ModelLoader<String, InputStream> {

    public final MediaApi resourceRepository;

    public final ModelLoader<GlideUrl, InputStream> urlLoader;

    public ChatUrlModelLoader(MediaApi resourceRepository, ModelLoader<GlideUrl, InputStream> urlLoader) {
        this.resourceRepository = resourceRepository;
        this.urlLoader = urlLoader;
    }

    @Override
    public LoadData<InputStream> buildLoadData(String model, int width, int height, Options options) {
        // The url is built for the requested size, so two sizes of one mxc url become two
        // different urls.
        String url = resourceRepository.thumbnailUrl(model, width, height);
        // Without a session the url does not resolve and nothing is loaded.
        if (url == null) {
            // Returning null from buildLoadData tells Glide that this loader cannot load the
            // model.
            return null;
        }
        return urlLoader.buildLoadData(new GlideUrl(url), width, height, options);
    }

    @Override
    public boolean handles(String model) {
        return model.startsWith("mxc://");
    }

    public static final class Factory implements ModelLoaderFactory<String, InputStream> {

        public final MediaApi resourceRepository;

        @javax.inject.Inject
        public Factory(MediaApi resourceRepository) {
            this.resourceRepository = resourceRepository;
        }

        @Override
        public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // multiFactory.build returns the loader Glide has registered for GlideUrl, so the
            // actual fetch follows that registration.
            return new ChatUrlModelLoader(resourceRepository, multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
