/*
 * Converts ForwardedRoomKeyContent to and from a JSON object with seven named members: six strings
 * and one list of strings. The constructor obtains a String adapter and a List<String> adapter
 * from the supplied Moshi, and both toJson and fromJson hand each member's value to one of them.
 * fromJson records which members appeared in a bit mask. When all seven appear it calls the plain
 * seven-argument constructor; otherwise it looks up, caches in constructorRef and invokes through
 * reflection a constructor that also takes the mask and a marker.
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

public final class ForwardedRoomKeyContentJsonAdapter extends JsonAdapter<ForwardedRoomKeyContent> {
    /**
     * Stays null until fromJson meets an object with a missing member, then is reused. Volatile
     * makes the stored reference visible to other threads, and a race between first calls only
     * repeats the lookup.
     */
    public volatile Constructor<ForwardedRoomKeyContent> constructorRef;
    /**
     * The order of these names fixes the indices selectName returns, so case k in fromJson and bit
     * k of the mask both refer to the k-th name here. Reordering the names requires changing the
     * switch cases and the masks together.
     */
    public final JsonReader.Options options = JsonReader.Options.of("algorithm", "room_id", "sender_key", "session_id", "session_key", "forwarding_curve25519_key_chain", "sender_claimed_ed25519_key");
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<List<String>> listOfStringAdapter;

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(ForwardedRoomKeyContent)", "StringBuilder(capacity).…builderAction).toString()");
        return "GeneratedJsonAdapter(ForwardedRoomKeyContent)";
    }

    public ForwardedRoomKeyContentJsonAdapter(Moshi moshi) {
        EmptySet emptySet;
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Class<String> cls = String.class;
        emptySet = EmptySet.INSTANCE;
        // Both adapters are requested with an empty annotation set, so no qualifier applies to
        // either member.
        this.stringAdapter = moshi.adapter(cls, emptySet, "algorithm");
        this.listOfStringAdapter = moshi.adapter(Types.newParameterizedType(List.class, cls), emptySet, "forwardingCurve25519KeyChain");
    }

    @Override
    public void toJson(JsonWriter jsonWriter, ForwardedRoomKeyContent forwardedRoomKeyContent) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value is rejected with NullPointerException rather than written as JSON null.
        // Otherwise all seven names are always written, in the same order as options, each value
        // handed to the matching adapter.
        if (forwardedRoomKeyContent != null) {
            jsonWriter.beginObject();
            jsonWriter.name("algorithm");
            this.stringAdapter.toJson(jsonWriter, forwardedRoomKeyContent.a);
            jsonWriter.name("room_id");
            this.stringAdapter.toJson(jsonWriter, forwardedRoomKeyContent.b);
            jsonWriter.name("sender_key");
            this.stringAdapter.toJson(jsonWriter, forwardedRoomKeyContent.c);
            jsonWriter.name("session_id");
            this.stringAdapter.toJson(jsonWriter, forwardedRoomKeyContent.d);
            jsonWriter.name("session_key");
            this.stringAdapter.toJson(jsonWriter, forwardedRoomKeyContent.e);
            jsonWriter.name("forwarding_curve25519_key_chain");
            this.listOfStringAdapter.toJson(jsonWriter, forwardedRoomKeyContent.f);
            jsonWriter.name("sender_claimed_ed25519_key");
            this.stringAdapter.toJson(jsonWriter, forwardedRoomKeyContent.g);
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public ForwardedRoomKeyContent fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // Bit mask of unread members. It starts at -1 (all bits set), and each recognised name
        // clears its own bit; for example, index 4 applies &= -17, which is ~16.
        int i = -1;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        List<String> list = null;
        String str6 = null;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(this.options)) {
                case -1:
                    // Names not in options are dropped along with their value, so unknown members
                    // do not stop parsing.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                case 0:
                    // A repeated name overwrites the earlier value; its bit is already clear, so
                    // the mask does not change.
                    str = this.stringAdapter.fromJson(jsonReader);
                    i &= -2;
                    break;
                case 1:
                    str2 = this.stringAdapter.fromJson(jsonReader);
                    i &= -3;
                    break;
                case 2:
                    str3 = this.stringAdapter.fromJson(jsonReader);
                    i &= -5;
                    break;
                case 3:
                    str4 = this.stringAdapter.fromJson(jsonReader);
                    i &= -9;
                    break;
                case 4:
                    str5 = this.stringAdapter.fromJson(jsonReader);
                    i &= -17;
                    break;
                case 5:
                    list = this.listOfStringAdapter.fromJson(jsonReader);
                    i &= -33;
                    break;
                case 6:
                    str6 = this.stringAdapter.fromJson(jsonReader);
                    i &= -65;
                    break;
            }
        }
        jsonReader.endObject();
        // -128 is ~127, the value left once bits 0 to 6 are all cleared, so every member was
        // present and no reflection is needed.
        if (i == -128) {
            return new ForwardedRoomKeyContent(str, str2, str3, str4, str5, list, str6);
        }
        // Any unread field keeps its bit set. For example, missing only session_key leaves i at
        // -112. The mask and a null marker then go to the constructor that takes an extra int and
        // Util.
        Constructor<ForwardedRoomKeyContent> constructor = this.constructorRef;
        try {
            // Only the first call that reaches here pays for getDeclaredConstructor; later calls
            // reuse the cached reference.
            if (constructor == null) {
                constructor = ForwardedRoomKeyContent.class.getDeclaredConstructor(new Class[]{String.class, String.class, String.class, String.class, String.class, List.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "ForwardedRoomKeyContent:…his.constructorRef = it }");
            }
            // The mask is boxed to Integer because newInstance takes Object arguments, and null
            // fills the marker parameter.
            ForwardedRoomKeyContent newInstance = constructor.newInstance(new Object[]{str, str2, str3, str4, str5, list, str6, Integer.valueOf(i), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
            return (ForwardedRoomKeyContent) newInstance;
        } catch (ReflectiveOperationException e) {
            // Both a failed lookup and an exception thrown inside the constructor arrive as a
            // ReflectiveOperationException, which is passed on as it is and not unwrapped.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
