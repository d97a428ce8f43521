/*
 * Converts between JSON push-rule objects and PushRule. The JSON key "rule_id" maps to the
 * property ruleId, and each field type has its own adapter from Moshi. fromJson reads keys in any
 * order and skips unknown names. It requires actions, enabled and rule_id and rejects JSON null
 * for them. It records whether default, conditions and pattern appeared in an int bit mask, which
 * chooses the plain constructor or a reflective one, cached in constructorCache. toJson writes the
 * six keys in a fixed order and passes the enabled value through JsonWriterUtil.writeProfileField.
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
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;

import com.squareup.moshi.Types;

import chat.profile.JsonWriterUtil;

public final class PushRuleJsonAdapter extends JsonAdapter<PushRule> {
    public volatile Constructor<PushRule> constructorCache;

    /**
     * selectName indices: 0 actions, 1 default, 2 enabled, 3 rule_id, 4 conditions, 5 pattern.
     */
    public final JsonReader.Options options = JsonReader.Options.of("actions", "default", "enabled", "rule_id", "conditions", "pattern");

    /**
     * Actions are read as a list of untyped values, so each element keeps whatever shape Moshi's
     * Object adapter gives it.
     */
    public final JsonAdapter<List<Object>> list;

    /**
     * Built for the boxed Boolean class, which allows the "default" value to be missing or null.
     */
    public final JsonAdapter<Boolean> nullableBooleanAdapter;

    public final JsonAdapter<Boolean> booleanAdapter;

    public final JsonAdapter<String> stringAdapter;

    public final JsonAdapter<List<PushCondition>> nullableListOfNullablePushConditionAdapter;

    public final JsonAdapter<String> nullableStringAdapter;

    public PushRuleJsonAdapter(final Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        final JsonAdapter<List<Object>> list = moshi.adapter(Types.newParameterizedType(List.class, Object.class), EmptySet.INSTANCE, "actions");
        this.list = list;
        final JsonAdapter<Boolean> adapter = moshi.adapter(Boolean.class, EmptySet.INSTANCE, "default");
        this.nullableBooleanAdapter = adapter;
        // Built for the primitive boolean type, which is why a JSON null for "enabled" comes back
        // as null and is rejected below.
        final JsonAdapter<Boolean> enabledAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "enabled");
        this.booleanAdapter = enabledAdapter;
        // "ruleId" is the property name, while the JSON key is "rule_id"; error messages below
        // give both.
        final JsonAdapter<String> ruleIdAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "ruleId");
        this.stringAdapter = ruleIdAdapter;
        // Element type PushCondition, so each list entry is converted by the PushCondition adapter
        // found through this Moshi instance.
        final JsonAdapter<List<PushCondition>> conditionsAdapter = moshi.adapter(Types.newParameterizedType(List.class, PushCondition.class), EmptySet.INSTANCE, "conditions");
        this.nullableListOfNullablePushConditionAdapter = conditionsAdapter;
        final JsonAdapter<String> patternAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "pattern");
        this.nullableStringAdapter = patternAdapter;
    }

    @Override
    public PushRule fromJson(final JsonReader jsonReader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            List<Object> actions = null;
            Boolean isDefault = null;
            Boolean enabled = null;
            String ruleId = null;
            List<PushCondition> conditions = null;
            String pattern = null;
            // Bits 1, 4 and 5 (values 2, 16 and 32) stand for default, conditions and pattern; the
            // required fields have no bit here.
            int i = -1;
            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(this.options)) {
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        actions = this.list.fromJson(jsonReader);
                        if (actions == null) {
                            throw Util.unexpectedNull("actions", "actions", jsonReader);
                        }
                        break;
                    case 1:
                        isDefault = this.nullableBooleanAdapter.fromJson(jsonReader);
                        // (int)-3L is just -3; it clears bit 1 to record "default", even when its
                        // value is null.
                        i &= (int)-3L;
                        break;
                    case 2:
                        enabled = this.booleanAdapter.fromJson(jsonReader);
                        if (enabled == null) {
                            throw Util.unexpectedNull("enabled", "enabled", jsonReader);
                        }
                        break;
                    case 3:
                        ruleId = this.stringAdapter.fromJson(jsonReader);
                        if (ruleId == null) {
                            // The error names both the property (ruleId) and the JSON key
                            // (rule_id).
                            throw Util.unexpectedNull("ruleId", "rule_id", jsonReader);
                        }
                        break;
                    case 4:
                        conditions = this.nullableListOfNullablePushConditionAdapter.fromJson(jsonReader);
                        // Clears bit 4 (value 16) for conditions, even when the list is JSON null.
                        i &= (int)-17L;
                        break;
                    case 5:
                        pattern = this.nullableStringAdapter.fromJson(jsonReader);
                        i &= (int)-33L;
                        break;
                }
            }
            jsonReader.endObject();
            // -1 & -3 & -17 & -33 is -51, meaning default, conditions and pattern all appeared.
            if (i == -51) {
                if (actions == null) {
                    throw Util.missingProperty("actions", "actions", jsonReader);
                }
                if (enabled == null) {
                    throw Util.missingProperty("enabled", "enabled", jsonReader);
                }
                // Unboxing is safe here because enabled was checked for null just above.
                final boolean booleanValue = enabled;
                if (ruleId != null) {
                    return new PushRule(actions, isDefault, booleanValue, ruleId, conditions, pattern);
                }
                // Reached only when every other field was valid but "rule_id" never appeared.
                throw Util.missingProperty("ruleId", "rule_id", jsonReader);
            }
            else {
                final Constructor<PushRule> constructorCache = this.constructorCache;
                Constructor<PushRule> constructor;
                if (constructorCache == null) {
                    final Class<PushRule> type = PushRule.class;
                    // Boolean.class for default and Boolean.TYPE for enabled must stay distinct so
                    // they match the declared constructor exactly; the int mask and the marker
                    // type follow.
                    final Class<?>[] parameterTypes = new Class<?>[8];
                    parameterTypes[0] = List.class;
                    parameterTypes[1] = Boolean.class;
                    parameterTypes[2] = Boolean.TYPE;
                    parameterTypes[3] = String.class;
                    parameterTypes[4] = List.class;
                    parameterTypes[5] = String.class;
                    parameterTypes[6] = Integer.TYPE;
                    parameterTypes[7] = Util.DEFAULT_CONSTRUCTOR_MARKER;
                    constructor = type.getDeclaredConstructor((Class<?>[])parameterTypes);
                    this.constructorCache = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "PushRule::class.java.get\u2026his.constructorRef = it }");
                }
                else {
                    constructor = constructorCache;
                }
                final Object[] arguments = new Object[8];
                // Required fields are checked after the constructor lookup, so a failed read may
                // still fill constructorCache.
                if (actions == null) {
                    throw Util.missingProperty("actions", "actions", jsonReader);
                }
                arguments[0] = actions;
                arguments[1] = isDefault;
                if (enabled != null) {
                    arguments[2] = enabled;
                    if (ruleId != null) {
                        arguments[3] = ruleId;
                        arguments[4] = conditions;
                        arguments[5] = pattern;
                        // For example, with default and pattern present but conditions absent the
                        // mask is -1 & -3 & -33 = -35, so bit 4 (16) stays set and the constructor
                        // supplies conditions itself.
                        arguments[6] = i;
                        arguments[7] = null;
                        final PushRule instance = constructor.newInstance(arguments);
                        Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                        return instance;
                    }
                    throw Util.missingProperty("ruleId", "rule_id", jsonReader);
                }
                else {
                    throw Util.missingProperty("enabled", "enabled", jsonReader);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(final JsonWriter jsonWriter, final PushRule pushRule) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null rule is rejected; nullable values need a nullSafe() wrapper.
        Objects.requireNonNull(pushRule, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("actions");
        this.list.toJson(jsonWriter, pushRule.actions);
        jsonWriter.name("default");
        this.nullableBooleanAdapter.toJson(jsonWriter, pushRule.isDefault);
        // The "enabled" name is written here, but its value is written by the JsonWriterUtil call
        // below, through booleanAdapter.
        jsonWriter.name("enabled");
        // Writes the enabled flag, then the next property name.
        JsonWriterUtil.writeProfileField(pushRule.enabled, booleanAdapter, jsonWriter, "rule_id");
        // No name("rule_id") call comes before this value; "rule_id" is passed as the last
        // argument of the writeProfileField call above.
        this.stringAdapter.toJson(jsonWriter, pushRule.ruleId);
        jsonWriter.name("conditions");
        this.nullableListOfNullablePushConditionAdapter.toJson(jsonWriter, pushRule.conditions);
        jsonWriter.name("pattern");
        // Nullable fields such as pattern are always written, with their values passed unchanged
        // to the adapter.
        this.nullableStringAdapter.toJson(jsonWriter, pushRule.pattern);
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // 24 is only a starting capacity for the builder.
        final StringBuilder sb = new StringBuilder(24);
        sb.append("GeneratedJsonAdapter(");
        sb.append("PushRule");
        sb.append(')');
        Intrinsics.checkNotNullExpressionValue(sb.toString(), "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb.toString();
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
