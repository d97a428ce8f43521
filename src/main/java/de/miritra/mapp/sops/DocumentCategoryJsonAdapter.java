/*
 * Converts DocumentCategory to and from JSON objects with the keys id, name and parent. Reading
 * matches each key against a fixed Options table and skips unknown keys. Required fields are
 * checked only after the object is closed. Writing emits all three keys in order. The delegate
 * adapters for UUID and String come from the Moshi instance passed to the constructor.
 */
package de.miritra.mapp.sops;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Objects;
import java.util.UUID;

import kotlin.collections.EmptySet;

public final class DocumentCategoryJsonAdapter extends JsonAdapter {
    /**
     * The positions 0, 1 and 2 in this table are the switch cases in fromJson, so reordering names
     * breaks the mapping.
     */
    public final JsonReader.Options options = JsonReader.Options.of("id", "name", "parent");
    public final JsonAdapter<UUID> idAdapter;
    public final JsonAdapter<String> nameAdapter;
    public final JsonAdapter<UUID> parentIdAdapter;

    public DocumentCategoryJsonAdapter(Moshi moshi) {
        super();
        EmptySet set = EmptySet.INSTANCE;
        idAdapter = moshi.adapter(UUID.class, set, "id");
        nameAdapter = moshi.adapter(String.class, set, "name");
        // The "parentId" string only labels the delegate adapter; the JSON key stays "parent".
        parentIdAdapter = moshi.adapter(UUID.class, set, "parentId");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        UUID id = null;
        String name = null;
        UUID parentId = null;
        // If a key repeats, the later value wins, because each case overwrites its local.
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    // Unknown name, skip it.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    id = idAdapter.fromJson(reader);
                    // An explicit null fails here as unexpected null, while an absent key fails
                    // after endObject as missing. For example, {"name":"A"} fails on the missing
                    // id check.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 1:
                    name = nameAdapter.fromJson(reader);
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader);
                    }
                    break;
                case 2:
                    // A null or absent parent both leave parentId null, which is allowed.
                    parentId = parentIdAdapter.fromJson(reader);
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader);
        }
        return new DocumentCategory(id, name, parentId);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        DocumentCategory category = (DocumentCategory) value;
        // A null value throws here instead of writing JSON null.
        Objects.requireNonNull(category, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        idAdapter.toJson(writer, category.id);
        writer.name("name");
        nameAdapter.toJson(writer, category.name);
        // The "parent" key is always written, even when parentId is null.
        writer.name("parent");
        parentIdAdapter.toJson(writer, category.parentId);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(DocumentCategory)";
    }
}
