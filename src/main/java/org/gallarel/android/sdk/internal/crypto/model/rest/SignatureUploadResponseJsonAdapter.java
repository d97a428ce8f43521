/*
 * Converts SignatureUploadResponse objects to and from JSON objects with the single key failures.
 * Its value is a map from strings to maps from strings to UploadResponseFailure, handled by one
 * parameterized Moshi adapter. fromJson uses a one-bit mask. When failures is present it calls the
 * direct constructor; otherwise it caches and uses a reflective constructor that takes the mask,
 * so the model can default the field.
 */
package org.gallarel.android.sdk.internal.crypto.model.rest;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.EmptySet;

/**
 * An adapter {@link JsonAdapter} for {@link SignatureUploadResponse}.
 */
@SuppressWarnings("all")
public final class SignatureUploadResponseJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options = JsonReader.Options.of("failures");

    public final JsonAdapter<Map<String, Map<String, UploadResponseFailure>>> failuresAdapter;

    public volatile Constructor<SignatureUploadResponse> constructorRef;

    public SignatureUploadResponseJsonAdapter(Moshi moshi) {
        super();
        // Types builds the nested generic type, which a class literal cannot express, so Moshi
        // returns an adapter that handles both map levels and the UploadResponseFailure values.
        this.failuresAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, Types.newParameterizedType(Map.class, String.class, UploadResponseFailure.class)), EmptySet.INSTANCE, "failures");
    }

    @Override
    public void toJson(JsonWriter writer, Object o) throws IOException {
        SignatureUploadResponse value = (SignatureUploadResponse) o;
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("failures");
        this.failuresAdapter.toJson(writer, value.failures);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(SignatureUploadResponse)";
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            Map map = null;
            // Only bit 0 is used, and it stays set until failures is read.
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    map = this.failuresAdapter.fromJson(reader);
                    mask &= -2;
                }
            }
            reader.endObject();
            // -2 means failures was read, even if its value was JSON null. An empty object {}
            // keeps the mask at -1 and goes to the reflective constructor with bit 0 set.
            if (mask == -2) {
                return new SignatureUploadResponse(map);
            }
            Constructor<SignatureUploadResponse> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = SignatureUploadResponse.class.getDeclaredConstructor(Map.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            // map is null here, because this path runs only when failures was not read.
            SignatureUploadResponse newInstance = constructor.newInstance(map, Integer.valueOf(mask), null);
            return newInstance;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Lets the checked reflection exceptions through without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Only the static type changes here; the same Throwable object is rethrown.
        throw (T) thrown;
    }
}
