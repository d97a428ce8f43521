/*
 * Converts OlmEventContent to and from JSON for Moshi: a ciphertext object of arbitrary values
 * plus a sender_key string. fromJson marks each key it finds in a two-bit mask. When both keys
 * were present it uses the plain constructor; otherwise it uses a reflective constructor, cached
 * in constructorRef, that takes the mask so that missing values take their defaults. toJson writes
 * ciphertext and then sender_key.
 */
package org.gallarel.android.sdk.internal.crypto.model.event;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class OlmEventContentJsonAdapter extends JsonAdapter<OlmEventContent> {
    /**
     * Filled on first need by fromJson; volatile so that other threads see the stored reference,
     * and a race only repeats an identical lookup.
     */
    public volatile Constructor<OlmEventContent> constructorRef;
    /**
     * Index 0 is ciphertext and index 1 is sender_key; the mask bits in fromJson follow these
     * positions.
     */
    public final JsonReader.Options options = JsonReader.Options.of("ciphertext", "sender_key");
    /**
     * Reads ciphertext as a map from string keys to any JSON value. With Moshi's built-in handling
     * of Object, nested objects become maps, arrays become lists and numbers become Double.
     */
    public final JsonAdapter<Map<String, Object>> ciphertextAdapter;
    public final JsonAdapter<String> senderKeyAdapter;

    /**
     * Builds the Map<String, Object> type at runtime, since a generic type cannot be passed as a
     * class literal, and fetches both adapters once for reuse.
     */
    public OlmEventContentJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        ParameterizedType newParameterizedType = Types.newParameterizedType(Map.class, String.class, Object.class);
        EmptySet emptySet = EmptySet.INSTANCE;
        this.ciphertextAdapter = moshi.adapter(newParameterizedType, emptySet, "ciphertext");
        this.senderKeyAdapter = moshi.adapter(String.class, emptySet, "senderKey");
    }

    
    
    /**
     * i starts at -1; ciphertext clears bit 0 (i &= -2) and sender_key clears bit 1 (i &= -3). An
     * explicit JSON null still clears the bit, so that field gets null rather than its default,
     * and a repeated key overwrites the earlier value.
     */
    @Override
    public OlmEventContent fromJson(JsonReader jsonReader) throws IOException {
        int i;
        OlmEventContent olmEventContent;
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            Map<String, Object> map = null;
            String str = null;
            i = -1;
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName == 0) {
                        map = (Map) this.ciphertextAdapter.fromJson(jsonReader);
                        i &= -2;
                    } else if (selectName == 1) {
                        str = (String) this.senderKeyAdapter.fromJson(jsonReader);
                        i &= -3;
                    }
                } else {
                    // Unknown keys are consumed with their whole value and ignored.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Each bit cleared in the mask marks a property read from the JSON; when all are read, no defaults apply.
            if (i == -4) {
                olmEventContent = new OlmEventContent(map, str);
            } else {
                // Example: with only sender_key present, i = -3, so bit 0 stays set and ciphertext
                // takes its default through this constructor.
                Constructor<OlmEventContent> constructor = this.constructorRef;
                if (constructor == null) {
                    Class<OlmEventContent> cls = OlmEventContent.class;
                    // Asks for Map, String, an int mask and the marker type; a missing constructor
                    // surfaces as NoSuchMethodException through the catch.
                    Constructor<OlmEventContent> declaredConstructor = cls.getDeclaredConstructor(new Class[]{Map.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructorRef = declaredConstructor;
                    Intrinsics.checkNotNullExpressionValue(declaredConstructor, "OlmEventContent::class.j\u2026his.constructorRef = it }");
                    constructor = declaredConstructor;
                }
                // The trailing null fills the marker parameter.
                Object newInstance = constructor.newInstance(new Object[]{map, str, Integer.valueOf(i), null});
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                olmEventContent = (OlmEventContent) newInstance;
            }
            return olmEventContent;
        } catch (Throwable th) {
            // Every throwable, checked or not, is rethrown unchanged by rethrowUnchecked.
            throw rethrowUnchecked(th);
        }
    }
    

    /**
     * Writes ciphertext and then sender_key. A null value fails with a NullPointerException
     * carrying the nullSafe hint.
     */
    @Override
    public void toJson(JsonWriter jsonWriter, OlmEventContent olmEventContent) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(olmEventContent, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("ciphertext");
        this.ciphertextAdapter.toJson(jsonWriter, olmEventContent.ciphertext);
        jsonWriter.name("sender_key");
        this.senderKeyAdapter.toJson(jsonWriter, olmEventContent.senderKey);
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // The label is fixed, so the non-null check below can never fail.
        String sb = "GeneratedJsonAdapter(OlmEventContent)";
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
