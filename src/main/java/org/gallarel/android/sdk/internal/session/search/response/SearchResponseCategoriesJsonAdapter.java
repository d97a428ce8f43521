/*
 * Converts between SearchResponseCategories and a JSON object whose "room_events" key holds the
 * nested value. The nested value is handled by an adapter that Moshi supplies when this adapter is
 * constructed. fromJson reads keys in any order and skips unknown ones. It records whether
 * "room_events" was absent in a bitmask, so that a missing key lets the class's Kotlin
 * default-parameter constructor supply the value; that constructor is found once by reflection and
 * cached. toJson writes the single key back.
 */
package org.gallarel.android.sdk.internal.session.search.response;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;

public final class SearchResponseCategoriesJsonAdapter extends JsonAdapter<SearchResponseCategories> {
    /**
     * Cached reflective handle to the default-parameter constructor. It is volatile so a handle
     * stored by one thread is visible to others; a race on first use only repeats the lookup.
     */
    public volatile Constructor<SearchResponseCategories> constructorRef;
    public final JsonReader.Options options = JsonReader.Options.of("room_events");
    public final JsonAdapter<SearchResponseRoomEvents> searchResponseRoomEventsAdapter;
    public SearchResponseCategoriesJsonAdapter(Moshi moshi) {
        JsonAdapter<SearchResponseRoomEvents> jsonAdapter = moshi.adapter(SearchResponseRoomEvents.class, EmptySet.INSTANCE, "roomEvents");
        this.searchResponseRoomEventsAdapter = jsonAdapter;
    }

    @Override
    public SearchResponseCategories fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            SearchResponseRoomEvents searchResponseRoomEvents = null;
            // A bit stays set for every property that is absent from the JSON
            int mask = -1;
            while (reader.hasNext()) {
                // selectName returns the key's position in options, here 0 for "room_events", or
                // -1 for any other key.
                int index = reader.selectName(options);
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    searchResponseRoomEvents = this.searchResponseRoomEventsAdapter.fromJson(reader);
                    // Clears bit 0 even when the value is JSON null, so an explicit null is passed
                    // on as null rather than replaced by a default. A repeated key keeps its last
                    // value.
                    mask &= -2;
                }
            }
            reader.endObject();
            // -2 means bit 0 was cleared, so the key was present and the plain constructor is
            // enough.
            if (mask == -2) {
                return new SearchResponseCategories(searchResponseRoomEvents);
            }
            Constructor<SearchResponseCategories> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                // The synthetic constructor takes the real arguments followed by the int mask and
                // a marker parameter; the marker is passed as null below.
                localConstructor = SearchResponseCategories.class.getDeclaredConstructor(SearchResponseRoomEvents.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
            }
            return localConstructor.newInstance(searchResponseRoomEvents, mask, null);
        } catch (Throwable throwable) {
            // Every failure leaves this method unchanged, including IOException from the reader
            // and reflection errors.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, SearchResponseCategories value_) throws IOException {
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("room_events");
        this.searchResponseRoomEventsAdapter.toJson(writer, value_.roomEvents);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(47);
        sb.append("GeneratedJsonAdapter(SearchResponseCategories)");
        String string = sb.toString();
        return string;
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
