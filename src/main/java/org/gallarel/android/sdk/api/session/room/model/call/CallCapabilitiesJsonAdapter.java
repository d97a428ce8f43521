/*
 * Converts a CallCapabilities to and from a JSON object whose only key is m.call.transferee,
 * holding a nullable Boolean. fromJson marks in a one-bit mask whether the key appeared. It calls
 * the public constructor when the key appeared, and otherwise a cached reflective constructor that
 * applies the default. toJson always writes the single key.
 */
package org.gallarel.android.sdk.api.session.room.model.call;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;

public final class CallCapabilitiesJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public volatile Constructor<CallCapabilities> constructorRef;
    public final JsonAdapter<Boolean> transfereeAdapter;

    public CallCapabilitiesJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("m.call.transferee");
        this.transfereeAdapter = moshi.adapter(Boolean.class, EmptySet.INSTANCE, "transferee");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        Boolean bl = null;
        // Only bit 0 (value 1) is used, so n ends as -2 when the key was read and stays -1 when it
        // was not.
        int n = -1;

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    // An explicit JSON null still clears the bit, so null is passed to the
                    // constructor instead of the default.
                    bl = this.transfereeAdapter.fromJson(reader);
                    n &= -2;
                    continue;
                // options holds a single name, so selectName only yields -1 or 0 here.
                default:
                    continue;
            }
        }
        reader.endObject();

        if (n == -2) {
            return new CallCapabilities(bl);
        }
        try {
            Constructor<CallCapabilities> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                // The Boolean, the mask and the marker match the Kotlin synthetic default
                // constructor; the lookup is cached after the first miss.
                localConstructor = CallCapabilities.class.getDeclaredConstructor(Boolean.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
            }
            // Reached only when n is -1, and the set bit 0 makes the constructor supply the
            // default transferee.
            CallCapabilities instance = localConstructor.newInstance(bl, n, null);

            return instance;
        } catch (ReflectiveOperationException e) {
            throw rethrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        CallCapabilities value2 = (CallCapabilities)value;
        Objects.requireNonNull(value2, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("m.call.transferee");
        // A null transferee is either written or dropped with its name, according to the writer's
        // serializeNulls setting.
        this.transfereeAdapter.toJson(writer, value2.a);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder();
        return sb2.append("GeneratedJsonAdapter").append('(').append("CallCapabilities").append(')').toString();
    }

    // Rethrows checked reflection exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
