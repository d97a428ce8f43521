/*
 * Converts between a JSON object holding a base_url key and WellKnownBaseConfig with Moshi.
 * fromJson reads keys in any order, skips unknown ones and records in a bit mask whether base_url
 * appeared. If it did, the plain constructor is called; otherwise the Kotlin default-argument
 * constructor is found by reflection and cached in constructorRef. toJson writes the key back
 * through the same string adapter.
 */
package org.gallarel.android.sdk.api.auth.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;

public final class WellKnownBaseConfigJsonAdapter extends JsonAdapter<WellKnownBaseConfig> {

    public final JsonAdapter<String> baseUrlAdapter;

    public volatile Constructor<WellKnownBaseConfig> constructorRef;

    public final Options options;

    public WellKnownBaseConfigJsonAdapter(Moshi moshi) {
        // The position of each name in Options is the index selectName returns, so the branches in
        // fromJson must follow this order.
        Options options = Options.of("base_url");
        this.options = options;
        // The third argument names the property in Moshi's error messages; the empty set means no
        // qualifier annotations.
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "baseURL");
        this.baseUrlAdapter = stringAdapter;
    }

    @Override
    public WellKnownBaseConfig fromJson(JsonReader jsonReader) throws IOException {
        try {
            jsonReader.beginObject();
            String baseUrl = null;
            // Each cleared bit marks a property that was present in the JSON.
            int mask = -1;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                if (index == -1) {
                    // An unrecognised key is consumed together with its value so the reader is
                    // left at the next name.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else if (index == 0) {
                    baseUrl = this.baseUrlAdapter.fromJson(jsonReader);
                    // Clearing bit 0 turns -1 into -2; a repeated base_url keeps the last value
                    // and leaves the mask at -2.
                    mask &= -2;
                }
            }
            jsonReader.endObject();
            if (mask == -2) {
                WellKnownBaseConfig wellKnownBaseConfig = new WellKnownBaseConfig(baseUrl);
                return wellKnownBaseConfig;
            }
            // Missing properties: the synthetic constructor fills in their defaults.
            Constructor<WellKnownBaseConfig> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = WellKnownBaseConfig.class.getDeclaredConstructor(String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            // With base_url absent the mask is still -1 and baseUrl is null; the marker slot is
            // passed as null.
            Object newInstance = constructor.newInstance(baseUrl, Integer.valueOf(mask), null);
            return (WellKnownBaseConfig) newInstance;
        } catch (Throwable thrown) {
            // Everything thrown in the try leaves through here as the same object, including the
            // reader's IOException and an InvocationTargetException from newInstance.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, WellKnownBaseConfig wellKnownBaseConfig) throws IOException {
        Objects.requireNonNull(wellKnownBaseConfig, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("base_url");
        this.baseUrlAdapter.toJson(jsonWriter, wellKnownBaseConfig.baseURL);
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(WellKnownBaseConfig)";
    }

    // Rethrows reflection exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
