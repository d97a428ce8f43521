/*
 * Converts Document to and from JSON objects with seven keys. All seven are required and non-null.
 * "category" maps to categoryId and "fileExtension" to extension. Reading collects values into
 * locals that start as null, meaning not seen, skips unknown keys, and validates only after the
 * object is closed. Writing emits all seven keys in a fixed order. Three delegate adapters from
 * the constructor's Moshi instance serve every field.
 */
package de.miritra.mapp.sops;

import app.ixrotor.JsonWriterHelper;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Objects;
import java.util.UUID;

import kotlin.collections.EmptySet;

public final class DocumentJsonAdapter extends JsonAdapter {
    /**
     * Position in this table equals the switch case number, from 0 for id to 6 for download; the
     * names must stay in step with the cases.
     */
    public final JsonReader.Options options = JsonReader.Options.of("id", "name", "size", "category", "mimeType",
            "fileExtension", "download");
    public final JsonAdapter<UUID> idAdapter;
    /**
     * This single String delegate serves name, mimeType, extension and download, and idAdapter
     * also reads and writes the category id.
     */
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Integer> sizeAdapter;

    public DocumentJsonAdapter(Moshi moshi) {
        super();
        EmptySet set = EmptySet.INSTANCE;
        idAdapter = moshi.adapter(UUID.class, set, "id");
        stringAdapter = moshi.adapter(String.class, set, "name");
        // The delegate is requested for int, but its values land in a boxed Integer so that null
        // can mark size as not yet seen.
        sizeAdapter = moshi.adapter(int.class, set, "size");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Each local stays null until its key is read, and that null is what the missing-property
        // checks after endObject test for.
        Integer size = null;
        UUID id = null;
        String name = null;
        UUID categoryId = null;
        String mimeType = null;
        String extension = null;
        String download = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    // Unknown name, skip it.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // For each field, an explicit JSON null fails immediately as unexpected null,
                    // while an absent key is reported later as missing.
                    id = idAdapter.fromJson(reader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 1:
                    name = stringAdapter.fromJson(reader);
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader);
                    }
                    break;
                case 2:
                    size = sizeAdapter.fromJson(reader);
                    if (size == null) {
                        throw Util.unexpectedNull("size", "size", reader);
                    }
                    break;
                case 3:
                    // The category id reuses the UUID delegate; the error names both the Java name
                    // categoryId and the JSON key "category".
                    categoryId = idAdapter.fromJson(reader);
                    if (categoryId == null) {
                        throw Util.unexpectedNull("categoryId", "category", reader);
                    }
                    break;
                case 4:
                    mimeType = stringAdapter.fromJson(reader);
                    if (mimeType == null) {
                        throw Util.unexpectedNull("mimeType", "mimeType", reader);
                    }
                    break;
                case 5:
                    extension = stringAdapter.fromJson(reader);
                    if (extension == null) {
                        throw Util.unexpectedNull("extension", "fileExtension", reader);
                    }
                    break;
                case 6:
                    download = stringAdapter.fromJson(reader);
                    if (download == null) {
                        throw Util.unexpectedNull("download", "download", reader);
                    }
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        // The checks run in a fixed order, so only the first absent field is reported. For
        // example, {"id":"...","size":3} fails on name even though four more keys are missing.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader);
        }
        if (size == null) {
            throw Util.missingProperty("size", "size", reader);
        }
        // Unboxing is safe only after the null check just above it.
        int sizeValue = size;
        if (categoryId == null) {
            throw Util.missingProperty("categoryId", "category", reader);
        }
        if (mimeType == null) {
            throw Util.missingProperty("mimeType", "mimeType", reader);
        }
        if (extension == null) {
            throw Util.missingProperty("extension", "fileExtension", reader);
        }
        if (download == null) {
            throw Util.missingProperty("download", "download", reader);
        }
        return new Document(id, name, sizeValue, categoryId, mimeType, extension, download);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        Document document = (Document) value;
        // A null value throws here instead of writing JSON null.
        Objects.requireNonNull(document, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        idAdapter.toJson(writer, document.id);
        writer.name("name");
        stringAdapter.toJson(writer, document.name);
        writer.name("size");
        // Writes the size, then the "category" name
        JsonWriterHelper.writeFields(document.size, sizeAdapter, writer, "category");
        // This must directly follow the helper call, because the "category" name has already been
        // written and the writer expects its value next.
        idAdapter.toJson(writer, document.categoryId);
        writer.name("mimeType");
        stringAdapter.toJson(writer, document.mimeType);
        writer.name("fileExtension");
        stringAdapter.toJson(writer, document.extension);
        writer.name("download");
        stringAdapter.toJson(writer, document.download);
        // The keys are written in the same order as the Options table used for reading.
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Document)";
    }
}
