/*
 * Moshi adapter that maps an ErrorResponseBody to and from a JSON object with the keys statusCode
 * and message. Reading accepts the keys in any order, ignores unknown ones and fails when either
 * key is absent or null. Writing emits both keys and rejects a null body.
 */
package de.miritra.mapp.network;

import app.ixrotor.JsonWriterHelper;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Set;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

public final class ErrorResponseBodyJsonAdapter extends JsonAdapter<ErrorResponseBody> {
    public final JsonReader.Options options;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<String> stringAdapter;

    public ErrorResponseBodyJsonAdapter(Moshi moshi) {
        super();
        // The position of each name here is the value selectName returns, so it must match the
        // case numbers in fromJson.
        this.options = JsonReader.Options.of("statusCode", "message");
        Set types = EmptySet.INSTANCE;
        this.intAdapter = moshi.adapter(Integer.TYPE, types, "statusCode");
        this.stringAdapter = moshi.adapter(String.class, types, "message");
    }

    @Override
    public void toJson(JsonWriter writer, ErrorResponseBody value_) throws IOException {
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("statusCode");
            // The next key, message, is handed to the helper rather than written here; the message
            // value is written directly after.
            JsonWriterHelper.writeFields(value_.statusCode, this.intAdapter, writer, "message");
            this.stringAdapter.toJson(writer, value_.message);
            writer.endObject();
        }
    }

    @Override
    public ErrorResponseBody fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Both start as null, meaning not seen yet; a key repeated in the input overwrites the
        // earlier value, so the last occurrence wins.
        Integer statusCode = null;
        String message = null;

        while (reader.hasNext()) {

            switch (reader.selectName(this.options)) {
                // Unknown keys are skipped along with their values, e.g.
                // {"statusCode":404,"extra":1,"message":"x"} still parses.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    statusCode = this.intAdapter.fromJson(reader);
                    // An explicit JSON null is rejected here, separately from a missing key, which
                    // is only detected after the loop.
                    if (statusCode == null) {
                        throw Util.unexpectedNull("statusCode", "statusCode", reader);
                    }
                    break;
                case 1:
                    message = this.stringAdapter.fromJson(reader);
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader);
                    }
            }
        }
        reader.endObject();
        if (statusCode == null) {
            throw Util.missingProperty("statusCode", "statusCode", reader);
        }
        int statusCodeValue = statusCode;
        if (message == null) {
            throw Util.missingProperty("message", "message", reader);
        }
        return new ErrorResponseBody(statusCodeValue, message);
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ErrorResponseBody)";
    }
}
