package chat.profile;

import com.squareup.moshi.q_2;
import com.squareup.moshi.x_2;

import java.io.IOException;

public final class JsonWriterUtil {
    /**
     * The adapter writes value first; only then is name passed to writer.E.
     */
    public static void writeProfileField(boolean value, q_2 adapter, x_2 writer, String name) throws IOException {
        adapter.h(writer, value);
        writer.E(name);
    }
}
