/*
 * Converts between JSON objects with the keys "kind", "key", "pattern" and "is" and PushCondition,
 * where every value is a string. fromJson reads the keys in any order and skips unknown names.
 * "kind" is required and non-null. The other three are tracked in an int bit mask that chooses
 * between the plain four-argument constructor and a reflective constructor, cached in
 * constructorCache, that fills in the values not supplied. toJson writes all four keys in the same
 * order.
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

public final class PushConditionJsonAdapter extends JsonAdapter<PushCondition> {
    public volatile Constructor<PushCondition> constructorCache;

    /**
     * selectName indices follow this order: 0 kind, 1 key, 2 pattern, 3 is.
     */
    public final JsonReader.Options options = JsonReader.Options.of("kind", "key", "pattern", "is");

    public final JsonAdapter<String> kind;

    /**
     * This one String adapter reads and writes "key", "pattern" and "is"; only "kind" uses its own
     * adapter.
     */
    public final JsonAdapter<String> key;

    public PushConditionJsonAdapter(final Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        final JsonAdapter<String> adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "kind");
        this.kind = adapter;
        final JsonAdapter<String> keyAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "key");
        this.key = keyAdapter;
    }

    @Override
    public PushCondition fromJson(final JsonReader jsonReader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            String kind = null;
            // Bits 1, 2 and 3 (values 2, 4 and 8) stand for key, pattern and is. With all three
            // present, -1 & -3 & -5 & -9 gives -15.
            int i = -1;
            String key = null;
            String pattern = null;
            String isValue = null;
            while (jsonReader.hasNext()) {
                // The nested tests work like a switch on the index: -1 skips the unknown entry, 0
                // to 3 read the matching key, and any other value just moves on.
                final int index = jsonReader.selectName(this.options);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    continue;
                                }
                                isValue = this.key.fromJson(jsonReader);
                                // Clearing the bit marks "is" as supplied even if its JSON value
                                // was null.
                                i &= -9;
                            }
                            else {
                                pattern = this.key.fromJson(jsonReader);
                                i &= -5;
                            }
                        }
                        else {
                            key = this.key.fromJson(jsonReader);
                            i &= -3;
                        }
                    }
                    else {
                        kind = this.kind.fromJson(jsonReader);
                        // "kind" may not be JSON null, so a null value fails at once.
                        if (kind == null) {
                            throw Util.unexpectedNull("kind", "kind", jsonReader);
                        }
                        continue;
                    }
                }
                else {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // -15 means key, pattern and is all appeared, possibly as explicit nulls, so no
            // defaults are needed.
            if (i == -15) {
                if (kind == null) {
                    throw Util.missingProperty("kind", "kind", jsonReader);
                }
                return new PushCondition(kind, key, pattern, isValue);
            }
            else {
                // The volatile field is read once into a local, so the code below uses one
                // consistent reference.
                final Constructor<PushCondition> constructorCache = this.constructorCache;
                Constructor<PushCondition> constructor;
                if (constructorCache == null) {
                    final Class<PushCondition> type = PushCondition.class;
                    // Four Strings, then the primitive int mask, then the marker type; this must
                    // match the declared constructor exactly.
                    final Class<?>[] parameterTypes = new Class<?>[6];
                    parameterTypes[0] = String.class;
                    parameterTypes[1] = String.class;
                    parameterTypes[2] = String.class;
                    parameterTypes[3] = String.class;
                    parameterTypes[4] = Integer.TYPE;
                    parameterTypes[5] = Util.DEFAULT_CONSTRUCTOR_MARKER;
                    constructor = type.getDeclaredConstructor((Class<?>[])parameterTypes);
                    this.constructorCache = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "PushCondition::class.jav\u2026his.constructorRef = it }");
                }
                else {
                    constructor = constructorCache;
                }
                final Object[] arguments = new Object[6];
                // "kind" is checked again on this path; an object with no "kind" key fails here.
                if (kind == null) {
                    throw Util.missingProperty("kind", "kind", jsonReader);
                }
                arguments[0] = kind;
                arguments[1] = key;
                arguments[2] = pattern;
                arguments[3] = isValue;
                // For example, with only "key" present the mask is -3, so the bits for pattern (4)
                // and is (8) stay set and the constructor supplies those two values itself.
                arguments[4] = i;
                arguments[5] = null;
                final PushCondition instance = constructor.newInstance(arguments);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                return instance;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(final JsonWriter jsonWriter, final PushCondition pushCondition) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null condition is rejected; nullable values need a nullSafe() wrapper.
        Objects.requireNonNull(pushCondition, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("kind");
        this.kind.toJson(jsonWriter, pushCondition.kind);
        jsonWriter.name("key");
        this.key.toJson(jsonWriter, pushCondition.key);
        jsonWriter.name("pattern");
        // "pattern" and "is" are written through the same String adapter as "key", so null values
        // are passed to it unchanged.
        this.key.toJson(jsonWriter, pushCondition.pattern);
        jsonWriter.name("is");
        this.key.toJson(jsonWriter, pushCondition.is);
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // 31 is only a starting capacity for the builder.
        final StringBuilder sb = new StringBuilder(31);
        sb.append("GeneratedJsonAdapter(");
        sb.append("PushCondition");
        sb.append(')');
        Intrinsics.checkNotNullExpressionValue(sb.toString(), "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb.toString();
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
