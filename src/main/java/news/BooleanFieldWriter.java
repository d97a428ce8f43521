/*
 * A static helper that ends a JSON object with a boolean value; the writer must be inside an
 * object with the field's name already written.
 */
package news;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class BooleanFieldWriter {
    /**
     * Writes value through the adapter and then closes the object, so it serves for the last field
     * of an object whose name is already written.
     */
    public static void write(boolean value, JsonAdapter<Boolean> adapter, JsonWriter writer) throws IOException {
        adapter.toJson(writer, value);
        writer.endObject();
    }
}
