/*
 * Serialises ImageInfo to and from a JSON object whose keys are "mimetype", "w", "h", "size" and
 * three thumbnail fields. fromJson dispatches each key by its options index, rejects nulls for the
 * three numeric fields, and clears one mask bit for each key seen except mimetype. With all six
 * tracked keys present it calls the public constructor with unboxed width and height; otherwise a
 * reflective constructor, cached in constructorRef after the first lookup, receives the mask.
 * toJson writes mimetype itself and hands each number, with the key that follows it, to helper
 * calls.
 */
package org.gallarel.android.sdk.api.session.room.model.message;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import app.ixrotor.JsonWriterHelper;

import timetrack.JsonWriteHelper;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.EmptySet;

import org.gallarel.android.sdk.internal.crypto.attachments.EncryptedFileInfo;

import kotlin.jvm.internal.Intrinsics;

public final class ImageInfoJsonAdapter extends JsonAdapter<ImageInfo> {
    public final JsonAdapter<EncryptedFileInfo> thumbnailFileAdapter;
    public final JsonAdapter<String> mimeTypeAdapter;
    /**
     * Index 0 is mimetype, 1 is w, 2 is h, 3 is size and 4 to 6 are the thumbnail keys; the switch
     * cases match this order.
     */
    public final JsonReader.Options options = JsonReader.Options.of("mimetype", "w", "h", "size", "thumbnail_info", "thumbnail_url", "thumbnail_file");
    /**
     * A single int adapter reads and writes both width and height.
     */
    public final JsonAdapter<Integer> widthAdapter;
    public final JsonAdapter<ThumbnailInfo> thumbnailInfoAdapter;
    public final JsonAdapter<Long> sizeAdapter;
    public volatile Constructor<ImageInfo> constructorRef;
    
    public ImageInfoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        mimeTypeAdapter = moshi.adapter(String.class, (Set)EmptySet.INSTANCE, "mimeType");
        this.widthAdapter = moshi.adapter(Integer.TYPE, (Set)EmptySet.INSTANCE, "width");
        this.sizeAdapter = moshi.adapter(Long.TYPE, (Set)EmptySet.INSTANCE, "size");
        thumbnailInfoAdapter = moshi.adapter(ThumbnailInfo.class, (Set)EmptySet.INSTANCE, "thumbnailInfo");
        thumbnailFileAdapter = moshi.adapter(EncryptedFileInfo.class, (Set)EmptySet.INSTANCE, "thumbnailFile");
    }
    
    @Override
    public ImageInfo fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // Width, height and size start at zero so the primitive constructor slots hold a value
            // when their keys are absent; the matching mask bits stay set.
            Integer width = 0;
            Long size = 0L;
            reader.beginObject();
            int mask = -1;
            String mimeType = null;
            // Height starts at the same zero placeholder as width.
            Integer height = width;
            ThumbnailInfo thumbnailInfo = null;
            String thumbnailUrl = null;
            EncryptedFileInfo thumbnailFile = null;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    // A seven-name table yields no other index, so this only moves on to the next
                    // key.
                    default: {
                        continue;
                    }
                    case -1: {
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    }
                    case 0: {
                        // mimetype is not recorded in the mask.
                        mimeType = mimeTypeAdapter.fromJson(reader);
                        continue;
                    }
                    case 1: {
                        width = widthAdapter.fromJson(reader);
                        if (width == null) {
                            // A JSON null for "w" fails, and the message names the property width
                            // and the key w.
                            throw Util.unexpectedNull("width", "w", reader);
                        }
                        mask &= 0xFFFFFFFD;
                        continue;
                    }
                    case 2: {
                        // The width adapter also reads "h".
                        height = widthAdapter.fromJson(reader);
                        if (height == null) {
                            throw Util.unexpectedNull("height", "h", reader);
                        }
                        mask &= 0xFFFFFFFB;
                        continue;
                    }
                    case 3: {
                        size = sizeAdapter.fromJson(reader);
                        if (size == null) {
                            throw Util.unexpectedNull("size", "size", reader);
                        }
                        mask &= 0xFFFFFFF7;
                        continue;
                    }
                    case 4: {
                        thumbnailInfo = thumbnailInfoAdapter.fromJson(reader);
                        mask &= 0xFFFFFFEF;
                        continue;
                    }
                    case 5: {
                        // The thumbnail URL goes through the shared string adapter.
                        thumbnailUrl = mimeTypeAdapter.fromJson(reader);
                        mask &= 0xFFFFFFDF;
                        continue;
                    }
                    case 6: {
                        thumbnailFile = thumbnailFileAdapter.fromJson(reader);
                        mask &= 0xFFFFFFBF;
                        continue;
                    }
                }
            }
            reader.endObject();
            ImageInfo imageInfo;
            // -127 has bits 1 to 6 cleared, so every key except mimetype was seen; an object with
            // only mimetype, w, h and size ends at -15, with bits 4 to 6 still set, and takes the
            // reflective path.
            if (mask == -127) {
                // The casts unbox width and height for the int parameters.
                imageInfo = new ImageInfo(mimeType, (int)width, (int)height, size, thumbnailInfo, thumbnailUrl, thumbnailFile);
            }
            else {
                Constructor<ImageInfo> declaredConstructor;
                // Reads the volatile cache once into a local; null means no lookup has happened
                // yet.
                if ((declaredConstructor = this.constructorRef) == null) {
                    declaredConstructor = ImageInfo.class.getDeclaredConstructor(String.class, Integer.TYPE, Integer.TYPE, Long.TYPE, ThumbnailInfo.class, String.class, EncryptedFileInfo.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = declaredConstructor;
                    Intrinsics.checkNotNullExpressionValue((Object)declaredConstructor, "ImageInfo::class.java.ge\u2026his.constructorRef = it }");
                }
                // Width, height and size are passed boxed; reflection unboxes them for the
                // primitive parameters, and the mask precedes the null marker.
                final Object instance = declaredConstructor.newInstance(mimeType, width, height, size, thumbnailInfo, thumbnailUrl, thumbnailFile, mask, null);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                imageInfo = (ImageInfo)instance;
            }
            return imageInfo;
        } catch (Throwable thrown) {
            // Any Throwable, reflective or I/O, propagates unwrapped.
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public void toJson(JsonWriter writer, ImageInfo imageInfo) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null ImageInfo is rejected instead of being written as JSON null.
        Objects.requireNonNull(imageInfo, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("mimetype");
        mimeTypeAdapter.toJson(writer, imageInfo.mimeType);
        writer.name("w");
        // Each helper call gets a value, the int or long adapter and the next key: "h" after
        // width, "size" after height, "thumbnail_info" after size; the order of these three calls
        // fixes the key order.
        JsonWriterHelper.writeFields(imageInfo.width, widthAdapter, writer, "h");
        JsonWriterHelper.writeFields(imageInfo.height, widthAdapter, writer, "size");
        JsonWriteHelper.writeLongAndString(imageInfo.size, sizeAdapter, writer, "thumbnail_info");
        // No name call is made here, because "thumbnail_info" was handed to the size helper above.
        thumbnailInfoAdapter.toJson(writer, imageInfo.thumbnailInfo);
        writer.name("thumbnail_url");
        mimeTypeAdapter.toJson(writer, imageInfo.thumbnailUrl);
        writer.name("thumbnail_file");
        thumbnailFileAdapter.toJson(writer, imageInfo.thumbnailFile);
        writer.endObject();
    }
    
    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(ImageInfo)", "StringBuilder(capacity).\u2026builderAction).toString()");
        // A literal that cannot be null, so the check never fails.
        return "GeneratedJsonAdapter(ImageInfo)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
