/*
 * Reads and writes NewsComment as a JSON object with ten keys. fromJson walks the object once and
 * stores each recognised key in a local, then checks the required fields in order after endObject
 * and calls the constructor. toJson emits the keys in a fixed order. Only six adapters are fetched
 * from Moshi, and fields of the same type share one: idAdapter serves id and newsId,
 * prohibitedContentAdapter serves both booleans, and replyUsernameAdapter serves all three
 * optional strings. Replacing one of those adapters therefore changes how several fields are read
 * and written.
 */
package de.miritra.mapp.newscomments;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import chat.profile.JsonWriterUtil;

import java.io.IOException;
import java.util.Date;
import java.util.Objects;
import java.util.UUID;

import kotlin.collections.EmptySet;

import news.BooleanFieldWriter;

import kotlin.jvm.internal.Intrinsics;

public final class NewsCommentJsonAdapter extends JsonAdapter {

    public final JsonReader.Options options;

    public final JsonAdapter<UUID> idAdapter;

    public final JsonAdapter<String> textAdapter;

    public final JsonAdapter<Boolean> prohibitedContentAdapter;

    public final JsonAdapter<Date> createdAtAdapter;

    public final JsonAdapter<UUID> replyOnAdapter;

    public final JsonAdapter<String> replyUsernameAdapter;

    public NewsCommentJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Each name's position here is the index selectName returns and the case label in
        // fromJson, from id at 0 to isOwner at 9. Reordering this list without updating the cases
        // would send values into the wrong locals.
        this.options = JsonReader.Options.of("id", "text", "prohibitedContent", "createdAt", "newsId", "replyOn", "replyUsername", "creatorName", "creatorAvatar", "isOwner");
        EmptySet set = EmptySet.INSTANCE;
        this.idAdapter = moshi.adapter(UUID.class, set, "id");
        this.textAdapter = moshi.adapter(String.class, set, "text");
        // This adapter is requested for the primitive boolean type, but its results are stored in
        // Boolean locals so that an absent key can stay null.
        this.prohibitedContentAdapter = moshi.adapter(boolean.class, set, "prohibitedContent");
        this.createdAtAdapter = moshi.adapter(Date.class, set, "createdAt");
        this.replyOnAdapter = moshi.adapter(UUID.class, set, "replyOn");
        this.replyUsernameAdapter = moshi.adapter(String.class, set, "replyUsername");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        UUID id = null;
        String text = null;
        // The booleans are boxed so that null can mean the key never appeared; the checks after
        // endObject rely on this.
        Boolean prohibitedContent = null;
        Date createdAt = null;
        UUID newsId = null;
        UUID replyOn = null;
        String replyUsername = null;
        String creatorName = null;
        String creatorAvatar = null;
        Boolean isOwner = null;

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Unknown keys and their values are skipped, so extra properties do not fail the
                // read.
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                    break;
                }
                case 0: {
                    id = this.idAdapter.fromJson(reader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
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
                    prohibitedContent = this.prohibitedContentAdapter.fromJson(reader);
                    if (prohibitedContent == null) {
                        throw Util.unexpectedNull("prohibitedContent", "prohibitedContent", reader);
                    }
                    break;
                }
                case 3: {
                    createdAt = this.createdAtAdapter.fromJson(reader);
                    if (createdAt == null) {
                        throw Util.unexpectedNull("createdAt", "createdAt", reader);
                    }
                    break;
                }
                case 4: {
                    // newsId is read with idAdapter, the same UUID adapter used for id.
                    newsId = this.idAdapter.fromJson(reader);
                    if (newsId == null) {
                        throw Util.unexpectedNull("newsId", "newsId", reader);
                    }
                    break;
                }
                case 5: {
                    // replyOn, replyUsername, creatorName and creatorAvatar have no null check, so
                    // an absent key and a JSON null both leave them null.
                    replyOn = this.replyOnAdapter.fromJson(reader);
                    break;
                }
                case 6: {
                    replyUsername = this.replyUsernameAdapter.fromJson(reader);
                    break;
                }
                case 7: {
                    // creatorName and creatorAvatar reuse the String adapter fetched for
                    // replyUsername.
                    creatorName = this.replyUsernameAdapter.fromJson(reader);
                    break;
                }
                case 8: {
                    creatorAvatar = this.replyUsernameAdapter.fromJson(reader);
                    break;
                }
                case 9: {
                    // isOwner is read with the same boolean adapter as prohibitedContent.
                    isOwner = this.prohibitedContentAdapter.fromJson(reader);
                    if (isOwner == null) {
                        throw Util.unexpectedNull("isOwner", "isOwner", reader);
                    }
                }
            }
        }

        reader.endObject();
        // The required fields are checked in a fixed order: id, text, prohibitedContent,
        // createdAt, newsId, isOwner. When several are missing, the first one in that order is
        // reported. The optional fields are passed to the constructor even when null.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        } else if (text == null) {
            throw Util.missingProperty("text", "text", reader);
        } else if (prohibitedContent == null) {
            throw Util.missingProperty("prohibitedContent", "prohibitedContent", reader);
        } else {
            // The value is unboxed only after its null check above, so unboxing cannot throw here.
            boolean prohibitedContentValue = prohibitedContent.booleanValue();
            if (createdAt == null) {
                throw Util.missingProperty("createdAt", "createdAt", reader);
            } else if (newsId == null) {
                throw Util.missingProperty("newsId", "newsId", reader);
            } else if (isOwner == null) {
                throw Util.missingProperty("isOwner", "isOwner", reader);
            } else {
                boolean isOwnerValue = isOwner.booleanValue();
                return new NewsComment(id, text, prohibitedContentValue, createdAt, newsId, replyOn, replyUsername, creatorName, creatorAvatar, isOwnerValue);
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // The cast runs before the null check. A null value reaches requireNonNull and fails with
        // its message, while a value of another type throws ClassCastException.
        NewsComment comment = (NewsComment) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(comment, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        this.idAdapter.toJson(writer, comment.id);
        writer.name("text");
        this.textAdapter.toJson(writer, comment.text);
        writer.name("prohibitedContent");
        // The prohibitedContent value is written through JsonWriterUtil.writeProfileField, which
        // also receives the string "createdAt". No separate writer.name call for createdAt
        // follows, and the next line writes the createdAt value directly.
        JsonWriterUtil.writeProfileField(comment.prohibitedContent, this.prohibitedContentAdapter, writer, "createdAt");
        this.createdAtAdapter.toJson(writer, comment.createdAt);
        writer.name("newsId");
        this.idAdapter.toJson(writer, comment.newsId);
        writer.name("replyOn");
        // The optional fields are written on every call, including when they are null; what
        // appears for null is up to the adapter.
        this.replyOnAdapter.toJson(writer, comment.replyOn);
        writer.name("replyUsername");
        this.replyUsernameAdapter.toJson(writer, comment.replyUsername);
        writer.name("creatorName");
        this.replyUsernameAdapter.toJson(writer, comment.creatorName);
        writer.name("creatorAvatar");
        this.replyUsernameAdapter.toJson(writer, comment.creatorAvatar);
        writer.name("isOwner");
        // isOwner is written through BooleanFieldWriter using the shared boolean adapter.
        BooleanFieldWriter.write(comment.isOwner, this.prohibitedContentAdapter, writer);
    }

    @Override
    public String toString() {
        // Returns a fixed label naming the model type; the check before it runs on a constant
        // string.
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(NewsComment)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(NewsComment)";
    }

}
