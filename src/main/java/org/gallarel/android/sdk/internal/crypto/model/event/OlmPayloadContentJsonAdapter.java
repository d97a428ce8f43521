/*
 * Converts OlmPayloadContent to and from a five-key JSON object for Moshi: three strings (room_id,
 * sender, recipient) and two string-to-string maps (recipient_keys, keys). fromJson records in a
 * bit mask which keys appeared. It builds the result with the plain five-argument constructor when
 * all five appeared. Otherwise it uses a reflective constructor, cached in constructorRef, that
 * gets the mask so that absent properties take their defaults. toJson writes the five keys back in
 * the listed order.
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
import java.util.Map;
import java.util.Objects;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class OlmPayloadContentJsonAdapter extends JsonAdapter<OlmPayloadContent> {
    /**
     * Filled on first need by fromJson; volatile so that other threads see the stored reference,
     * and a race only repeats an identical lookup.
     */
    public volatile Constructor<OlmPayloadContent> constructorRef;
    /**
     * selectName returns a key's position here (0 to 4), or -1 for a key not listed; the branches
     * in fromJson and their mask bits follow this order.
     */
    public final JsonReader.Options options = JsonReader.Options.of("room_id", "sender", "recipient", "recipient_keys", "keys");
    /**
     * Shared by room_id, sender and recipient.
     */
    public final JsonAdapter<String> stringAdapter;
    /**
     * Shared by both recipient_keys and keys, since both are maps from string to string.
     */
    public final JsonAdapter<Map<String, String>> recipientKeysAdapter;

    /**
     * Fetches both adapters once, building the Map<String, String> type at runtime, so that every
     * call reuses them.
     */
    public OlmPayloadContentJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        final Class<String> cls = String.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(cls, emptySet, "roomId");
        this.recipientKeysAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, String.class), emptySet, "recipientKeys");
    }

    
    
    /**
     * i starts at -1, and each key clears the bit at its option index: room_id bit 0 (-2), sender
     * bit 1 (-3), recipient bit 2 (-5), recipient_keys bit 3 (-9) and keys bit 4 (-17). An
     * explicit JSON null still clears the bit, so that property gets null, and a repeated key
     * overwrites the earlier value.
     */
    @Override
    public OlmPayloadContent fromJson(JsonReader jsonReader) throws IOException {
        OlmPayloadContent olmPayloadContent;
        int i;
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            String str = null;
            String str2 = null;
            String str3 = null;
            Map<String, String> map = null;
            Map<String, String> map2 = null;
            i = -1;
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName == 0) {
                        str = (String) this.stringAdapter.fromJson(jsonReader);
                        i &= -2;
                    } else if (selectName == 1) {
                        str2 = (String) this.stringAdapter.fromJson(jsonReader);
                        i &= -3;
                    } else if (selectName == 2) {
                        str3 = (String) this.stringAdapter.fromJson(jsonReader);
                        i &= -5;
                    } else if (selectName == 3) {
                        map = (Map) this.recipientKeysAdapter.fromJson(jsonReader);
                        i &= -9;
                    } else if (selectName == 4) {
                        map2 = (Map) this.recipientKeysAdapter.fromJson(jsonReader);
                        i &= -17;
                    }
                } else {
                    // Unknown keys are consumed with their whole value and ignored.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Each bit cleared in the mask marks a property read from the JSON; when all are read, no defaults apply.
            if (i == -32) {
                olmPayloadContent = new OlmPayloadContent(str, str2, str3, map, map2);
            } else {
                // Example: without keys and recipient_keys, i = -1 & ~1 & ~2 & ~4 = -8, so bits 3
                // and 4 stay set and both maps take their defaults here.
                Constructor<OlmPayloadContent> constructor = this.constructorRef;
                if (constructor == null) {
                    Class<OlmPayloadContent> cls = OlmPayloadContent.class;
                    // Asks for the five property types plus an int mask and the marker type; a
                    // missing constructor surfaces as NoSuchMethodException through the catch.
                    Constructor<OlmPayloadContent> declaredConstructor = cls.getDeclaredConstructor(new Class[]{String.class, String.class, String.class, Map.class, Map.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructorRef = declaredConstructor;
                    Intrinsics.checkNotNullExpressionValue(declaredConstructor, "OlmPayloadContent::class\u2026his.constructorRef = it }");
                    constructor = declaredConstructor;
                }
                // The trailing null fills the marker parameter; an exception thrown inside the
                // constructor arrives wrapped in InvocationTargetException.
                Object newInstance = constructor.newInstance(new Object[]{str, str2, str3, map, map2, Integer.valueOf(i), null});
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                olmPayloadContent = (OlmPayloadContent) newInstance;
            }
            return olmPayloadContent;
        } catch (Throwable th) {
            // Every throwable, checked or not, is rethrown unchanged by rethrowUnchecked.
            throw rethrowUnchecked(th);
        }
    }
    

    /**
     * Writes the five keys in option order. A null value fails with a NullPointerException
     * carrying the nullSafe hint.
     */
    @Override
    public void toJson(JsonWriter jsonWriter, OlmPayloadContent olmPayloadContent) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(olmPayloadContent, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("room_id");
        this.stringAdapter.toJson(jsonWriter, olmPayloadContent.roomId);
        jsonWriter.name("sender");
        this.stringAdapter.toJson(jsonWriter, olmPayloadContent.sender);
        jsonWriter.name("recipient");
        this.stringAdapter.toJson(jsonWriter, olmPayloadContent.recipient);
        jsonWriter.name("recipient_keys");
        this.recipientKeysAdapter.toJson(jsonWriter, olmPayloadContent.recipientKeys);
        jsonWriter.name("keys");
        this.recipientKeysAdapter.toJson(jsonWriter, olmPayloadContent.keys);
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // The label is fixed, so the non-null check below can never fail.
        String sb = "GeneratedJsonAdapter(OlmPayloadContent)";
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
