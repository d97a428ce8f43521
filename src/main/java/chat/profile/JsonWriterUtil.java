/*
 * Writes a boolean through a Moshi adapter and then writes a name to the same writer, so the value
 * comes before the name.
 */
package chat.profile;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class JsonWriterUtil {
    public static void writeProfileField(boolean value, JsonAdapter adapter, JsonWriter writer, String name) throws IOException {
        adapter.toJson(writer, value);
        writer.name(name);
    }
}
