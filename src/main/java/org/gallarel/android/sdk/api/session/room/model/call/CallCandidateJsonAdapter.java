/*
 * Converts a CallCandidate to and from a JSON object with the keys sdpMid, sdpMLineIndex and
 * candidate. Both string values go through one String adapter, and the index goes through an int
 * adapter. fromJson records each key it sees in a bit mask and builds the object directly only
 * when all three keys appeared; otherwise it uses a cached reflective constructor that fills in
 * defaults. toJson delegates the index and the next key name to JsonWriterHelper.
 */
package org.gallarel.android.sdk.api.session.room.model.call;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;
import app.ixrotor.JsonWriterHelper;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;

public final class CallCandidateJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public volatile Constructor<CallCandidate> constructorRef;
    public final JsonAdapter<String> sdpMidAdapter;
    /**
     * Resolved for the primitive int type, so a JSON null for the index is treated as an error
     * rather than stored.
     */
    public final JsonAdapter<Integer> sdpMLineIndexAdapter;

    public CallCandidateJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("sdpMid", "sdpMLineIndex", "candidate");
        this.sdpMidAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "sdpMid");
        this.sdpMLineIndexAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "sdpMLineIndex");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Bits 0, 1 and 2 (values 1, 2 and 4) track sdpMid, sdpMLineIndex and candidate, and
        // reading all three gives -8.
        int i10 = -1;
        String str = null;
        String str2 = null;
        // Starting at 0 keeps a non-null Integer to unbox for the int parameter when the key is
        // absent; in that case the still-set bit 1 tells the constructor to use its default
        // instead.
        Integer num = 0;
        while (reader.hasNext()) {
            int n02 = reader.selectName(this.options);
            // These nested tests act as a switch on the option index: -1 skips the entry, 0 is
            // sdpMid, 1 is sdpMLineIndex and 2 is candidate.
            if (n02 != -1) {
                if (n02 != 0) {
                    if (n02 != 1) {
                        if (n02 == 2) {
                            // candidate is read with the sdpMid String adapter, so it may be null.
                            str2 = this.sdpMidAdapter.fromJson(reader);
                            i10 &= -5;
                        }
                    } else {
                        num = this.sdpMLineIndexAdapter.fromJson(reader);
                        if (num == null) {
                            throw Util.unexpectedNull("sdpMLineIndex", "sdpMLineIndex", reader);
                        }
                        i10 &= -3;
                    }
                } else {
                    str = this.sdpMidAdapter.fromJson(reader);
                    i10 &= -2;
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        if (i10 == -8) {
            return new CallCandidate(str, num, str2);
        }

        try {
            Constructor localConstructor = this.constructorRef;
            if (localConstructor == null) {
                // sdpMLineIndex appears here as Integer.TYPE, and reflection unboxes num for it.
                // The final int and marker are the mask and the marker slot.
                localConstructor = CallCandidate.class.getDeclaredConstructor(String.class, Integer.TYPE, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
            }
            // Example: a payload without sdpMid leaves i10 = -1 & ~2 & ~4 = -7, so bit 0 asks for
            // the default sdpMid.
            CallCandidate instance = (CallCandidate)localConstructor.newInstance(str, num, str2, i10, null);
            return instance;
        } catch (ReflectiveOperationException e) {
            throw rethrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        CallCandidate value2 = (CallCandidate)value;
        Objects.requireNonNull(value2, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("sdpMid");
        this.sdpMidAdapter.toJson(writer, value2.a);
        writer.name("sdpMLineIndex");
        JsonAdapter<Integer> adapter = this.sdpMLineIndexAdapter;
        // The helper receives the index value, its adapter, the writer and the name "candidate".
        // No other name is written before the candidate value that follows.
        JsonWriterHelper.writeFields(value2.b, adapter, writer, "candidate");
        this.sdpMidAdapter.toJson(writer, value2.c);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder();
        return sb2.append("GeneratedJsonAdapter").append('(').append("CallCandidate").append(')').toString();
    }

    // Rethrows checked reflection exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
