/*
 * Reads and writes the discovery object with keys m.homeserver, m.identity_server and
 * m.integrations, mapping them to WellKnown. Both server entries go through one shared adapter for
 * WellKnownBaseConfig, while m.integrations is kept as a loose string-keyed map. fromJson clears
 * one mask bit per key it meets. When all three keys appeared it builds through the plain
 * constructor; otherwise it uses the reflective default-argument constructor cached in
 * constructorRef. toJson hands each property to its adapter under its key, in a fixed order.
 */
package org.gallarel.android.sdk.api.auth.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.EmptySet;

public final class WellKnownJsonAdapter extends JsonAdapter<WellKnown> {

    /**
     * Shared by homeServer and identityServer, since both hold the same nested type.
     */
    public final JsonAdapter<WellKnownBaseConfig> baseConfigAdapter;

    public volatile Constructor<WellKnown> constructorRef;

    /**
     * With Object as the value type, each value comes back in Moshi's generic form of maps, lists,
     * strings, numbers, booleans and null.
     */
    public final JsonAdapter<Map<String, Object>> integrationsAdapter;

    public final Options options;

    public WellKnownJsonAdapter(Moshi moshi) {
        // Index 0 is m.homeserver, 1 m.identity_server and 2 m.integrations; the branches in
        // fromJson depend on this order.
        Options options = Options.of("m.homeserver", "m.identity_server", "m.integrations");
        this.options = options;
        Class<WellKnownBaseConfig> cls = WellKnownBaseConfig.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        JsonAdapter<WellKnownBaseConfig> configAdapter = moshi.adapter(cls, emptySet, "homeServer");
        this.baseConfigAdapter = configAdapter;
        this.integrationsAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, Object.class), emptySet, "integrations");
    }

    @Override
    public WellKnown fromJson(JsonReader jsonReader) throws IOException {
        try {
            jsonReader.beginObject();
            WellKnownBaseConfig homeServer = null;
            WellKnownBaseConfig identityServer = null;
            Map<String, Object> integrations = null;
            // Each cleared bit marks a property that was present in the JSON.
            int mask = -1;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                if (index == -1) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else if (index == 0) {
                    homeServer = this.baseConfigAdapter.fromJson(jsonReader);
                    mask &= -2;
                } else if (index == 1) {
                    identityServer = this.baseConfigAdapter.fromJson(jsonReader);
                    // Each key owns one bit: index 0 clears bit 0 (-2), index 1 bit 1 (-3), index
                    // 2 bit 2 (-5).
                    mask &= -3;
                } else if (index == 2) {
                    integrations = this.integrationsAdapter.fromJson(jsonReader);
                    mask &= -5;
                }
            }
            jsonReader.endObject();
            // -8 is -1 with bits 0 to 2 cleared, so every key was seen; a body with only
            // m.homeserver leaves -2 and takes the reflective path.
            if (mask == -8) {
                WellKnown wellKnown = new WellKnown(homeServer, identityServer, integrations);
                return wellKnown;
            }
            // Missing properties: the synthetic constructor fills in their defaults.
            Constructor<WellKnown> constructor = this.constructorRef;
            if (constructor == null) {
                // Resolved once and kept in the volatile field; threads racing here each look it
                // up and store an equal constructor.
                constructor = WellKnown.class.getDeclaredConstructor(WellKnownBaseConfig.class, WellKnownBaseConfig.class, Map.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            // Absent values are passed as null, and the set bits of the mask mark which of those
            // nulls stand for keys that never appeared.
            Object newInstance = constructor.newInstance(homeServer, identityServer, integrations, Integer.valueOf(mask), null);
            return (WellKnown) newInstance;
        } catch (Throwable thrown) {
            // Any failure, from malformed JSON, a nested adapter or reflection, propagates
            // unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, WellKnown wellKnown) throws IOException {
        Objects.requireNonNull(wellKnown, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("m.homeserver");
        this.baseConfigAdapter.toJson(jsonWriter, wellKnown.homeServer);
        jsonWriter.name("m.identity_server");
        this.baseConfigAdapter.toJson(jsonWriter, wellKnown.identityServer);
        jsonWriter.name("m.integrations");
        this.integrationsAdapter.toJson(jsonWriter, wellKnown.integrations);
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(WellKnown)";
    }

    // Rethrows reflection exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
