/*
 * Converts PostAttachment to and from a JSON object with Moshi. The constructor fixes the seven
 * property names in an Options table whose positions are the numbers selectName returns. It also
 * obtains one adapter per value type: UUID for id and post, String for the four text fields, and
 * int for fileSize. fromJson fills locals as names arrive in any order, then checks that every
 * property was present before building the object. toJson writes all seven properties in a fixed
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
import java.util.Objects;
import java.util.UUID;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

public final class PostAttachmentJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<UUID> idAdapter;
    public final JsonAdapter<String> fileAdapter;
    public final JsonAdapter<Integer> fileSizeAdapter;

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PostAttachment)";
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        UUID id = null;
        UUID post = null;
        String str = null;
        String fileName = null;
        Integer num = null;
        String fileMimeType = null;
        String originalFileName = null;
        while (reader.hasNext()) {
            // selectName returns the name's position in options, or -1 for an unlisted name.
            // Unknown names are skipped together with their values, so an extra "note" key still
            // parses. A repeated name overwrites its earlier value.
            int select = reader.selectName(options);
            if (select == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (select == 0) {
                id = idAdapter.fromJson(reader);
                // An explicit JSON null is rejected at once, reporting both the property name and
                // the JSON name, instead of waiting for the missing-property checks.
                if (id == null) {
                    throw Util.unexpectedNull("id", "id", reader);
                }
            } else if (select == 1) {
                post = idAdapter.fromJson(reader);
                if (post == null) {
                    throw Util.unexpectedNull("post", "post", reader);
                }
            } else if (select == 2) {
                str = fileAdapter.fromJson(reader);
                if (str == null) {
                    throw Util.unexpectedNull("file_", "file", reader);
                }
            } else if (select == 3) {
                fileName = fileAdapter.fromJson(reader);
                if (fileName == null) {
                    throw Util.unexpectedNull("fileName", "fileName", reader);
                }
            } else if (select == 4) {
                num = fileSizeAdapter.fromJson(reader);
                if (num == null) {
                    throw Util.unexpectedNull("fileSize", "fileSize", reader);
                }
            } else if (select == 5) {
                fileMimeType = fileAdapter.fromJson(reader);
                if (fileMimeType == null) {
                    throw Util.unexpectedNull("fileMimeType", "fileMimeType", reader);
                }
            } else if (select == 6) {
                originalFileName = fileAdapter.fromJson(reader);
                if (originalFileName == null) {
                    throw Util.unexpectedNull("originalFileName", "originalFileName", reader);
                }
            }
        }
        reader.endObject();
        // Absent properties are reported in declaration order, so an object lacking both fileSize
        // and fileMimeType fails on fileSize.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        } else if (post == null) {
            throw Util.missingProperty("post", "post", reader);
        } else if (str == null) {
            throw Util.missingProperty("file_", "file", reader);
        } else if (fileName == null) {
            throw Util.missingProperty("fileName", "fileName", reader);
        } else if (num == null) {
            throw Util.missingProperty("fileSize", "fileSize", reader);
        } else {
            // fileSize is unboxed only after its presence has been confirmed.
            int intValue = num.intValue();
            if (fileMimeType == null) {
                throw Util.missingProperty("fileMimeType", "fileMimeType", reader);
            } else if (originalFileName != null) {
                return new PostAttachment(id, post, str, fileName, intValue, fileMimeType, originalFileName);
            } else {
                throw Util.missingProperty("originalFileName", "originalFileName", reader);
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) throws IOException {
        PostAttachment value_ = (PostAttachment) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Writing a null attachment throws here. Callers that must write null wrap this adapter
        // with nullSafe().
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        idAdapter.toJson(writer, value_.id);
        writer.name("post");
        idAdapter.toJson(writer, value_.post);
        writer.name("file");
        fileAdapter.toJson(writer, value_.file);
        writer.name("fileName");
        fileAdapter.toJson(writer, value_.fileName);
        writer.name("fileSize");
        // writes the size and then the name of the next property
        JsonWriterHelper.writeFields(value_.fileSize, fileSizeAdapter, writer, "fileMimeType");
        // The helper call above already emitted this property's name, so this line writes only the
        // value, and the two must change together.
        fileAdapter.toJson(writer, value_.fileMimeType);
        writer.name("originalFileName");
        fileAdapter.toJson(writer, value_.originalFileName);
        writer.endObject();
    }

    public PostAttachmentJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The order of these names defines the select values 0 to 6 in fromJson. Reordering them
        // without changing the branches would put values into the wrong fields.
        JsonReader.Options of = JsonReader.Options.of("id", "post", "file", "fileName", "fileSize", "fileMimeType", "originalFileName");
        this.options = of;
        EmptySet emptySet = EmptySet.INSTANCE;
        // The one String adapter serves file, fileName, fileMimeType and originalFileName, and
        // idAdapter serves both id and post.
        this.idAdapter = moshi.adapter(UUID.class, emptySet, "id");
        this.fileAdapter = moshi.adapter(String.class, emptySet, "file");
        this.fileSizeAdapter = moshi.adapter(Integer.TYPE, emptySet, "fileSize");
    }
}
