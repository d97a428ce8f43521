/*
 * Reads and writes KeysQueryBody as a JSON object with "timeout", "device_keys" and "token"
 * properties. "device_keys" is required and must not be null, while the other two may be absent.
 * When they are absent, a bit mask tells a reflectively found constructor to fill in their
 * defaults. fromJson dispatches each name to its typed adapter and then picks the plain or the
 * mask-taking constructor. toJson hands each field to its adapter in the same order as options.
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
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.EmptySet;

public final class KeysQueryBodyJsonAdapter extends JsonAdapter {
        public final JsonReader.Options options;
        public final JsonAdapter<Integer> timeoutAdapter;
        public final JsonAdapter<Map<String, List<String>>> deviceKeysAdapter;
        public final JsonAdapter<String> tokenAdapter;
        public volatile Constructor<KeysQueryBody> constructorRef;

        public KeysQueryBodyJsonAdapter(Moshi moshi) {
            // Order matters: selectName returns the position in this list, so timeout is 0,
            // device_keys 1 and token 2.
            this.options = JsonReader.Options.of(
                    "timeout",
                    "device_keys",
                    "token"
            );
            this.timeoutAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "timeout");
            this.deviceKeysAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, Types.newParameterizedType(List.class, String.class)), EmptySet.INSTANCE, "deviceKeys");
            this.tokenAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "token");
        }

        @Override
        public Object fromJson(JsonReader jsonReader) throws IOException {
            try {
                jsonReader.beginObject();
                // Bit 0 tracks timeout and bit 2 tracks token. Bit 1 for device_keys is never
                // cleared, because that property is checked for null instead.
                int mask = -1;
                String str = null;
                Integer num = null;
                Map<String, List<String>> map = null;
                while (jsonReader.hasNext()) {
                    int index = jsonReader.selectName(options);
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                if (index == 2) {
                                    str = tokenAdapter.fromJson(jsonReader);
                                    mask &= -5;
                                }
                            } else {
                                map = deviceKeysAdapter.fromJson(jsonReader);
                                if (map == null) {
                                    // An explicit JSON null for device_keys fails at once, naming
                                    // both the property and the JSON name, rather than waiting for
                                    // the end of the object.
                                    throw Util.unexpectedNull(
                                            "deviceKeys",
                                            "device_keys",
                                            jsonReader
                                    );
                                }
                            }
                        } else {
                            num = timeoutAdapter.fromJson(jsonReader);
                            // Unlike device_keys, a JSON null timeout is accepted and stored.
                            mask &= -2;
                        }
                    } else {
                        jsonReader.skipName();
                        jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
                // -6 is -1 with bits 0 and 2 cleared, meaning both timeout and token appeared.
                // Example: {"device_keys":{}} leaves mask at -1, so the reflective branch supplies
                // both defaults.
                if (mask == -6) {
                    if (map != null) {
                        return new KeysQueryBody(
                                num,
                                map,
                                str
                        );
                    } else {
                        // Reached when device_keys never appeared, since a present null already
                        // threw inside the loop.
                        throw Util.missingProperty(
                                "deviceKeys",
                                "device_keys",
                                jsonReader
                        );
                    }
                } else {
                    Constructor<KeysQueryBody> constructor = constructorRef;
                    if (constructor == null) {
                        // The parameter list is the three properties plus the mask as a primitive
                        // int and the marker type. It is cached in constructorRef so reflection
                        // runs once per adapter in the common case.
                        constructor = KeysQueryBody.class.getDeclaredConstructor(Integer.class, Map.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                        constructorRef = constructor;
                    }
                    // device_keys is required on this path too; only timeout and token may fall
                    // back to defaults.
                    if (map == null) {
                        throw Util.missingProperty(
                                "deviceKeys",
                                "device_keys",
                                jsonReader
                        );
                    }
                    // The mask is boxed for the varargs call, and the marker argument is null.
                    KeysQueryBody newInstance = constructor.newInstance(num, map, str, Integer.valueOf(mask), null);
                    return newInstance;
                }
            } catch (ReflectiveOperationException e) {
                // Only reflection failures are caught here; JSON errors and the missing-property
                // exceptions pass through the try untouched.
                throw sneakyThrow(e);
            }
        }

        @Override
        public void toJson(JsonWriter jsonWriter, Object value) throws IOException {
            KeysQueryBody keysQueryBody = (KeysQueryBody) value;
            Objects.requireNonNull(keysQueryBody, "value_ was null! Wrap in .nullSafe() to write nullable values.");
            jsonWriter.beginObject();
            jsonWriter.name("timeout");
            timeoutAdapter.toJson(jsonWriter, keysQueryBody.timeout);
            jsonWriter.name("device_keys");
            deviceKeysAdapter.toJson(jsonWriter, keysQueryBody.deviceKeys);
            jsonWriter.name("token");
            tokenAdapter.toJson(jsonWriter, keysQueryBody.token);
            jsonWriter.endObject();
        }

        @Override
        public String toString() {
            return "GeneratedJsonAdapter(KeysQueryBody)";
        }

        // Rethrows a checked exception unwrapped.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
