/*
 * Converts VideoInfo to and from a JSON object with eight keys, including a nested thumbnail_info
 * object and a thumbnail_file object, each handled by its own adapter from Moshi. fromJson reads
 * keys in any order and skips unknown ones. It clears one mask bit for each defaulted constructor
 * parameter it sees. If every defaulted parameter was present it calls the public constructor;
 * otherwise it calls a reflected defaults constructor, cached in constructorRef, that fills in the
 * rest. toJson writes all eight keys in a fixed order.
 */
package org.gallarel.android.sdk.api.session.room.model.message;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import kotlin.collections.EmptySet;
import org.gallarel.android.sdk.internal.crypto.attachments.EncryptedFileInfo;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Set;

public final class VideoInfoJsonAdapter extends JsonAdapter<VideoInfo> {

    /**
     * selectName returns the position in this list, 0 to 7, and the switch in fromJson relies on
     * that order.
     */
    public final JsonReader.Options options = JsonReader.Options.of(new String[]{"mimetype", "w", "h", "size", "duration", "thumbnail_info",
            "thumbnail_url", "thumbnail_file"});
    /**
     * Also reads and writes "thumbnail_url", because both values are plain strings.
     */
    public final JsonAdapter<String> mimeTypeAdapter;
    /**
     * Shared by width, height and duration.
     */
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<ThumbnailInfo> thumbnailInfoAdapter;
    public final JsonAdapter<EncryptedFileInfo> thumbnailFileAdapter;
    /**
     * Cached with volatile visibility; a race between threads only repeats the lookup.
     */
    public volatile Constructor<VideoInfo> constructorRef;

    public VideoInfoJsonAdapter(Moshi moshi) {
        Set set = EmptySet.INSTANCE;
        this.mimeTypeAdapter = moshi.adapter(String.class, set, "mimeType");
        this.intAdapter = moshi.adapter(Integer.TYPE, set, "width");
        this.longAdapter = moshi.adapter(Long.TYPE, set, "size");
        this.thumbnailInfoAdapter = moshi.adapter(ThumbnailInfo.class, set, "thumbnailInfo");
        this.thumbnailFileAdapter = moshi.adapter(EncryptedFileInfo.class, set, "thumbnailFile");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(VideoInfo)";
    }

    @Override
    public VideoInfo fromJson(JsonReader reader) throws IOException {
        try {
            // Placeholders for absent numbers. Height and duration start from the same Integer 0,
            // which is harmless because the box is never changed, only reassigned.
            Integer width = 0;
            Long size = 0L;
            reader.beginObject();
            // Each cleared bit marks a defaulted constructor parameter that was read from the JSON.
            int mask = -1;
            Integer height = width;
            Integer duration = width;
            String mimeType = null;
            ThumbnailInfo thumbnailInfo = null;
            String thumbnailUrl = null;
            EncryptedFileInfo thumbnailFile = null;

            // The body always returns or throws, so this loop runs once.
            while (true) {
                while (reader.hasNext()) {
                    int index = reader.selectName(this.options);
                    switch (index) {
                        case -1:
                            reader.skipName();
                            reader.skipValue();
                            break;
                        case 0:
                            // mimeType is constructor parameter 0 but clears no bit and may be
                            // null, so bit 0 stays set on every path.
                            mimeType = (String) this.mimeTypeAdapter.fromJson(reader);
                            break;
                        case 1:
                            width = (Integer) this.intAdapter.fromJson(reader);
                            if (width == null) {
                                throw Util.unexpectedNull("width", "w", reader);
                            }

                            // Bit k matches constructor parameter k: width clears bit 1 (-3),
                            // height bit 2 (-5), size bit 3 (-9) and duration bit 4 (-17).
                            mask &= -3;
                            break;
                        case 2:
                            height = (Integer) this.intAdapter.fromJson(reader);
                            if (height == null) {
                                throw Util.unexpectedNull("height", "h", reader);
                            }

                            mask &= -5;
                            break;
                        case 3:
                            size = (Long) this.longAdapter.fromJson(reader);
                            if (size == null) {
                                throw Util.unexpectedNull("size", "size", reader);
                            }

                            mask &= -9;
                            break;
                        case 4:
                            duration = (Integer) this.intAdapter.fromJson(reader);
                            if (duration == null) {
                                throw Util.unexpectedNull("duration", "duration", reader);
                            }

                            mask &= -17;
                            break;
                        case 5:
                            // The three thumbnail fields accept null yet still clear their bits
                            // (5, 6 and 7), so an explicit JSON null counts as provided and
                            // replaces the default.
                            thumbnailInfo = (ThumbnailInfo) this.thumbnailInfoAdapter.fromJson(reader);
                            mask &= -33;
                            break;
                        case 6:
                            // Reuses the String adapter, since thumbnail_url is a plain string
                            // like mimetype.
                            thumbnailUrl = (String) this.mimeTypeAdapter.fromJson(reader);
                            mask &= -65;
                            break;
                        case 7:
                            thumbnailFile = (EncryptedFileInfo) this.thumbnailFileAdapter.fromJson(reader);
                            mask &= -129;
                    }
                }

                reader.endObject();
                // -255 is -1 with bits 1 to 7 cleared (2+4+…+128 = 254). Example: JSON holding
                // only mimetype, w and h leaves the mask at -7, so the defaults constructor
                // supplies size, duration and the thumbnail fields.
                if (mask == -255) {
                    return new VideoInfo(mimeType, width.intValue(), height.intValue(), size.longValue(), duration.intValue(),
                            thumbnailInfo, thumbnailUrl, thumbnailFile);
                }

                // Fall back to the synthetic defaults constructor when some values were absent.
                Constructor localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    Class<Integer> intType = Integer.TYPE;
                    // Ten parameter types: the eight fields in declaration order, then the int
                    // mask and the marker class.
                    localConstructor = VideoInfo.class.getDeclaredConstructor(new Class[]{String.class, intType, intType, Long.TYPE,
                            intType, ThumbnailInfo.class, String.class, EncryptedFileInfo.class, intType, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructorRef = localConstructor;
                }

                // Absent numeric slots carry their 0 placeholders; the constructor replaces them
                // because their mask bits are set.
                Object result = localConstructor.newInstance(mimeType, width, height, size, duration, thumbnailInfo, thumbnailUrl, thumbnailFile, mask, null);
                return (VideoInfo) result;
            }
        } catch (Throwable thrown) {
            // JSON, I/O and reflection failures all propagate unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, VideoInfo value) throws IOException {
        // A null VideoInfo is refused here; nullSafe() is the way to allow it.
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("mimetype");
            JsonAdapter adapter = this.mimeTypeAdapter;
            adapter.toJson(writer, value.mimeType);
            writer.name("w");
            adapter = this.intAdapter;
            adapter.toJson(writer, value.width);
            writer.name("h");
            adapter = this.intAdapter;
            adapter.toJson(writer, value.height);
            writer.name("size");
            adapter = this.longAdapter;
            adapter.toJson(writer, value.size);
            writer.name("duration");
            adapter = this.intAdapter;
            adapter.toJson(writer, value.duration);
            writer.name("thumbnail_info");
            adapter = this.thumbnailInfoAdapter;
            // The nested object is written by the ThumbnailInfo adapter that Moshi resolved in the
            // constructor.
            adapter.toJson(writer, value.thumbnailInfo);
            writer.name("thumbnail_url");
            adapter = this.mimeTypeAdapter;
            adapter.toJson(writer, value.thumbnailUrl);
            writer.name("thumbnail_file");
            adapter = this.thumbnailFileAdapter;
            adapter.toJson(writer, value.thumbnailFile);
            // Null fields are written or left out depending on the writer's serializeNulls
            // setting.
            writer.endObject();
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets a checked exception escape without being declared or wrapped.
        throw (T) thrown;
    }
}
