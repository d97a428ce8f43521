/*
 * Reads and writes KeysClaimResponse as a JSON object with one "one_time_keys" property, a
 * four-level nested map keyed by strings. fromJson records in a bit mask whether the property
 * appeared. It then builds the result with the plain constructor, or with a reflective constructor
 * that takes the mask and is cached in constructorRef. toJson writes the property back through the
 * same nested-map adapter.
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

    public final class KeysClaimResponseJsonAdapter extends JsonAdapter {
        public final JsonReader.Options options;
        public final JsonAdapter<Map<String, Map<String, Map<String, Map<String, Object>>>>> oneTimeKeysAdapter;
        public volatile Constructor<KeysClaimResponse> constructorRef;

        public KeysClaimResponseJsonAdapter(Moshi moshi) {
            this.options = JsonReader.Options.of("one_time_keys");
            this.oneTimeKeysAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, Types.newParameterizedType(Map.class, String.class, Types.newParameterizedType(Map.class, String.class, Types.newParameterizedType(Map.class, String.class, Object.class)))), EmptySet.INSTANCE, "oneTimeKeys");
        }

        @Override
        public Object fromJson(JsonReader jsonReader) throws IOException {
            try {
                jsonReader.beginObject();
                Map<String, Map<String, Map<String, Map<String, Object>>>> map = null;
                // All bits start set, and clearing bit 0 marks "one_time_keys" as present, so when
                // it is missing the constructor can apply its default.
                int mask = -1;
                while (jsonReader.hasNext()) {
                    int index = jsonReader.selectName(options);
                    if (index != -1) {
                        if (index == 0) {
                            // A JSON null here still clears the bit, so the plain constructor then
                            // receives null.
                            map = oneTimeKeysAdapter.fromJson(jsonReader);
                            mask &= -2;
                        }
                    } else {
                        // selectName gives -1 for names outside options, and such fields are
                        // skipped whole.
                        jsonReader.skipName();
                        jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
                // -2 means bit 0 was cleared, so no default is needed. Example: input {} leaves
                // mask at -1 and takes the else branch.
                if (mask == -2) {
                    return new KeysClaimResponse(
                            map
                    );
                } else {
                    Constructor<KeysClaimResponse> constructor = constructorRef;
                    if (constructor == null) {
                        // Resolved on first use and kept in the volatile field, so concurrent
                        // first calls just repeat the lookup. The int and marker parameters select
                        // the constructor that applies defaults for set bits.
                        constructor = KeysClaimResponse.class.getDeclaredConstructor(Map.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                        constructorRef = constructor;
                    }
                    KeysClaimResponse newInstance = constructor.newInstance(map, Integer.valueOf(mask), null);
                    return newInstance;
                }
            } catch (ReflectiveOperationException e) {
                // If the constructor itself throws, newInstance wraps that in
                // InvocationTargetException, which is what escapes here.
                throw sneakyThrow(e);
            }
        }

        @Override
        public void toJson(JsonWriter jsonWriter, Object value) throws IOException {
            KeysClaimResponse keysClaimResponse = (KeysClaimResponse) value;
            Objects.requireNonNull(keysClaimResponse, "value_ was null! Wrap in .nullSafe() to write nullable values.");
            jsonWriter.beginObject();
            jsonWriter.name("one_time_keys");
            oneTimeKeysAdapter.toJson(jsonWriter, keysClaimResponse.oneTimeKeys);
            jsonWriter.endObject();
        }

        @Override
        public String toString() {
            return "GeneratedJsonAdapter(KeysClaimResponse)";
        }

        // Rethrows a checked exception unwrapped.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
