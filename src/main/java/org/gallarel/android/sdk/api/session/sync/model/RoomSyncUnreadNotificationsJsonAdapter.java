package org.gallarel.android.sdk.api.session.sync.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;

import org.gallarel.android.sdk.api.session.events.model.Event;

/**
 * Moshi adapter for RoomSyncUnreadNotifications. It reads "events", "notification_count" and
 * "highlight_count".
 */
public final class RoomSyncUnreadNotificationsJsonAdapter extends JsonAdapter<RoomSyncUnreadNotifications> {
    /**
     * Indexes 0, 1 and 2 map to mask bits 1, 2 and 4 in fromJson.
     */
    public final JsonReader.Options options = JsonReader.Options.of("events", "notification_count", "highlight_count");
    public final JsonAdapter<List<Event>> eventsAdapter;
    /**
     * This one Integer adapter is used for both counts, when reading and when writing.
     */
    public final JsonAdapter<Integer> notificationCountAdapter;
    public volatile Constructor<RoomSyncUnreadNotifications> constructorRef;

    public RoomSyncUnreadNotificationsJsonAdapter(Moshi moshi) {
        super();
        ParameterizedType type = Types.newParameterizedType(List.class, Event.class);
        EmptySet set = EmptySet.INSTANCE;
        eventsAdapter = moshi.adapter(type, set, "events");
        notificationCountAdapter = moshi.adapter(Integer.class, set, "notificationCount");
    }

    @Override
    public RoomSyncUnreadNotifications fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            List<Event> list = null;
            // The counts are boxed. Nothing here rejects a JSON null, so either count can end up
            // null.
            Integer notificationCount = null;
            Integer highlightCount = null;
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
                            highlightCount = notificationCountAdapter.fromJson(reader);
                            mask &= ~4;
                            continue;
                        }
                        notificationCount = notificationCountAdapter.fromJson(reader);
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
            RoomSyncUnreadNotifications notifications;
            // -8: all three keys were present. For example, with only "notification_count" the
            // mask is -3 (bits 1 and 4 still set), so events and highlightCount take their
            // defaults.
            if (mask == -8) {
                notifications = new RoomSyncUnreadNotifications(list, notificationCount, highlightCount);
            } else {
                // Missing fields: the synthetic defaults constructor fills them in.
                Constructor<RoomSyncUnreadNotifications> constructor = this.constructorRef;
                if (constructor == null) {
                    // The order must match the newInstance call below: list, two counts, mask,
                    // marker.
                    constructor = RoomSyncUnreadNotifications.class
                            .getDeclaredConstructor(List.class, Integer.class, Integer.class, int.class,
                                    Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                }
                Object instance = constructor.newInstance(list, notificationCount, highlightCount, mask, null);
                notifications = (RoomSyncUnreadNotifications) instance;
            }
            return notifications;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, RoomSyncUnreadNotifications value_) throws IOException {
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("events");
        eventsAdapter.toJson(writer, value_.events);
        writer.name("notification_count");
        notificationCountAdapter.toJson(writer, value_.notificationCount);
        writer.name("highlight_count");
        notificationCountAdapter.toJson(writer, value_.highlightCount);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(RoomSyncUnreadNotifications)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
