/*
 * Converts ReactionContent to and from a JSON object whose single key, "m.relates_to", holds a
 * ReactionInfo read and written by the adapter Moshi supplies. fromJson uses the public
 * constructor when the key is present. When it is absent, fromJson uses a reflected defaults
 * constructor, cached after first use, so the class default applies.
 */
package org.gallarel.android.sdk.api.session.room.model.relation;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import kotlin.collections.EmptySet;

import java.io.IOException;
import java.lang.reflect.Constructor;

public final class ReactionContentJsonAdapter extends JsonAdapter<ReactionContent> {

    /**
     * The only recognised key is at index 0; every other key gets -1 and is skipped.
     */
    public final JsonReader.Options options = JsonReader.Options.of(new String[]{"m.relates_to"});
    public final JsonAdapter<ReactionInfo> relatesToAdapter;
    /**
     * Volatile cache of the defaults constructor; concurrent first calls only repeat the lookup.
     */
    public volatile Constructor<ReactionContent> constructorRef;

    public ReactionContentJsonAdapter(Moshi moshi) {
        this.relatesToAdapter = moshi.adapter(ReactionInfo.class, EmptySet.INSTANCE, "relatesTo");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ReactionContent)";
    }

    @Override
    public ReactionContent fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            ReactionInfo relatesTo = null;
            // Each cleared bit marks a defaulted constructor parameter that was read from the JSON.
            int mask = -1;

            // This loop body always returns or throws, so it runs once.
            while (true) {
                while (reader.hasNext()) {
                    int index = reader.selectName(this.options);
                    if (index == -1) {
                        reader.skipName();
                        reader.skipValue();
                    } else if (index == 0) {
                        // An explicit null still clears bit 0, so the object gets a null relatesTo
                        // rather than its default.
                        relatesTo = (ReactionInfo) this.relatesToAdapter.fromJson(reader);
                        mask &= -2;
                    }
                }

                reader.endObject();
                // -2 means bit 0 was cleared, so the key was present. For {} the mask stays -1 and
                // the fallback passes a null placeholder with bit 0 set.
                if (mask == -2) {
                    return new ReactionContent(relatesTo);
                }

                // Fall back to the synthetic defaults constructor when some values were absent.
                Constructor<ReactionContent> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    // Parameters are relatesTo, the int mask and the marker class, in the order
                    // used by newInstance below.
                    localConstructor = ReactionContent.class.getDeclaredConstructor(new Class[]{ReactionInfo.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructorRef = localConstructor;
                }

                Object result = localConstructor.newInstance(relatesTo, mask, null);
                return (ReactionContent) result;
            }
        } catch (Throwable thrown) {
            // Failures from reading or reflection propagate unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ReactionContent value) throws IOException {
        if (value == null) {
            // A null value is refused; nullSafe() is needed to write one.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("m.relates_to");
            JsonAdapter adapter = this.relatesToAdapter;
            // A null relatesTo is written or left out according to the writer's serializeNulls
            // setting.
            adapter.toJson(writer, value.relatesTo);
            writer.endObject();
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable without wrapping it.
        throw (T) thrown;
    }
}
