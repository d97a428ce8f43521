/*
 * Converts negotiate call content to and from JSON with the keys call_id, party_id, lifetime,
 * description and version. fromJson requires call_id: an explicit null fails as soon as it is
 * read, and an absent key fails after the whole object is read. A mask records whether party_id
 * and description were present, which chooses between the ordinary constructor and a reflective
 * defaulting one cached in constructorRef. toJson writes all five keys in a fixed order and reuses
 * the party_id String adapter for version.
 */
package org.gallarel.android.sdk.api.session.room.model.call;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class CallNegotiateContentJsonAdapter extends JsonAdapter<CallNegotiateContent> {
    public final JsonReader.Options options;
    public final JsonAdapter<String> callIdAdapter;
    /**
     * Also used for version, in both directions, since both are plain strings.
     */
    public final JsonAdapter<String> partyIdAdapter;
    public final JsonAdapter<Integer> lifetimeAdapter;
    public final JsonAdapter<CallNegotiateContent.Description> descriptionAdapter;
    /**
     * Looked up on the first read that lacks party_id or description, then reused; volatile so
     * other threads see the stored reference.
     */
    public volatile Constructor<CallNegotiateContent> constructorRef;

    public CallNegotiateContentJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("call_id", "party_id", "lifetime", "description", "version");
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "callId");
        this.callIdAdapter = stringAdapter;
        this.partyIdAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "partyId");
        this.lifetimeAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "lifetime");
        this.descriptionAdapter = moshi.adapter(CallNegotiateContent.Description.class, EmptySet.INSTANCE, "description");
    }

    @Override
    public CallNegotiateContent fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Only bits 1 (party_id) and 3 (description) are cleared. lifetime and version have no
            // bit, so an absent key leaves them null.
            int mask = -1;
            String callId = null;
            String partyId = null;
            Integer lifetime = null;
            CallNegotiateContent.Description description = null;
            String version = null;

            while(reader.hasNext()) {
                switch(reader.selectName(this.options)) {
                    // Unknown names are left unread by selectName, so both the name and its value
                    // are skipped.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        callId = this.callIdAdapter.fromJson(reader);
                        // Rejects an explicit JSON null for call_id right away, naming both the
                        // property and the JSON key in the error.
                        if (callId == null) {
                            throw Util.unexpectedNull("callId", "call_id", reader);
                        }
                        break;
                    case 1:
                        partyId = this.partyIdAdapter.fromJson(reader);
                        // Bit 1 (value 2) follows party_id's place as the second constructor
                        // argument; it is cleared even when the value is null.
                        mask &= -3;
                        break;
                    case 2:
                        lifetime = this.lifetimeAdapter.fromJson(reader);
                        break;
                    case 3:
                        description = this.descriptionAdapter.fromJson(reader);
                        // Bit 3 (value 8) matches description, the fourth argument.
                        mask &= -9;
                        break;
                    case 4:
                        // Read with the party_id String adapter; a repeated key overwrites the
                        // earlier value.
                        version = this.partyIdAdapter.fromJson(reader);
                }
            }

            reader.endObject();
            CallNegotiateContent assigned;
            // All properties with default values were present, so the primary constructor can be used.
            if (mask == -11) {
                // If the call_id key never appeared, callId is still null; that is reported as a
                // missing property rather than passed on.
                if (callId == null) {
                    throw Util.missingProperty("callId", "call_id", reader);
                }

                assigned = new CallNegotiateContent(callId, partyId, lifetime, description, version);
            } else {
                Constructor cached = this.constructorRef;
                Constructor localConstructor;
                if (cached == null) {
                    // The signature is the five property types, the int mask and the marker type;
                    // a mismatch throws NoSuchMethodException, which the catch below rethrows.
                    localConstructor = CallNegotiateContent.class.getDeclaredConstructor(String.class, String.class, Integer.class, CallNegotiateContent.Description.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "CallNegotiateContent::cl\u2026his.constructorRef = it }");
                } else {
                    localConstructor = cached;
                }

                // Seven slots: five properties, the mask and the null marker.
                Object[] args = new Object[7];
                // The same required-key check as in the direct branch, made before the arguments
                // are filled.
                if (callId == null) {
                    throw Util.missingProperty("callId", "call_id", reader);
                }
                args[0] = callId;
                args[1] = partyId;
                args[2] = lifetime;
                args[3] = description;
                args[4] = version;
                args[5] = mask;
                args[6] = null;
                // Bits still set in the mask make the constructor use defaults for those
                // parameters.
                Object instance = localConstructor.newInstance(args);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");

                assigned = (CallNegotiateContent)instance;
            }

            return assigned;
        } catch (Throwable thrown) {
            // Reflection and JSON failures propagate unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, CallNegotiateContent value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value needs a nullSafe() wrapper; otherwise NullPointerException is thrown here.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // All five keys are written in this order. Null properties are handed to their adapters,
        // and the writer's serializeNulls setting decides whether they appear.
        writer.name("call_id");
        this.callIdAdapter.toJson(writer, value_.a);
        writer.name("party_id");
        this.partyIdAdapter.toJson(writer, value_.b);
        writer.name("lifetime");
        this.lifetimeAdapter.toJson(writer, value_.c);
        writer.name("description");
        this.descriptionAdapter.toJson(writer, value_.d);
        writer.name("version");
        this.partyIdAdapter.toJson(writer, value_.e);
        writer.endObject();
    }

    @Override
    public String toString() {
        Object text = "GeneratedJsonAdapter(CallNegotiateContent)";

        Intrinsics.checkNotNullExpressionValue(text, "StringBuilder(capacity).\u2026builderAction).toString()");
        return (String)text;
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable as it is.
        throw (T) thrown;
    }
}
