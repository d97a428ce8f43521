/*
 * Converts JSON objects with "step" and "downloadedDate" keys to and from InitialSyncStatus
 * through Moshi, using the adapters registered for the primitive int and long types. fromJson
 * rejects an explicit null for either key and records in a bit mask which keys appeared. It builds
 * the object directly when both keys are present, and otherwise through a cached reflective
 * defaults constructor. toJson passes step through JsonWriterHelper.writeFields and then writes
 * the downloadedDate value.
 */
package org.gallarel.android.sdk.internal.session.sync;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import app.ixrotor.JsonWriterHelper;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class InitialSyncStatusJsonAdapter extends JsonAdapter {

    public final JsonReader.Options options;
    public final JsonAdapter<Long> downloadedDateAdapter;
    public final JsonAdapter<Integer> stepAdapter;

    public InitialSyncStatusJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is step and index 1 is downloadedDate, matching the branches in fromJson.
        this.options = JsonReader.Options.of("step", "downloadedDate");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.stepAdapter = moshi.adapter(Integer.TYPE, emptySet, "step");
        this.downloadedDateAdapter = moshi.adapter(Long.TYPE, emptySet, "downloadedDate");
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(37);
        sb.append("GeneratedJsonAdapter(InitialSyncStatus)");
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).…builderAction).toString()");
        return string;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public InitialSyncStatus fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // The placeholders 0 and 0L only reach the defaults constructor, which ignores the
            // arguments whose mask bits are still set.
            Integer numValueOf = 0;
            reader.beginObject();
            int i = -1;
            Long lValueOf = 0L;
            // i2 is the absent-field mask, and all of its bits start set.
            int i2 = -1;
            while (reader.hasNext()) {
                int iSelectName = reader.selectName(this.options);
                if (iSelectName == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (iSelectName == 0) {
                    numValueOf = this.stepAdapter.fromJson(reader);
                    // A JSON null for step fails with an error naming the field, rather than
                    // leaving a null to be unboxed into an int later.
                    if (numValueOf == null) {
                        throw Util.unexpectedNull("step", "step", reader);
                    }
                    // Cast to int this constant is -2, clearing bit 0 for step; the constant used
                    // for downloadedDate is -3 and clears bit 1.
                    i2 &= (int) 4294967294L;
                } else if (iSelectName == 1) {
                    lValueOf = this.downloadedDateAdapter.fromJson(reader);
                    if (lValueOf == null) {
                        throw Util.unexpectedNull("downloadedDate", "downloadedDate", reader);
                    }
                    i2 &= (int) 4294967293L;
                }
            }
            reader.endObject();
            // -4 means both keys were read, so the boxed values are unboxed straight into the
            // direct constructor.
            if (i2 == ((int) 4294967292L)) {
                return new InitialSyncStatus(numValueOf.intValue(), lValueOf.longValue());
            }
            // With a key missing the mask keeps a set bit; for example, with only step given the
            // mask is -2 and the defaults constructor supplies downloadedDate.
            Constructor<InitialSyncStatus> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = InitialSyncStatus.class.getDeclaredConstructor(Integer.TYPE, Long.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                i = i2;
                Intrinsics.checkNotNullExpressionValue(constructor, "InitialSyncStatus::class…his.constructorRef = it }");
            } else {
                i = i2;
            }
            // The mask is boxed because reflection passes every argument as an Object, and the
            // trailing null fills the marker parameter.
            InitialSyncStatus initialSyncStatusNewInstance = constructor.newInstance(numValueOf, lValueOf, Integer.valueOf(i), null);
            Intrinsics.checkNotNullExpressionValue(initialSyncStatusNewInstance, "localConstructor.newInst…torMarker */ null\n      )");
            return initialSyncStatusNewInstance;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, Object value) throws IOException {
        InitialSyncStatus value_ = (InitialSyncStatus) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("step");
        // The step value, its adapter, the writer and the name "downloadedDate" all go to
        // JsonWriterHelper.writeFields; the next line then writes the downloadedDate value without
        // a writer.name call of its own.
        JsonWriterHelper.writeFields(value_.step, this.stepAdapter, writer, "downloadedDate");
        this.downloadedDateAdapter.toJson(writer, value_.downloadedDate);
        writer.endObject();
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    /**
     * Cached after the first lookup and shared by every call on this adapter; volatile publication
     * lets other threads reuse it.
     */
    public volatile Constructor<InitialSyncStatus> constructorRef;
}
