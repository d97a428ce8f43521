/*
 * Reads and writes MatrixError from a JSON error body with twelve recognised keys, two of them
 * required. errcode and error must appear with non-null values: a value read as null fails as soon
 * as it is read, and an absent key fails after the object closes. The other ten keys each clear
 * one mask bit, bits 2 to 11 in key order. If all ten appeared the twelve-argument constructor is
 * used; otherwise the values and the mask go to the Kotlin default-argument constructor found by
 * reflection and cached in constructorRef. toJson hands each property to its adapter under its
 * key.
 */
package org.gallarel.android.sdk.api.failure;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.EmptySet;

import org.gallarel.android.sdk.internal.auth.data.InteractiveAuthenticationFlow;

public final class MatrixErrorJsonAdapter extends JsonAdapter<MatrixError> {

    /**
     * Reads and writes both errcode and error, since both are plain strings that fromJson checks
     * for null itself.
     */
    public final JsonAdapter<String> codeAdapter;

    public final JsonAdapter<List<String>> completedStagesAdapter;

    public volatile Constructor<MatrixError> constructorRef;

    public final JsonAdapter<List<InteractiveAuthenticationFlow>> flowsAdapter;

    /**
     * Boxed type, matching the Boolean parameter of both constructors.
     */
    public final JsonAdapter<Boolean> isSoftLogoutAdapter;

    /**
     * Shared by the five optional string keys: consent_uri, limit_type, admin_contact,
     * lookup_pepper and session.
     */
    public final JsonAdapter<String> nullableStringAdapter;

    public final Options options;

    public final JsonAdapter<Map<String, Object>> paramsAdapter;

    /**
     * Boxed type, matching the Long parameter of both constructors.
     */
    public final JsonAdapter<Long> retryAfterMillisAdapter;

    public MatrixErrorJsonAdapter(Moshi moshi) {
        // Indices 0 to 11 follow this order and the switch cases depend on it; bits 0 and 1 are
        // never cleared, because errcode and error are checked through null instead.
        Options options = Options.of("errcode", "error", "consent_uri", "limit_type", "admin_contact", "retry_after_ms", "soft_logout", "lookup_pepper", "session", "completed", "flows", "params");
        this.options = options;
        Class<String> cls = String.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        JsonAdapter<String> stringAdapter = moshi.adapter(cls, emptySet, "code");
        this.codeAdapter = stringAdapter;
        JsonAdapter<String> optionalStringAdapter = moshi.adapter(String.class, emptySet, "consentUri");
        this.nullableStringAdapter = optionalStringAdapter;
        JsonAdapter<Long> longAdapter = moshi.adapter(Long.class, emptySet, "retryAfterMillis");
        this.retryAfterMillisAdapter = longAdapter;
        JsonAdapter<Boolean> booleanAdapter = moshi.adapter(Boolean.class, emptySet, "isSoftLogout");
        this.isSoftLogoutAdapter = booleanAdapter;
        JsonAdapter<List<String>> stringListAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), emptySet, "completedStages");
        this.completedStagesAdapter = stringListAdapter;
        JsonAdapter<List<InteractiveAuthenticationFlow>> flowListAdapter = moshi.adapter(Types.newParameterizedType(List.class, InteractiveAuthenticationFlow.class), emptySet, "flows");
        this.flowsAdapter = flowListAdapter;
        JsonAdapter<Map<String, Object>> mapAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, Object.class), emptySet, "params");
        this.paramsAdapter = mapAdapter;
    }

    @Override
    public MatrixError fromJson(JsonReader jsonReader) throws IOException {
        try {
            jsonReader.beginObject();
            List<InteractiveAuthenticationFlow> flows = null;
            List<String> completedStages = null;
            Map<String, Object> params = null;
            String adminContact = null;
            String lookupPepper = null;
            Boolean isSoftLogout = null;
            String session = null;
            String code = null;
            Long retryAfterMillis = null;
            String consentUri = null;
            String limitType = null;
            String message = null;
            // Each cleared bit marks an optional property that was present in the JSON.
            int mask = -1;
            while (true) {
                if (jsonReader.hasNext()) {
                    switch (jsonReader.selectName(this.options)) {
                        case -1:
                            jsonReader.skipName();
                            jsonReader.skipValue();
                            break;
                        case 0:
                            // A required value that the adapter returns as null raises
                            // unexpectedNull at once, naming the property code and the key
                            // errcode.
                            String value = this.codeAdapter.fromJson(jsonReader);
                            if (value != null) {
                                code = value;
                            } else {
                                throw Util.unexpectedNull("code", "errcode", jsonReader);
                            }
                            break;
                        case 1:
                            // Same required-string check as errcode, reported with the property
                            // message and the key error.
                            message = this.codeAdapter.fromJson(jsonReader);
                            if (message == null) {
                                throw Util.unexpectedNull("message", "error", jsonReader);
                            }
                            break;
                        case 2:
                            consentUri = this.nullableStringAdapter.fromJson(jsonReader);
                            // Optional keys record presence only: a value read as null still
                            // clears its bit, so presence and nullness are tracked separately.
                            mask &= -5;
                            break;
                        case 3:
                            limitType = this.nullableStringAdapter.fromJson(jsonReader);
                            mask &= -9;
                            break;
                        case 4:
                            adminContact = this.nullableStringAdapter.fromJson(jsonReader);
                            mask &= -17;
                            break;
                        case 5:
                            retryAfterMillis = this.retryAfterMillisAdapter.fromJson(jsonReader);
                            // retry_after_ms is index 5, so -33 clears bit 5 (value 32).
                            mask &= -33;
                            break;
                        case 6:
                            isSoftLogout = this.isSoftLogoutAdapter.fromJson(jsonReader);
                            mask &= -65;
                            break;
                        case 7:
                            lookupPepper = this.nullableStringAdapter.fromJson(jsonReader);
                            mask &= -129;
                            break;
                        case 8:
                            session = this.nullableStringAdapter.fromJson(jsonReader);
                            mask &= -257;
                            break;
                        case 9:
                            completedStages = this.completedStagesAdapter.fromJson(jsonReader);
                            mask &= -513;
                            break;
                        case 10:
                            flows = this.flowsAdapter.fromJson(jsonReader);
                            mask &= -1025;
                            break;
                        case 11:
                            params = this.paramsAdapter.fromJson(jsonReader);
                            // Bit 11 (value 2048) is the last optional bit.
                            mask &= -2049;
                            break;
                        default:
                            break;
                    }
                } else {
                    jsonReader.endObject();
                    MatrixError matrixError;
                    // All optional properties present; the required ones are checked separately.
                    if (mask == -4093) {
                        if (code == null) {
                            // code is checked before message, so a body lacking both reports the
                            // missing errcode.
                            throw Util.missingProperty("code", "errcode", jsonReader);
                        } else if (message != null) {
                            MatrixError matrixError2 = new MatrixError(code, message, consentUri, limitType, adminContact, retryAfterMillis, isSoftLogout, lookupPepper, session, completedStages, flows, params);
                            return matrixError2;
                        } else {
                            throw Util.missingProperty("message", "error", jsonReader);
                        }
                    } else {
                        // Missing properties: the synthetic constructor fills in their defaults.
                        Constructor<MatrixError> constructor = this.constructorRef;
                        if (constructor == null) {
                            // Twelve property types, then the int mask and the marker type,
                            // fourteen in all, matching the length of args below.
                            constructor = MatrixError.class.getDeclaredConstructor(new Class[]{String.class, String.class, String.class, String.class, String.class, Long.class, Boolean.class, String.class, String.class, List.class, List.class, Map.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                            this.constructorRef = constructor;
                        }
                        // Example: a body with only errcode, error and retry_after_ms gives mask
                        // -1 & -33 = -33; bit 5 is clear, and every other set bit from 2 to 11
                        // asks the constructor for that parameter's default.
                        Object[] args = new Object[14];
                        // The required keys are checked again here, so a missing one fails before
                        // any reflective call is made.
                        if (code != null) {
                            args[0] = code;
                            if (message != null) {
                                args[1] = message;
                                args[2] = consentUri;
                                args[3] = limitType;
                                args[4] = adminContact;
                                args[5] = retryAfterMillis;
                                args[6] = isSoftLogout;
                                args[7] = lookupPepper;
                                args[8] = session;
                                args[9] = completedStages;
                                args[10] = flows;
                                args[11] = params;
                                args[12] = Integer.valueOf(mask);
                                // The marker slot is null on this path; only its type matters, for
                                // picking the constructor signature.
                                args[13] = null;
                                Object newInstance = constructor.newInstance(args);
                                matrixError = (MatrixError) newInstance;
                            } else {
                                throw Util.missingProperty("message", "error", jsonReader);
                            }
                        } else {
                            throw Util.missingProperty("code", "errcode", jsonReader);
                        }
                    }
                    return matrixError;
                }
            }
        } catch (Throwable thrown) {
            // JSON errors, the Moshi exceptions thrown above and reflection exceptions all
            // propagate as the same objects.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, MatrixError matrixError) throws IOException {
        Objects.requireNonNull(matrixError, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("errcode");
        // Both required properties are written through the same string adapter used to read them.
        this.codeAdapter.toJson(jsonWriter, matrixError.code);
        jsonWriter.name("error");
        this.codeAdapter.toJson(jsonWriter, matrixError.message);
        jsonWriter.name("consent_uri");
        this.nullableStringAdapter.toJson(jsonWriter, matrixError.consentUri);
        jsonWriter.name("limit_type");
        this.nullableStringAdapter.toJson(jsonWriter, matrixError.limitType);
        jsonWriter.name("admin_contact");
        this.nullableStringAdapter.toJson(jsonWriter, matrixError.adminContact);
        jsonWriter.name("retry_after_ms");
        // The boxed Long and Boolean go to their own adapters, which decide how a null property is
        // written.
        this.retryAfterMillisAdapter.toJson(jsonWriter, matrixError.retryAfterMillis);
        jsonWriter.name("soft_logout");
        this.isSoftLogoutAdapter.toJson(jsonWriter, matrixError.isSoftLogout);
        jsonWriter.name("lookup_pepper");
        this.nullableStringAdapter.toJson(jsonWriter, matrixError.lookupPepper);
        jsonWriter.name("session");
        this.nullableStringAdapter.toJson(jsonWriter, matrixError.session);
        jsonWriter.name("completed");
        this.completedStagesAdapter.toJson(jsonWriter, matrixError.completedStages);
        jsonWriter.name("flows");
        this.flowsAdapter.toJson(jsonWriter, matrixError.flows);
        jsonWriter.name("params");
        this.paramsAdapter.toJson(jsonWriter, matrixError.params);
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(MatrixError)";
    }

    // Rethrows reflection exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
