/*
 * Converts DefaultUnsignedRelationInfo to and from a JSON object with the keys limited, count and
 * chunk, where chunk is a list of string-keyed maps of arbitrary values. Per-field adapters are
 * built once from the Moshi instance and reused. fromJson reads keys in any order and clears one
 * mask bit per key read. It then picks the direct constructor when every key was present, or a
 * lazily cached reflective constructor that takes the mask so missing fields fall back to
 * defaults. toJson emits all three keys in a fixed order.
 */
package org.gallarel.android.sdk.api.session.events.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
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

import kotlin.jvm.internal.Intrinsics;

public final class DefaultUnsignedRelationInfoJsonAdapter extends JsonAdapter<DefaultUnsignedRelationInfo> {
    /**
     * Cache for the mask-taking constructor, written on the first fromJson that needs it; volatile
     * so later readers on other threads see it.
     */
    public volatile Constructor<DefaultUnsignedRelationInfo> constructorRef;
    public final JsonAdapter<List<Map<String, Object>>> chunkAdapter;
    public final JsonAdapter<Integer> countAdapter;
    public final JsonAdapter<Boolean> limitedAdapter;
    public final JsonReader.Options options;

    public DefaultUnsignedRelationInfoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index order limited 0, count 1, chunk 2 must stay in step with the selectName branches
        // and the bit numbers cleared in fromJson.
        this.options = JsonReader.Options.of("limited", "count", "chunk");
        Class<Boolean> cls = Boolean.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        this.limitedAdapter = moshi.adapter(cls, emptySet, "limited");
        this.countAdapter = moshi.adapter(Integer.class, emptySet, "count");
        // Chunk entries are read as plain Map<String, Object> values, so their inner structure is
        // not checked by this adapter.
        this.chunkAdapter = moshi.adapter(Types.newParameterizedType(List.class, Types.newParameterizedType(Map.class, String.class, Object.class)), emptySet, "chunk");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public DefaultUnsignedRelationInfo fromJson(JsonReader reader) throws IOException {
        // The catch forwards reflection failures, which are checked exceptions other than
        // IOException, through sneakyThrow.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            Boolean bool = null;
            Integer num = null;
            List<Map<String, Object>> list = null;
            // All bits set means every field is still unread; each branch below clears its own
            // bit, also when the value in the JSON is null.
            int i = -1;
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                // An unknown key has its name and value skipped, so the loop never fails on extra
                // fields.
                if (selectName == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName == 2) {
                            list = this.chunkAdapter.fromJson(reader);
                            i &= -5;
                        }
                    } else {
                        num = this.countAdapter.fromJson(reader);
                        i &= -3;
                    }
                } else {
                    bool = this.limitedAdapter.fromJson(reader);
                    i &= -2;
                }
            }
            reader.endObject();
            // -8 equals -1 with bits 0, 1 and 2 cleared, so all three keys appeared and the direct
            // constructor suffices.
            if (i == -8) {
                return new DefaultUnsignedRelationInfo(bool, num, list);
            }
            Constructor<DefaultUnsignedRelationInfo> constructor = this.constructorRef;
            if (constructor == null) {
                // The extra int parameter carries the mask and the last one takes Moshi's marker
                // type; the null passed below fills that slot.
                constructor = DefaultUnsignedRelationInfo.class.getDeclaredConstructor(Boolean.class, Integer.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "DefaultUnsignedRelationI\u2026his.constructorRef = it }");
            }
            // Example: {"limited":true,"chunk":[]} clears bits 0 and 2, giving i = -1 & ~5 = -6;
            // bit 1 stays set, so count takes its default.
            DefaultUnsignedRelationInfo newInstance = constructor.newInstance(bool, num, list, Integer.valueOf(i), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return newInstance;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter jsonWriter, DefaultUnsignedRelationInfo defaultUnsignedRelationInfo) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(defaultUnsignedRelationInfo, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("limited");
        this.limitedAdapter.toJson(jsonWriter, defaultUnsignedRelationInfo.limited);
        jsonWriter.name("count");
        this.countAdapter.toJson(jsonWriter, defaultUnsignedRelationInfo.count);
        jsonWriter.name("chunk");
        this.chunkAdapter.toJson(jsonWriter, defaultUnsignedRelationInfo.chunk);
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(DefaultUnsignedRelationInfo)",
                "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(DefaultUnsignedRelationInfo)";
    }

    // Rethrows any throwable, checked reflection exceptions included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
