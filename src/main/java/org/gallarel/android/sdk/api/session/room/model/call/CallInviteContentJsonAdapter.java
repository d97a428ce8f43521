/*
 * Converts call invite content between JSON objects and CallInviteContent instances, with each
 * field handled by an adapter taken from the Moshi instance in the constructor. fromJson reads
 * keys in any order into locals and records in a bit mask which of party_id, invitee and
 * capabilities were present. It then calls either the ordinary constructor or a reflective
 * defaulting constructor that is looked up once and kept in constructorRef. toJson writes all
 * seven keys in a fixed order. The option names, switch cases, mask bits and constructor argument
 * order must stay in step with each other.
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

public final class CallInviteContentJsonAdapter extends JsonAdapter<CallInviteContent> {
    /**
     * Key names in the order selectName reports them: index 0 is call_id and index 6 is
     * capabilities, matching the switch cases in fromJson.
     */
    public final JsonReader.Options options;
    /**
     * One String adapter serves call_id, party_id, version and invitee, for both reading and
     * writing.
     */
    public final JsonAdapter<String> callIdAdapter;
    public final JsonAdapter<CallInviteContent.Offer> offerAdapter;
    public final JsonAdapter<Integer> lifetimeAdapter;
    public final JsonAdapter<CallCapabilities> capabilitiesAdapter;
    /**
     * The defaulting constructor is looked up on the first read that lacks a defaulted key and
     * reused after that; volatile makes a reference stored by one thread visible to others.
     */
    public volatile Constructor<CallInviteContent> constructorRef;

    public CallInviteContentJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("call_id", "party_id", "offer", "version", "lifetime", "invitee", "capabilities");
        Class<String> stringClass = String.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        this.callIdAdapter = moshi.adapter(stringClass, emptySet, "callId");
        this.offerAdapter = moshi.adapter(CallInviteContent.Offer.class, emptySet, "offer");
        this.lifetimeAdapter = moshi.adapter(Integer.class, emptySet, "lifetime");
        this.capabilitiesAdapter = moshi.adapter(CallCapabilities.class, emptySet, "capabilities");
    }

    @Override
    public CallInviteContent fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // All 32 bits start set. A case clears the bit at its constructor parameter position
            // for a property that has a default, so a bit still set asks the defaulting
            // constructor to use that parameter's default.
            int mask = -1;
            String callId = null;
            String partyId = null;
            CallInviteContent.Offer offer = null;
            String version = null;
            Integer lifetime = null;
            String invitee = null;
            CallCapabilities capabilities = null;

            while(reader.hasNext()) {
                switch(reader.selectName(this.options)) {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be skipped before moving on; unknown keys are therefore ignored.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // A repeated key overwrites the earlier value, so the last occurrence
                        // wins.
                        callId = callIdAdapter.fromJson(reader);
                        break;
                    case 1:
                        partyId = this.callIdAdapter.fromJson(reader);
                        // Clears bit 1 (value 2) even when the JSON value is null, so an explicit
                        // null is passed on instead of the default.
                        mask &= -3;
                        break;
                    case 2:
                        offer = this.offerAdapter.fromJson(reader);
                        break;
                    case 3:
                        version = this.callIdAdapter.fromJson(reader);
                        break;
                    case 4:
                        lifetime = this.lifetimeAdapter.fromJson(reader);
                        break;
                    case 5:
                        invitee = this.callIdAdapter.fromJson(reader);
                        // Bit 5 (value 32) matches invitee, the sixth constructor argument.
                        mask &= -33;
                        break;
                    case 6:
                        capabilities = this.capabilitiesAdapter.fromJson(reader);
                        // Bit 6 (value 64) matches capabilities, the seventh argument.
                        mask &= -65;
                }
            }

            reader.endObject();
            CallInviteContent assigned;

            // All properties with default values were present, so the primary constructor can be used.
            if (mask == -99) {
                // -1 minus 2, 32 and 64 gives -99. For example, JSON with party_id and invitee but
                // no capabilities leaves mask at -35 and takes the reflective branch.
                assigned = new CallInviteContent(callId, partyId, offer, version, lifetime, invitee, capabilities);
            } else {
                Constructor cached = this.constructorRef;
                Constructor<CallInviteContent> localConstructor;
                if (cached == null) {
                    // The signature is the seven property types followed by the int mask and the
                    // marker type; if it does not match, NoSuchMethodException is thrown and
                    // rethrown by the catch below.
                    localConstructor = CallInviteContent.class.getDeclaredConstructor(String.class, String.class, CallInviteContent.Offer.class, String.class, Integer.class, String.class, CallCapabilities.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "CallInviteContent::class\u2026his.constructorRef = it }");
                } else {
                    localConstructor = cached;
                }

                // The trailing null fills the marker parameter; the mask decides which of the
                // passed values are replaced by defaults.
                Object instance = localConstructor.newInstance(callId, partyId, offer, version, lifetime, invitee, capabilities, mask, null);

                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");

                assigned = (CallInviteContent)instance;
            }
            return assigned;
        } catch (Throwable thrown) {
            // Any failure, including IOException, JSON errors and reflection exceptions such as
            // InvocationTargetException, propagates unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, CallInviteContent value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null top-level value fails here with NullPointerException; callers that may pass null
        // must wrap the adapter with nullSafe().
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // All seven keys are written in this order whether or not they hold defaults. A null
        // property is handed to its adapter, and what appears then depends on that adapter and the
        // writer's serializeNulls setting.
        writer.name("call_id");
        callIdAdapter.toJson(writer, value_.a);
        writer.name("party_id");
        callIdAdapter.toJson(writer, value_.b);
        writer.name("offer");
        offerAdapter.toJson(writer, value_.c);
        writer.name("version");
        callIdAdapter.toJson(writer, value_.d);
        writer.name("lifetime");
        lifetimeAdapter.toJson(writer, value_.e);
        writer.name("invitee");
        callIdAdapter.toJson(writer, value_.f);
        writer.name("capabilities");
        capabilitiesAdapter.toJson(writer, value_.g);
        writer.endObject();
    }

    @Override
    public String toString() {
        Object text = "GeneratedJsonAdapter(CallInviteContent)";
        // The check runs on a constant, so it always passes.
        Intrinsics.checkNotNullExpressionValue(text, "StringBuilder(capacity).\u2026builderAction).toString()");
        return (String)text;
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
