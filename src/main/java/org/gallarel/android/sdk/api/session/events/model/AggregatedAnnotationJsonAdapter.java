/*
 * Converts AggregatedAnnotation to and from a JSON object with the keys limited, count and chunk,
 * using one Moshi adapter per field obtained once in the constructor. fromJson accepts the keys in
 * any order and records which ones appeared in a bitmask. It then builds the object through the
 * plain three-argument constructor or through a cached reflective constructor that also takes the
 * mask. toJson writes the three keys in a fixed order, and all calls on one instance share its
 * options, adapters and constructor cache.
 */
package org.gallarel.android.sdk.api.session.events.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class AggregatedAnnotationJsonAdapter extends JsonAdapter<AggregatedAnnotation> {
    /**
     * Filled on first use by fromJson; volatile so a value stored by one thread is seen by others.
     * Two threads racing on the first lookup each store an equivalent constructor.
     */
    public volatile Constructor<AggregatedAnnotation> constructorRef;
    public final JsonAdapter<List<RelationChunkInfo>> chunkAdapter;
    public final JsonAdapter<Integer> countAdapter;
    public final JsonAdapter<Boolean> limitedAdapter;
    public final JsonReader.Options options;

    public AggregatedAnnotationJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The option indices 0, 1 and 2 match the selectName branches and the mask bits in
        // fromJson, so reordering these names means changing both.
        this.options = JsonReader.Options.of("limited", "count", "chunk");
        Class<Boolean> cls = Boolean.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        this.limitedAdapter = moshi.adapter(cls, emptySet, "limited");
        this.countAdapter = moshi.adapter(Integer.class, emptySet, "count");
        this.chunkAdapter = moshi.adapter(Types.newParameterizedType(List.class, RelationChunkInfo.class), emptySet, "chunk");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public AggregatedAnnotation fromJson(JsonReader reader) throws IOException {
        // The try covers reflective calls whose checked exceptions, such as NoSuchMethodException,
        // are not IOException; the catch passes them to sneakyThrow.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            Boolean bool = null;
            Integer num = null;
            List<RelationChunkInfo> list = null;
            // Every bit starts set, and reading a key clears its bit (limited bit 0, count bit 1,
            // chunk bit 2) even when the JSON value is null. A bit still set tells the constructor
            // to use that parameter's default.
            int i = -1;
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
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
            // -8 is -1 with the three low bits cleared, meaning all three keys were read and no
            // defaults are needed.
            if (i == -8) {
                return new AggregatedAnnotation(bool, num, list);
            }
            Constructor<AggregatedAnnotation> constructor = this.constructorRef;
            if (constructor == null) {
                // The extra int parameter carries the mask and the last parameter has Moshi's
                // marker type; the null passed for it below only fills that slot.
                constructor = AggregatedAnnotation.class.getDeclaredConstructor(Boolean.class, Integer.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "AggregatedAnnotation::cl\u2026his.constructorRef = it }");
            }
            // Example: {"count":3} leaves i = -1 & ~2 = -3, so bits 0 and 2 stay set and limited
            // and chunk take their defaults while count is 3.
            AggregatedAnnotation newInstance = constructor.newInstance(bool, num, list, Integer.valueOf(i), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return newInstance;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter jsonWriter, AggregatedAnnotation aggregatedAnnotation) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(aggregatedAnnotation, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("limited");
        this.limitedAdapter.toJson(jsonWriter, aggregatedAnnotation.limited);
        jsonWriter.name("count");
        this.countAdapter.toJson(jsonWriter, aggregatedAnnotation.count);
        jsonWriter.name("chunk");
        this.chunkAdapter.toJson(jsonWriter, aggregatedAnnotation.chunk);
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(AggregatedAnnotation)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(AggregatedAnnotation)";
    }

    // Rethrows any throwable, checked reflection exceptions included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
