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
 * Moshi adapter for RoomSyncState, keyed on the single JSON field "events".
 */
public final class RoomSyncStateJsonAdapter extends JsonAdapter<RoomSyncState> {
    /**
     * "events" is option index 0 and clears mask bit 1. Adding names means adding matching indexes
     * and bits.
     */
    public final JsonReader.Options options = JsonReader.Options.of("events");
    public final JsonAdapter<List<Event>> eventsAdapter;
    /**
     * Volatile, so the constructor cached once is visible to every thread. A race just looks it up
     * twice.
     */
    public volatile Constructor<RoomSyncState> constructorRef;

    public RoomSyncStateJsonAdapter(Moshi moshi) {
        super();
        eventsAdapter = moshi.adapter(Types.newParameterizedType(List.class, Event.class), EmptySet.INSTANCE, "events");
    }

    @Override
    public RoomSyncState fromJson(JsonReader reader) throws IOException {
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
                // An unmatched name returns -1. The name and its value are both skipped.
                reader.skipName();
                reader.skipValue();
            }
            reader.endObject();
            RoomSyncState state;
            // -2 means bit 0 was cleared, so "events" appeared and the direct constructor is used.
            if (mask == -2) {
                state = new RoomSyncState(list);
            } else {
                // Missing fields: the synthetic defaults constructor fills them in.
                Constructor<RoomSyncState> constructor = this.constructorRef;
                if (constructor == null) {
                    constructor = RoomSyncState.class.getDeclaredConstructor(List.class, int.class,
                            Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                }
                // The remaining set bits select which parameters take their default values. Null
                // is passed for the marker parameter.
                Object instance = constructor.newInstance(list, mask, null);
                state = (RoomSyncState) instance;
            }
            return state;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, RoomSyncState value_) throws IOException {
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("events");
        eventsAdapter.toJson(writer, value_.events);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(RoomSyncState)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
