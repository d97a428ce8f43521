/*
 * Converts JSON objects with "next_batch" and "rooms" keys to and from SpacesResponse through
 * Moshi. The constructor resolves one delegate adapter per field. fromJson matches keys against a
 * preselected options table and records in a bit mask which keys it has seen. toJson writes both
 * keys in a fixed order. When a key is missing, parsing falls back to a defaults constructor that
 * is looked up by reflection and cached in constructorRef across calls.
 */
package org.gallarel.android.sdk.internal.session.space;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class SpacesResponseJsonAdapter extends JsonAdapter {

    public final JsonReader.Options options;
    public final JsonAdapter<String> nextBatchAdapter;
    public final JsonAdapter<List<SpaceChildSummaryResponse>> roomsAdapter;

    public SpacesResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The order here fixes the indices that selectName returns: 0 for next_batch and 1 for
        // rooms, matching the branches in fromJson.
        this.options = JsonReader.Options.of("next_batch", "rooms");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.nextBatchAdapter = moshi.adapter(String.class, emptySet, "nextBatch");
        // The type is built as a parameterized List of SpaceChildSummaryResponse, so Moshi
        // resolves an adapter that knows the element type rather than a raw List adapter.
        this.roomsAdapter = moshi.adapter(Types.newParameterizedType(List.class, SpaceChildSummaryResponse.class), emptySet, "rooms");
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(34);
        sb.append("GeneratedJsonAdapter(SpacesResponse)");
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).…builderAction).toString()");
        return string;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public SpacesResponse fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Bit mask of absent fields, where each set bit is a parameter still to be defaulted;
            // -1 starts with every bit set.
            int i = -1;
            String str = null;
            List<SpaceChildSummaryResponse> list = null;
            while (reader.hasNext()) {
                int iSelectName = reader.selectName(this.options);
                // Unknown keys are skipped along with their values, so extra fields never fail the
                // parse.
                if (iSelectName == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (iSelectName == 0) {
                    str = this.nextBatchAdapter.fromJson(reader);
                    // Cast to int this constant is -2, which clears bit 0 to mark nextBatch as
                    // present; whatever the adapter returned is kept.
                    i &= (int) 4294967294L;
                } else if (iSelectName == 1) {
                    list = this.roomsAdapter.fromJson(reader);
                    // Cast to int this is -3, which clears bit 1 for rooms.
                    i &= (int) 4294967293L;
                }
            }
            reader.endObject();
            // -4 means both low bits were cleared, so every key appeared and the plain constructor
            // is used without reflection.
            if (i == ((int) 4294967292L)) {
                return new SpacesResponse(str, list);
            }
            // Otherwise the Kotlin defaults constructor, which takes the mask and a marker
            // argument, fills in each field whose bit is still set; for example, if only
            // next_batch was seen, i is -2 and rooms gets its default.
            Constructor<SpacesResponse> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = SpacesResponse.class.getDeclaredConstructor(String.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "SpacesResponse::class.ja…his.constructorRef = it }");
            }
            SpacesResponse spacesResponseNewInstance = constructor.newInstance(str, list, Integer.valueOf(i), null);
            Intrinsics.checkNotNullExpressionValue(spacesResponseNewInstance, "localConstructor.newInst…torMarker */ null\n      )");
            return spacesResponseNewInstance;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, Object value) throws IOException {
        SpacesResponse value_ = (SpacesResponse) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // Both keys are written on every call, even when a field is null, so the delegate adapters
        // decide how a null field is encoded.
        writer.name("next_batch");
        this.nextBatchAdapter.toJson(writer, value_.nextBatch);
        writer.name("rooms");
        this.roomsAdapter.toJson(writer, value_.rooms);
        writer.endObject();
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    /**
     * Filled lazily on the first parse that misses a key; volatile so that other threads see the
     * cached constructor, and a race only repeats the lookup.
     */
    public volatile Constructor<SpacesResponse> constructorRef;
}
