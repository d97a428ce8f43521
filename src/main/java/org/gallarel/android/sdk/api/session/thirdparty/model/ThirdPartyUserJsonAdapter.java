/*
 * Reads and writes ThirdPartyUser as a JSON object with the keys userid, protocol and fields. All
 * three keys are required. fromJson skips unknown keys and fails at once on an explicit null for a
 * known key. After the object ends, it fails on the first missing key in the order userid,
 * protocol, fields, so the constructor only ever gets non-null values. One String adapter serves
 * both userid and protocol.
 */
package org.gallarel.android.sdk.api.session.thirdparty.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import com.squareup.moshi.Types;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.EmptySet;

public final class ThirdPartyUserJsonAdapter extends JsonAdapter {
    public final JsonAdapter<Map<String, Object>> fieldsAdapter;
    public final JsonReader.Options options;
    /**
     * Shared by userId and protocol, since both are plain String values.
     */
    public final JsonAdapter<String> userIdAdapter;

    public ThirdPartyUserJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The indexes 0, 1 and 2 checked in fromJson follow this name order.
        this.options = JsonReader.Options.of("userid", "protocol", "fields");

        EmptySet emptySet = EmptySet.INSTANCE;
        this.userIdAdapter = moshi.adapter(String.class, emptySet, "userId");
        this.fieldsAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, Object.class), emptySet, "fields");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        String protocol = null;
        String userId = null;
        Map<String, Object> fields = null;

        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName == 2) {
                            fields = this.fieldsAdapter.fromJson(reader);
                            // A JSON null for fields fails here instead of being treated as
                            // missing.
                            if (fields == null) {
                                throw Util.unexpectedNull("fields", "fields", reader);
                            }
                        }
                    } else {
                        // protocol is read through the shared String adapter named for userId.
                        protocol = this.userIdAdapter.fromJson(reader);
                        if (protocol == null) {
                            throw Util.unexpectedNull("protocol", "protocol", reader);
                        }
                    }
                } else {
                    userId = this.userIdAdapter.fromJson(reader);
                    if (userId == null) {
                        // The first argument is the property name and the second the JSON key;
                        // they differ only for userId.
                        throw Util.unexpectedNull("userId", "userid", reader);
                    }
                }
            } else {
                // Unknown keys are skipped with their values, so extra data in the object is
                // ignored.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();

        // The missing-key checks run after endObject, so the whole object is consumed first, and
        // only the first missing key is reported.
        if (userId == null) {
            throw Util.missingProperty("userId", "userid", reader);
        } else if (protocol == null) {
            throw Util.missingProperty("protocol", "protocol", reader);
        } else if (fields != null) {
            // No default mask or reflective constructor is needed, because every property must be
            // present.
            return new ThirdPartyUser(userId, protocol, fields);
        } else {
            throw Util.missingProperty("fields", "fields", reader);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) throws IOException {
        ThirdPartyUser thirdPartyUser = (ThirdPartyUser) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is rejected; writing nullable values needs the adapter wrapped with
        // nullSafe().
        Objects.requireNonNull(thirdPartyUser, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("userid");
        this.userIdAdapter.toJson(writer, thirdPartyUser.userId);
        writer.name("protocol");
        // The same String adapter that wrote userid writes protocol.
        this.userIdAdapter.toJson(writer, thirdPartyUser.protocol);
        writer.name("fields");
        this.fieldsAdapter.toJson(writer, thirdPartyUser.fields);
        writer.endObject();
    }

    @Override
    public String toString() {
        // Capacity 36 only presizes the buffer; the result is always
        // GeneratedJsonAdapter(ThirdPartyUser).
        StringBuilder builder = new StringBuilder(36);
        builder.append("GeneratedJsonAdapter(");
        builder.append("ThirdPartyUser");
        builder.append(')');
        String sb = builder.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).…builderAction).toString()");
        return sb;
    }
}
