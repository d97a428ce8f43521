/*
 * Converts between JSON objects with the keys "content", "override", "room", "sender" and
 * "underride" and RuleSet, where each value is a list of push rules. fromJson reads the keys in
 * any order through one shared List<PushRule> adapter and skips unknown names. It records each key
 * that appeared in a five-bit mask. When all five appeared it calls the plain constructor;
 * otherwise it calls a reflective constructor, cached in constructorCache, that fills in the
 * missing lists. No key is required, so even an empty object produces a RuleSet.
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

public final class RuleSetJsonAdapter extends JsonAdapter<RuleSet> {
    public volatile Constructor<RuleSet> constructorCache;

    /**
     * selectName indices: 0 content, 1 override, 2 room, 3 sender, 4 underride.
     */
    public final JsonReader.Options options = JsonReader.Options.of("content", "override", "room", "sender", "underride");

    /**
     * One adapter serves all five keys, because they share the element type PushRule.
     */
    public final JsonAdapter<List<PushRule>> rulesAdapter;

    public RuleSetJsonAdapter(final Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        final JsonAdapter<List<PushRule>> adapter = moshi.adapter(Types.newParameterizedType(List.class, PushRule.class), EmptySet.INSTANCE, "content");
        this.rulesAdapter = adapter;
    }

    @Override
    public RuleSet fromJson(final JsonReader jsonReader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            List<PushRule> content = null;
            List<PushRule> override = null;
            List<PushRule> room = null;
            List<PushRule> sender = null;
            List<PushRule> underride = null;
            // Bits 0 to 4 (values 1, 2, 4, 8 and 16) stand for content, override, room, sender and
            // underride.
            int i = -1;
            while (jsonReader.hasNext()) {
                final int index = jsonReader.selectName(this.options);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index != 4) {
                                        // Any index other than -1 or 0 to 4 just moves on to the
                                        // next name.
                                        continue;
                                    }
                                    underride = this.rulesAdapter.fromJson(jsonReader);
                                    i &= (int)-17L;
                                }
                                else {
                                    sender = this.rulesAdapter.fromJson(jsonReader);
                                    i &= (int)-9L;
                                }
                            }
                            else {
                                room = this.rulesAdapter.fromJson(jsonReader);
                                i &= (int)-5L;
                            }
                        }
                        else {
                            override = this.rulesAdapter.fromJson(jsonReader);
                            i &= (int)-3L;
                        }
                    }
                    else {
                        content = this.rulesAdapter.fromJson(jsonReader);
                        // (int)-2L is -2, which clears bit 0 for content; an explicit JSON null
                        // still counts as present.
                        i &= (int)-2L;
                    }
                }
                else {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // -32 is -1 with bits 0 to 4 cleared (~31), meaning all five keys appeared.
            if (i == -32) {
                return new RuleSet(content, override, room, sender, underride);
            }
            // For example, with only "override" and "room" present the mask is -1 & -3 & -5 = -7,
            // leaving the bits for content, sender and underride set so the constructor fills
            // those in.
            final Constructor<RuleSet> constructorCache = this.constructorCache;
            Constructor<RuleSet> constructor;
            if (constructorCache == null) {
                final Class<RuleSet> type = RuleSet.class;
                // Five List types, the primitive int mask and the marker type, matching the
                // declared constructor exactly.
                final Class<?>[] parameterTypes = new Class<?>[7];
                parameterTypes[0] = List.class;
                parameterTypes[1] = List.class;
                parameterTypes[2] = List.class;
                parameterTypes[3] = List.class;
                parameterTypes[4] = List.class;
                parameterTypes[5] = Integer.TYPE;
                parameterTypes[6] = Util.DEFAULT_CONSTRUCTOR_MARKER;
                constructor = type.getDeclaredConstructor((Class<?>[])parameterTypes);
                this.constructorCache = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "RuleSet::class.java.getD\u2026his.constructorRef = it }");
            }
            else {
                constructor = constructorCache;
            }
            // The varargs call passes the lists, the mask and a null marker. An empty JSON object
            // reaches here with mask -1, so every list is left to the constructor.
            final RuleSet instance = constructor.newInstance(content, override, room, sender, underride, i, null);
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return instance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(final JsonWriter jsonWriter, final RuleSet ruleSet) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null RuleSet is rejected; nullable values need a nullSafe() wrapper.
        Objects.requireNonNull(ruleSet, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("content");
        // Each of the five lists is written in the same order, even when it is null, and the value
        // is passed to the shared adapter unchanged.
        this.rulesAdapter.toJson(jsonWriter, ruleSet.content);
        jsonWriter.name("override");
        this.rulesAdapter.toJson(jsonWriter, ruleSet.override);
        jsonWriter.name("room");
        this.rulesAdapter.toJson(jsonWriter, ruleSet.room);
        jsonWriter.name("sender");
        this.rulesAdapter.toJson(jsonWriter, ruleSet.sender);
        jsonWriter.name("underride");
        this.rulesAdapter.toJson(jsonWriter, ruleSet.underride);
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // 22 is only a starting capacity for the builder.
        final StringBuilder sb = new StringBuilder(22);
        sb.append("GeneratedJsonAdapter(");
        sb.append("RuleSet");
        sb.append(')');
        Intrinsics.checkNotNullExpressionValue(sb.toString(), "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb.toString();
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
