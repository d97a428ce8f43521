/*
 * Converts RoomKeyRequestBody objects to and from JSON objects with the keys algorithm, room_id,
 * sender_key and session_id, and passes every value through one shared String adapter from Moshi.
 * toJson writes all four keys in that order. fromJson records the keys it meets in a bit mask.
 * When all four were seen it calls the plain four-argument constructor. Otherwise it looks up,
 * caches and calls a reflective constructor that also takes the mask and a marker, so the model
 * can supply defaults for the absent fields.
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
 * An adapter {@link JsonAdapter} for {@link RoomKeyRequestBody}.
 */
@SuppressWarnings("all")
public final class RoomKeyRequestBodyJsonAdapter extends JsonAdapter {
    /**
     * selectName returns a key's position in this list, from 0 for algorithm to 3 for session_id,
     * and the branches and mask bits in fromJson depend on that order.
     */
    public final JsonReader.Options options = JsonReader.Options.of("algorithm", "room_id", "sender_key", "session_id");

    public final JsonAdapter<String> stringAdapter;

    /**
     * Set on the first read that lacks a key and reused after that; if two threads race, the
     * lookup only runs twice.
     */
    public volatile Constructor<RoomKeyRequestBody> constructorRef;

    public RoomKeyRequestBodyJsonAdapter(Moshi moshi) {
        super();
        EmptySet emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, emptySet, "algorithm");
    }

    @Override
    public void toJson(JsonWriter writer, Object o) throws IOException {
        RoomKeyRequestBody value = (RoomKeyRequestBody) o;
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("algorithm");
        this.stringAdapter.toJson(writer, value.algorithm);
        writer.name("room_id");
        this.stringAdapter.toJson(writer, value.roomId);
        writer.name("sender_key");
        this.stringAdapter.toJson(writer, value.senderKey);
        writer.name("session_id");
        this.stringAdapter.toJson(writer, value.sessionId);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(RoomKeyRequestBody)";
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            String algorithm = null;
            String roomId = null;
            String senderKey = null;
            String sessionId = null;
            // Every bit starts set and each key read clears its own bit, so reading all four keys
            // turns -1 into -16.
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                // Unknown keys are skipped together with their values; if a known key repeats, the
                // later value overwrites the earlier one.
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    algorithm = this.stringAdapter.fromJson(reader);
                    mask &= -2;
                } else if (index == 1) {
                    roomId = this.stringAdapter.fromJson(reader);
                    mask &= -3;
                } else if (index == 2) {
                    senderKey = this.stringAdapter.fromJson(reader);
                    mask &= -5;
                } else if (index == 3) {
                    sessionId = this.stringAdapter.fromJson(reader);
                    mask &= -9;
                }
            }
            reader.endObject();
            // Example: a body with only algorithm and room_id gives -1 & -2 & -3 = -4, not -16, so
            // bits 2 and 3 stay set and the reflective path runs. A key whose value is JSON null
            // still clears its bit.
            if (mask == -16) {
                return new RoomKeyRequestBody(algorithm, roomId, senderKey, sessionId);
            }
            Constructor<RoomKeyRequestBody> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = RoomKeyRequestBody.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            RoomKeyRequestBody newInstance = constructor.newInstance(algorithm, roomId, senderKey, sessionId, Integer.valueOf(mask), null);
            return newInstance;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Lets the checked reflection exceptions through without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so IOException and reflection
        // failures leave fromJson unchanged, and an InvocationTargetException is not unwrapped.
        throw (T) thrown;
    }
}
