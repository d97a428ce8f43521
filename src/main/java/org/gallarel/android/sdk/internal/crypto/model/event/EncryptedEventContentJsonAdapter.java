/*
 * Converts EncryptedEventContent to and from a six-key JSON object for Moshi. fromJson reads the
 * keys in any order and records in an int bit mask which ones appeared. It then builds the object
 * with the plain six-argument constructor when every key appeared. Otherwise it uses a reflective
 * constructor that also takes the mask, so that absent properties take their default values. That
 * constructor is looked up once and kept in constructorRef for later calls, and toJson writes all
 * six keys back in a fixed order.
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

import org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent;

import kotlin.jvm.internal.Intrinsics;

public final class EncryptedEventContentJsonAdapter extends JsonAdapter<EncryptedEventContent> {
    /**
     * Filled on first need by fromJson and reused after that; volatile so that a reference stored
     * by one thread is seen by others. Two threads that race on a null value both look up and
     * store an equal constructor.
     */
    public volatile Constructor<EncryptedEventContent> constructorRef;
    /**
     * selectName returns a key's position in this list (0 to 5), or -1 for a key not listed, so
     * the cases in fromJson and the bit each case clears depend on this order.
     */
    public final JsonReader.Options options = JsonReader.Options.of("algorithm", "ciphertext", "device_id", "sender_key", "session_id", "m.relates_to");
    /**
     * Shared by all five string properties, even though it is fetched under the name algorithm.
     */
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<RelationDefaultContent> relatesToAdapter;

    /**
     * Fetches both property adapters from moshi once, with no qualifier annotations, so that every
     * fromJson and toJson call reuses them.
     */
    public EncryptedEventContentJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        final Class<String> cls = String.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(cls, emptySet, "algorithm");
        this.relatesToAdapter = moshi.adapter(RelationDefaultContent.class, emptySet, "relatesTo");
    }

    
    
    /**
     * Starts from i = -1 (all bits set), and each known key clears its own bit: algorithm clears
     * bit 0 (value 1), ciphertext bit 1, device_id bit 2, sender_key bit 3, session_id bit 4 and
     * m.relates_to bit 5, so -2, -3, -5, -9, -17 and -33 are those bits inverted. An explicit JSON
     * null still clears the bit, so that property gets null rather than its default. A repeated
     * key overwrites the earlier value.
     */
    @Override
    public EncryptedEventContent fromJson(JsonReader jsonReader) throws IOException {
        EncryptedEventContent encryptedEventContent;
        int i;
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            String str = null;
            String str2 = null;
            String str3 = null;
            String str4 = null;
            String str5 = null;
            RelationDefaultContent relationDefaultContent = null;
            i = -1;
            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(this.options)) {
                    case -1:
                        // Unknown keys are consumed together with their whole value, nested or
                        // not, so extra fields are ignored.
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        str = (String) this.stringAdapter.fromJson(jsonReader);
                        i &= -2;
                        break;
                    case 1:
                        str2 = (String) this.stringAdapter.fromJson(jsonReader);
                        i &= -3;
                        break;
                    case 2:
                        str3 = (String) this.stringAdapter.fromJson(jsonReader);
                        i &= -5;
                        break;
                    case 3:
                        str4 = (String) this.stringAdapter.fromJson(jsonReader);
                        i &= -9;
                        break;
                    case 4:
                        str5 = (String) this.stringAdapter.fromJson(jsonReader);
                        i &= -17;
                        break;
                    case 5:
                        relationDefaultContent = (RelationDefaultContent) this.relatesToAdapter.fromJson(jsonReader);
                        i &= -33;
                        break;
                }
            }
            jsonReader.endObject();
            // Each bit cleared in the mask marks a property read from the JSON; when all are read, no defaults apply.
            if (i == -64) {
                encryptedEventContent = new EncryptedEventContent(str, str2, str3, str4, str5, relationDefaultContent);
            } else {
                // Example: a body with only algorithm and ciphertext leaves i = -1 & ~1 & ~2 = -4.
                // Bits 2 to 5 stay set, so this branch runs and passes -4, and the four missing
                // properties take their defaults.
                Constructor<EncryptedEventContent> constructor = this.constructorRef;
                if (constructor == null) {
                    Class<EncryptedEventContent> cls = EncryptedEventContent.class;
                    // Asks for the six property types followed by an int mask and the marker type;
                    // if no such constructor exists, the NoSuchMethodException is rethrown by the
                    // catch below.
                    Constructor<EncryptedEventContent> declaredConstructor = cls.getDeclaredConstructor(new Class[]{String.class, String.class, String.class, String.class, String.class, RelationDefaultContent.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructorRef = declaredConstructor;
                    Intrinsics.checkNotNullExpressionValue(declaredConstructor, "EncryptedEventContent::c\u2026his.constructorRef = it }");
                    constructor = declaredConstructor;
                }
                // The trailing null fills the marker parameter; an exception thrown inside the
                // constructor arrives wrapped in InvocationTargetException.
                Object newInstance = constructor.newInstance(new Object[]{str, str2, str3, str4, str5, relationDefaultContent, Integer.valueOf(i), null});
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                encryptedEventContent = (EncryptedEventContent) newInstance;
            }
            return encryptedEventContent;
        } catch (Throwable th) {
            // rethrowUnchecked throws the original throwable itself, checked ones included; the
            // throw keyword here only lets the compiler see that the method ends.
            throw rethrowUnchecked(th);
        }
    }
    

    /**
     * Writes one object with all six keys in fixed order, including keys whose field is null, and
     * leaves their output to the property adapter and writer. A null value fails at once with a
     * NullPointerException carrying the nullSafe hint.
     */
    @Override
    public void toJson(JsonWriter jsonWriter, EncryptedEventContent encryptedEventContent) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(encryptedEventContent, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("algorithm");
        this.stringAdapter.toJson(jsonWriter, encryptedEventContent.algorithm);
        jsonWriter.name("ciphertext");
        this.stringAdapter.toJson(jsonWriter, encryptedEventContent.ciphertext);
        jsonWriter.name("device_id");
        this.stringAdapter.toJson(jsonWriter, encryptedEventContent.deviceId);
        jsonWriter.name("sender_key");
        this.stringAdapter.toJson(jsonWriter, encryptedEventContent.senderKey);
        jsonWriter.name("session_id");
        this.stringAdapter.toJson(jsonWriter, encryptedEventContent.sessionId);
        jsonWriter.name("m.relates_to");
        this.relatesToAdapter.toJson(jsonWriter, encryptedEventContent.relatesTo);
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // The label is fixed, so the non-null check below can never fail.
        String sb = "GeneratedJsonAdapter(EncryptedEventContent)";
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so the original throwable is thrown
        // unchanged. Callers infer T as an unchecked type, which is why no throws clause is
        // needed.
        throw (T) thrown;
    }
}
