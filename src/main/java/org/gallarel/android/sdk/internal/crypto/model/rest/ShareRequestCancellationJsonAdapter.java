/*
 * Converts ShareRequestCancellation objects to and from JSON objects with three string keys,
 * action, requesting_device_id and request_id, which share one String adapter. toJson writes the
 * three keys in order. fromJson clears a mask bit for each key it sees. With all three present it
 * uses the direct constructor; otherwise it looks up a reflective constructor that takes the mask
 * once, caches it and calls it.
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
 * An adapter {@link JsonAdapter} for {@link ShareRequestCancellation}.
 */
@SuppressWarnings("all")
public final class ShareRequestCancellationJsonAdapter extends JsonAdapter {
    /**
     * There are only three keys, so fromJson uses only mask bits 0 to 2.
     */
    public final JsonReader.Options options = JsonReader.Options.of("action", "requesting_device_id", "request_id");

    public final JsonAdapter<String> stringAdapter;

    /**
     * Stays null as long as every read contains all three keys.
     */
    public volatile Constructor<ShareRequestCancellation> constructorRef;

    public ShareRequestCancellationJsonAdapter(Moshi moshi) {
        super();
        EmptySet s = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, s, "action");
    }

    @Override
    public void toJson(JsonWriter writer, Object o) throws IOException {
        ShareRequestCancellation value = (ShareRequestCancellation) o;
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("action");
        this.stringAdapter.toJson(writer, value.action);
        writer.name("requesting_device_id");
        this.stringAdapter.toJson(writer, value.requestingDeviceId);
        writer.name("request_id");
        this.stringAdapter.toJson(writer, value.requestId);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ShareRequestCancellation)";
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            String action = null;
            String requestingDeviceId = null;
            String requestId = null;
            // Bit 3 and the bits above it are never cleared, so the value when every key is
            // present is -8 here, not -16.
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index == -1) {
                    reader.skipName();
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
                }
            }
            reader.endObject();
            // -8 is -1 & -2 & -3 & -5. Example: a missing request_id leaves -1 & -2 & -3 = -4, so
            // bit 2 is still set when the mask reaches the reflective constructor.
            if (mask == -8) {
                return new ShareRequestCancellation(action, requestingDeviceId, requestId);
            }
            Constructor<ShareRequestCancellation> constructor = this.constructorRef;
            if (constructor == null) {
                // Three String parameters come first, then the int mask and the marker type.
                constructor = ShareRequestCancellation.class.getDeclaredConstructor(String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            ShareRequestCancellation newInstance = constructor.newInstance(action, requestingDeviceId, requestId, Integer.valueOf(mask), null);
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
