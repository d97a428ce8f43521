/*
 * Converts between a JSON object holding a "capabilities" key and GetCapabilitiesResult, handing
 * the nested value to the Capabilities adapter obtained from Moshi. The read path tracks with a
 * one-bit mask whether the key appeared. If it did, the public constructor is called. If not, a
 * constructor that takes the mask and a marker is looked up by reflection once, cached in
 * constructorRef and invoked, so the missing parameter falls back to its default.
 */
package org.gallarel.android.sdk.internal.session.homeserver;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class GetCapabilitiesResultJsonAdapter extends JsonAdapter<GetCapabilitiesResult> {

    /**
     * Null until the first read without "capabilities"; volatile so other threads see the cached
     * lookup.
     */
    public volatile Constructor<GetCapabilitiesResult> constructorRef;
    public final JsonAdapter<Capabilities> capabilitiesAdapter;
    public final JsonReader.Options options = JsonReader.Options.of("capabilities");

    public GetCapabilitiesResultJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.capabilitiesAdapter = moshi.adapter(Capabilities.class, EmptySet.INSTANCE, "capabilities");
    }

    @Override
    public GetCapabilitiesResult fromJson(JsonReader reader) throws IOException {
        int i;
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            Capabilities capabilities = null;
            // Bit 0 stays set until "capabilities" is read; no other bit is ever touched.
            int mask = -1;
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                if (selectName == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (selectName == 0) {
                    capabilities = this.capabilitiesAdapter.fromJson(reader);
                    mask &= -2;
                }
            }
            reader.endObject();
            GetCapabilitiesResult result;
            // -2 is -1 with only bit 0 cleared. An empty object {} leaves the mask at -1, so the
            // reflective path runs with bit 0 set.
            if (mask == -2) {
                result = new GetCapabilitiesResult(capabilities);
            } else {
                Constructor<GetCapabilitiesResult> constructor = this.constructorRef;
                if (constructor == null) {
                    i = mask;
                    constructor = GetCapabilitiesResult.class.getDeclaredConstructor(
                            Capabilities.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "GetCapabilitiesResult::c\u2026his.constructorRef = it }");
                } else {
                    i = mask;
                }
                // The final null fills the marker parameter that getDeclaredConstructor asked for.
                result = (GetCapabilitiesResult) constructor.newInstance(capabilities, i, null);
                Intrinsics.checkNotNullExpressionValue(result, "localConstructor.newInst\u2026torMarker */ null\n      )");
            }
            return result;
        } catch (Throwable t) {
            // IOException from the reader and reflection exceptions such as NoSuchMethodException
            // leave as they are, not wrapped.
            throw rethrow(t);
        }
    }

    @Override
    public void toJson(JsonWriter writer, GetCapabilitiesResult result) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(result, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("capabilities");
        // The key is always written, whatever the capabilities field holds.
        this.capabilitiesAdapter.toJson(writer, result.capabilities);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(GetCapabilitiesResult)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(GetCapabilitiesResult)";
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
