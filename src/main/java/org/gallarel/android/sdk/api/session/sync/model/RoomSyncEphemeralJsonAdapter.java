package org.gallarel.android.sdk.api.session.sync.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;

import org.gallarel.android.sdk.api.session.events.model.Event;

/**
 * Moshi adapter for RoomSyncEphemeral. The only field it maps is "events".
 */
public final class RoomSyncEphemeralJsonAdapter extends JsonAdapter<RoomSyncEphemeral> {
    /**
     * Index 0 here ("events") corresponds to mask bit 1 in fromJson. Keep both in the same order.
     */
    public final JsonReader.Options options = JsonReader.Options.of("events");
    public final JsonAdapter<List<Event>> eventsAdapter;
    /**
     * The volatile cache publishes the looked-up constructor across threads. A concurrent first
     * use only repeats the lookup.
     */
    public volatile Constructor<RoomSyncEphemeral> constructorRef;

    public RoomSyncEphemeralJsonAdapter(Moshi moshi) {
        super();
        eventsAdapter = moshi.adapter(Types.newParameterizedType(List.class, Event.class), EmptySet.INSTANCE, "events");
    }

    @Override
    public RoomSyncEphemeral fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            List<Event> list = null;
            // Each cleared bit marks a field that was present in the JSON.
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(options);
                if (index != -1) {
                    if (index != 0) {
                        continue;
                    }
                    list = eventsAdapter.fromJson(reader);
                    mask &= ~1;
                    continue;
                }
                // Names not in options give -1. The value is skipped too, or the next name read
                // would be out of place.
                reader.skipName();
                reader.skipValue();
            }
            reader.endObject();
            RoomSyncEphemeral ephemeral;
            // The mask is -2 exactly when "events" was present, so no default is needed.
            if (mask == -2) {
                ephemeral = new RoomSyncEphemeral(list);
            } else {
                // Missing fields: the synthetic defaults constructor fills them in.
                Constructor<RoomSyncEphemeral> constructor = this.constructorRef;
                if (constructor == null) {
                    constructor = RoomSyncEphemeral.class.getDeclaredConstructor(List.class, int.class,
                            Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                }
                // Bits still set in the mask mark arguments the constructor swaps for defaults.
                // The last argument, null, fills the marker slot.
                Object instance = constructor.newInstance(list, mask, null);
                ephemeral = (RoomSyncEphemeral) instance;
            }
            return ephemeral;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, RoomSyncEphemeral value_) throws IOException {
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("events");
        eventsAdapter.toJson(writer, value_.events);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(RoomSyncEphemeral)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
