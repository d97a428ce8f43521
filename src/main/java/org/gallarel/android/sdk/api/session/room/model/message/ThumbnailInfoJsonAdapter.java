/*
 * Converts ThumbnailInfo to and from a JSON object with the keys "w", "h", "size" and "mimetype",
 * using Moshi adapters that the constructor builds once. While reading, a bitmask records which of
 * the three defaulted numeric parameters were present. When all three were present, the public
 * constructor is called directly. Otherwise a reflected defaults constructor fills in the absent
 * ones; it is cached in constructorRef after the first lookup. Writing emits all four keys in a
 * fixed order.
 */
package org.gallarel.android.sdk.api.session.room.model.message;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import kotlin.collections.EmptySet;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Set;

public final class ThumbnailInfoJsonAdapter extends JsonAdapter<ThumbnailInfo> {

    /**
     * The position of each key here is the index that selectName returns, so the case numbers in
     * fromJson must follow this order.
     */
    public final JsonReader.Options options = JsonReader.Options.of(new String[]{"w", "h", "size", "mimetype"});
    /**
     * Serves both "w" and "h"; the name passed when it is built is only a label for error
     * messages.
     */
    public final JsonAdapter<Integer> widthAdapter;
    public final JsonAdapter<Long> sizeAdapter;
    public final JsonAdapter<String> mimeTypeAdapter;
    /**
     * Volatile so that a constructor looked up by one thread is seen by the others; two threads
     * racing here only repeat the lookup and store the same constructor.
     */
    public volatile Constructor<ThumbnailInfo> constructorRef;

    public ThumbnailInfoJsonAdapter(Moshi moshi) {
        Class<Integer> intType = Integer.TYPE;
        Set set = EmptySet.INSTANCE;
        this.widthAdapter = moshi.adapter(intType, set, "width");
        this.sizeAdapter = moshi.adapter(Long.TYPE, set, "size");
        this.mimeTypeAdapter = moshi.adapter(String.class, set, "mimeType");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ThumbnailInfo)";
    }

    @Override
    public ThumbnailInfo fromJson(JsonReader reader) throws IOException {
        try {
            // Placeholders for absent numbers; they still reach the defaults constructor, which
            // ignores any slot whose mask bit is still set.
            Integer width = 0;
            Long size = 0L;
            reader.beginObject();
            Integer height = width;
            String mimeType = null;
            // Each cleared bit marks a defaulted constructor parameter that was read from the JSON.
            int mask = -1;

            int index;
            // The outer loop body always ends by returning or throwing, so it runs only once.
            while (true) {
                while (reader.hasNext()) {
                    index = reader.selectName(this.options);
                    switch (index) {
                        case -1:
                            // Unknown keys are skipped together with their values, so extra fields
                            // do not fail the read.
                            reader.skipName();
                            reader.skipValue();
                            break;
                        case 0:
                            width = (Integer) this.widthAdapter.fromJson(reader);
                            // An explicit JSON null for a non-null field fails here, naming both
                            // the property and the JSON key.
                            if (width == null) {
                                throw Util.unexpectedNull("width", "w", reader);
                            }

                            // Clears bit 0 because width is constructor parameter 0; the -3 and -5
                            // below clear bits 1 and 2 for height and size.
                            mask &= -2;
                            break;
                        case 1:
                            height = (Integer) this.widthAdapter.fromJson(reader);
                            if (height == null) {
                                throw Util.unexpectedNull("height", "h", reader);
                            }

                            mask &= -3;
                            break;
                        case 2:
                            size = (Long) this.sizeAdapter.fromJson(reader);
                            if (size == null) {
                                throw Util.unexpectedNull("size", "size", reader);
                            }

                            mask &= -5;
                            break;
                        case 3:
                            // mimeType carries no mask bit, and a null value is kept as is.
                            mimeType = (String) this.mimeTypeAdapter.fromJson(reader);
                    }
                }

                reader.endObject();
                // -8 is -1 with bits 0 to 2 cleared, meaning width, height and size were all read.
                // Example: {"w":100,"h":50} leaves the mask at -4, with bit 2 still set, so the
                // fallback path runs and size takes its default.
                if (mask == -8) {
                    return new ThumbnailInfo(width.intValue(), height.intValue(), size.longValue(), mimeType);
                }

                // Fall back to the synthetic defaults constructor when some values were absent.
                Constructor localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    Class<Integer> intType = Integer.TYPE;
                    // The parameter list is the four fields followed by the int mask and the
                    // marker type, matching the argument order passed to newInstance below.
                    localConstructor = ThumbnailInfo.class.getDeclaredConstructor(new Class[]{intType, intType, Long.TYPE, String.class, intType, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructorRef = localConstructor;
                }

                Object result = localConstructor.newInstance(width, height, size, mimeType, mask, null);
                return (ThumbnailInfo) result;
            }
        } catch (Throwable thrown) {
            // Any failure, whether a JsonDataException from Util, an IOException or a reflection
            // exception, leaves the method unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ThumbnailInfo value) throws IOException {
        // Null values are rejected, so callers that need null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("w");
            JsonAdapter adapter = this.widthAdapter;
            adapter.toJson(writer, value.width);
            writer.name("h");
            adapter = this.widthAdapter;
            adapter.toJson(writer, value.height);
            writer.name("size");
            adapter = this.sizeAdapter;
            adapter.toJson(writer, value.size);
            writer.name("mimetype");
            adapter = this.mimeTypeAdapter;
            // Whether a null mimeType is written as null or left out depends on the writer's
            // serializeNulls setting.
            adapter.toJson(writer, value.mimeType);
            writer.endObject();
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
