/*
 * Serialises KeyVerificationCancel as a JSON object with the string members transaction_id, code
 * and reason, and parses it back. One String adapter from Moshi handles all three values. fromJson
 * clears one mask bit per recognised name. When all three were present it calls the three-argument
 * constructor directly; otherwise it goes through a reflectively found constructor that also takes
 * the mask, caching it in constructorRef.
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

public final class KeyVerificationCancelJsonAdapter extends JsonAdapter<KeyVerificationCancel> {
    public volatile Constructor<KeyVerificationCancel> constructorRef;
    /**
     * Name positions 0, 1 and 2 give the selectName results and the mask bits 0, 1 and 2 used in
     * fromJson.
     */
    public final JsonReader.Options options = JsonReader.Options.of("transaction_id", "code", "reason");
    public final JsonAdapter<String> stringAdapter;

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(KeyVerificationCancel)", "StringBuilder(capacity).…builderAction).toString()");
        return "GeneratedJsonAdapter(KeyVerificationCancel)";
    }

    public KeyVerificationCancelJsonAdapter(Moshi moshi) {
        EmptySet emptySet;
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, emptySet, "transactionId");
    }

    @Override
    public void toJson(JsonWriter jsonWriter, KeyVerificationCancel keyVerificationCancel) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // Null input throws NullPointerException; otherwise all three names are written in options
        // order.
        if (keyVerificationCancel != null) {
            jsonWriter.beginObject();
            jsonWriter.name("transaction_id");
            this.stringAdapter.toJson(jsonWriter, keyVerificationCancel.a);
            jsonWriter.name("code");
            this.stringAdapter.toJson(jsonWriter, keyVerificationCancel.b);
            jsonWriter.name("reason");
            this.stringAdapter.toJson(jsonWriter, keyVerificationCancel.c);
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public KeyVerificationCancel fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // Starts with every bit set. transaction_id clears bit 0 (&= -2), code clears bit 1 (&=
        // -3) and reason clears bit 2 (&= -5).
        int i = -1;
        String str = null;
        String str2 = null;
        String str3 = null;
        while (jsonReader.hasNext()) {
            int n0 = jsonReader.selectName(this.options);
            if (n0 != -1) {
                if (n0 != 0) {
                    if (n0 != 1) {
                        if (n0 == 2) {
                            // A repeated name replaces the earlier value without changing the
                            // mask.
                            str3 = this.stringAdapter.fromJson(jsonReader);
                            i &= -5;
                        }
                    } else {
                        str2 = this.stringAdapter.fromJson(jsonReader);
                        i &= -3;
                    }
                } else {
                    str = this.stringAdapter.fromJson(jsonReader);
                    i &= -2;
                }
            } else {
                // Unknown names are dropped together with their values.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // -8 is ~7, so all three bits are clear. For input with transaction_id and code but no
        // reason, the mask is -4 and the reflective constructor is used instead.
        if (i == -8) {
            return new KeyVerificationCancel(str, str2, str3);
        }
        Constructor<KeyVerificationCancel> constructor = this.constructorRef;
        try {
            if (constructor == null) {
                // Resolved only on the first incomplete object and stored for reuse; a concurrent
                // first call merely repeats the lookup.
                constructor = KeyVerificationCancel.class.getDeclaredConstructor(new Class[]{String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "KeyVerificationCancel::c…his.constructorRef = it }");
            }
            // The mask tells that constructor which of the three arguments were never read, and
            // null fills the marker slot.
            KeyVerificationCancel newInstance = constructor.newInstance(new Object[]{str, str2, str3, Integer.valueOf(i), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
            return (KeyVerificationCancel) newInstance;
        } catch (ReflectiveOperationException e) {
            // Lookup failures and exceptions thrown by the constructor both surface as the
            // original ReflectiveOperationException.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
