/*
 * A Glide ModelLoader for chat events. Glide gets a loader from Factory and calls buildLoadData
 * with an event, and the MatrixAttachmentDataFetcher it returns pulls the attachment bytes through
 * MediaApi. The ObjectKey built from the event id serves as Glide's key for the source.
 */
package app.room;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import de.miritra.chat.MatrixAttachmentDataFetcher;

import java.io.InputStream;

import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent;

/**
 * Loads the attachment of a chat event (an image, or a video's thumbnail) for Glide, keyed by
 * the event id.
 */
public final class ChatEventModelLoader implements ModelLoader<TimelineEvent, InputStream> {

    public final MediaApi resourceRepository;

    public ChatEventModelLoader(MediaApi resourceRepository) {
        this.resourceRepository = resourceRepository;
    }

    @Override
    public LoadData<InputStream> buildLoadData(TimelineEvent model, int width, int height, Options options) {
        // The key depends only on the event id; width, height and options are not used, e.g. a 100
        // px and a 400 px request of one event share the same key.
        return new LoadData<>(new ObjectKey(model.eventId), new MatrixAttachmentDataFetcher(resourceRepository, model));
    }

    @Override
    public boolean handles(TimelineEvent model) {
        // Accepts every event, so Glide never falls through to another loader for TimelineEvent
        // models.
        return true;
    }

    public static final class Factory implements ModelLoaderFactory<TimelineEvent, InputStream> {

        public final MediaApi resourceRepository;

        @javax.inject.Inject
        public Factory(MediaApi resourceRepository) {
            this.resourceRepository = resourceRepository;
        }

        @Override
        public ModelLoader<TimelineEvent, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new ChatEventModelLoader(resourceRepository);
        }

        /**
         * Nothing is released here; the loaders hold only the repository reference.
         */
        @Override
        public void teardown() {
        }
    }
}
