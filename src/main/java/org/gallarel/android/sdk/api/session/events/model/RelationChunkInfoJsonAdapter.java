/*
 * Converts RelationChunkInfo to and from a JSON object with the keys type, key and count, all of
 * which are required. fromJson reads keys in any order, failing at once on an explicit null and,
 * after the object ends, on the first missing key in the order type, key, count. There is no mask
 * or reflective constructor, since no field has a default. toJson writes the three keys in a fixed
 * order, with count passed to a helper together with the int adapter.
 */
package org.gallarel.android.sdk.api.session.events.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import app.survey.JsonIntWriter;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class RelationChunkInfoJsonAdapter extends JsonAdapter<RelationChunkInfo> {
    public final JsonAdapter<Integer> intAdapter;
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;

    public RelationChunkInfoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("type", "key", "count");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, emptySet, "type");
        // Integer.TYPE requests the adapter for primitive int, so the count is read and written as
        // a number.
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "count");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public RelationChunkInfo fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String str = null;
        String str2 = null;
        Integer num = null;
        // Keys not in options are skipped together with their value; a repeated key overwrites the
        // earlier value.
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (selectName != 0) {
                if (selectName != 1) {
                    if (selectName == 2) {
                        num = this.intAdapter.fromJson(reader);
                        // An explicit JSON null is rejected here with Util.unexpectedNull, which
                        // names the field, instead of being treated as absent.
                        if (num == null) {
                            throw Util.unexpectedNull("count", "count", reader);
                        }
                    }
                } else {
                    str2 = this.stringAdapter.fromJson(reader);
                    if (str2 == null) {
                        throw Util.unexpectedNull("key", "key", reader);
                    }
                }
            } else {
                str = this.stringAdapter.fromJson(reader);
                if (str == null) {
                    throw Util.unexpectedNull("type", "type", reader);
                }
            }
        }
        reader.endObject();
        // The checks run in the order type, key, count, so an object missing both type and count
        // reports only type. Example: {"key":"k","count":1} fails on type.
        if (str == null) {
            throw Util.missingProperty("type", "type", reader);
        } else if (str2 == null) {
            throw Util.missingProperty("key", "key", reader);
        } else if (num != null) {
            return new RelationChunkInfo(str, str2, num.intValue());
        } else {
            throw Util.missingProperty("count", "count", reader);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter jsonWriter, RelationChunkInfo relationChunkInfo) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(relationChunkInfo, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("type");
        this.stringAdapter.toJson(jsonWriter, relationChunkInfo.type);
        jsonWriter.name("key");
        this.stringAdapter.toJson(jsonWriter, relationChunkInfo.key);
        jsonWriter.name("count");
        JsonAdapter<Integer> adapter = this.intAdapter;
        // The count goes through JsonIntWriter.writeInt with the int adapter and the writer,
        // rather than through the adapter call used for the two strings.
        JsonIntWriter.writeInt(relationChunkInfo.count, adapter, jsonWriter);
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(RelationChunkInfo)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(RelationChunkInfo)";
    }
}
