/*
 * Writes value through the Moshi adapter, then emits the next property name, so calls chain field
 * by field.
 */
package app.ixrotor;

import java.io.IOException;

public final class JsonWriterHelper {
    public static void writeFields(int value, com.squareup.moshi.JsonAdapter adapter, com.squareup.moshi.JsonWriter writer, String text) throws IOException {
        adapter.toJson(writer, value);
        writer.name(text);
    }
}
