/*
 * Writes a long through the given Moshi adapter, then writes the name of the next JSON property.
 */
package timetrack;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class JsonWriteHelper {
   public static void writeLongAndString(long value, JsonAdapter adapter, JsonWriter writer, String text) throws IOException {
      adapter.toJson(writer, value);
      writer.name(text);
   }
}
