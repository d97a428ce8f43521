package app.ixrotor;

import java.io.IOException;

public final class JsonWriterHelper {
    /**
     * Calls adapter.h before writer.E; an IOException from either propagates.
     */
    public static void writeFields(int value, com.squareup.moshi.q_2 adapter, com.squareup.moshi.x_2 writer, String text) throws IOException {
        adapter.h(writer, value);
        writer.E(text);
    }
}
