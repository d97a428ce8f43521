/*
 * Writes an int through the adapter, then closes a JSON object the caller must already have
 * opened.
 */
package app.survey;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class JsonIntWriter {
    public static void writeInt(int i, JsonAdapter jsonAdapter, JsonWriter jsonWriter) throws IOException {
        jsonAdapter.toJson(jsonWriter, i);
        jsonWriter.endObject();
    }
}
