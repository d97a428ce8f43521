/*
 * Converts EncryptionEventContent to and from JSON for Moshi: a required algorithm string and two
 * optional Long rotation settings. fromJson fails at once if algorithm is an explicit null, and
 * fails after the object ends if it is absent. Only the two optional keys are tracked in a bit
 * mask. The mask decides between the plain three-argument constructor and a reflective one, kept
 * in constructorRef, that is told which optional values were missing. toJson writes the three keys
 * back in a fixed order.
 */
package org.gallarel.android.sdk.internal.crypto.model.event;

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

public final class EncryptionEventContentJsonAdapter extends JsonAdapter<EncryptionEventContent> {
    /**
     * Filled on first need by fromJson and reused after that; volatile so that a reference stored
     * by one thread is seen by others, and a race only repeats an identical lookup.
     */
    public volatile Constructor<EncryptionEventContent> constructorRef;
    /**
     * selectName returns a key's position here (0 to 2), or -1 for a key not listed, so the
     * branches in fromJson depend on this order.
     */
    public final JsonReader.Options options = JsonReader.Options.of("algorithm", "rotation_period_ms", "rotation_period_msgs");
    public final JsonAdapter<String> stringAdapter;
    /**
     * Shared by both rotation keys.
     */
    public final JsonAdapter<Long> longAdapter;

    /**
     * Fetches both adapters once, with no qualifier annotations, so that every call reuses them.
     */
    public EncryptionEventContentJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        final Class<String> cls = String.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(cls, emptySet, "algorithm");
        this.longAdapter = moshi.adapter(Long.class, emptySet, "rotationPeriodMs");
    }

    
    
    /**
     * Reading algorithm clears no bit, so bit 0 of i stays set in every case. Only
     * rotation_period_ms (bit 1, i &= -3) and rotation_period_msgs (bit 2, i &= -5) are tracked.
     * Unknown keys are skipped with their values, and a repeated key overwrites the earlier value.
     */
    @Override
    public EncryptionEventContent fromJson(JsonReader jsonReader) throws IOException {
        EncryptionEventContent encryptionEventContent;
        int i;
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            String str = null;
            Long l = null;
            Long l2 = null;
            i = -1;
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName == 0) {
                        str = (String) this.stringAdapter.fromJson(jsonReader);
                        // An explicit null for "algorithm" fails at once with the exception from
                        // Util.unexpectedNull, before the rest of the object is read.
                        if (str == null) {
                            throw Util.unexpectedNull("algorithm", "algorithm", jsonReader);
                        }
                    } else if (selectName == 1) {
                        l = (Long) this.longAdapter.fromJson(jsonReader);
                        i &= -3;
                    } else if (selectName == 2) {
                        l2 = (Long) this.longAdapter.fromJson(jsonReader);
                        i &= -5;
                    }
                } else {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Each bit cleared in the mask marks an optional property read from the JSON; when all are read, no defaults apply.
            if (i == -7) {
                // A missing algorithm can only be known once the whole object has been read, so
                // both branches check it before constructing.
                if (str != null) {
                    encryptionEventContent = new EncryptionEventContent(str, l, l2);
                } else {
                    throw Util.missingProperty("algorithm", "algorithm", jsonReader);
                }
            } else {
                // Example: with only rotation_period_ms present, i = -3, so rotation_period_msgs
                // keeps its bit and takes its default; if neither is present, i stays -1.
                Constructor<EncryptionEventContent> constructor = this.constructorRef;
                if (constructor == null) {
                    Class<EncryptionEventContent> cls = EncryptionEventContent.class;
                    // Asks for the three property types plus an int mask and the marker type; a
                    // missing constructor surfaces as NoSuchMethodException through the catch.
                    Constructor<EncryptionEventContent> declaredConstructor = cls.getDeclaredConstructor(new Class[]{String.class, Long.class, Long.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructorRef = declaredConstructor;
                    Intrinsics.checkNotNullExpressionValue(declaredConstructor, "EncryptionEventContent::\u2026his.constructorRef = it }");
                    constructor = declaredConstructor;
                }
                // Filled only once algorithm is known to be non-null; slot 3 holds the mask and
                // slot 4 the null marker argument.
                Object[] objArr = new Object[5];
                if (str != null) {
                    objArr[0] = str;
                    objArr[1] = l;
                    objArr[2] = l2;
                    objArr[3] = Integer.valueOf(i);
                    objArr[4] = null;
                    Object newInstance = constructor.newInstance(objArr);
                    Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                    encryptionEventContent = (EncryptionEventContent) newInstance;
                } else {
                    throw Util.missingProperty("algorithm", "algorithm", jsonReader);
                }
            }
            return encryptionEventContent;
        } catch (Throwable th) {
            // Any throwable, checked or not, including the missing-property and unexpected-null
            // errors, leaves unchanged through rethrowUnchecked.
            throw rethrowUnchecked(th);
        }
    }
    

    /**
     * Writes algorithm and then the two rotation keys, in that fixed order. A null value fails
     * with a NullPointerException carrying the nullSafe hint.
     */
    @Override
    public void toJson(JsonWriter jsonWriter, EncryptionEventContent encryptionEventContent) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(encryptionEventContent, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("algorithm");
        this.stringAdapter.toJson(jsonWriter, encryptionEventContent.algorithm);
        jsonWriter.name("rotation_period_ms");
        this.longAdapter.toJson(jsonWriter, encryptionEventContent.rotationPeriodMs);
        jsonWriter.name("rotation_period_msgs");
        this.longAdapter.toJson(jsonWriter, encryptionEventContent.rotationPeriodMsgs);
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // The label is fixed, so the non-null check below can never fail.
        String sb = "GeneratedJsonAdapter(EncryptionEventContent)";
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so the original throwable is thrown
        // unchanged, and callers need no throws clause.
        throw (T) thrown;
    }
}
