/*
 * Converts Booking to and from a JSON object with the keys timestamp, in, break, breakComment and
 * breakInterval. Reading walks the object key by key, matching names through the options table,
 * and keeps the last value seen for each key. It checks the three required values only after the
 * object is closed. Writing emits the fields in a fixed order through per-type adapters fetched
 * once from Moshi in the constructor, and one boolean adapter serves both in and break.
 */
package de.miritra.mapp.timetrack;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import chat.profile.JsonWriterUtil;

import timetrack.JsonWriteHelper;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class BookingJsonAdapter extends JsonAdapter {
    /**
     * selectName returns indices 0 to 4 in this order, so the switch cases in fromJson must stay
     * in step with it.
     */
    public final JsonReader.Options options =
            JsonReader.Options.of("timestamp", "in", "break", "breakComment", "breakInterval");

    public final JsonAdapter<Long> timestampAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;
    public final JsonAdapter<String> breakCommentAdapter;
    public final JsonAdapter<Integer> breakIntervalAdapter;

    public BookingJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        timestampAdapter = moshi.adapter(long.class, EmptySet.INSTANCE, "timestamp");
        booleanAdapter = moshi.adapter(boolean.class, EmptySet.INSTANCE, "status");
        breakCommentAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "breakComment");
        breakIntervalAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "breakInterval");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        Long timestamp = null;
        Boolean status = null;
        Boolean pause = null;
        String breakComment = null;
        Integer breakInterval = null;

        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                // An unknown key is skipped together with its whole value, so extra fields sent by
                // the other side do not fail parsing.
                case -1:
                reader.skipName();
                reader.skipValue();
                break;

                case 0:
                // An explicit JSON null for a required key fails here at once with unexpectedNull.
                // An absent key is caught only after endObject, by missingProperty.
                timestamp = timestampAdapter.fromJson(reader);
                if (timestamp == null) {
                    throw Util.unexpectedNull("timestamp", "timestamp", reader);
                }
                break;

                case 1:
                status = booleanAdapter.fromJson(reader);
                if (status == null) {
                    throw Util.unexpectedNull("status", "in", reader);
                }
                break;

                case 2:
                pause = booleanAdapter.fromJson(reader);
                if (pause == null) {
                    throw Util.unexpectedNull("pause", "break", reader);
                }
                break;

                // The optional keys accept null, and a repeated key overwrites the value read
                // earlier.
                case 3:
                breakComment = breakCommentAdapter.fromJson(reader);
                break;

                case 4:
                breakInterval = breakIntervalAdapter.fromJson(reader);
            }
        }

        reader.endObject();

        // The checks run in the order timestamp, in, break, and the first absent key is reported.
        // For an object holding only timestamp 5 and in true, the error names break.
        if (timestamp == null) {
            throw Util.missingProperty("timestamp", "timestamp", reader);
        }

        long longTimestamp = (long) timestamp.longValue();

        if (status == null) {
            throw Util.missingProperty("status", "in", reader);
        }

        boolean booleanStatus = (boolean) status;

        if (pause == null) {
            throw Util.missingProperty("pause", "break", reader);
        }

        boolean booleanPause = (boolean) pause;

        return new Booking(longTimestamp, booleanStatus, booleanPause, breakComment, breakInterval);
    }

    @Override
    public void toJson(JsonWriter writer, Object booking) throws IOException {
        Booking value_ = (Booking) booking;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null Booking is rejected here with NullPointerException; callers that need null output
        // must wrap this adapter in nullSafe().
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();

        writer.name("timestamp");
        // From here up to the breakComment value, the keys in, break and breakComment are passed
        // to the helper calls rather than written with writer.name. The key each value is written
        // under therefore depends on those helpers.
        JsonWriteHelper.writeLongAndString(value_.timestamp, timestampAdapter, writer, "in");

        boolean valueStatus = value_.status;
        JsonWriterUtil.writeProfileField(valueStatus, booleanAdapter, writer, "break");
        boolean valuePause = value_.pause;
        JsonWriterUtil.writeProfileField(valuePause, booleanAdapter, writer, "breakComment");

        breakCommentAdapter.toJson(writer, value_.breakComment);
        writer.name("breakInterval");
        breakIntervalAdapter.toJson(writer, value_.breakInterval);

        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Booking)";
    }
}
