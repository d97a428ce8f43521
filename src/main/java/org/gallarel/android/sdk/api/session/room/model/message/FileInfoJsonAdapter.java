/*
 * Maps FileInfo to a JSON object with "mimetype", "size", "thumbnail_info", "thumbnail_url" and
 * "thumbnail_file". fromJson reads each known key through its adapter, rejects a null size, and
 * tracks in a mask which of the last four keys appeared; mimetype is read but never recorded. The
 * public constructor runs only when those four keys were all present; otherwise a cached
 * reflective constructor receives the mask. toJson writes the keys in order and hands the size,
 * together with the following key, to a helper.
 */
package org.gallarel.android.sdk.api.session.room.model.message;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import timetrack.JsonWriteHelper;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.EmptySet;

import org.gallarel.android.sdk.internal.crypto.attachments.EncryptedFileInfo;

import kotlin.jvm.internal.Intrinsics;

public final class FileInfoJsonAdapter extends JsonAdapter<FileInfo> {
    public final JsonAdapter<EncryptedFileInfo> thumbnailFileAdapter;
    /**
     * Indices 0 to 4 follow this order and pick the branches in fromJson.
     */
    public final JsonReader.Options options = JsonReader.Options.of("mimetype", "size", "thumbnail_info", "thumbnail_url", "thumbnail_file");
    /**
     * Shared by mimetype and thumbnail_url, which are both plain strings.
     */
    public final JsonAdapter<String> mimeTypeAdapter;
    public final JsonAdapter<ThumbnailInfo> thumbnailInfoAdapter;
    public final JsonAdapter<Long> sizeAdapter;
    public volatile Constructor<FileInfo> constructorRef;
    
    public FileInfoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        mimeTypeAdapter = moshi.adapter(String.class, (Set)EmptySet.INSTANCE, "mimeType");
        // Uses the primitive long type, so fromJson must turn a null result into an error itself.
        this.sizeAdapter = moshi.adapter(Long.TYPE, (Set)EmptySet.INSTANCE, "size");
        thumbnailInfoAdapter = moshi.adapter(ThumbnailInfo.class, (Set)EmptySet.INSTANCE, "thumbnailInfo");
        thumbnailFileAdapter = moshi.adapter(EncryptedFileInfo.class, (Set)EmptySet.INSTANCE, "thumbnailFile");
    }
    
    @Override
    public FileInfo fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // 0L only fills the primitive slot when size is absent; the matching mask bit then
            // stays set.
            Long size = 0L;
            reader.beginObject();
            // Bits 1 to 4 stand for size, thumbnail_info, thumbnail_url and thumbnail_file; bit 0
            // is never cleared.
            int mask = -1;
            ThumbnailInfo thumbnailInfo = null;
            String thumbnailUrl = null;
            EncryptedFileInfo thumbnailFile = null;
            String mimeType = null;
            while (reader.hasNext()) {
                final int n = reader.selectName(options);
                if (n != -1) {
                    if (n != 0) {
                        if (n != 1) {
                            if (n != 2) {
                                if (n != 3) {
                                    if (n == 4) {
                                        thumbnailFile = thumbnailFileAdapter.fromJson(reader);
                                        mask &= 0xFFFFFFEF;
                                    }
                                }
                                else {
                                    thumbnailUrl = mimeTypeAdapter.fromJson(reader);
                                    mask &= 0xFFFFFFF7;
                                }
                            }
                            else {
                                thumbnailInfo = thumbnailInfoAdapter.fromJson(reader);
                                mask &= 0xFFFFFFFB;
                            }
                        }
                        else {
                            size = sizeAdapter.fromJson(reader);
                            if (size == null) {
                                // A JSON null for size ends parsing with Moshi's unexpected-null
                                // error, which names both the property and the JSON key.
                                throw Util.unexpectedNull("size", "size", reader);
                            }
                            mask &= 0xFFFFFFFD;
                        }
                    }
                    else {
                        // Reading mimetype leaves the mask unchanged, so whether it is present has
                        // no effect on which constructor runs.
                        mimeType = mimeTypeAdapter.fromJson(reader);
                    }
                }
                else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            FileInfo fileInfo;
            // -31 has exactly bits 1 to 4 cleared and bit 0 still set, so all four tracked keys
            // were present; an object with only mimetype and size ends at -3 and takes the
            // reflective path.
            if (mask == -31) {
                fileInfo = new FileInfo(mimeType, size, thumbnailInfo, thumbnailUrl, thumbnailFile);
            }
            else {
                final Constructor<FileInfo> constructorRef = this.constructorRef;
                final Constructor<FileInfo> declaredConstructor;
                if (constructorRef == null) {
                    // Long.TYPE matches the primitive size parameter, and the int after the five
                    // properties carries the mask.
                    declaredConstructor = FileInfo.class.getDeclaredConstructor(String.class, Long.TYPE, ThumbnailInfo.class, String.class, EncryptedFileInfo.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = declaredConstructor;
                    Intrinsics.checkNotNullExpressionValue((Object)declaredConstructor, "FileInfo::class.java.get\u2026his.constructorRef = it }");
                }
                else {
                    declaredConstructor = constructorRef;
                }
                // When size was absent it is passed as the 0L placeholder, and its set bit tells
                // the constructor to ignore it.
                final Object instance = declaredConstructor.newInstance(mimeType, size, thumbnailInfo, thumbnailUrl, thumbnailFile, mask, null);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                fileInfo = (FileInfo)instance;
            }
            return fileInfo;
        } catch (Throwable thrown) {
            // Propagates the caught Throwable as it is, without wrapping.
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public void toJson(JsonWriter writer, FileInfo fileInfo) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null FileInfo is rejected here instead of being written as JSON null.
        Objects.requireNonNull(fileInfo, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("mimetype");
        mimeTypeAdapter.toJson(writer, fileInfo.mimeType);
        writer.name("size");
        // The helper receives the size, its adapter and the following key "thumbnail_info"; the
        // thumbnail info written next has no name call of its own, so these two lines must stay in
        // this order.
        JsonWriteHelper.writeLongAndString(fileInfo.size, sizeAdapter, writer, "thumbnail_info");
        thumbnailInfoAdapter.toJson(writer, fileInfo.thumbnailInfo);
        writer.name("thumbnail_url");
        // The shared string adapter also writes the thumbnail URL.
        mimeTypeAdapter.toJson(writer, fileInfo.thumbnailUrl);
        writer.name("thumbnail_file");
        thumbnailFileAdapter.toJson(writer, fileInfo.thumbnailFile);
        writer.endObject();
    }
    
    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(FileInfo)", "StringBuilder(capacity).\u2026builderAction).toString()");
        // A literal check that cannot fail; the returned text never changes.
        return "GeneratedJsonAdapter(FileInfo)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
