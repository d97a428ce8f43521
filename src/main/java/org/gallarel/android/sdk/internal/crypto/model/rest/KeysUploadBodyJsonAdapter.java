/*
 * Reads and writes KeysUploadBody as a JSON object with two properties. "device_keys" is parsed by
 * the DeviceKeys adapter from the Moshi instance, and "one_time_keys" is a string-keyed map of
 * arbitrary values. Both are optional: fromJson clears one mask bit per property seen and uses the
 * plain constructor only when both appeared. Otherwise it uses a cached reflective constructor
 * that receives the mask. toJson writes both properties in order.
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

    public final class KeysUploadBodyJsonAdapter extends JsonAdapter {
        public final JsonReader.Options options;
        public final JsonAdapter<DeviceKeys> deviceKeysAdapter;
        public final JsonAdapter<Map<String, Object>> oneTimeKeysAdapter;
        public volatile Constructor<KeysUploadBody> constructorRef;

        public KeysUploadBodyJsonAdapter(Moshi moshi) {
            this.options = JsonReader.Options.of("device_keys", "one_time_keys");
            this.deviceKeysAdapter = moshi.adapter(DeviceKeys.class, EmptySet.INSTANCE, "deviceKeys");
            this.oneTimeKeysAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, Object.class), EmptySet.INSTANCE, "oneTimeKeys");
        }

        @Override
        public Object fromJson(JsonReader jsonReader) throws IOException {
            try {
                jsonReader.beginObject();
                DeviceKeys deviceKeys = null;
                Map<String, Object> map = null;
                // Bit 0 stands for device_keys and bit 1 for one_time_keys; a bit still set after
                // the loop means that property was absent.
                int mask = -1;
                while (jsonReader.hasNext()) {
                    int index = jsonReader.selectName(options);
                    if (index != -1) {
                        if (index != 0) {
                            if (index == 1) {
                                // A JSON null is kept as null and still counts as present, so no
                                // default replaces it.
                                map = oneTimeKeysAdapter.fromJson(jsonReader);
                                mask &= -3;
                            }
                        } else {
                            deviceKeys = deviceKeysAdapter.fromJson(jsonReader);
                            mask &= -2;
                        }
                    } else {
                        jsonReader.skipName();
                        // Skipping the value as well keeps the reader positioned at the next name.
                        jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
                // -4 is -1 with bits 0 and 1 cleared. Example: {"device_keys":{...}} alone gives
                // -2, so the reflective path runs and one_time_keys takes its default, while {}
                // gives -1 and both are defaulted.
                if (mask == -4) {
                    return new KeysUploadBody(
                            deviceKeys,
                            map
                    );
                } else {
                    Constructor<KeysUploadBody> constructor = constructorRef;
                    if (constructor == null) {
                        // The lookup happens only on the first call that misses a property; later
                        // calls reuse the constructor from the volatile field.
                        constructor = KeysUploadBody.class.getDeclaredConstructor(DeviceKeys.class, Map.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                        constructorRef = constructor;
                    }
                    // Absent fields are passed as null, and the mask marks which of them the
                    // constructor treats as defaulted.
                    KeysUploadBody newInstance = constructor.newInstance(deviceKeys, map, Integer.valueOf(mask), null);
                    return newInstance;
                }
            } catch (ReflectiveOperationException e) {
                throw sneakyThrow(e);
            }
        }

        @Override
        public void toJson(JsonWriter jsonWriter, Object value) throws IOException {
            KeysUploadBody keysUploadBody = (KeysUploadBody) value;
            Objects.requireNonNull(keysUploadBody, "value_ was null! Wrap in .nullSafe() to write nullable values.");
            jsonWriter.beginObject();
            jsonWriter.name("device_keys");
            // Values go to the typed adapters, so the nested DeviceKeys output is whatever that
            // adapter produces.
            deviceKeysAdapter.toJson(jsonWriter, keysUploadBody.deviceKeys);
            jsonWriter.name("one_time_keys");
            oneTimeKeysAdapter.toJson(jsonWriter, keysUploadBody.oneTimeKeys);
            jsonWriter.endObject();
        }

        @Override
        public String toString() {
            return "GeneratedJsonAdapter(KeysUploadBody)";
        }

        // Rethrows a checked exception unwrapped.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
