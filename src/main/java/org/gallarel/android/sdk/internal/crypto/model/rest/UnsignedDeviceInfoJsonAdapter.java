/*
 * Converts UnsignedDeviceInfo objects to and from a JSON object whose only key is
 * device_display_name, using one String adapter from Moshi. fromJson clears a single mask bit when
 * it meets that key. It then calls the one-argument constructor directly, or, if the key was
 * absent, a cached reflective constructor that receives the mask.
 */
package org.gallarel.android.sdk.internal.crypto.model.rest;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;

/**
 * An adapter {@link JsonAdapter} for {@link UnsignedDeviceInfo}.
 */
@SuppressWarnings("all")
public final class UnsignedDeviceInfoJsonAdapter extends JsonAdapter {
    /**
     * The JSON key is device_display_name while the Java field is deviceDisplayName; on reading,
     * this list is what matches the key.
     */
    public final JsonReader.Options options = JsonReader.Options.of("device_display_name");

    public final JsonAdapter<String> stringAdapter;

    public volatile Constructor<UnsignedDeviceInfo> constructorRef;

    public UnsignedDeviceInfoJsonAdapter(Moshi moshi) {
        super();
        // The third argument is the property name given to Moshi, not the JSON key.
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "deviceDisplayName");
    }

    @Override
    public void toJson(JsonWriter writer, Object o) throws IOException {
        UnsignedDeviceInfo value = (UnsignedDeviceInfo) o;
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("device_display_name");
        this.stringAdapter.toJson(writer, value.deviceDisplayName);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(UnsignedDeviceInfo)";
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            String deviceDisplayName = null;
            // Bit 0 alone records whether device_display_name was seen.
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    deviceDisplayName = this.stringAdapter.fromJson(reader);
                    mask &= -2;
                }
            }
            reader.endObject();
            // Example: {"other": 1} skips the unknown key, leaves the mask at -1 and takes the
            // reflective path, while {"device_display_name": "x"} gives -1 & -2 = -2 and uses the
            // direct constructor.
            if (mask == -2) {
                return new UnsignedDeviceInfo(deviceDisplayName);
            }
            Constructor<UnsignedDeviceInfo> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = UnsignedDeviceInfo.class.getDeclaredConstructor(String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            // deviceDisplayName is still null here, and bit 0 of the mask is set.
            UnsignedDeviceInfo newInstance = constructor.newInstance(deviceDisplayName, Integer.valueOf(mask), null);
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
