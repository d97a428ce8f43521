/*
 * Reads and writes RestKeyInfo as a JSON object with "user_id", "usage", "keys" and "signatures".
 * user_id is required and non-null, while usage and keys are nullable and simply stay null when
 * absent. Only signatures has a mask bit, so only its absence sends construction down the
 * reflective path. fromJson dispatches names to four typed adapters, checks user_id after the loop
 * and picks a constructor. toJson writes the four fields back in the same order.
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

    public final class RestKeyInfoJsonAdapter extends JsonAdapter {
        public final JsonReader.Options options;
        public final JsonAdapter<String> userIdAdapter;
        public final JsonAdapter<List<String>> usagesAdapter;
        public final JsonAdapter<Map<String, String>> keysAdapter;
        public final JsonAdapter<Map<String, Map<String, String>>> signaturesAdapter;
        public volatile Constructor<RestKeyInfo> constructorRef;

        public RestKeyInfoJsonAdapter(Moshi moshi) {
            // The JSON name "usage" maps to the usages field, and the index order here drives the
            // branches in fromJson.
            this.options = JsonReader.Options.of("user_id", "usage", "keys", "signatures");
            this.userIdAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "userId");
            this.usagesAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), EmptySet.INSTANCE, "usages");
            this.keysAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, String.class), EmptySet.INSTANCE, "keys");
            this.signaturesAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, Types.newParameterizedType(Map.class, String.class, String.class)), EmptySet.INSTANCE, "signatures");
        }

        @Override
        public Object fromJson(JsonReader jsonReader) throws IOException {
            try {
                jsonReader.beginObject();
                // Bit 3 stands for signatures, the fourth constructor parameter. Bits 0 to 2 are
                // never cleared: user_id is validated instead, and usage and keys are passed
                // through as read, null when absent.
                int mask = -1;
                String str = null;
                List<String> list = null;
                Map<String, String> map = null;
                Map<String, Map<String, String>> signatures = null;
                while (jsonReader.hasNext()) {
                    // selectName matches against the prebuilt options and returns -1 for any other
                    // name, which is skipped below.
                    int index = jsonReader.selectName(options);
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    if (index == 3) {
                                        signatures = signaturesAdapter.fromJson(jsonReader);
                                        mask &= -9;
                                    }
                                } else {
                                    // There is no null check or mask change, so a missing or null
                                    // keys object arrives as null.
                                    map = keysAdapter.fromJson(jsonReader);
                                }
                            } else {
                                list = usagesAdapter.fromJson(jsonReader);
                            }
                        } else {
                            str = userIdAdapter.fromJson(jsonReader);
                            if (str == null) {
                                // A present user_id set to JSON null fails here, before the rest
                                // of the object is read.
                                throw Util.unexpectedNull(
                                        "userId",
                                        "user_id",
                                        jsonReader
                                );
                            }
                        }
                    } else {
                        jsonReader.skipName();
                        jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
                // -9 is -1 with only bit 3 cleared, meaning signatures appeared. Example:
                // {"user_id":"a"} leaves mask at -1, so the reflective constructor is used and
                // signatures gets its default.
                if (mask == -9) {
                    if (str != null) {
                        return new RestKeyInfo(
                                str,
                                list,
                                map,
                                signatures
                        );
                    }
                    // Reached only when user_id was absent, since a null value already threw.
                    throw Util.missingProperty(
                            "userId",
                            "user_id",
                            jsonReader
                    );
                } else {
                    Constructor<RestKeyInfo> constructor = constructorRef;
                    if (constructor == null) {
                        // Six parameters: the four properties, the int mask and the marker type.
                        // It is resolved before the user_id check, so even input missing user_id
                        // caches the constructor.
                        constructor = RestKeyInfo.class
                                .getDeclaredConstructor(String.class, List.class, Map.class, Map.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                        constructorRef = constructor;
                    }
                    if (str == null) {
                        throw Util.missingProperty(
                                "userId",
                                "user_id",
                                jsonReader
                        );
                    }
                    // Bits 0 to 2 are still set in the mask passed here, along with bit 3 when
                    // signatures was absent.
                    RestKeyInfo newInstance = constructor.newInstance(str, list, map, signatures, Integer.valueOf(mask), null);
                    return newInstance;
                }
            } catch (ReflectiveOperationException e) {
                // Reflection failures keep their checked type when rethrown instead of being
                // wrapped in a RuntimeException.
                throw sneakyThrow(e);
            }
        }

        @Override
        public void toJson(JsonWriter jsonWriter, Object value) throws IOException {
            RestKeyInfo restKeyInfo = (RestKeyInfo) value;
            // A null value is refused with NullPointerException rather than written as JSON null.
            Objects.requireNonNull(restKeyInfo, "value_ was null! Wrap in .nullSafe() to write nullable values.");
            jsonWriter.beginObject();
            jsonWriter.name("user_id");
            // Each field goes through its own adapter, and usages and keys may hold null here.
            userIdAdapter.toJson(jsonWriter, restKeyInfo.userId);
            jsonWriter.name("usage");
            usagesAdapter.toJson(jsonWriter, restKeyInfo.usages);
            jsonWriter.name("keys");
            keysAdapter.toJson(jsonWriter, restKeyInfo.keys);
            jsonWriter.name("signatures");
            signaturesAdapter.toJson(jsonWriter, restKeyInfo.signatures);
            jsonWriter.endObject();
        }

        @Override
        public String toString() {
            return "GeneratedJsonAdapter(RestKeyInfo)";
        }

        // Rethrows a checked exception unwrapped.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
