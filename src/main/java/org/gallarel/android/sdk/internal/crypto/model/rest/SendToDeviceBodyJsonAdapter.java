/*
 * Reads and writes SendToDeviceBody as a JSON object with a single messages key. The nested map
 * goes to a Moshi adapter for a map from strings to maps from strings to objects. Unlike the other
 * adapters here it keeps no mask and no reflective constructor, and it always calls the model's
 * one-argument constructor.
 */
package org.gallarel.android.sdk.internal.crypto.model.rest;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.EmptySet;

/**
 * An adapter {@link JsonAdapter} for {@link SendToDeviceBody}.
 */
@SuppressWarnings("all")
public final class SendToDeviceBodyJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options = JsonReader.Options.of("messages");

    public final JsonAdapter<Map<String, Map<String, Object>>> messagesAdapter;

    public SendToDeviceBodyJsonAdapter(Moshi moshi) {
        super();
        this.messagesAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, Types.newParameterizedType(Map.class,
                String.class, Object.class)), EmptySet.INSTANCE, "messages");
    }

    @Override
    public void toJson(JsonWriter writer, Object o) throws IOException {
        SendToDeviceBody value = (SendToDeviceBody) o;
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("messages");
        this.messagesAdapter.toJson(writer, value.messages);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(SendToDeviceBody)";
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        Map map = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // Unknown keys are dropped along with their values.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                map = this.messagesAdapter.fromJson(reader);
            }
        }
        reader.endObject();
        // If messages never appears, the body is built with a null map; if the key repeats, the
        // last value wins.
        return new SendToDeviceBody(map);
    }
}
