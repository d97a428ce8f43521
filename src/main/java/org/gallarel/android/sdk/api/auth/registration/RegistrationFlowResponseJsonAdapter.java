/*
 * Maps a registration flow response with keys flows, completed, session and params onto
 * RegistrationFlowResponse, using one Moshi adapter per property built in the constructor.
 * fromJson walks the object once, dispatching on the index selectName returns, storing each value
 * and clearing that property's mask bit. When all four keys appeared it calls the four-argument
 * constructor directly. Otherwise it hands the collected values and the mask to Kotlin's
 * default-argument constructor, looked up by reflection on first need and cached in
 * constructorRef. toJson passes each property back to its adapter under the same key names.
 */
package org.gallarel.android.sdk.api.auth.registration;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.EmptySet;

import org.gallarel.android.sdk.internal.auth.data.InteractiveAuthenticationFlow;

public final class RegistrationFlowResponseJsonAdapter extends JsonAdapter<RegistrationFlowResponse> {

    public final JsonAdapter<List<String>> completedStagesAdapter;

    public volatile Constructor<RegistrationFlowResponse> constructorRef;

    public final JsonAdapter<List<InteractiveAuthenticationFlow>> flowsAdapter;

    public final Options options;

    public final JsonAdapter<Map<String, Object>> paramsAdapter;

    public final JsonAdapter<String> sessionAdapter;

    public RegistrationFlowResponseJsonAdapter(Moshi moshi) {
        // The order here drives the branches in fromJson: flows 0, completed 1, session 2, params
        // 3.
        Options options = Options.of("flows", "completed", "session", "params");
        this.options = options;
        // The parameterized type keeps the element type, so Moshi supplies an adapter that builds
        // InteractiveAuthenticationFlow elements.
        ParameterizedType flowsType = Types.newParameterizedType(List.class, InteractiveAuthenticationFlow.class);
        EmptySet emptySet = EmptySet.INSTANCE;
        JsonAdapter<List<InteractiveAuthenticationFlow>> flowListAdapter = moshi.adapter(flowsType, emptySet, "flows");
        this.flowsAdapter = flowListAdapter;
        JsonAdapter<List<String>> stringListAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), emptySet, "completedStages");
        this.completedStagesAdapter = stringListAdapter;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, emptySet, "session");
        this.sessionAdapter = stringAdapter;
        // Values stay untyped; nested objects and arrays come back as Moshi's generic maps and
        // lists.
        JsonAdapter<Map<String, Object>> mapAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, Object.class), emptySet, "params");
        this.paramsAdapter = mapAdapter;
    }

    @Override
    public RegistrationFlowResponse fromJson(JsonReader jsonReader) throws IOException {
        try {
            jsonReader.beginObject();
            List<InteractiveAuthenticationFlow> flows = null;
            List<String> completedStages = null;
            String session = null;
            Map<String, Object> params = null;
            // Each cleared bit marks a property that was present in the JSON.
            int mask = -1;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                if (index == -1) {
                    jsonReader.skipName();
                    // Unknown keys are skipped along with their values and leave the mask
                    // unchanged.
                    jsonReader.skipValue();
                } else if (index == 0) {
                    flows = this.flowsAdapter.fromJson(jsonReader);
                    mask &= -2;
                } else if (index == 1) {
                    completedStages = this.completedStagesAdapter.fromJson(jsonReader);
                    // The JSON key completed feeds completedStages; bit 1 records it.
                    mask &= -3;
                } else if (index == 2) {
                    session = this.sessionAdapter.fromJson(jsonReader);
                    mask &= -5;
                } else if (index == 3) {
                    params = this.paramsAdapter.fromJson(jsonReader);
                    // params clears bit 3 (value 8), the highest bit in use.
                    mask &= -9;
                }
            }
            jsonReader.endObject();
            // -16 is -1 with bits 0 to 3 cleared. Example: a body with only flows and session
            // leaves -1 & -2 & -5 = -6, which falls through to the reflective constructor.
            if (mask == -16) {
                RegistrationFlowResponse registrationFlowResponse = new RegistrationFlowResponse(flows, completedStages, session, params);
                return registrationFlowResponse;
            }
            // Missing properties: the synthetic constructor fills in their defaults.
            Constructor<RegistrationFlowResponse> constructor = this.constructorRef;
            if (constructor == null) {
                // The parameters are the four property types, the int mask and the marker type; if
                // RegistrationFlowResponse has no constructor of that shape,
                // getDeclaredConstructor throws NoSuchMethodException.
                constructor = RegistrationFlowResponse.class.getDeclaredConstructor(List.class, List.class, String.class, Map.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            // Absent keys arrive here as null; the mask's set bits tell the constructor which of
            // them were never in the JSON.
            Object newInstance = constructor.newInstance(flows, completedStages, session, params, Integer.valueOf(mask), null);
            return (RegistrationFlowResponse) newInstance;
        } catch (Throwable thrown) {
            // Any failure, whether malformed JSON, a nested adapter error or a reflection
            // exception, leaves here unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, RegistrationFlowResponse registrationFlowResponse) throws IOException {
        Objects.requireNonNull(registrationFlowResponse, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        // Key names written here mirror the Options list, so the output can be read back by
        // fromJson.
        jsonWriter.name("flows");
        this.flowsAdapter.toJson(jsonWriter, registrationFlowResponse.flows);
        jsonWriter.name("completed");
        this.completedStagesAdapter.toJson(jsonWriter, registrationFlowResponse.completedStages);
        jsonWriter.name("session");
        this.sessionAdapter.toJson(jsonWriter, registrationFlowResponse.session);
        jsonWriter.name("params");
        this.paramsAdapter.toJson(jsonWriter, registrationFlowResponse.params);
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(RegistrationFlowResponse)";
    }

    // Rethrows reflection exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
