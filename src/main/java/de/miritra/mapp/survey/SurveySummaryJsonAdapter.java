/*
 * Converts survey summaries between JSON objects with the keys id, name and totalResults and
 * SurveySummary instances. Each value is delegated to a Moshi adapter for UUID, String or int.
 * Reading accepts the keys in any order, skips unknown ones and requires all three keys with
 * non-null values. Writing emits them in that fixed order.
 */
package de.miritra.mapp.survey;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Objects;
import java.util.UUID;

import kotlin.collections.EmptySet;

/**
 * JSON adapter for {@link SurveySummary} objects.
 */
public final class SurveySummaryJsonAdapter extends JsonAdapter {
    // Options for deserialization
    public final JsonReader.Options options = JsonReader.Options.of("id", "name", "totalResults");
    // Adapters for properties
    public final JsonAdapter<UUID> idAdapter;
    public final JsonAdapter<String> nameAdapter;
    public final JsonAdapter<Integer> totalResultsAdapter;

    /**
     * totalResults is looked up for the primitive int type but held as JsonAdapter<Integer>, so
     * reading yields a boxed value that fromJson unboxes when it builds the summary.
     */
    public SurveySummaryJsonAdapter(final Moshi moshi) {
        this.idAdapter = moshi.adapter(UUID.class, EmptySet.INSTANCE, "id");
        this.nameAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "name");
        this.totalResultsAdapter = moshi.adapter(int.class, EmptySet.INSTANCE, "totalResults");
    }

    @Override
    public Object fromJson(final JsonReader reader) throws IOException {
        UUID id = null;
        String name = null;
        // Null means the key has not been seen yet. After the loop, a remaining null marks a
        // missing key.
        Integer totalResults = null;
        reader.beginObject();
        while (reader.hasNext()) {
            // selectName maps id to 0, name to 1, totalResults to 2 and any other key to -1.
            switch (reader.selectName(this.options)) {
                // Id
                case 0:
                    id = this.idAdapter.fromJson(reader);
                    if (id == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                // Name
                case 1:
                    name = this.nameAdapter.fromJson(reader);
                    if (name == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("name", "name", reader);
                    }
                    break;
                // totalResults
                case 2:
                    totalResults = this.totalResultsAdapter.fromJson(reader);
                    if (totalResults == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("totalResults", "totalResults", reader);
                    }
                    break;
                // No match, skip
                case -1:
                    // Skipping both the name and the value, including nested content, keeps the
                    // reader positioned at the next key. For example,
                    // {"id":..,"extra":[1,2],"name":..} still reads name.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        if (id == null) {
            throw com.squareup.moshi.internal.Util.missingProperty("id", "id", reader);
        }
        if (name == null) {
            throw com.squareup.moshi.internal.Util.missingProperty("name", "name", reader);
        }
        if (totalResults == null) {
            throw com.squareup.moshi.internal.Util.missingProperty("totalResults", "totalResults", reader);
        }
        // totalResults is known to be non-null here, so auto-unboxing it to the int parameter
        // cannot throw.
        return new SurveySummary(id, name, totalResults);
    }

    @Override
    public void toJson(final JsonWriter writer, final Object object) throws IOException {
        SurveySummary value = (SurveySummary) object;
        // The cast passes null through, so this check is what rejects it, with a hint to use
        // nullSafe().
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        this.idAdapter.toJson(writer, value.id);
        writer.name("name");
        this.nameAdapter.toJson(writer, value.name);
        writer.name("totalResults");
        this.totalResultsAdapter.toJson(writer, value.totalResults);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(SurveySummary)";
    }
}
