/*
 * Converts Post to and from a JSON object with Moshi. The constructor lists twelve property names,
 * whose positions are the case labels of fromJson's switch, and obtains adapters per value type.
 * fromJson collects values in any order and rejects explicit nulls for required properties. After
 * the object ends, it checks that the eight required properties were present before calling the
 * Post constructor. contact, firstPostAttachment, firstPostAttachmentSize and expirationDate may
 * be absent or null and pass through as null. toJson writes all twelve properties in a fixed
 * order.
 */
package de.miritra.mapp.boards;

import app.ixrotor.JsonWriterHelper;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Date;
import java.util.Objects;
import java.util.UUID;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

public final class PostJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<UUID> idAdapter;
    public final JsonAdapter<String> titleAdapter;
    public final JsonAdapter<String> contactAdapter;
    public final JsonAdapter<Integer> totalAttachmentsAdapter;
    /**
     * This boxed Integer adapter lets firstPostAttachmentSize be null, while totalAttachments uses
     * the primitive int adapter.
     */
    public final JsonAdapter<Integer> firstPostAttachmentSizeAdapter;
    public final JsonAdapter<Date> createdAtAdapter;
    public final JsonAdapter<Date> expirationDateAdapter;

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Post)";
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // valueOf collects totalAttachments and num collects firstPostAttachmentSize. Both stay
        // null until their name appears.
        Integer valueOf = null;
        UUID id = null;
        String title = null;
        String content = null;
        String contact = null;
        String author = null;
        UUID userId = null;
        String firstPostAttachment = null;
        Integer num = null;
        UUID board = null;
        Date createdAt = null;
        Date expirationDate = null;
        while (reader.hasNext()) {
            // Unknown names (-1) are skipped with their values, and a later duplicate name
            // replaces the earlier value. Required properties throw on an explicit null inside
            // their case. Each break sits in an else branch, so no case falls through into the
            // next.
            switch (reader.selectName(options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    id = idAdapter.fromJson(reader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    } else {
                        break;
                    }
                case 1:
                    title = titleAdapter.fromJson(reader);
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader);
                    } else {
                        break;
                    }
                case 2:
                    content = titleAdapter.fromJson(reader);
                    if (content == null) {
                        throw Util.unexpectedNull("content", "content", reader);
                    } else {
                        break;
                    }
                case 3:
                    // contact has no null check, so a JSON null and a missing contact both leave
                    // it null.
                    contact = contactAdapter.fromJson(reader);
                    break;
                case 4:
                    author = titleAdapter.fromJson(reader);
                    if (author == null) {
                        throw Util.unexpectedNull("author", "author", reader);
                    } else {
                        break;
                    }
                case 5:
                    userId = idAdapter.fromJson(reader);
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "userId", reader);
                    } else {
                        break;
                    }
                case 6:
                    valueOf = totalAttachmentsAdapter.fromJson(reader);
                    if (valueOf == null) {
                        throw Util.unexpectedNull("totalAttachments", "totalAttachments", reader);
                    } else {
                        break;
                    }
                case 7:
                    firstPostAttachment = contactAdapter.fromJson(reader);
                    break;
                case 8:
                    // A null or absent firstPostAttachmentSize reaches Post as a null Integer.
                    num = firstPostAttachmentSizeAdapter.fromJson(reader);
                    break;
                case 9:
                    board = idAdapter.fromJson(reader);
                    if (board == null) {
                        throw Util.unexpectedNull("board", "board", reader);
                    } else {
                        break;
                    }
                case 10:
                    createdAt = createdAtAdapter.fromJson(reader);
                    if (createdAt == null) {
                        throw Util.unexpectedNull("createdAt", "createdAt", reader);
                    } else {
                        break;
                    }
                case 11:
                    // expirationDate is optional and may stay null.
                    expirationDate = expirationDateAdapter.fromJson(reader);
                    break;
            }
        }
        reader.endObject();
        // Missing required properties are reported in this order, so an object without title and
        // author fails on title. The four optional properties are never checked.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        } else if (title == null) {
            throw Util.missingProperty("title", "title", reader);
        } else if (content == null) {
            throw Util.missingProperty("content", "content", reader);
        } else if (author == null) {
            throw Util.missingProperty("author", "author", reader);
        } else if (userId == null) {
            throw Util.missingProperty("userId", "userId", reader);
        } else if (valueOf == null) {
            throw Util.missingProperty("totalAttachments", "totalAttachments", reader);
        } else {
            // totalAttachments is unboxed only once its presence is known.
            int intValue = valueOf.intValue();
            if (board == null) {
                throw Util.missingProperty("board", "board", reader);
            } else if (createdAt != null) {
                // The values go to Post's constructor in this order, with num passed boxed.
                return new Post(id, title, content, contact, author, userId, intValue, firstPostAttachment, num, board, createdAt, expirationDate);
            } else {
                throw Util.missingProperty("createdAt", "createdAt", reader);
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) throws IOException {
        Post value_ = (Post) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Writing a null Post throws here. Callers wrap the adapter with nullSafe() to allow null.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        idAdapter.toJson(writer, value_.id);
        writer.name("title");
        titleAdapter.toJson(writer, value_.title);
        writer.name("content");
        titleAdapter.toJson(writer, value_.content);
        writer.name("contact");
        contactAdapter.toJson(writer, value_.contact);
        writer.name("author");
        titleAdapter.toJson(writer, value_.author);
        writer.name("userId");
        idAdapter.toJson(writer, value_.userId);
        writer.name("totalAttachments");
        // writes the count and then the name of the next property
        JsonWriterHelper.writeFields(value_.totalAttachments, totalAttachmentsAdapter, writer, "firstPostAttachment");
        // The helper call above already emitted the firstPostAttachment name, so only its value
        // follows, and the two lines must change together.
        contactAdapter.toJson(writer, value_.firstPostAttachment);
        writer.name("firstPostAttachmentSize");
        firstPostAttachmentSizeAdapter.toJson(writer, value_.firstPostAttachmentSize);
        writer.name("board");
        idAdapter.toJson(writer, value_.board);
        writer.name("createdAt");
        createdAtAdapter.toJson(writer, value_.createdAt);
        writer.name("expirationDate");
        expirationDateAdapter.toJson(writer, value_.expirationDate);
        writer.endObject();
    }

    public PostJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Positions 0 to 11 here are the switch labels in fromJson, so any reordering must be
        // matched there.
        JsonReader.Options of = JsonReader.Options.of("id", "title", "content", "contact", "author", "userId", "totalAttachments", "firstPostAttachment", "firstPostAttachmentSize", "board", "createdAt", "expirationDate");
        this.options = of;
        EmptySet emptySet = EmptySet.INSTANCE;
        this.idAdapter = moshi.adapter(UUID.class, emptySet, "id");
        // titleAdapter is shared by title, content and author, contactAdapter by contact and
        // firstPostAttachment, and idAdapter by id, userId and board.
        this.titleAdapter = moshi.adapter(String.class, emptySet, "title");
        this.contactAdapter = moshi.adapter(String.class, emptySet, "contact");
        this.totalAttachmentsAdapter = moshi.adapter(Integer.TYPE, emptySet, "totalAttachments");
        this.firstPostAttachmentSizeAdapter = moshi.adapter(Integer.class, emptySet, "firstPostAttachmentSize");
        this.createdAtAdapter = moshi.adapter(Date.class, emptySet, "createdAt");
        this.expirationDateAdapter = moshi.adapter(Date.class, emptySet, "expirationDate");
    }
}
