/*
 * Converts KeyVerificationDone to and from a JSON object with a single string member,
 * transaction_id, using a String adapter obtained from Moshi. fromJson uses the one-argument
 * constructor when the member is present. Otherwise it falls back to a constructor found by
 * reflection, cached in constructorRef, which also receives a mask and a marker.
 */
package org.gallarel.android.sdk.internal.crypto.model.rest;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class KeyVerificationDoneJsonAdapter extends JsonAdapter<KeyVerificationDone> {
    /**
     * Stays null until an object without transaction_id is parsed; volatile lets later calls on
     * any thread reuse the stored constructor.
     */
    public volatile Constructor<KeyVerificationDone> constructorRef;
    public final JsonReader.Options options = JsonReader.Options.of("transaction_id");
    public final JsonAdapter<String> stringAdapter;

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(KeyVerificationDone)", "StringBuilder(capacity).…builderAction).toString()");
        return "GeneratedJsonAdapter(KeyVerificationDone)";
    }

    public KeyVerificationDoneJsonAdapter(Moshi moshi) {
        EmptySet emptySet;
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, emptySet, "transactionId");
    }

    @Override
    public void toJson(JsonWriter jsonWriter, KeyVerificationDone keyVerificationDone) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // Null input throws NullPointerException. Otherwise the transaction_id name is always
        // written, and its value is left to the String adapter even when that value is null.
        if (keyVerificationDone != null) {
            jsonWriter.beginObject();
            jsonWriter.name("transaction_id");
            this.stringAdapter.toJson(jsonWriter, keyVerificationDone.a);
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public KeyVerificationDone fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // Only bit 0 matters here: reading transaction_id turns -1 into -2.
        int i = -1;
        String str = null;
        while (jsonReader.hasNext()) {
            int n0 = jsonReader.selectName(this.options);
            if (n0 != -1) {
                if (n0 == 0) {
                    str = this.stringAdapter.fromJson(jsonReader);
                    i &= -2;
                }
            } else {
                // Other names are skipped with their values, so extra members are tolerated.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // -2 means transaction_id was read. An object without it, such as {}, keeps the mask at -1
        // and falls through to reflection.
        if (i == -2) {
            return new KeyVerificationDone(str);
        }
        Constructor<KeyVerificationDone> constructor = this.constructorRef;
        try {
            // The first incomplete object resolves the constructor; a race between threads only
            // repeats the lookup.
            if (constructor == null) {
                constructor = KeyVerificationDone.class.getDeclaredConstructor(new Class[]{String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "KeyVerificationDone::cla…his.constructorRef = it }");
            }
            // The mask -1 and a null marker go to the constructor that takes an extra int and
            // Util.
            KeyVerificationDone newInstance = constructor.newInstance(new Object[]{str, Integer.valueOf(i), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
            return (KeyVerificationDone) newInstance;
        } catch (ReflectiveOperationException e) {
            // A ReflectiveOperationException from either the lookup or the construction reaches
            // the caller as it is, not wrapped in another exception.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
