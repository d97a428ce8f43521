/*
 * Converts LocationInfo to and from a JSON object with optional "thumbnail_url", "thumbnail_info"
 * and "thumbnail_file" keys. fromJson reads each key that is present with its adapter and clears
 * bit 0, 1 or 2 of a mask; it checks no value for null. Only when all three keys appear does it
 * call the public constructor; otherwise it passes the mask to a reflective constructor that is
 * looked up once and kept in constructorRef. toJson writes the three keys in the same order.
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

import org.gallarel.android.sdk.internal.crypto.attachments.EncryptedFileInfo;

import kotlin.jvm.internal.Intrinsics;

public final class LocationInfoJsonAdapter extends JsonAdapter<LocationInfo> {
    public final JsonAdapter<EncryptedFileInfo> thumbnailFileAdapter;
    public final JsonAdapter<String> thumbnailUrlAdapter;
    public final JsonAdapter<ThumbnailInfo> thumbnailInfoAdapter;
    /**
     * Stays null until the first object with a missing key; after that, every such object reuses
     * it.
     */
    public volatile Constructor<LocationInfo> constructorRef;
    /**
     * Indices 0, 1 and 2 are thumbnail_url, thumbnail_info and thumbnail_file; the branches in
     * fromJson test for them in that order.
     */
    public final JsonReader.Options options = JsonReader.Options.of("thumbnail_url", "thumbnail_info", "thumbnail_file");
    
    public LocationInfoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The last argument is the property name that Moshi uses when it reports errors for this
        // adapter.
        thumbnailUrlAdapter = moshi.adapter(String.class, (Set)EmptySet.INSTANCE, "thumbnailUrl");
        this.thumbnailInfoAdapter = moshi.adapter(ThumbnailInfo.class, (Set)EmptySet.INSTANCE, "thumbnailInfo");
        thumbnailFileAdapter = moshi.adapter(EncryptedFileInfo.class, (Set)EmptySet.INSTANCE, "thumbnailFile");
    }
    
    @Override
    public LocationInfo fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // -1 sets every bit; reading a key clears its bit, so a bit still set afterwards means
            // that key never appeared.
            int mask = -1;
            String thumbnailUrl = null;
            ThumbnailInfo thumbnailInfo = null;
            EncryptedFileInfo thumbnailFile = null;
            while (reader.hasNext()) {
                final int n = reader.selectName(options);
                if (n != -1) {
                    handled: {
                        if (n != 0) {
                            if (n != 1) {
                                if (n == 2) {
                                    thumbnailFile = thumbnailFileAdapter.fromJson(reader);
                                    mask &= 0xFFFFFFFB;
                                    break handled;
                                }
                            }
                            else {
                                thumbnailInfo = thumbnailInfoAdapter.fromJson(reader);
                                mask &= 0xFFFFFFFD;
                                break handled;
                            }
                        }
                        else {
                            // A duplicate key overwrites the earlier value, and its bit is already
                            // clear.
                            thumbnailUrl = thumbnailUrlAdapter.fromJson(reader);
                            mask &= 0xFFFFFFFE;
                            break handled;
                        }
                        // Reached only for an index above 2, which this three-name table does not
                        // produce.
                        continue;
                    }
                    continue;
                }
                // Unknown keys are skipped along with their values, so extra fields in the object
                // are ignored.
                reader.skipName();
                reader.skipValue();
            }
            reader.endObject();
            LocationInfo locationInfo;
            // -8 clears only bits 0 to 2, so all three keys were seen; an empty object leaves -1,
            // and one with only thumbnail_url leaves -2, and both go to the reflective
            // constructor.
            if (mask == -8) {
                locationInfo = new LocationInfo(thumbnailUrl, thumbnailInfo, thumbnailFile);
            }
            else {
                final Constructor<LocationInfo> constructorRef = this.constructorRef;
                final Constructor<LocationInfo> declaredConstructor;
                if (constructorRef == null) {
                    // The parameter list mirrors the three properties, then the int mask and the
                    // marker type.
                    declaredConstructor = LocationInfo.class.getDeclaredConstructor(String.class, ThumbnailInfo.class, EncryptedFileInfo.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = declaredConstructor;
                    Intrinsics.checkNotNullExpressionValue((Object)declaredConstructor, "LocationInfo::class.java\u2026his.constructorRef = it }");
                }
                else {
                    declaredConstructor = constructorRef;
                }
                // The marker argument is null; a constructor exception arrives wrapped in
                // InvocationTargetException.
                final Object instance = declaredConstructor.newInstance(thumbnailUrl, thumbnailInfo, thumbnailFile, mask, null);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                locationInfo = (LocationInfo)instance;
            }
            return locationInfo;
        } catch (Throwable thrown) {
            // Propagates the caught Throwable without wrapping it.
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public void toJson(JsonWriter writer, LocationInfo locationInfo) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null LocationInfo is rejected instead of being written as JSON null.
        Objects.requireNonNull(locationInfo, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("thumbnail_url");
        thumbnailUrlAdapter.toJson(writer, locationInfo.thumbnailUrl);
        writer.name("thumbnail_info");
        thumbnailInfoAdapter.toJson(writer, locationInfo.thumbnailInfo);
        writer.name("thumbnail_file");
        thumbnailFileAdapter.toJson(writer, locationInfo.thumbnailFile);
        writer.endObject();
    }
    
    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(LocationInfo)", "StringBuilder(capacity).\u2026builderAction).toString()");
        // The check is on a literal and cannot fail.
        return "GeneratedJsonAdapter(LocationInfo)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure removes the cast, so the same Throwable object leaves the method.
        throw (T) thrown;
    }
}
