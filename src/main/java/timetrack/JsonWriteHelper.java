package timetrack;

import com.squareup.moshi.q_2;
import com.squareup.moshi.x_2;

import java.io.IOException;

public final class JsonWriteHelper {
   /**
    * Calls adapter with value first, then passes text to writer.
    */
   public static void writeLongAndString(long value, q_2 adapter, x_2 writer, String text) throws IOException {
      adapter.h(writer, value);
      writer.E(text);
   }
}
