/*
 * Reads and writes CreateCommentBody as a JSON object with the keys news, text and reply. fromJson
 * stores each key in a local as it appears, in any order. Only after the object closes does it
 * check that news and text were present, and then it calls the constructor. toJson writes all
 * three keys in a fixed order. The three field adapters are fetched from the Moshi instance once,
 * in the constructor, and reused on every call.
 */
package de.miritra.mapp.newscomments;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Objects;
import java.util.UUID;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class CreateCommentBodyJsonAdapter extends JsonAdapter {

    public final JsonReader.Options options;

    public final JsonAdapter<UUID> newsAdapter;

    public final JsonAdapter<String> textAdapter;

    public final JsonAdapter<UUID> replyAdapter;

    public CreateCommentBodyJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The order of these names fixes the index selectName returns: news 0, text 1, reply 2.
        // The case labels in fromJson depend on this order.
        this.options = JsonReader.Options.of("news", "text", "reply");
        // No qualifier annotations are requested, so Moshi supplies whatever plain adapter is
        // registered for each type.
        EmptySet set = EmptySet.INSTANCE;
        this.newsAdapter = moshi.adapter(UUID.class, set, "news");
        this.textAdapter = moshi.adapter(String.class, set, "text");
        this.replyAdapter = moshi.adapter(UUID.class, set, "reply");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        UUID news = null;
        String text = null;
        UUID reply = null;

        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options. That key and its whole value are
            // skipped, so extra keys are ignored instead of failing the read.
            switch (reader.selectName(this.options)) {
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                    break;
                }
                case 0: {
                    // A repeated key overwrites the earlier value. An explicit JSON null for news
                    // or text fails at once with a JsonDataException, while an absent key fails
                    // only after the object ends.
                    news = this.newsAdapter.fromJson(reader);
                    if (news == null) {
                        throw Util.unexpectedNull("news", "news", reader);
                    }
                    break;
                }
                case 1: {
                    text = this.textAdapter.fromJson(reader);
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader);
                    }
                    break;
                }
                case 2: {
                    // reply has no null check, so an absent key and a JSON null both leave it
                    // null.
                    reply = this.replyAdapter.fromJson(reader);
                }
            }
        }

        reader.endObject();
        // The checks run in field order, so an object missing both news and text reports news.
        if (news == null) {
            throw Util.missingProperty("news", "news", reader);
        } else if (text == null) {
            throw Util.missingProperty("text", "text", reader);
        } else {
            return new CreateCommentBody(news, text, reply);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // The cast runs before the null check. A null value passes the cast and is then rejected
        // by requireNonNull, while a value of another type throws ClassCastException.
        CreateCommentBody body = (CreateCommentBody) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(body, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("news");
        this.newsAdapter.toJson(writer, body.news);
        writer.name("text");
        this.textAdapter.toJson(writer, body.text);
        // reply is written on every call, even when null; what appears for null depends on
        // replyAdapter.
        writer.name("reply");
        this.replyAdapter.toJson(writer, body.reply);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(CreateCommentBody)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(CreateCommentBody)";
    }

}
