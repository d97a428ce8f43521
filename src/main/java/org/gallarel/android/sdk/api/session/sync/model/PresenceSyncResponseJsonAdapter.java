/*
 * Converts JSON objects with an events array to and from PresenceSyncResponse via Moshi. The array
 * is parsed by Moshi's list adapter, which calls the Event adapter once per element. A one-bit
 * mask records whether events appeared, and it chooses the public constructor or a cached
 * reflective default-argument constructor. toJson writes the list back under events.
 */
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
 * [com.squareup.moshi.JsonAdapter] for [PresenceSyncResponse].
 */
public final class PresenceSyncResponseJsonAdapter extends JsonAdapter<PresenceSyncResponse> {
    /**
     * Built from the List<Event> type, so each element is decoded by the adapter Moshi has for
     * Event.
     */
    public final JsonAdapter<List<Event>> listOfEventAdapter;
    public final JsonReader.Options options;

    public volatile Constructor<PresenceSyncResponse> constructorRef;

    public PresenceSyncResponseJsonAdapter(Moshi moshi) {
        super();

        options = JsonReader.Options.of("events");

        // The parameterized type keeps the element type, which a plain List.class lookup would
        // lose.
        JsonAdapter<List<Event>> jsonAdapter = moshi.adapter(Types.newParameterizedType(List.class, Event.class), EmptySet.INSTANCE, "events");

        listOfEventAdapter = jsonAdapter;
    }

    @Override
    public PresenceSyncResponse fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            List<Event> events = null;
            // Only bit 1 is used; it is cleared once events has been read.
            int mask = -1;

            while (reader.hasNext()) {

                int selIdx = reader.selectName(options);

                if (selIdx != -1) {

                    // events is the only option, so selectName yields 0 or -1 and this branch body
                    // is empty.
                    if (selIdx != 0) {

                    } else {

                        events = listOfEventAdapter.fromJson(reader);
                        mask = mask & ~1;

                    }

                } else {

                    // Unknown keys are consumed along with their values so the loop moves on.
                    reader.skipName();
                    reader.skipValue();
                }
            }

            reader.endObject();

            // -2 means events was read. A response with no events key keeps -1 and gets the
            // property's default from the reflective constructor.
            if (mask == -2) {

                return new PresenceSyncResponse(events);

            } else {

                Constructor localConstructor = constructorRef;

                if (localConstructor == null) {

                    Class<PresenceSyncResponse> cls = PresenceSyncResponse.class;
                    // List.class is the erased type of the events parameter, followed by the int
                    // mask and the marker class.
                    Class<?>[] clsArr = new Class[] {List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};

                    Constructor<PresenceSyncResponse> constructor = cls.getDeclaredConstructor((Class<?>[]) clsArr);

                    constructorRef = constructor;

                    localConstructor = constructor;
                }

                // The null fills the marker slot; events' default replaces the null while bit 1 is
                // set.
                Object object = localConstructor.newInstance((Object[]) new Object[] {events, mask, null});

                return (PresenceSyncResponse)object;
            }
        } catch (Throwable throwable) {
            // Failures while decoding any element of the list also pass out through here.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, PresenceSyncResponse value) throws IOException {
        // A null response cannot be written by this adapter itself.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();

        writer.name("events");
        // The whole list is written through the same list adapter that reads it.
        listOfEventAdapter.toJson(writer, value.events);

        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PresenceSyncResponse)";
    }

    // Rethrows reflection exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
