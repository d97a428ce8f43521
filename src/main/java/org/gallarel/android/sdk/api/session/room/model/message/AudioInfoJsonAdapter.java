/*
 * Converts AudioInfo to and from a JSON object with the keys "mimetype", "size" and "duration",
 * using one Moshi adapter per property fetched once in the constructor. fromJson matches each key
 * against a prebuilt options table, reads the value with that key's adapter and clears one bit of
 * a mask for each property seen. When all three keys were seen it calls the public constructor;
 * otherwise it looks up a constructor that also takes the mask, caches it in a volatile field and
 * calls it. toJson always writes the three keys in a fixed order.
 */
package org.gallarel.android.sdk.api.session.room.model.message;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class AudioInfoJsonAdapter extends JsonAdapter<AudioInfo> {
    public final JsonAdapter<String> mimeTypeAdapter;
    public final JsonAdapter<Long> sizeAdapter;
    /**
     * Key order fixes the indices selectName returns (0 mimetype, 1 size, 2 duration), and the
     * branches in fromJson depend on that order.
     */
    public final JsonReader.Options options = JsonReader.Options.of("mimetype", "size", "duration");
    public final JsonAdapter<Integer> durationAdapter;
    /**
     * Filled lazily on first use; two threads may both do the lookup, and each stores an
     * equivalent Constructor.
     */
    public volatile Constructor<AudioInfo> constructorRef;
    
    public AudioInfoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The last argument is the property name Moshi puts in error messages; the empty set means
        // no qualifier annotations.
        mimeTypeAdapter = moshi.adapter(String.class, (Set)EmptySet.INSTANCE, "mimeType");
        this.sizeAdapter = moshi.adapter(Long.class, (Set)EmptySet.INSTANCE, "size");
        durationAdapter = moshi.adapter(Integer.class, (Set)EmptySet.INSTANCE, "duration");
    }
    
    @Override
    public AudioInfo fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // All bits start set; bits 0, 1 and 2 are cleared when mimetype, size and duration are
            // read.
            int mask = -1;
            String mimeType = null;
            Long size = null;
            Integer duration = null;
            while (reader.hasNext()) {
                // A result of -1 means the key is not in options, so its name and value are
                // skipped below.
                final int n = reader.selectName(options);
                if (n != -1) {
                    handled: {
                        if (n != 0) {
                            if (n != 1) {
                                if (n == 2) {
                                    // A repeated key overwrites the earlier value; if the adapter
                                    // returns null for a JSON null, the bit is still cleared and
                                    // null is passed on.
                                    duration = durationAdapter.fromJson(reader);
                                    mask &= 0xFFFFFFFB;
                                }
                            }
                            else {
                                size = sizeAdapter.fromJson(reader);
                                mask &= 0xFFFFFFFD;
                            }
                        }
                        else {
                            mimeType = mimeTypeAdapter.fromJson(reader);
                            mask &= 0xFFFFFFFE;
                            break handled;
                        }
                        continue;
                    }
                    continue;
                }
                reader.skipName();
                reader.skipValue();
            }
            reader.endObject();
            AudioInfo audioInfo;
            // -8 has only bits 0 to 2 cleared, so every key was present; {"mimetype":...,
            // "size":...} ends at -4, with bit 2 still set, and takes the reflective path.
            if (mask == -8) {
                audioInfo = new AudioInfo(mimeType, size, duration);
            }
            else {
                final Constructor<AudioInfo> constructorRef = this.constructorRef;
                final Constructor<AudioInfo> declaredConstructor;
                if (constructorRef == null) {
                    // This is Kotlin's default-argument constructor: the trailing int receives the
                    // mask, and the marker parameter ends the list.
                    declaredConstructor = AudioInfo.class.getDeclaredConstructor(String.class, Long.class, Integer.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = declaredConstructor;
                    Intrinsics.checkNotNullExpressionValue((Object)declaredConstructor, "AudioInfo::class.java.ge\u2026his.constructorRef = it }");
                }
                else {
                    declaredConstructor = constructorRef;
                }
                // Null fills the marker slot; if the constructor throws, the exception arrives
                // wrapped in InvocationTargetException.
                final Object instance = declaredConstructor.newInstance(mimeType, size, duration, mask, null);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                audioInfo = (AudioInfo)instance;
            }
            return audioInfo;
        } catch (Throwable thrown) {
            // Every failure, including IOException from the reader, leaves here unchanged.
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public void toJson(JsonWriter writer, AudioInfo audioInfo) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value fails here with this message rather than being written as JSON null.
        Objects.requireNonNull(audioInfo, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("mimetype");
        mimeTypeAdapter.toJson(writer, audioInfo.mimeType);
        writer.name("size");
        sizeAdapter.toJson(writer, audioInfo.size);
        writer.name("duration");
        durationAdapter.toJson(writer, audioInfo.duration);
        writer.endObject();
    }
    
    @Override
    public String toString() {
        // The check is on a literal and cannot fail, so the result never varies.
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(AudioInfo)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(AudioInfo)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the original Throwable is thrown; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
