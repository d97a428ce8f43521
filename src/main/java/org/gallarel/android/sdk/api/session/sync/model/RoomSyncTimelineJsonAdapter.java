package org.gallarel.android.sdk.api.session.sync.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import chat.profile.JsonWriterUtil;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;

import org.gallarel.android.sdk.api.session.events.model.Event;

/**
 * Moshi adapter for RoomSyncTimeline. The JSON name "prev_batch" maps to the prevToken property.
 */
public final class RoomSyncTimelineJsonAdapter extends JsonAdapter<RoomSyncTimeline> {
    /**
     * Indexes 0, 1 and 2 correspond to mask bits 1, 2 and 4 in fromJson. Reordering these names
     * breaks that mapping.
     */
    public final JsonReader.Options options = JsonReader.Options.of("events", "limited", "prev_batch");
    public final JsonAdapter<List<Event>> eventsAdapter;
    public final JsonAdapter<Boolean> limitedAdapter;
    public final JsonAdapter<String> prevBatchAdapter;
    public volatile Constructor<RoomSyncTimeline> constructorRef;

    public RoomSyncTimelineJsonAdapter(Moshi moshi) {
        super();
        ParameterizedType type = Types.newParameterizedType(List.class, Event.class);
        EmptySet set = EmptySet.INSTANCE;
        eventsAdapter = moshi.adapter(type, set, "events");
        limitedAdapter = moshi.adapter(boolean.class, set, "limited");
        prevBatchAdapter = moshi.adapter(String.class, set, "prevToken");
    }

    @Override
    public RoomSyncTimeline fromJson(JsonReader reader) throws IOException {
        try {
            // Starts as FALSE, not null, so a missing "limited" still passes a non-null Boolean to
            // the defaults constructor. That constructor needs it unboxed into its boolean
            // parameter.
            Boolean limited = Boolean.FALSE;
            reader.beginObject();
            List<Event> list = null;
            String prevToken = null;
            // Each cleared bit marks a field that was present in the JSON.
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(options);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                continue;
                            }
                            prevToken = prevBatchAdapter.fromJson(reader);
                            mask &= ~4;
                            continue;
                        }
                        limited = limitedAdapter.fromJson(reader);
                        // JSON null is rejected for "limited" because the property is a primitive
                        // boolean. prevToken may stay null.
                        if (limited == null) {
                            throw Util.unexpectedNull("limited", "limited", reader);
                        }
                        mask &= ~2;
                        continue;
                    }
                    list = eventsAdapter.fromJson(reader);
                    mask &= ~1;
                    continue;
                }
                reader.skipName();
                reader.skipValue();
            }
            reader.endObject();
            RoomSyncTimeline timeline;
            // -8 means bits 0 to 2 are all cleared, so every field was present. For example, with
            // only "events" and "limited" the mask is -4, and prevToken comes from the default.
            if (mask == -8) {
                timeline = new RoomSyncTimeline(list, limited.booleanValue(), prevToken);
            } else {
                // Missing fields: the synthetic defaults constructor fills them in.
                Constructor<RoomSyncTimeline> constructor = this.constructorRef;
                if (constructor == null) {
                    // Parameter types must match the property order, followed by the mask int and
                    // the marker.
                    constructor = RoomSyncTimeline.class
                            .getDeclaredConstructor(List.class, boolean.class, String.class, int.class,
                                    Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                }
                // limited is boxed here, and the reflective call unboxes it for the boolean
                // parameter.
                Object instance = constructor.newInstance(list, limited, prevToken, mask, null);
                timeline = (RoomSyncTimeline) instance;
            }
            return timeline;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, RoomSyncTimeline value_) throws IOException {
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("events");
        eventsAdapter.toJson(writer, value_.events);
        writer.name("limited");
        JsonAdapter<Boolean> limitedAdapter = this.limitedAdapter;
        // Writes the limited value, then the "prev_batch" name.
        JsonWriterUtil.writeProfileField(value_.limited, limitedAdapter, writer, "prev_batch");
        prevBatchAdapter.toJson(writer, value_.prevToken);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(RoomSyncTimeline)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
