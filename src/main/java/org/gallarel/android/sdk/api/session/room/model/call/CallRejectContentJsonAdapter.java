/*
 * Converts call reject content to and from JSON with the keys call_id, party_id, version and
 * reason. call_id is required and non-null. party_id and reason have defaults: a mask records
 * whether they appeared, which chooses between the ordinary constructor and a reflective
 * defaulting constructor that is looked up once and kept in constructorRef. toJson writes all four
 * keys in a fixed order, reading and writing version with the party_id String adapter.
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

public final class CallRejectContentJsonAdapter extends JsonAdapter<CallRejectContent> {
    /**
     * selectName indexes follow this order: 0 call_id, 1 party_id, 2 version, 3 reason.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<String> callIdAdapter;
    /**
     * Also reads and writes version.
     */
    public final JsonAdapter<String> partyIdAdapter;
    public final JsonAdapter<EndCallReason> reasonAdapter;
    /**
     * Filled on the first read that lacks party_id or reason and reused after that; volatile so
     * the stored reference is visible across threads.
     */
    public volatile Constructor<CallRejectContent> constructorRef;

    public CallRejectContentJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("call_id", "party_id", "version", "reason");
        Class<String> stringClass = String.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        this.callIdAdapter = moshi.adapter(stringClass, emptySet, "callId");
        this.partyIdAdapter = moshi.adapter(String.class, emptySet, "partyId");
        this.reasonAdapter = moshi.adapter(EndCallReason.class, emptySet, "reason");
    }

    @Override
    public CallRejectContent fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Only bits 1 (party_id) and 3 (reason) are cleared. version has no bit, so an absent
            // version stays null.
            int mask = -1;
            String callId = null;
            String partyId = null;
            String version = null;
            EndCallReason reason = null;

            while(reader.hasNext()) {
                switch(reader.selectName(this.options)) {
                    case -1:
                        // selectName does not consume an unknown name, so both the name and its
                        // value are skipped.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        callId = this.callIdAdapter.fromJson(reader);
                        // An explicit JSON null for call_id fails at once, with the property and
                        // the key named in the error.
                        if (callId == null) {
                            throw Util.unexpectedNull("callId", "call_id", reader);
                        }
                        break;
                    case 1:
                        partyId = this.partyIdAdapter.fromJson(reader);
                        // Bit 1 (value 2) marks party_id, the second constructor argument, as
                        // given even when it is null.
                        mask &= -3;
                        break;
                    case 2:
                        // A repeated key overwrites the earlier value here as in the other cases.
                        version = this.partyIdAdapter.fromJson(reader);
                        break;
                    case 3:
                        reason = this.reasonAdapter.fromJson(reader);
                        // Bit 3 (value 8) marks reason, the fourth argument.
                        mask &= -9;
                }
            }

            reader.endObject();
            CallRejectContent assigned;
            // All properties with default values were present, so the primary constructor can be used.
            if (mask == -11) {
                // With both defaulted keys present, -1 minus 2 and 8 is -11. callId can still be
                // null only if call_id never appeared, and that is reported as a missing property.
                if (callId == null) {
                    throw Util.missingProperty("callId", "call_id", reader);
                }

                assigned = new CallRejectContent(callId, partyId, version, reason);
            } else {
                Constructor cached = this.constructorRef;
                Constructor localConstructor;
                if (cached == null) {
                    // The signature is the four property types, the int mask and the marker type;
                    // a mismatch throws NoSuchMethodException, which the catch below rethrows.
                    localConstructor = CallRejectContent.class.getDeclaredConstructor(String.class, String.class, String.class, EndCallReason.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "CallRejectContent::class\u2026his.constructorRef = it }");
                } else {
                    localConstructor = cached;
                }

                // Six slots: four properties, the mask and the null marker.
                Object[] args = new Object[6];
                if (callId == null) {
                    throw Util.missingProperty("callId", "call_id", reader);
                }
                args[0] = callId;
                args[1] = partyId;
                args[2] = version;
                args[3] = reason;
                // For example, JSON with call_id and party_id but no reason gives a mask of -3, so
                // bit 3 stays set and reason takes its default.
                args[4] = mask;
                args[5] = null;
                Object instance = localConstructor.newInstance(args);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");

                assigned = (CallRejectContent)instance;
            }

            return assigned;
        } catch (Throwable thrown) {
            // Any failure, including InvocationTargetException from the constructor, propagates
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, CallRejectContent value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value must go through a nullSafe() wrapper; otherwise NullPointerException is
        // thrown here.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // All four keys are written in this order. A null property is handed to its adapter, and
        // the writer's serializeNulls setting decides whether it appears.
        writer.name("call_id");
        this.callIdAdapter.toJson(writer, value_.a);
        writer.name("party_id");
        this.partyIdAdapter.toJson(writer, value_.b);
        writer.name("version");
        this.partyIdAdapter.toJson(writer, value_.c);
        writer.name("reason");
        this.reasonAdapter.toJson(writer, value_.d);
        writer.endObject();
    }

    @Override
    public String toString() {
        Object text = "GeneratedJsonAdapter(CallRejectContent)";

        Intrinsics.checkNotNullExpressionValue(text, "StringBuilder(capacity).\u2026builderAction).toString()");
        return (String)text;
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable as it is.
        throw (T) thrown;
    }
}
