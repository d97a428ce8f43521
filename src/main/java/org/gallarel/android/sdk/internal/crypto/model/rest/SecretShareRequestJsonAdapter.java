/*
 * Converts SecretShareRequest objects to and from JSON objects with four string keys, action,
 * requesting_device_id, request_id and name, all read and written through one String adapter from
 * Moshi. toJson writes every key in that fixed order. fromJson clears one mask bit for each key it
 * meets. It builds the object directly when all keys appeared, or otherwise through a lazily
 * cached reflective constructor that receives the mask.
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
 * An adapter {@link JsonAdapter} for {@link SecretShareRequest}.
 */
@SuppressWarnings("all")
public final class SecretShareRequestJsonAdapter extends JsonAdapter {
    /**
     * selectName indexes follow this order, with name at index 3 tied to mask bit 3.
     */
    public final JsonReader.Options options = JsonReader.Options.of("action", "requesting_device_id", "request_id", "name");

    public final JsonAdapter<String> stringAdapter;

    /**
     * Stays null until a read is missing one of the four keys.
     */
    public volatile Constructor<SecretShareRequest> constructorRef;

    public SecretShareRequestJsonAdapter(Moshi moshi) {
        super();
        EmptySet s = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, s, "action");
    }

    @Override
    public void toJson(JsonWriter writer, Object o) throws IOException {
        SecretShareRequest value = (SecretShareRequest) o;
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("action");
        this.stringAdapter.toJson(writer, value.action);
        writer.name("requesting_device_id");
        this.stringAdapter.toJson(writer, value.requestingDeviceId);
        writer.name("request_id");
        this.stringAdapter.toJson(writer, value.requestId);
        writer.name("name");
        this.stringAdapter.toJson(writer, value.name);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(SecretShareRequest)";
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            String action = null;
            String requestingDeviceId = null;
            String requestId = null;
            String name = null;
            // Bits 0 to 3 stand for action, requesting_device_id, request_id and name, and -1
            // means no key has been seen yet.
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index == -1) {
                    reader.skipName();
                    // Skipping the value as well leaves the reader at the next name.
                    reader.skipValue();
                } else if (index == 0) {
                    action = this.stringAdapter.fromJson(reader);
                    mask &= -2;
                } else if (index == 1) {
                    requestingDeviceId = this.stringAdapter.fromJson(reader);
                    mask &= -3;
                } else if (index == 2) {
                    requestId = this.stringAdapter.fromJson(reader);
                    mask &= -5;
                } else if (index == 3) {
                    name = this.stringAdapter.fromJson(reader);
                    mask &= -9;
                }
            }
            reader.endObject();
            // Example: JSON with only name gives -1 & -9 = -9, so bits 0 to 2 stay set and the
            // reflective constructor handles action, requesting_device_id and request_id as
            // absent.
            if (mask == -16) {
                return new SecretShareRequest(action, requestingDeviceId, requestId, name);
            }
            Constructor<SecretShareRequest> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = SecretShareRequest.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            // Fields that were never seen are passed as null, and the set bits in the mask mark
            // which of those nulls stand for absent keys.
            SecretShareRequest newInstance = constructor.newInstance(action, requestingDeviceId, requestId, name, Integer.valueOf(mask), null);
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
