/*
 * Converts the description object inside negotiate content, with keys type and sdp, to and from
 * JSON through Moshi's SdpType and String adapters. It keeps no mask and no cached constructor:
 * every read ends in the ordinary Description constructor, and a key that is absent or null
 * reaches it as null.
 */
package org.gallarel.android.sdk.api.session.room.model.call;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class CallNegotiateContent_DescriptionJsonAdapter extends JsonAdapter<CallNegotiateContent.Description> {
    public final JsonReader.Options options;
    public final JsonAdapter<SdpType> typeAdapter;
    public final JsonAdapter<String> sdpAdapter;

    public CallNegotiateContent_DescriptionJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is type and index 1 is sdp, matching the switch cases in fromJson.
        this.options = JsonReader.Options.of("type", "sdp");
        JsonAdapter<SdpType> sdpTypeAdapter = moshi.adapter(SdpType.class, EmptySet.INSTANCE, "type");
        this.typeAdapter = sdpTypeAdapter;
        this.sdpAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "sdp");
    }

    @Override
    public CallNegotiateContent.Description fromJson(JsonReader reader) throws IOException {
        // No reflection is involved, so exceptions from the reader or the field adapters propagate
        // directly without a catch.
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        SdpType type = null;
        String sdp = null;

        while(reader.hasNext()) {
            switch(reader.selectName(this.options)) {
                // An unmatched name is left unread by selectName, so both the name and its value
                // are skipped.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A repeated key overwrites the earlier value.
                    type = this.typeAdapter.fromJson(reader);
                    break;
                case 1:
                    sdp = this.sdpAdapter.fromJson(reader);
            }
        }

        reader.endObject();
        // Missing keys stay null; for example, an object holding only sdp produces a Description
        // with a null type.
        CallNegotiateContent.Description description = new CallNegotiateContent.Description(type, sdp);

        return description;
    }

    @Override
    public void toJson(JsonWriter writer, CallNegotiateContent.Description value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Throws NullPointerException for a null value unless the adapter is wrapped with
        // nullSafe().
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // Both keys are always written, in this order.
        writer.name("type");
        this.typeAdapter.toJson(writer, value.a);
        writer.name("sdp");
        this.sdpAdapter.toJson(writer, value.b);
        writer.endObject();
    }

    @Override
    public String toString() {
        Object text = "GeneratedJsonAdapter(CallNegotiateContent.Description)";

        Intrinsics.checkNotNullExpressionValue(text, "StringBuilder(capacity).\u2026builderAction).toString()");
        return (String)text;
    }
}
