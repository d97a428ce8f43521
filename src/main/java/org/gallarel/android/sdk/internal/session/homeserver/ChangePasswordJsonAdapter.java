/*
 * Reads a ChangePassword from a JSON object and writes one back, with "enabled" as the only known
 * key. Unlike the other adapters here it keeps no mask and no cached constructor: a missing key
 * just leaves the flag null, and that null goes straight to the constructor.
 */
package org.gallarel.android.sdk.internal.session.homeserver;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordJsonAdapter extends JsonAdapter<ChangePassword> {

    public final JsonAdapter<Boolean> enabledAdapter;
    /**
     * selectName gives index 0 for "enabled" and -1 for any other key.
     */
    public final JsonReader.Options options = JsonReader.Options.of("enabled");

    public ChangePasswordJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.enabledAdapter = moshi.adapter(Boolean.class, EmptySet.INSTANCE, "enabled");
    }

    @Override
    public ChangePassword fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Boolean bool = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName == -1) {
                reader.skipName();
                // Unknown keys are consumed name and value together, so the loop resumes at the
                // next key.
                reader.skipValue();
            } else if (selectName == 0) {
                bool = this.enabledAdapter.fromJson(reader);
            }
        }
        reader.endObject();
        // Both {} and {"other":1} produce a ChangePassword whose flag is null.
        return new ChangePassword(bool);
    }

    @Override
    public void toJson(JsonWriter writer, ChangePassword changePassword) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(changePassword, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("enabled");
        // The key is written on every call, even when the flag is null; what a null turns into is
        // left to enabledAdapter and the writer.
        this.enabledAdapter.toJson(writer, changePassword.enabled);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(ChangePassword)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(ChangePassword)";
    }
}
