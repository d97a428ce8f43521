/*
 * Converts EditCommentBody to and from a JSON object with a single required text key, using one
 * String adapter taken from Moshi at construction. Reading skips unknown keys and reports a
 * missing or null text as a JsonDataException. Writing emits the text key and closes the object.
 */
package de.miritra.mapp.newscomments;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class EditCommentBodyJsonAdapter extends JsonAdapter {

    public final JsonReader.Options options;

    public final JsonAdapter<String> textAdapter;

    public EditCommentBodyJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("text");
        this.textAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "text");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String text = null;

        while (reader.hasNext()) {
            // text is the only entry in options, so it gets index 0; every other key gives -1 and
            // is skipped together with its value.
            switch (reader.selectName(this.options)) {
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                    break;
                }
                case 0: {
                    // If text appears twice, the later value wins. Case 0 is the last case, so
                    // control leaves the switch whether or not a break follows.
                    text = this.textAdapter.fromJson(reader);
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader);
                    }
                }
            }
        }

        reader.endObject();
        // Reached only when the object had no text key at all, because a JSON null was already
        // rejected inside the loop.
        if (text == null) {
            throw Util.missingProperty("text", "text", reader);
        } else {
            return new EditCommentBody(text);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // A null value passes the cast and reaches requireNonNull, which throws
        // NullPointerException; a value of another type fails the cast first.
        EditCommentBody body = (EditCommentBody) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(body, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("text");
        this.textAdapter.toJson(writer, body.text);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(EditCommentBody)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(EditCommentBody)";
    }

}
