/*
 * Converts a CallAnswerContent to and from a JSON object with the keys call_id, party_id, answer,
 * version and capabilities, using Moshi. The constructor resolves one delegate adapter per value
 * type. fromJson matches each key by its index in options, hands the value to the matching
 * delegate, and records in a bit mask which defaultable values it saw. It then builds the object
 * either directly or through a cached reflective constructor. toJson writes all five keys in a
 * fixed order through the same delegates.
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

public final class CallAnswerContentJsonAdapter extends JsonAdapter {
    public final JsonAdapter<String> callIdAdapter;
    public final JsonReader.Options options;
    /**
     * Filled lazily by the first read that needs defaults. It is volatile so other threads see the
     * cached lookup; a race between threads only repeats the lookup.
     */
    public volatile Constructor<CallAnswerContent> constructorRef;
    public final JsonAdapter<String> partyIdAdapter;
    public final JsonAdapter<CallAnswerContent.Answer> answerAdapter;
    public final JsonAdapter<CallCapabilities> capabilitiesAdapter;

    public CallAnswerContentJsonAdapter(Moshi moshi) {
        // The order of these names sets the indexes that selectName returns, and the switch cases
        // in fromJson depend on them, so reorder both together.
        this.options = JsonReader.Options.of("call_id", "party_id", "answer", "version", "capabilities");
        this.callIdAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "callId");
        this.partyIdAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "partyId");
        this.answerAdapter = moshi.adapter(CallAnswerContent.Answer.class, EmptySet.INSTANCE, "answer");
        this.capabilitiesAdapter = moshi.adapter(CallCapabilities.class, EmptySet.INSTANCE, "capabilities");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Every bit starts set, and a bit is cleared when its value is read. Only party_id (bit 1,
        // value 2) and capabilities (bit 4, value 16) are tracked, so a payload with both gives -1
        // & ~2 & ~16 = -19.
        int i10 = -1;
        String str = null;
        String str2 = null;
        CallAnswerContent.Answer answer = null;
        String str3 = null;
        CallCapabilities callCapabilities = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // A key not in options has its name and value skipped, so unknown fields don't
                // stop the read.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    str = this.callIdAdapter.fromJson(reader);
                    // An explicit JSON null for call_id fails here, while an absent key is only
                    // caught after the loop as a missing property.
                    if (str == null) {
                        throw Util.unexpectedNull("callId", "call_id", reader);
                    }
                    break;
                case 1:
                    str2 = this.partyIdAdapter.fromJson(reader);
                    i10 &= -3;
                    break;
                case 2:
                    answer = this.answerAdapter.fromJson(reader);
                    if (answer == null) {
                        throw Util.unexpectedNull("answer", "answer", reader);
                    }
                    break;
                case 3:
                    // version is read with the party_id String adapter, may be null, and clears no
                    // bit in the mask.
                    str3 = this.partyIdAdapter.fromJson(reader);
                    break;
                case 4:
                    callCapabilities = this.capabilitiesAdapter.fromJson(reader);
                    i10 &= -17;
                    break;
            }
        }
        reader.endObject();
        // Both tracked keys appeared, so every argument comes from the JSON and the public
        // constructor is called. A null read for party_id or capabilities still counts as present
        // and is passed on as null.
        if (i10 == -19) {
            if (str == null) {
                throw Util.missingProperty("callId", "call_id", reader);
            }
            if (answer == null) {
                throw Util.missingProperty("answer", "answer", reader);
            }
            return new CallAnswerContent(str, str2, answer, str3, callCapabilities);
        }
        try {
            Constructor<CallAnswerContent> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                // The extra int receives the mask and the marker slot receives null, matching the
                // Kotlin synthetic constructor that supplies defaults for parameters whose bit is
                // still set.
                localConstructor = CallAnswerContent.class.getDeclaredConstructor(String.class, String.class, CallAnswerContent.Answer.class, String.class, CallCapabilities.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
            }
            if (str == null) {
                throw Util.missingProperty("callId", "call_id", reader);
            }
            if (answer == null) {
                throw Util.missingProperty("answer", "answer", reader);
            }
            // Example: a payload with capabilities but no party_id leaves i10 = -1 & ~16 = -17, so
            // bit 1 makes the constructor use the default party_id.
            CallAnswerContent instance = localConstructor.newInstance(str, str2, answer, str3, callCapabilities, i10, null);
            return instance;
        } catch (ReflectiveOperationException e) {
            // Reflection failures, including an InvocationTargetException wrapping an exception
            // thrown by the constructor, propagate without being wrapped again.
            throw rethrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        CallAnswerContent value2 = (CallAnswerContent)value;
        Objects.requireNonNull(value2, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("call_id");
        this.callIdAdapter.toJson(writer, value2.a);
        writer.name("party_id");
        // Whether a null field is written or dropped together with its name depends on the
        // writer's serializeNulls setting.
        this.partyIdAdapter.toJson(writer, value2.b);
        writer.name("answer");
        this.answerAdapter.toJson(writer, value2.c);
        writer.name("version");
        this.partyIdAdapter.toJson(writer, value2.d);
        writer.name("capabilities");
        this.capabilitiesAdapter.toJson(writer, value2.e);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder();
        return sb2.append("GeneratedJsonAdapter").append('(').append("CallAnswerContent").append(')').toString();
    }

    // Rethrows checked reflection exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
