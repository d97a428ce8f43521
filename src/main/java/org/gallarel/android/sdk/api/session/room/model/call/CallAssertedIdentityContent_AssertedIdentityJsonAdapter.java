/*
 * Converts a CallAssertedIdentityContent.AssertedIdentity to and from a JSON object with the keys
 * id, display_name and avatar_url. A single String adapter reads and writes all three values, and
 * none of them is required. fromJson marks each key it reads in a bit mask. When all three were
 * read it calls the public constructor; otherwise it goes through a cached reflective constructor
 * that supplies defaults for the values that were not read.
 */
package org.gallarel.android.sdk.api.session.room.model.call;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;

public final class CallAssertedIdentityContent_AssertedIdentityJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public volatile Constructor<CallAssertedIdentityContent.AssertedIdentity> constructorRef;
    /**
     * One String adapter serves all three fields, and each of them may be null.
     */
    public final JsonAdapter<String> stringAdapter;

    public CallAssertedIdentityContent_AssertedIdentityJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("id", "display_name", "avatar_url");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "id");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Bits 0, 1 and 2 (values 1, 2 and 4) track id, display_name and avatar_url, so reading
        // all three gives -1 & ~7 = -8.
        int i10 = -1;
        String str = null;
        String str2 = null;
        String str3 = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    str = this.stringAdapter.fromJson(reader);
                    i10 &= -2;
                    break;
                case 1:
                    str2 = this.stringAdapter.fromJson(reader);
                    i10 &= -3;
                    break;
                case 2:
                    str3 = this.stringAdapter.fromJson(reader);
                    i10 &= -5;
                    break;
            }
        }
        reader.endObject();
        // With all three keys present, no defaults are needed and explicit JSON nulls are passed
        // through as null.
        if (i10 == -8) {
            return new CallAssertedIdentityContent.AssertedIdentity(str, str2, str3);
        }
        try {
            Constructor localConstructor = this.constructorRef;
            if (localConstructor == null) {
                // The parameter list is the three strings, followed by the mask int and the marker
                // used by the Kotlin synthetic default constructor.
                localConstructor = CallAssertedIdentityContent.AssertedIdentity.class.getDeclaredConstructor(String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
            }
            // Example: a payload holding only id leaves i10 = -2, so bits 1 and 2 make the
            // constructor use the defaults for display_name and avatar_url.
            CallAssertedIdentityContent.AssertedIdentity instance = (CallAssertedIdentityContent.AssertedIdentity)localConstructor.newInstance(str, str2, str3, i10, null);
            return instance;
        } catch (ReflectiveOperationException e) {
            throw rethrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        CallAssertedIdentityContent.AssertedIdentity value2 = (CallAssertedIdentityContent.AssertedIdentity)value;
        // A null value cannot be written unless this adapter is wrapped with nullSafe.
        Objects.requireNonNull(value2, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        this.stringAdapter.toJson(writer, value2.a);
        writer.name("display_name");
        this.stringAdapter.toJson(writer, value2.b);
        writer.name("avatar_url");
        this.stringAdapter.toJson(writer, value2.c);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder();
        return sb2.append("GeneratedJsonAdapter").append('(').append("CallAssertedIdentityContent.AssertedIdentity").append(')').toString();
    }

    // Rethrows checked reflection exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
