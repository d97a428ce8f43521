/*
 * Converts between SearchResponseRoomEvents and a JSON object with the keys results, count,
 * highlights and next_batch, each of which is optional and nullable. fromJson clears one mask bit
 * for each key it sees. When all four appear, the plain constructor is used. Otherwise the mask
 * goes to the Kotlin default-parameter constructor, located once by reflection and kept in
 * constructorRef, so absent properties take their defaults. Each result item is decoded by the
 * adapter Moshi supplies for SearchResponseItem, so item errors surface from this fromJson. toJson
 * writes all four keys in a fixed order.
 */
package org.gallarel.android.sdk.internal.session.search.response;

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

public final class SearchResponseRoomEventsJsonAdapter extends JsonAdapter<SearchResponseRoomEvents> {
    public volatile Constructor<SearchResponseRoomEvents> constructorRef;
    /**
     * selectName returns 0 for results, 1 for count, 2 for highlights and 3 for next_batch,
     * matching bits 0 to 3, which are cleared below.
     */
    public final JsonReader.Options options = JsonReader.Options.of("results", "count", "highlights", "next_batch");
    public final JsonAdapter<Integer> nullableIntAdapter;
    public final JsonAdapter<String> nullableStringAdapter;
    public final JsonAdapter<List<SearchResponseItem>> nullableListOfSearchResponseItemAdapter;
    public final JsonAdapter<List<String>> nullableListOfStringAdapter;
    public SearchResponseRoomEventsJsonAdapter(Moshi moshi) {
        ParameterizedType type = Types.newParameterizedType(List.class, SearchResponseItem.class);
        EmptySet set = EmptySet.INSTANCE;
        JsonAdapter<List<SearchResponseItem>> jsonAdapter = moshi.adapter(type, set, "results");
        this.nullableListOfSearchResponseItemAdapter = jsonAdapter;
        JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.class, set, "count");
        this.nullableIntAdapter = intAdapter;
        JsonAdapter<List<String>> stringListAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), set, "highlights");
        this.nullableListOfStringAdapter = stringListAdapter;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, set, "nextBatch");
        this.nullableStringAdapter = stringAdapter;
    }

    @Override
    public SearchResponseRoomEvents fromJson(JsonReader reader) throws IOException {
        try {
            SearchResponseRoomEvents searchResponseRoomEvents;
            reader.beginObject();
            // A bit stays set for every property that is absent from the JSON
            int mask = -1;
            List<SearchResponseItem> list = null;
            Integer num = null;
            List<String> Highlights = null;
            String string = null;
            // When a key repeats, the later value replaces the earlier one.
            while (reader.hasNext()) {
                int index = reader.selectName(options);
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index != 0) {
                    if (index == 1) {
                        num = this.nullableIntAdapter.fromJson(reader);
                        // A JSON null still clears the bit, so null is passed explicitly instead
                        // of the default.
                        mask &= -3;
                    } else if (index == 2) {
                        Highlights = this.nullableListOfStringAdapter.fromJson(reader);
                        mask &= -5;
                    } else if (index == 3) {
                        string = this.nullableStringAdapter.fromJson(reader);
                        mask &= -9;
                    }
                } else {
                    list = this.nullableListOfSearchResponseItemAdapter.fromJson(reader);
                    mask &= -2;
                }
            }
            reader.endObject();
            // Clearing bits 0 to 3 from -1 gives -1 - 15 = -16. With only results and count
            // present the mask is -4: bits 2 and 3 stay set, and the reflective path defaults
            // highlights and next_batch.
            if (mask == -16) {
                searchResponseRoomEvents = new SearchResponseRoomEvents(list, num, Highlights, string);
            } else {
                Constructor<SearchResponseRoomEvents> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    // The parameter list mirrors the plain constructor, followed by the int mask
                    // and the marker type.
                    localConstructor = SearchResponseRoomEvents.class.getDeclaredConstructor(List.class, Integer.class, List.class, String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                }
                // null fills the marker parameter.
                searchResponseRoomEvents = localConstructor.newInstance(list, num, Highlights, string, mask, null);
            }
            return searchResponseRoomEvents;
        } catch (Throwable throwable) {
            // Any failure inside is rethrown unchanged, including reflection errors and errors
            // from nested items.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, SearchResponseRoomEvents value_) throws IOException {
        // A null input fails here; a null value must instead be written through the nullSafe
        // wrapper named in the message.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("results");
        this.nullableListOfSearchResponseItemAdapter.toJson(writer, value_.results);
        writer.name("count");
        this.nullableIntAdapter.toJson(writer, value_.count);
        writer.name("highlights");
        this.nullableListOfStringAdapter.toJson(writer, value_.highlights);
        writer.name("next_batch");
        this.nullableStringAdapter.toJson(writer, value_.nextBatch);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(47);
        sb.append("GeneratedJsonAdapter(SearchResponseRoomEvents)");
        String string = sb.toString();
        return string;
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
