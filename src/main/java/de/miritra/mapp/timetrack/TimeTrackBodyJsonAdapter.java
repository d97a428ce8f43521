/*
 * Reads and writes TimeTrackBody as a JSON object with a single bookings key. The list work is
 * delegated to the List<Booking> adapter that Moshi resolves in the constructor, and that adapter
 * handles each entry as a Booking. This class handles only the surrounding object. It skips
 * unknown keys and requires bookings to be present and non-null.
 */
package de.miritra.mapp.timetrack;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class TimeTrackBodyJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options = JsonReader.Options.of("bookings");
    public final JsonAdapter<List<Booking>> bookingsAdapter;

    public TimeTrackBodyJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Types.newParameterizedType keeps the element type, so Moshi can pick the Booking adapter
        // for each list item instead of a raw list adapter.
        bookingsAdapter = moshi.adapter(
                Types.newParameterizedType(List.class, Booking.class), EmptySet.INSTANCE, "bookings"
        );
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        List<Booking> bookings = null;

        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
            case -1:
                reader.skipName();
                reader.skipValue();
                break;

            case 0:
                // An explicit null list fails at once and an absent key fails after endObject,
                // while an empty array is accepted as an empty list.
                bookings = bookingsAdapter.fromJson(reader);
                if (bookings == null) {
                    throw Util.unexpectedNull("bookings", "bookings", reader);
                }
                break;
            }
        }

        reader.endObject();

        if (bookings == null) {
            throw Util.missingProperty("bookings", "bookings", reader);
        }

        return new TimeTrackBody(bookings);
    }

    @Override
    public void toJson(JsonWriter writer, Object timeTrackBody) throws IOException {
        TimeTrackBody value_ = (TimeTrackBody) timeTrackBody;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null bodies are rejected here; wrap this adapter with nullSafe() for nullable output.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();

        writer.name("bookings");
        bookingsAdapter.toJson(writer, value_.bookings);

        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(TimeTrackBody)";
    }
}
