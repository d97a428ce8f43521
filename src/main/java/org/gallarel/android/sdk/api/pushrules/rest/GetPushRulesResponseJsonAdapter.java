/*
 * Converts between JSON objects with the keys "global" and "device" and GetPushRulesResponse,
 * passing each key's value to a RuleSet adapter obtained from Moshi. fromJson reads the keys in
 * any order and skips unknown ones. It records in an int bit mask whether "device" appeared. If it
 * did, it calls the two-argument constructor directly; if not, it calls a reflective constructor,
 * cached in constructorCache, that takes the mask and fills in the missing value. toJson always
 * writes both keys, in the same order.
 */
package org.gallarel.android.sdk.api.pushrules.rest;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;

public final class GetPushRulesResponseJsonAdapter extends JsonAdapter<GetPushRulesResponse> {
    /**
     * Looked up lazily, only on reads where "device" is absent, then reused. It is volatile so
     * other threads see the stored reference; two threads racing here only repeat the lookup.
     */
    public volatile Constructor<GetPushRulesResponse> constructorCache;

    /**
     * The order of these names fixes the indices selectName returns: 0 is "global", 1 is "device",
     * and -1 is any other key.
     */
    public final JsonReader.Options options = JsonReader.Options.of("global", "device");

    public final JsonAdapter<RuleSet> global;

    public final JsonAdapter<RuleSet> device;

    public GetPushRulesResponseJsonAdapter(final Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Both fields are RuleSet adapters without qualifier annotations; the last argument is the
        // property name Moshi can use in its messages.
        final JsonAdapter<RuleSet> adapter = moshi.adapter(RuleSet.class, EmptySet.INSTANCE, "global");
        this.global = adapter;
        final JsonAdapter<RuleSet> deviceAdapter = moshi.adapter(RuleSet.class, EmptySet.INSTANCE, "device");
        this.device = deviceAdapter;
    }

    @Override
    public GetPushRulesResponse fromJson(final JsonReader jsonReader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            RuleSet globalSet = null;
            RuleSet deviceSet = null;
            // Starts with every bit set. Bit 1 (value 2) is cleared once "device" is read, so -1 &
            // -3 gives -3.
            int i = -1;
            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(this.options)) {
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        globalSet = this.global.fromJson(jsonReader);
                        // "global" may not be JSON null; a null value fails at once instead of at
                        // construction time.
                        if (globalSet == null) {
                            throw Util.unexpectedNull("global", "global", jsonReader);
                        }
                        break;
                    case 1:
                        deviceSet = this.device.fromJson(jsonReader);
                        // Clears the device bit even when the value read is null, because an
                        // explicit null still counts as supplied.
                        i &= -3;
                        break;
                }
            }
            jsonReader.endObject();
            // A mask of -3 means every parameter with a mask bit was given, so the plain
            // constructor can be used.
            if (i == -3) {
                if (globalSet == null) {
                    throw Util.missingProperty("global", "global", jsonReader);
                }
                return new GetPushRulesResponse(globalSet, deviceSet);
            }
            // Reached only when "device" never appeared, so the mask is still -1 and its device
            // bit tells the constructor to supply its own value.
            Constructor<GetPushRulesResponse> constructorCache = this.constructorCache;
            if (constructorCache == null) {
                final Class<GetPushRulesResponse> type = GetPushRulesResponse.class;
                // The parameter types must match the declared constructor exactly (two RuleSets, a
                // primitive int mask and the marker type), or getDeclaredConstructor throws
                // NoSuchMethodException.
                final Class<?>[] parameterTypes = new Class<?>[4];
                parameterTypes[0] = RuleSet.class;
                parameterTypes[1] = RuleSet.class;
                parameterTypes[2] = Integer.TYPE;
                parameterTypes[3] = Util.DEFAULT_CONSTRUCTOR_MARKER;
                constructorCache = type.getDeclaredConstructor((Class<?>[])parameterTypes);
                this.constructorCache = constructorCache;
                Intrinsics.checkNotNullExpressionValue(constructorCache, "GetPushRulesResponse::cl\u2026his.constructorRef = it }");
            }
            final Object[] arguments = new Object[4];
            // "global" is still required on this path; an object with no "global" key fails with a
            // missing-property error.
            if (globalSet == null) {
                throw Util.missingProperty("global", "global", jsonReader);
            }
            arguments[0] = globalSet;
            arguments[1] = deviceSet;
            arguments[2] = i;
            // The marker parameter only tells this constructor apart from others, so null is
            // passed.
            arguments[3] = null;
            final GetPushRulesResponse instance = constructorCache.newInstance(arguments);
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return instance;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; it rethrows the original throwable unchanged, including
            // the errors raised above, and the throw keyword only ends the block for the compiler.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(final JsonWriter jsonWriter, final GetPushRulesResponse getPushRulesResponse) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null response is rejected here; nullable values must go through a nullSafe() wrapper.
        Objects.requireNonNull(getPushRulesResponse, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("global");
        // Each RuleSet is handed to its adapter as it is, including a null device set.
        this.global.toJson(jsonWriter, getPushRulesResponse.global);
        jsonWriter.name("device");
        this.device.toJson(jsonWriter, getPushRulesResponse.device);
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // 44 is only a starting capacity; the builder grows if needed.
        final StringBuilder sb = new StringBuilder(44);
        sb.append("GeneratedJsonAdapter(");
        sb.append("GetPushRulesResponse");
        sb.append(')');
        Intrinsics.checkNotNullExpressionValue(sb.toString(), "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb.toString();
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
