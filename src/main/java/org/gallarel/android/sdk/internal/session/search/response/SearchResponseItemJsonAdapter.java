/*
 * Converts between SearchResponseItem and a JSON object whose "result" key holds the Event,
 * alongside the optional keys "rank" and "context". The event is required. rank and context are
 * nullable, and their absence is tracked as mask bits so that the Kotlin default-parameter
 * constructor can supply defaults; that constructor is found by reflection once and cached.
 * context is parsed by the adapter Moshi supplies for SearchResponseEventContext, so errors from
 * the nested parse propagate out of fromJson. toJson writes rank, result and context in that
 * order.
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

import org.gallarel.android.sdk.api.session.events.model.Event;

public final class SearchResponseItemJsonAdapter extends JsonAdapter<SearchResponseItem> {
    public volatile Constructor<SearchResponseItem> constructorRef;
    /**
     * selectName returns 0 for rank, 1 for result and 2 for context.
     */
    public final JsonReader.Options options = JsonReader.Options.of("rank", "result", "context");
    public final JsonAdapter<Event> eventAdapter;
    public final JsonAdapter<Double> nullableDoubleAdapter;
    public final JsonAdapter<SearchResponseEventContext> nullableSearchResponseEventContextAdapter;
    public SearchResponseItemJsonAdapter(Moshi moshi) {
        EmptySet set = EmptySet.INSTANCE;
        JsonAdapter<Double> jsonAdapter = moshi.adapter(Double.class, set, "rank");
        this.nullableDoubleAdapter = jsonAdapter;
        // The JSON key "result" maps to the property named event, which is why the error messages
        // name both.
        JsonAdapter<Event> eventJsonAdapter = moshi.adapter(Event.class, set, "event");
        this.eventAdapter = eventJsonAdapter;
        JsonAdapter<SearchResponseEventContext> contextAdapter = moshi.adapter(SearchResponseEventContext.class, set, "context");
        this.nullableSearchResponseEventContextAdapter = contextAdapter;
    }

    @Override
    public SearchResponseItem fromJson(JsonReader reader) throws IOException {
        try {
            SearchResponseItem searchResponseItem;
            reader.beginObject();
            SearchResponseEventContext searchResponseEventContext = null;
            // A bit stays set for every optional property that is absent from the JSON
            int mask = -1;
            Event event = null;
            Double rank = null;
            while (reader.hasNext()) {
                int index = reader.selectName(options);
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index != 0) {
                    if (index == 1) {
                        Event parsedEvent = this.eventAdapter.fromJson(reader);
                        // An explicit null for result is rejected at once. An absent result is
                        // reported only after the object closes.
                        if (parsedEvent == null) {
                            throw Util.unexpectedNull("event", "result", reader);
                        }
                        event = parsedEvent;
                    } else if (index == 2) {
                        searchResponseEventContext = this.nullableSearchResponseEventContextAdapter.fromJson(reader);
                        // context clears bit 2 and rank clears bit 0. Bit 1, which belongs to the
                        // required event, is never cleared.
                        mask &= -5;
                    }
                } else {
                    rank = this.nullableDoubleAdapter.fromJson(reader);
                    mask &= -2;
                }
            }
            reader.endObject();
            // Clearing bits 0 and 2 from -1 gives -1 - 1 - 4 = -6, reached only when both rank and
            // context appeared, even as JSON null. With only rank present the mask is -2 and the
            // reflective constructor runs instead.
            if (mask == -6) {
                if (event == null) {
                    throw Util.missingProperty("event", "result", reader);
                }
                searchResponseItem = new SearchResponseItem(rank, event, searchResponseEventContext);
            } else {
                Constructor<SearchResponseItem> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    // The parameter list mirrors the plain constructor, followed by the int mask
                    // and the marker type.
                    localConstructor = SearchResponseItem.class.getDeclaredConstructor(Double.class, Event.class, SearchResponseEventContext.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                }
                if (event == null) {
                    throw Util.missingProperty("event", "result", reader);
                }
                // null is passed for the marker parameter that follows the mask.
                searchResponseItem = localConstructor.newInstance(rank, event, searchResponseEventContext, mask, null);
            }
            return searchResponseItem;
        } catch (Throwable throwable) {
            // JsonDataException from the null and missing checks passes through unchanged.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, SearchResponseItem value_) throws IOException {
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("rank");
        this.nullableDoubleAdapter.toJson(writer, value_.rank);
        writer.name("result");
        this.eventAdapter.toJson(writer, value_.event);
        writer.name("context");
        this.nullableSearchResponseEventContextAdapter.toJson(writer, value_.context);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(39);
        sb.append("GeneratedJsonAdapter(SearchResponseItem)");
        String string = sb.toString();
        return string;
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
