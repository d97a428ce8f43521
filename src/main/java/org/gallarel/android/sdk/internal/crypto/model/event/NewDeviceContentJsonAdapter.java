/*
 * Converts NewDeviceContent to and from a JSON object with a device_id string and a rooms list of
 * strings, for Moshi. fromJson records the keys it finds in a two-bit mask. It calls the plain
 * constructor when both keys were present, and otherwise calls a cached reflective constructor
 * that receives the mask so that missing values take their defaults. toJson writes both keys back
 * in order.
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
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class NewDeviceContentJsonAdapter extends JsonAdapter<NewDeviceContent> {
    /**
     * Filled on first need by fromJson; volatile so that other threads see the stored reference,
     * and a race only repeats an identical lookup.
     */
    public volatile Constructor<NewDeviceContent> constructorRef;
    /**
     * Index 0 is device_id and index 1 is rooms; the bits cleared in fromJson follow these
     * positions.
     */
    public final JsonReader.Options options = JsonReader.Options.of("device_id", "rooms");
    public final JsonAdapter<String> stringAdapter;
    /**
     * Reads and writes rooms as a JSON array of strings.
     */
    public final JsonAdapter<List<String>> roomsAdapter;

    /**
     * Fetches both adapters once, with no qualifier annotations, for reuse on every call.
     */
    public NewDeviceContentJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        final Class<String> cls = String.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(cls, emptySet, "deviceId");
        this.roomsAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), emptySet, "rooms");
    }

    
    
    /**
     * i starts at -1; device_id clears bit 0 (i &= -2) and rooms clears bit 1 (i &= -3). An
     * explicit JSON null still clears the bit, so that field gets null rather than its default,
     * and a repeated key overwrites the earlier value.
     */
    @Override
    public NewDeviceContent fromJson(JsonReader jsonReader) throws IOException {
        int i;
        NewDeviceContent newDeviceContent;
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            String str = null;
            List<String> list = null;
            i = -1;
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName == 0) {
                        str = (String) this.stringAdapter.fromJson(jsonReader);
                        i &= -2;
                    } else if (selectName == 1) {
                        list = (List) this.roomsAdapter.fromJson(jsonReader);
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
                newDeviceContent = new NewDeviceContent(str, list);
            } else {
                // Example: with only device_id present, i = -2, so bit 1 stays set and rooms takes
                // its default through the reflective constructor.
                Constructor<NewDeviceContent> constructor = this.constructorRef;
                if (constructor == null) {
                    Class<NewDeviceContent> cls = NewDeviceContent.class;
                    // Asks for the two property types plus an int mask and the marker type; a
                    // missing constructor surfaces as NoSuchMethodException through the catch.
                    Constructor<NewDeviceContent> declaredConstructor = cls.getDeclaredConstructor(new Class[]{String.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructorRef = declaredConstructor;
                    Intrinsics.checkNotNullExpressionValue(declaredConstructor, "NewDeviceContent::class.\u2026his.constructorRef = it }");
                    constructor = declaredConstructor;
                }
                // The trailing null fills the marker parameter.
                Object newInstance = constructor.newInstance(new Object[]{str, list, Integer.valueOf(i), null});
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                newDeviceContent = (NewDeviceContent) newInstance;
            }
            return newDeviceContent;
        } catch (Throwable th) {
            // Every throwable, checked or not, is rethrown unchanged by rethrowUnchecked.
            throw rethrowUnchecked(th);
        }
    }
    

    /**
     * Writes device_id and then rooms. A null value fails with a NullPointerException carrying the
     * nullSafe hint.
     */
    @Override
    public void toJson(JsonWriter jsonWriter, NewDeviceContent newDeviceContent) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(newDeviceContent, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("device_id");
        this.stringAdapter.toJson(jsonWriter, newDeviceContent.deviceId);
        jsonWriter.name("rooms");
        this.roomsAdapter.toJson(jsonWriter, newDeviceContent.rooms);
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // The label is fixed, so the non-null check below can never fail.
        String sb = "GeneratedJsonAdapter(NewDeviceContent)";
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
