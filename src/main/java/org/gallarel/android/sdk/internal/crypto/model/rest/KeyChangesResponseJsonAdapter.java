/*
 * Maps KeyChangesResponse to and from a JSON object holding two string lists, changed and left.
 * Both lists are converted by one List<String> adapter built from Moshi with
 * Types.newParameterizedType. fromJson records in a bit mask which of the two names it saw. It
 * uses the plain two-argument constructor only when both appeared; otherwise it uses a cached
 * reflective constructor that also receives the mask.
 */
package org.gallarel.android.sdk.internal.crypto.model.rest;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class KeyChangesResponseJsonAdapter extends JsonAdapter<KeyChangesResponse> {
    public volatile Constructor<KeyChangesResponse> constructorRef;
    public final JsonReader.Options options = JsonReader.Options.of("changed", "left");
    /**
     * Shared by both members. The type is requested as a parameterized List<String> so that list
     * elements are read and written as strings.
     */
    public final JsonAdapter<List<String>> listOfStringAdapter;

    public KeyChangesResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.listOfStringAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), EmptySet.INSTANCE, "changed");
    }

    @Override
    public void toJson(JsonWriter jsonWriter, KeyChangesResponse keyChangesResponse) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // Null input throws NullPointerException; otherwise both names are always written, changed
        // first.
        if (keyChangesResponse != null) {
            jsonWriter.beginObject();
            jsonWriter.name("changed");
            this.listOfStringAdapter.toJson(jsonWriter, keyChangesResponse.a);
            jsonWriter.name("left");
            this.listOfStringAdapter.toJson(jsonWriter, keyChangesResponse.b);
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public KeyChangesResponse fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // Bit 0 tracks changed and bit 1 tracks left; -1 means neither has been read yet.
        int i = -1;
        List<String> list = null;
        List<String> list2 = null;
        while (jsonReader.hasNext()) {
            int n0 = jsonReader.selectName(this.options);
            if (n0 != -1) {
                if (n0 != 0) {
                    if (n0 == 1) {
                        list2 = this.listOfStringAdapter.fromJson(jsonReader);
                        i &= -3;
                    }
                } else {
                    list = this.listOfStringAdapter.fromJson(jsonReader);
                    i &= -2;
                }
            } else {
                // Unknown members are skipped, value included.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // -4 is ~3, reached only after both &= -2 and &= -3 have run. If only changed appears, the
        // mask is -2; if only left appears, it is -3; either case takes the reflective path.
        if (i == -4) {
            return new KeyChangesResponse(list, list2);
        }
        Constructor<KeyChangesResponse> constructor = this.constructorRef;
        try {
            // Looked up once and stored in the volatile constructorRef; concurrent first calls may
            // each perform the lookup, with the same result.
            if (constructor == null) {
                constructor = KeyChangesResponse.class.getDeclaredConstructor(new Class[]{List.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "KeyChangesResponse::clas…his.constructorRef = it }");
            }
            // The mask of unread members goes in boxed as an Integer, followed by null for the
            // marker parameter.
            KeyChangesResponse newInstance = constructor.newInstance(new Object[]{list, list2, Integer.valueOf(i), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
            return (KeyChangesResponse) newInstance;
        } catch (ReflectiveOperationException e) {
            // Any ReflectiveOperationException, including one that wraps a failure inside the
            // constructor, is passed on without unwrapping.
            throw sneakyThrow(e);
        }
    }

    @Override
    public String toString() {
        // Returns a fixed label naming the adapted type.
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(KeyChangesResponse)", "StringBuilder(capacity).…builderAction).toString()");
        return "GeneratedJsonAdapter(KeyChangesResponse)";
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
