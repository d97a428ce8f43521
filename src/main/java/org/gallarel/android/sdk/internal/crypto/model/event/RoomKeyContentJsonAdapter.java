/*
 * Converts RoomKeyContent to and from JSON for Moshi: four strings (algorithm, room_id,
 * session_id, session_key) and a chain_index of any JSON type. fromJson tracks each key it finds
 * in a five-bit mask. It uses the plain constructor when all five keys appeared. Otherwise it uses
 * a reflective constructor, cached in constructorRef, that takes the mask so that missing values
 * take their defaults. toJson writes the five keys back in the listed order.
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

public final class RoomKeyContentJsonAdapter extends JsonAdapter<RoomKeyContent> {
    /**
     * Filled on first need by fromJson; volatile so that other threads see the stored reference,
     * and a race only repeats an identical lookup.
     */
    public volatile Constructor<RoomKeyContent> constructorRef;
    /**
     * selectName returns a key's position here (0 to 4), or -1 for a key not listed; the branches
     * in fromJson and their mask bits follow this order.
     */
    public final JsonReader.Options options = JsonReader.Options.of("algorithm", "room_id", "session_id", "session_key", "chain_index");
    /**
     * Shared by all four string properties, even though it is fetched under the name algorithm.
     */
    public final JsonAdapter<String> stringAdapter;
    /**
     * Reads chain_index as Object, so any JSON type is accepted as is. With Moshi's built-in
     * handling of Object, a number becomes a Double, and toJson writes back whatever type is
     * stored.
     */
    public final JsonAdapter<Object> chainIndexAdapter;

    /**
     * Fetches both adapters once, with no qualifier annotations, so that every call reuses them.
     */
    public RoomKeyContentJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        final Class<String> cls = String.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(cls, emptySet, "algorithm");
        this.chainIndexAdapter = moshi.adapter(Object.class, emptySet, "chainIndex");
    }

    
    
    /**
     * i starts at -1, and each key clears the bit at its option index: algorithm bit 0 (-2),
     * room_id bit 1 (-3), session_id bit 2 (-5), session_key bit 3 (-9) and chain_index bit 4
     * (-17). An explicit JSON null still clears the bit, so that property gets null, and a
     * repeated key overwrites the earlier value.
     */
    @Override
    public RoomKeyContent fromJson(JsonReader jsonReader) throws IOException {
        int i;
        RoomKeyContent roomKeyContent;
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            String str = null;
            String str2 = null;
            String str3 = null;
            String str4 = null;
            Object obj = null;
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
                        str4 = (String) this.stringAdapter.fromJson(jsonReader);
                        i &= -9;
                    } else if (selectName == 4) {
                        obj = this.chainIndexAdapter.fromJson(jsonReader);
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
                roomKeyContent = new RoomKeyContent(str, str2, str3, str4, obj);
            } else {
                // Example: with chain_index absent, i = -1 & ~15 = -16, so only bit 4 stays set
                // and chain_index alone takes its default.
                Constructor<RoomKeyContent> constructor = this.constructorRef;
                if (constructor == null) {
                    Class<RoomKeyContent> cls = RoomKeyContent.class;
                    // Asks for four String parameters, Object, an int mask and the marker type; a
                    // missing constructor surfaces as NoSuchMethodException through the catch.
                    Constructor<RoomKeyContent> declaredConstructor = cls.getDeclaredConstructor(new Class[]{String.class, String.class, String.class, String.class, Object.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructorRef = declaredConstructor;
                    Intrinsics.checkNotNullExpressionValue(declaredConstructor, "RoomKeyContent::class.ja\u2026his.constructorRef = it }");
                    constructor = declaredConstructor;
                }
                // The trailing null fills the marker parameter; an exception thrown inside the
                // constructor arrives wrapped in InvocationTargetException.
                Object newInstance = constructor.newInstance(new Object[]{str, str2, str3, str4, obj, Integer.valueOf(i), null});
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                roomKeyContent = (RoomKeyContent) newInstance;
            }
            return roomKeyContent;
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
    public void toJson(JsonWriter jsonWriter, RoomKeyContent roomKeyContent) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(roomKeyContent, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("algorithm");
        this.stringAdapter.toJson(jsonWriter, roomKeyContent.algorithm);
        jsonWriter.name("room_id");
        this.stringAdapter.toJson(jsonWriter, roomKeyContent.roomId);
        jsonWriter.name("session_id");
        this.stringAdapter.toJson(jsonWriter, roomKeyContent.sessionId);
        jsonWriter.name("session_key");
        this.stringAdapter.toJson(jsonWriter, roomKeyContent.sessionKey);
        jsonWriter.name("chain_index");
        this.chainIndexAdapter.toJson(jsonWriter, roomKeyContent.chainIndex);
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // The label is fixed, so the non-null check below can never fail.
        String sb = "GeneratedJsonAdapter(RoomKeyContent)";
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
