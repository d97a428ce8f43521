/*
 * Converts RoomKeyShareRequest objects to and from JSON objects with the keys action,
 * requesting_device_id, request_id and body. The three string keys share one String adapter. The
 * body value goes to the adapter Moshi supplies for RoomKeyRequestBody, so it nests as its own
 * JSON object. fromJson tracks the keys it sees in a bit mask. It calls the direct constructor
 * when all four were found, and otherwise a cached reflective constructor that takes the mask.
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
 * An adapter {@link JsonAdapter} for {@link RoomKeyShareRequest}.
 */
@SuppressWarnings("all")
public final class RoomKeyShareRequestJsonAdapter extends JsonAdapter {
    /**
     * This order fixes the selectName indexes and the mask bits: 0 action, 1 requesting_device_id,
     * 2 request_id, 3 body.
     */
    public final JsonReader.Options options = JsonReader.Options.of("action", "requesting_device_id", "request_id", "body");

    public final JsonAdapter<String> stringAdapter;

    public final JsonAdapter<RoomKeyRequestBody> bodyAdapter;

    /**
     * Looked up only when some key is missing and kept for later reads; it is volatile so the
     * stored reference is visible to other threads.
     */
    public volatile Constructor<RoomKeyShareRequest> constructorRef;

    public RoomKeyShareRequestJsonAdapter(Moshi moshi) {
        super();
        EmptySet s = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, s, "action");
        // The nested body adapter is resolved once, when this adapter is built, and reused for
        // every read and write.
        this.bodyAdapter = moshi.adapter(RoomKeyRequestBody.class, s, "body");
    }

    @Override
    public void toJson(JsonWriter writer, Object o) throws IOException {
        RoomKeyShareRequest value = (RoomKeyShareRequest) o;
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("action");
        this.stringAdapter.toJson(writer, value.action);
        writer.name("requesting_device_id");
        this.stringAdapter.toJson(writer, value.requestingDeviceId);
        writer.name("request_id");
        this.stringAdapter.toJson(writer, value.requestId);
        writer.name("body");
        this.bodyAdapter.toJson(writer, value.body);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(RoomKeyShareRequest)";
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            String action = null;
            String requestingDeviceId = null;
            String requestId = null;
            RoomKeyRequestBody roomKeyRequestBody = null;
            // Each key clears one bit (-2 clears bit 0, -3 bit 1, -5 bit 2, -9 bit 3), so reading
            // all four leaves -16.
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
                } else if (index == 3) {
                    // bodyAdapter reads the whole nested object before the loop checks hasNext
                    // again.
                    roomKeyRequestBody = this.bodyAdapter.fromJson(reader);
                    mask &= -9;
                }
            }
            reader.endObject();
            // Example: JSON with action, request_id and body but no requesting_device_id gives -1
            // & -2 & -5 & -9 = -14, so bit 1 stays set and marks the missing field for the
            // reflective constructor.
            if (mask == -16) {
                return new RoomKeyShareRequest(action, requestingDeviceId, requestId, roomKeyRequestBody);
            }
            Constructor<RoomKeyShareRequest> constructor = this.constructorRef;
            if (constructor == null) {
                // The parameter list must match the model's constructor followed by the int mask
                // and the marker type; if it does not, the NoSuchMethodException passes out
                // through rethrowUnchecked.
                constructor = RoomKeyShareRequest.class.getDeclaredConstructor(String.class, String.class, String.class, RoomKeyRequestBody.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            RoomKeyShareRequest newInstance = constructor.newInstance(action, requestingDeviceId, requestId, roomKeyRequestBody, Integer.valueOf(mask), null);
            return newInstance;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Lets the checked reflection exceptions through without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // It is called as the operand of throw, so the compiler sees fromJson end there; because
        // of erasure the cast performs no runtime check.
        throw (T) thrown;
    }
}
