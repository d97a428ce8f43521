/*
 * Converts a CallAssertedIdentityContent to and from a JSON object with the keys call_id,
 * party_id, version and asserted_identity. fromJson reads each matched key through its delegate
 * adapter and notes in a bit mask which defaultable values appeared. It uses the plain constructor
 * when all of them appeared, and otherwise a cached reflective constructor that fills in defaults.
 * call_id is the only required value. toJson writes the four keys in a fixed order.
 */
package org.gallarel.android.sdk.api.session.room.model.call;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;

public final class CallAssertedIdentityContentJsonAdapter extends JsonAdapter {
    public final JsonAdapter<String> callIdAdapter;
    public final JsonReader.Options options;
    public volatile Constructor<CallAssertedIdentityContent> constructorRef;
    public final JsonAdapter<String> partyIdAdapter;
    public final JsonAdapter<CallAssertedIdentityContent.AssertedIdentity> assertedIdentityAdapter;

    public CallAssertedIdentityContentJsonAdapter(Moshi moshi) {
        // selectName returns indexes in this order (call_id 0 through asserted_identity 3), and
        // the switch in fromJson depends on them.
        this.options = JsonReader.Options.of("call_id", "party_id", "version", "asserted_identity");
        this.callIdAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "callId");
        this.partyIdAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "partyId");
        this.assertedIdentityAdapter = moshi.adapter(CallAssertedIdentityContent.AssertedIdentity.class, EmptySet.INSTANCE, "assertedIdentity");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Bit 1 (value 2) tracks party_id and bit 3 (value 8) tracks asserted_identity, so reading
        // both gives -1 & ~2 & ~8 = -11. version, at index 2, clears no bit.
        int i10 = -1;
        String str = null;
        String str2 = null;
        String str3 = null;
        CallAssertedIdentityContent.AssertedIdentity assertedIdentity = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    str = this.callIdAdapter.fromJson(reader);
                    // A present but null call_id is rejected here; a call_id that never appears is
                    // reported after the loop.
                    if (str == null) {
                        throw Util.unexpectedNull("callId", "call_id", reader);
                    }
                    break;
                case 1:
                    str2 = this.partyIdAdapter.fromJson(reader);
                    i10 &= -3;
                    break;
                case 2:
                    // version shares the party_id String adapter and may stay null.
                    str3 = this.partyIdAdapter.fromJson(reader);
                    break;
                case 3:
                    assertedIdentity = this.assertedIdentityAdapter.fromJson(reader);
                    i10 &= -9;
                    break;
            }
        }
        reader.endObject();
        // All defaultable values were seen, so no reflection is needed and the public constructor
        // gets every argument as read.
        if (i10 == -11) {
            if (str != null) {
                return new CallAssertedIdentityContent(str, str2, str3, assertedIdentity);
            }
            throw Util.missingProperty("callId", "call_id", reader);
        }
        try {
            Constructor<CallAssertedIdentityContent> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                // The trailing int and marker parameters match the Kotlin synthetic default
                // constructor; the lookup runs once and is then reused through constructorRef.
                localConstructor = CallAssertedIdentityContent.class.getDeclaredConstructor(String.class, String.class, String.class, CallAssertedIdentityContent.AssertedIdentity.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
            }
            // The required-value check still applies on this path, after the constructor is looked
            // up.
            if (str == null) {
                throw Util.missingProperty("callId", "call_id", reader);
            }
            // Example: a payload with only call_id and asserted_identity gives i10 = -9, and the
            // still-set bit 1 asks for the default party_id.
            CallAssertedIdentityContent instance = localConstructor.newInstance(str, str2, str3, assertedIdentity, i10, null);
            return instance;
        } catch (ReflectiveOperationException e) {
            throw rethrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        CallAssertedIdentityContent value2 = (CallAssertedIdentityContent)value;
        Objects.requireNonNull(value2, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("call_id");
        this.callIdAdapter.toJson(writer, value2.a);
        writer.name("party_id");
        this.partyIdAdapter.toJson(writer, value2.b);
        writer.name("version");
        // The same String adapter writes version as it does party_id.
        this.partyIdAdapter.toJson(writer, value2.c);
        writer.name("asserted_identity");
        this.assertedIdentityAdapter.toJson(writer, value2.d);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder();
        return sb2.append("GeneratedJsonAdapter").append('(').append("CallAssertedIdentityContent").append(')').toString();
    }

    // Rethrows checked reflection exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original exception object is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow(e) to end the method.
        throw (T) thrown;
    }
}
