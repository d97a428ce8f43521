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
 * Moshi adapter for RoomSyncAccountData. The JSON object has one known field, "events".
 */
public final class RoomSyncAccountDataJsonAdapter extends JsonAdapter<RoomSyncAccountData> {
    /**
     * Option indexes must stay in step with the index checks in fromJson: "events" is index 0,
     * which maps to mask bit 1.
     */
    public final JsonReader.Options options = JsonReader.Options.of("events");
    public final JsonAdapter<List<Event>> eventsAdapter;
    /**
     * Volatile, so a constructor cached by one thread is seen by others. If two threads race, both
     * just repeat the same lookup.
     */
    public volatile Constructor<RoomSyncAccountData> constructorRef;

    public RoomSyncAccountDataJsonAdapter(Moshi moshi) {
        super();
        eventsAdapter = moshi.adapter(Types.newParameterizedType(List.class, Event.class), EmptySet.INSTANCE, "events");
    }

    @Override
    public RoomSyncAccountData fromJson(JsonReader reader) throws IOException {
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
                // Unknown names come back as -1, and their values are skipped so the reader stays
                // aligned.
                reader.skipName();
                reader.skipValue();
            }
            reader.endObject();
            RoomSyncAccountData data;
            // -2 is all ones with only bit 0 cleared: "events" was read, so the plain constructor
            // gets every argument.
            if (mask == -2) {
                data = new RoomSyncAccountData(list);
            } else {
                // Missing fields: the synthetic defaults constructor fills them in.
                Constructor<RoomSyncAccountData> constructor = this.constructorRef;
                if (constructor == null) {
                    constructor = RoomSyncAccountData.class.getDeclaredConstructor(List.class, int.class,
                            Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                }
                // The mask tells the constructor which arguments to replace with their defaults.
                // The trailing null fills the marker parameter.
                Object instance = constructor.newInstance(list, mask, null);
                data = (RoomSyncAccountData) instance;
            }
            return data;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, RoomSyncAccountData value_) throws IOException {
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("events");
        eventsAdapter.toJson(writer, value_.events);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(RoomSyncAccountData)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
