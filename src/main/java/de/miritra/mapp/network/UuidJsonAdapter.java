/*
 * Moshi calls fromJson and toJson to turn each UUID field into its canonical string form and back.
 */
package de.miritra.mapp.network;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.util.UUID;

/** Reads and writes a UUID as its string form, as the server sends ids. */
public final class UuidJsonAdapter extends JsonAdapter<UUID> {
    @Override
    public UUID fromJson(JsonReader reader) throws IOException {
        // A JSON null makes nextString throw, and a string that is not a UUID makes
        // UUID.fromString throw an IllegalArgumentException.
        return UUID.fromString(reader.nextString());
    }

    @Override
    public void toJson(JsonWriter writer, UUID value) throws IOException {
        writer.value(value.toString());
    }
}
