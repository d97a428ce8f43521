/*
 * Reads and writes KeysUploadResponse as a JSON object whose only property, "one_time_key_counts",
 * maps strings to integers. fromJson notes in a mask whether that property appeared. It calls the
 * plain constructor if it did, and a cached reflective constructor with the mask if not. toJson
 * writes the property back.
 */
package org.gallarel.android.sdk.internal.crypto.model.rest;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.EmptySet;

public final class KeysUploadResponseJsonAdapter extends JsonAdapter {
        public final JsonReader.Options options;
        public final JsonAdapter<Map<String, Integer>> oneTimeKeyCountsAdapter;
        public volatile Constructor<KeysUploadResponse> constructorRef;

        public KeysUploadResponseJsonAdapter(Moshi moshi) {
            this.options = JsonReader.Options.of("one_time_key_counts");
            // EmptySet means no qualifier annotations, and the last argument names the property in
            // Moshi's error messages.
            this.oneTimeKeyCountsAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, Integer.class), EmptySet.INSTANCE, "oneTimeKeyCounts");
        }

        @Override
        public Object fromJson(JsonReader jsonReader) throws IOException {
            try {
                jsonReader.beginObject();
                Map<String, Integer> map = null;
                // Only bit 0 is used; it is cleared once one_time_key_counts has been read, even
                // as null.
                int mask = -1;
                while (jsonReader.hasNext()) {
                    int index = jsonReader.selectName(options);
                    if (index != -1) {
                        if (index == 0) {
                            map = oneTimeKeyCountsAdapter.fromJson(jsonReader);
                            mask &= -2;
                        }
                    } else {
                        // Unknown properties are passed over entirely, so extra fields do not fail
                        // parsing.
                        jsonReader.skipName();
                        jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
                // Example: {"one_time_key_counts":{}} clears bit 0 to give -2 and uses the plain
                // constructor; any input without the property stays at -1.
                if (mask == -2) {
                    return new KeysUploadResponse(
                            map
                    );
                } else {
                    Constructor<KeysUploadResponse> constructor = constructorRef;
                    if (constructor == null) {
                        // The constructor is found by exact parameter types, so the mask and
                        // marker parameters must match its signature. A mismatch surfaces as
                        // NoSuchMethodException through sneakyThrow.
                        constructor = KeysUploadResponse.class.getDeclaredConstructor(Map.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                        constructorRef = constructor;
                    }
                    KeysUploadResponse newInstance = constructor.newInstance(map, Integer.valueOf(mask), null);
                    return newInstance;
                }
            } catch (ReflectiveOperationException e) {
                throw sneakyThrow(e);
            }
        }

        @Override
        public void toJson(JsonWriter jsonWriter, Object value) throws IOException {
            KeysUploadResponse keysUploadResponse = (KeysUploadResponse) value;
            // Throws NullPointerException for a null value instead of writing JSON null.
            Objects.requireNonNull(keysUploadResponse, "value_ was null! Wrap in .nullSafe() to write nullable values.");
            jsonWriter.beginObject();
            jsonWriter.name("one_time_key_counts");
            oneTimeKeyCountsAdapter.toJson(jsonWriter, keysUploadResponse.oneTimeKeyCounts);
            jsonWriter.endObject();
        }

        @Override
        public String toString() {
            return "GeneratedJsonAdapter(KeysUploadResponse)";
        }

        // Rethrows a checked exception unwrapped.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
