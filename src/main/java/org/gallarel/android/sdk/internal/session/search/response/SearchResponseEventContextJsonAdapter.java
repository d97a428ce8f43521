/*
 * Converts between SearchResponseEventContext and a JSON object with events_before, events_after,
 * start, end and profile_info keys. The two event lists are required and may not be null. start,
 * end and profile_info are optional, and their absence is recorded as bits in a mask. fromJson
 * uses the plain constructor when all three optional keys appeared; otherwise it uses the Kotlin
 * default-parameter constructor, looked up reflectively once and cached in constructorRef. toJson
 * writes all five keys in a fixed order, sharing one list adapter for both event lists and one
 * string adapter for start and end.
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
import java.util.Map;
import java.util.Objects;

import kotlin.collections.EmptySet;

import org.gallarel.android.sdk.api.session.events.model.Event;

public final class SearchResponseEventContextJsonAdapter extends JsonAdapter<SearchResponseEventContext> {
    public volatile Constructor<SearchResponseEventContext> constructorRef;
    /**
     * selectName returns indexes in this order: 0 events_before, 1 events_after, 2 start, 3 end, 4
     * profile_info.
     */
    public final JsonReader.Options options = JsonReader.Options.of("events_before", "events_after", "start", "end", "profile_info");
    public final JsonAdapter<List<Event>> listOfEventAdapter;
    public final JsonAdapter<String> nullableStringAdapter;
    public final JsonAdapter<Map<String, Map<String, Object>>> nullableMapOfStringMapOfStringAnyAdapter;
    public SearchResponseEventContextJsonAdapter(Moshi moshi) {
        ParameterizedType type = Types.newParameterizedType(List.class, Event.class);
        EmptySet set = EmptySet.INSTANCE;
        JsonAdapter<List<Event>> jsonAdapter = moshi.adapter(type, set, "eventsBefore");
        this.listOfEventAdapter = jsonAdapter;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, set, "start");
        this.nullableStringAdapter = stringAdapter;
        // The nested parameterized type is Map<String, Map<String, Object>>, so each profile_info
        // entry is decoded as an arbitrary JSON object keyed by string.
        JsonAdapter<Map<String, Map<String, Object>>> mapAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, Types.newParameterizedType(Map.class, String.class, Object.class)), set, "profileInfo");
        this.nullableMapOfStringMapOfStringAnyAdapter = mapAdapter;
    }

    @Override
    public SearchResponseEventContext fromJson(JsonReader reader) throws IOException {
        try {
            SearchResponseEventContext searchResponseEventContext;
            reader.beginObject();
            // A bit stays set for every optional property that is absent from the JSON
            int mask = -1;
            List<Event> list = null;
            List<Event> afterList = null;
            String string = null;
            String endString = null;
            Map<String, Map<String, Object>> Map = null;
            // When a key repeats, the later value overwrites the earlier one.
            while (reader.hasNext()) {
                int index = reader.selectName(options);
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    List<Event> before = this.listOfEventAdapter.fromJson(reader);
                    // A key that is present with JSON null is rejected here as an unexpected null.
                    // An absent key is different: it is reported as missing, but only after the
                    // object closes.
                    if (before == null) {
                        throw Util.unexpectedNull("eventsBefore", "events_before", reader);
                    }
                    list = before;
                } else if (index != 1) {
                    if (index == 2) {
                        string = this.nullableStringAdapter.fromJson(reader);
                        // start, end and profile_info clear bits 2, 3 and 4. Bits 0 and 1, which
                        // belong to the lists, are never cleared because the lists have no
                        // default.
                        mask &= -5;
                    } else if (index == 3) {
                        endString = this.nullableStringAdapter.fromJson(reader);
                        mask &= -9;
                    } else if (index == 4) {
                        Map = this.nullableMapOfStringMapOfStringAnyAdapter.fromJson(reader);
                        mask &= -17;
                    }
                } else {
                    List<Event> after = this.listOfEventAdapter.fromJson(reader);
                    if (after == null) {
                        throw Util.unexpectedNull("eventsAfter", "events_after", reader);
                    }
                    afterList = after;
                }
            }
            reader.endObject();
            // Clearing bits 2, 3 and 4 from -1 gives -1 - 4 - 8 - 16 = -29, so this branch runs
            // only when start, end and profile_info all appeared. If only start appeared, the mask
            // is -5 and the reflective path is taken.
            if (mask == -29) {
                if (list == null) {
                    throw Util.missingProperty("eventsBefore", "events_before", reader);
                }
                if (afterList == null) {
                    throw Util.missingProperty("eventsAfter", "events_after", reader);
                }
                searchResponseEventContext = new SearchResponseEventContext(list, afterList, string, endString, Map);
            } else {
                Constructor<SearchResponseEventContext> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    // The lookup runs before the required-list checks, so a response that lacks a
                    // list still triggers the one-time reflection.
                    localConstructor = SearchResponseEventContext.class.getDeclaredConstructor(List.class, List.class, String.class, String.class, Map.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                }
                if (list == null) {
                    throw Util.missingProperty("eventsBefore", "events_before", reader);
                }
                if (afterList == null) {
                    throw Util.missingProperty("eventsAfter", "events_after", reader);
                }
                // Passing the mask lets absent optional parameters take their declared defaults.
                // null fills the trailing marker parameter.
                searchResponseEventContext = localConstructor.newInstance(list, afterList, string, endString, Map, mask, null);
            }
            return searchResponseEventContext;
        } catch (Throwable throwable) {
            // JsonDataException from the null and missing checks passes through unchanged, as do
            // reflection errors.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, SearchResponseEventContext value_) throws IOException {
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("events_before");
        this.listOfEventAdapter.toJson(writer, value_.eventsBefore);
        writer.name("events_after");
        this.listOfEventAdapter.toJson(writer, value_.eventsAfter);
        writer.name("start");
        this.nullableStringAdapter.toJson(writer, value_.start);
        writer.name("end");
        this.nullableStringAdapter.toJson(writer, value_.end);
        writer.name("profile_info");
        this.nullableMapOfStringMapOfStringAnyAdapter.toJson(writer, value_.profileInfo);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(51);
        sb.append("GeneratedJsonAdapter(SearchResponseEventContext)");
        String string = sb.toString();
        return string;
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
