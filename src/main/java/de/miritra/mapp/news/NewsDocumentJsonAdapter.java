/*
 * Moshi adapter that reads and writes NewsDocument as a JSON object with nine keys. fromJson
 * collects each known key into a local in any order and skips unknown keys. It then checks the
 * required fields in declaration order and calls the constructor directly; createAt and updatedAt
 * are the only keys that may be null or absent. toJson writes the keys in the same fixed order and
 * rejects a null document.
 */
package de.miritra.mapp.news;

import app.ixrotor.JsonWriterHelper;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Date;
import java.util.Set;
import java.util.UUID;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

public final class NewsDocumentJsonAdapter extends JsonAdapter<NewsDocument> {
    public final JsonReader.Options options;
    public final JsonAdapter<UUID> uuidAdapter;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<Date> dateAdapter;

    public NewsDocumentJsonAdapter(Moshi moshi) {
        super();
        // Each name's index is the case number selectName returns in fromJson, so reordering here
        // requires renumbering those cases.
        this.options = JsonReader.Options.of("id", "newsId", "originalName", "name", "size", "mimeType", "createAt", "updatedAt", "download");
        Set types = EmptySet.INSTANCE;
        this.uuidAdapter = moshi.adapter(UUID.class, types, "id");
        // One String adapter serves all four string fields, and one UUID adapter serves both id
        // and newsId.
        this.stringAdapter = moshi.adapter(String.class, types, "originalName");
        this.intAdapter = moshi.adapter(Integer.TYPE, types, "size");
        this.dateAdapter = moshi.adapter(Date.class, types, "createAt");
    }

    @Override
    public NewsDocument fromJson(JsonReader reader) throws IOException {
        // A null local means the key was not seen; a repeated key overwrites the earlier value, so
        // the last occurrence wins.
        UUID id = null;
        UUID newsId = null;
        String originalName = null;
        String  name = null;
        Integer size = null;
        String mimeType = null;
        Date createAt = null;
        Date updatedAt = null;
        String download = null;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // -1 means an unknown name; the name and its value are skipped, so extra fields do
                // not break parsing.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    id = this.uuidAdapter.fromJson(reader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 1:
                    newsId = this.uuidAdapter.fromJson(reader);
                    if (newsId == null) {
                        throw Util.unexpectedNull("newsId", "newsId", reader);
                    }
                    break;
                case 2:
                    originalName = this.stringAdapter.fromJson(reader);
                    if (originalName == null) {
                        throw Util.unexpectedNull("originalName", "originalName", reader);
                    }
                    break;
                case 3:
                    name = this.stringAdapter.fromJson(reader);
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader);
                    }
                    break;
                case 4:
                    size = this.intAdapter.fromJson(reader);
                    if (size == null) {
                        throw Util.unexpectedNull("size", "size", reader);
                    }
                    break;
                case 5:
                    mimeType = this.stringAdapter.fromJson(reader);
                    if (mimeType == null) {
                        throw Util.unexpectedNull("mimeType", "mimeType", reader);
                    }
                    break;
                // Neither date has a null check: {"createAt":null} and an absent createAt both
                // leave the field null.
                case 6:
                    createAt = this.dateAdapter.fromJson(reader);
                    break;
                case 7:
                    updatedAt = this.dateAdapter.fromJson(reader);
                    break;
                case 8:
                    download = this.stringAdapter.fromJson(reader);
                    if (download == null) {
                        throw Util.unexpectedNull("download", "download", reader);
                    }
            }
        }

        reader.endObject();

        // Checked after the object closes, in declaration order, so the error names the first
        // absent field, e.g. missing both size and download reports size.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        } else if (newsId == null) {
            throw Util.missingProperty("newsId", "newsId", reader);
        } else if (originalName == null) {
            throw Util.missingProperty("originalName", "originalName", reader);
        } else if (name == null) {
            throw Util.missingProperty("name", "name", reader);
        } else if (size == null) {
            throw Util.missingProperty("size", "size", reader);
        } else {
            // Unboxed only after the null check above, so this cannot throw.
            int sizeValue = size;
            if (mimeType == null) {
                throw Util.missingProperty("mimeType", "mimeType", reader);
            } else if (download == null) {
                throw Util.missingProperty("download", "download", reader);
            } else {
                return new NewsDocument(id, newsId, originalName, name, sizeValue, mimeType, createAt, updatedAt, download);
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, NewsDocument value_) throws IOException {
        // A null document is rejected; a caller that needs nulls must use the nullSafe wrapper
        // named in the message.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("id");
            uuidAdapter.toJson(writer, value_.getId());
            writer.name("newsId");
            uuidAdapter.toJson(writer, value_.newsId);
            writer.name("originalName");
            stringAdapter.toJson(writer, value_.originalName);
            writer.name("name");
            stringAdapter.toJson(writer, value_.name);
            writer.name("size");
            // The size and its adapter go to the helper together with the next key, mimeType,
            // which is not written separately here; the mimeType value is written directly after.
            JsonWriterHelper.writeFields(value_.size, intAdapter, writer, "mimeType");
            stringAdapter.toJson(writer, value_.mimeType);
            writer.name("createAt");
            // Null dates are passed to the Date adapter as they are; how a null is emitted depends
            // on that adapter and the writer's null settings.
            dateAdapter.toJson(writer, value_.createAt);
            writer.name("updatedAt");
            dateAdapter.toJson(writer, value_.updatedAt);
            writer.name("download");
            stringAdapter.toJson(writer, value_.download);
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(NewsDocument)";
    }
}
