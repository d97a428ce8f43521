/*
 * Converts AggregatedRelations to and from a JSON object whose m.annotation key holds an
 * AggregatedAnnotation and whose m.reference key holds a DefaultUnsignedRelationInfo, delegating
 * each nested value to an adapter obtained from Moshi. fromJson tracks which of the two keys
 * appeared in a two-bit mask. With both present it calls the plain constructor; otherwise it calls
 * a cached reflective constructor that receives the mask so absent properties take their defaults.
 * toJson writes both keys in a fixed order.
 */
package org.gallarel.android.sdk.api.session.events.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class AggregatedRelationsJsonAdapter extends JsonAdapter<AggregatedRelations> {
    public final JsonAdapter<AggregatedAnnotation> annotationsAdapter;
    /**
     * Set lazily by fromJson and reused; volatile makes a constructor stored on one thread visible
     * to the others.
     */
    public volatile Constructor<AggregatedRelations> constructorRef;
    public final JsonReader.Options options;
    public final JsonAdapter<DefaultUnsignedRelationInfo> referencesAdapter;

    public AggregatedRelationsJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // JSON names use the m. prefix while the Kotlin properties are annotations and references;
        // index 0 and 1 here are the branch and bit numbers in fromJson.
        this.options = JsonReader.Options.of("m.annotation", "m.reference");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.annotationsAdapter = moshi.adapter(AggregatedAnnotation.class, emptySet, "annotations");
        this.referencesAdapter = moshi.adapter(DefaultUnsignedRelationInfo.class, emptySet, "references");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public AggregatedRelations fromJson(JsonReader reader) throws IOException {
        // Wraps the reflective calls so their checked exceptions reach sneakyThrow and propagate
        // without wrapping.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            AggregatedAnnotation aggregatedAnnotation = null;
            DefaultUnsignedRelationInfo defaultUnsignedRelationInfo = null;
            // Bit 0 marks m.annotation and bit 1 marks m.reference as not yet read; a JSON null
            // still counts as read and clears the bit.
            int i = -1;
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                // Unknown keys are skipped together with their whole value, so extra fields never
                // cause an error.
                if (selectName == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (selectName != 0) {
                    if (selectName == 1) {
                        defaultUnsignedRelationInfo = this.referencesAdapter.fromJson(reader);
                        i &= -3;
                    }
                } else {
                    aggregatedAnnotation = this.annotationsAdapter.fromJson(reader);
                    i &= -2;
                }
            }
            reader.endObject();
            // -4 is -1 with bits 0 and 1 cleared, so both keys were present.
            if (i == -4) {
                return new AggregatedRelations(aggregatedAnnotation, defaultUnsignedRelationInfo);
            }
            Constructor<AggregatedRelations> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = AggregatedRelations.class.getDeclaredConstructor(AggregatedAnnotation.class, DefaultUnsignedRelationInfo.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "AggregatedRelations::cla\u2026his.constructorRef = it }");
            }
            // Example: an object containing only m.reference gives i = -1 & ~2 = -3; bit 0 stays
            // set, so annotations takes its default while references gets the parsed value.
            AggregatedRelations newInstance = constructor.newInstance(aggregatedAnnotation, defaultUnsignedRelationInfo, Integer.valueOf(i), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return newInstance;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter jsonWriter, AggregatedRelations aggregatedRelations) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(aggregatedRelations, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("m.annotation");
        this.annotationsAdapter.toJson(jsonWriter, aggregatedRelations.annotations);
        jsonWriter.name("m.reference");
        this.referencesAdapter.toJson(jsonWriter, aggregatedRelations.references);
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(AggregatedRelations)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(AggregatedRelations)";
    }

    // Rethrows any throwable, checked reflection exceptions included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
