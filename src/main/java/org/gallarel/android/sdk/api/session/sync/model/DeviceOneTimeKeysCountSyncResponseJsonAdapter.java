/*
 * Reads and writes, through Moshi, the JSON object that holds a signed_curve25519 count as a
 * DeviceOneTimeKeysCountSyncResponse. fromJson looks for that one key and notes its presence in a
 * mask. It uses the public constructor when the key was present, or a cached reflective
 * default-argument constructor when it was not. toJson writes the key back.
 */
package org.gallarel.android.sdk.api.session.sync.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;

public final class DeviceOneTimeKeysCountSyncResponseJsonAdapter extends JsonAdapter<DeviceOneTimeKeysCountSyncResponse> {
    public final JsonAdapter<Integer> nullableIntAdapter;
    public final JsonReader.Options options;

    public volatile Constructor<DeviceOneTimeKeysCountSyncResponse> constructorRef;

    public DeviceOneTimeKeysCountSyncResponseJsonAdapter(Moshi moshi) {
        super();

        options = JsonReader.Options.of("signed_curve25519");

        // The property name signedCurve25519 is passed here, while the JSON key actually matched
        // during parsing comes from options.
        JsonAdapter<Integer> jsonAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "signedCurve25519");

        nullableIntAdapter = jsonAdapter;
    }

    @Override
    public DeviceOneTimeKeysCountSyncResponse fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();

            Integer signedCurve25519 = null;
            // Only bit 1 is used; it is cleared once signed_curve25519 has been read.
            int mask = -1;

            while (reader.hasNext()) {

                int selIdx = reader.selectName(options);

                if (selIdx != -1) {

                    // With a single option, selectName yields only 0 or -1, so this branch is not
                    // entered.
                    if (selIdx != 0) {
                        continue;
                    }

                    signedCurve25519 = nullableIntAdapter.fromJson(reader);
                    mask = mask & ~1;

                } else {
                    // Any other key is skipped together with its value.
                    reader.skipName();
                    reader.skipValue();
                }
            }

            reader.endObject();

            // -1 & ~1 is -2. An empty object {} keeps mask at -1 and takes the reflective branch,
            // so the count gets the property's default.
            if (mask == -2) {

                return new DeviceOneTimeKeysCountSyncResponse(signedCurve25519);

            } else {

                Constructor localConstructor = constructorRef;

                if (localConstructor == null) {

                    Class<DeviceOneTimeKeysCountSyncResponse> cls = DeviceOneTimeKeysCountSyncResponse.class;
                    // Integer.class is the boxed count parameter and Integer.TYPE is the primitive
                    // int mask, followed by the marker class.
                    Class<?>[] clsArr = new Class[] {Integer.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};

                    Constructor<DeviceOneTimeKeysCountSyncResponse> constructor = cls.getDeclaredConstructor((Class<?>[]) clsArr);

                    // Later decodes reuse this cached constructor and skip the reflective lookup.
                    constructorRef = constructor;

                    localConstructor = constructor;
                }

                // mask is boxed into the array and unboxed by newInstance for the int parameter.
                // The null fills the marker slot.
                Object[] objArr = new Object[] {signedCurve25519, mask, null};
                Object object = (Object) localConstructor.newInstance(objArr);

                return (DeviceOneTimeKeysCountSyncResponse)object;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, DeviceOneTimeKeysCountSyncResponse value) throws IOException {
        // A null response object is rejected here rather than written as JSON null.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();

        writer.name("signed_curve25519");
        // The boxed count, possibly null, is handed to the Integer adapter unchanged.
        nullableIntAdapter.toJson(writer, value.signedCurve25519);

        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(DeviceOneTimeKeysCountSyncResponse)";
    }

    // Rethrows reflection exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
