/*
 * Converts RelationDefaultContent to and from JSON with the keys rel_type, event_id, m.in_reply_to
 * and option. No field is required and no null value is rejected. m.in_reply_to and option each
 * clear a mask bit when read. If both were read, fromJson calls the public constructor; otherwise
 * a reflected defaults constructor, cached in constructorRef, supplies defaults for the missing
 * ones. toJson writes all four keys in a fixed order.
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
import java.util.Set;

public final class RelationDefaultContentJsonAdapter extends JsonAdapter<RelationDefaultContent> {

    /**
     * The index that selectName returns follows this order, and the if chain in fromJson matches
     * it.
     */
    public final JsonReader.Options options = JsonReader.Options.of(new String[]{"rel_type", "event_id", "m.in_reply_to", "option"});
    /**
     * Shared by rel_type and event_id.
     */
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<ReplyToContent> inReplyToAdapter;
    /**
     * Adapts the boxed Integer type, so option may be null.
     */
    public final JsonAdapter<Integer> optionAdapter;
    /**
     * Volatile cache of the defaults constructor; concurrent first calls only repeat the lookup.
     */
    public volatile Constructor<RelationDefaultContent> constructorRef;

    public RelationDefaultContentJsonAdapter(Moshi moshi) {
        Set set = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, set, "type");
        this.inReplyToAdapter = moshi.adapter(ReplyToContent.class, set, "inReplyTo");
        this.optionAdapter = moshi.adapter(Integer.class, set, "option");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(RelationDefaultContent)";
    }

    @Override
    public RelationDefaultContent fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            // Each cleared bit marks a defaulted constructor parameter that was read from the JSON.
            int mask = -1;
            String type = null;
            String eventId = null;
            ReplyToContent inReplyTo = null;
            Integer option = null;

            // This loop body always returns or throws, so it runs once.
            while (true) {
                while (reader.hasNext()) {
                    int index = reader.selectName(this.options);
                    if (index == -1) {
                        reader.skipName();
                        reader.skipValue();
                    } else if (index == 0) {
                        // type and eventId have no null checks and no mask bits, so a missing or
                        // null value reaches the constructor as null.
                        type = (String) this.stringAdapter.fromJson(reader);
                    } else if (index == 1) {
                        eventId = (String) this.stringAdapter.fromJson(reader);
                    } else if (index == 2) {
                        inReplyTo = (ReplyToContent) this.inReplyToAdapter.fromJson(reader);
                        // Bit 2 matches constructor parameter 2; option below clears bit 3 (-9).
                        mask &= -5;
                    } else if (index == 3) {
                        option = (Integer) this.optionAdapter.fromJson(reader);
                        mask &= -9;
                    }
                }

                reader.endObject();
                // -13 is -1 with bits 2 and 3 cleared (4 + 8). Example: {"event_id":"e"} leaves
                // the mask at -1, so the fallback runs and both optional fields take their
                // defaults.
                if (mask == -13) {
                    return new RelationDefaultContent(type, eventId, inReplyTo, option);
                }

                // Fall back to the synthetic defaults constructor when some values were absent.
                Constructor<RelationDefaultContent> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    // Parameter types are the four fields, then the int mask and the marker class.
                    localConstructor = RelationDefaultContent.class.getDeclaredConstructor(new Class[]{String.class, String.class, ReplyToContent.class, Integer.class,
                            Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructorRef = localConstructor;
                }

                // Absent fields are passed as null; the constructor ignores the slots whose mask
                // bits are set.
                Object result = localConstructor.newInstance(type, eventId, inReplyTo, option, mask, null);
                return (RelationDefaultContent) result;
            }
        } catch (Throwable thrown) {
            // Read and reflection failures propagate unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, RelationDefaultContent value) throws IOException {
        if (value == null) {
            // A null value is refused; nullSafe() is the way to allow writing one.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("rel_type");
            JsonAdapter adapter = this.stringAdapter;
            adapter.toJson(writer, value.type);
            writer.name("event_id");
            adapter = this.stringAdapter;
            adapter.toJson(writer, value.eventId);
            writer.name("m.in_reply_to");
            adapter = this.inReplyToAdapter;
            adapter.toJson(writer, value.inReplyTo);
            writer.name("option");
            adapter = this.optionAdapter;
            adapter.toJson(writer, value.option);
            // Null fields are written or left out according to the writer's serializeNulls
            // setting.
            writer.endObject();
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable without declaring or wrapping it.
        throw (T) thrown;
    }
}
