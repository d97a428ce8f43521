/*
 * Converts ReactionInfo to and from JSON with the keys rel_type, event_id, key, m.in_reply_to and
 * option. event_id and key are required. A JSON null for either fails as soon as it is read, and
 * an absent one fails after the object ends. rel_type is optional and has no mask bit.
 * m.in_reply_to and option clear mask bits so that absent ones get their defaults from a reflected
 * defaults constructor, which is cached in constructorRef. toJson writes all five keys in a fixed
 * order.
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

public final class ReactionInfoJsonAdapter extends JsonAdapter<ReactionInfo> {

    /**
     * selectName maps these keys to indexes 0 to 4 in this order, which the switch cases depend
     * on.
     */
    public final JsonReader.Options options = JsonReader.Options.of(new String[]{"rel_type", "event_id", "key", "m.in_reply_to", "option"});
    public final JsonAdapter<String> typeAdapter;
    /**
     * Shared by event_id and key.
     */
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<ReplyToContent> inReplyToAdapter;
    /**
     * Adapts the boxed Integer type, so option may be null.
     */
    public final JsonAdapter<Integer> optionAdapter;
    /**
     * Volatile cache of the defaults constructor; a race only repeats the lookup.
     */
    public volatile Constructor<ReactionInfo> constructorRef;

    public ReactionInfoJsonAdapter(Moshi moshi) {
        Set set = EmptySet.INSTANCE;
        this.typeAdapter = moshi.adapter(String.class, set, "type");
        this.stringAdapter = moshi.adapter(String.class, set, "eventId");
        this.inReplyToAdapter = moshi.adapter(ReplyToContent.class, set, "inReplyTo");
        this.optionAdapter = moshi.adapter(Integer.class, set, "option");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ReactionInfo)";
    }

    @Override
    public ReactionInfo fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            // Each cleared bit marks a defaulted constructor parameter that was read from the JSON.
            int mask = -1;
            String type = null;
            String eventId = null;
            String key = null;
            ReplyToContent inReplyTo = null;
            Integer option = null;

            // The body always returns or throws, so this loop runs once.
            while (true) {
                while (reader.hasNext()) {
                    int index = reader.selectName(this.options);
                    switch (index) {
                        case -1:
                            reader.skipName();
                            reader.skipValue();
                            break;
                        case 0:
                            // type has no null check and no mask bit; null or absent both leave it
                            // null.
                            type = (String) this.typeAdapter.fromJson(reader);
                            break;
                        case 1:
                            eventId = (String) this.stringAdapter.fromJson(reader);
                            // Handles an explicit JSON null; a missing event_id is caught only
                            // after the whole object has been read.
                            if (eventId == null) {
                                throw Util.unexpectedNull("eventId", "event_id", reader);
                            }
                            break;
                        case 2:
                            key = (String) this.stringAdapter.fromJson(reader);
                            if (key == null) {
                                throw Util.unexpectedNull("key", "key", reader);
                            }
                            break;
                        case 3:
                            inReplyTo = (ReplyToContent) this.inReplyToAdapter.fromJson(reader);
                            // Bit 3 matches constructor parameter 3; option below clears bit 4
                            // (-17).
                            mask &= -9;
                            break;
                        case 4:
                            option = (Integer) this.optionAdapter.fromJson(reader);
                            mask &= -17;
                    }
                }

                reader.endObject();
                // -25 is -1 with bits 3 and 4 cleared (8 + 16), meaning both optional keys were
                // read. The required-field checks still run on this path.
                if (mask == -25) {
                    if (eventId == null) {
                        throw Util.missingProperty("eventId", "event_id", reader);
                    }

                    if (key == null) {
                        throw Util.missingProperty("key", "key", reader);
                    }

                    return new ReactionInfo(type, eventId, key, inReplyTo, option);
                }

                // Fall back to the synthetic defaults constructor when some values were absent.
                Constructor<ReactionInfo> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    // Parameter types are the five fields, then the int mask and the marker class.
                    localConstructor = ReactionInfo.class.getDeclaredConstructor(new Class[]{String.class, String.class, String.class, ReplyToContent.class, Integer.class,
                            Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructorRef = localConstructor;
                }

                // Slots 1 and 2 stay null until the checks below confirm that eventId and key were
                // present.
                Object[] arguments = new Object[]{type, null, null, inReplyTo, option, mask, null};
                // The fallback path repeats the required checks, because missing required keys can
                // coincide with missing optional ones. Example: {"event_id":"e"} leaves the mask
                // at -1 and fails here on key.
                if (eventId == null) {
                    throw Util.missingProperty("eventId", "event_id", reader);
                }

                arguments[1] = eventId;
                if (key == null) {
                    throw Util.missingProperty("key", "key", reader);
                }

                arguments[2] = key;
                // The array is passed as the varargs argument list, in the same order as the
                // reflected parameter types.
                Object result = localConstructor.newInstance(arguments);
                return (ReactionInfo) result;
            }
        } catch (Throwable thrown) {
            // JSON errors, I/O errors and reflection exceptions propagate unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ReactionInfo value) throws IOException {
        if (value == null) {
            // A null ReactionInfo is refused; nullSafe() is needed for null output.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("rel_type");
            JsonAdapter adapter = this.typeAdapter;
            adapter.toJson(writer, value.type);
            writer.name("event_id");
            adapter = this.stringAdapter;
            adapter.toJson(writer, value.eventId);
            writer.name("key");
            adapter = this.stringAdapter;
            adapter.toJson(writer, value.key);
            writer.name("m.in_reply_to");
            adapter = this.inReplyToAdapter;
            // Null optional fields are written or left out according to the writer's
            // serializeNulls setting.
            adapter.toJson(writer, value.inReplyTo);
            writer.name("option");
            adapter = this.optionAdapter;
            adapter.toJson(writer, value.option);
            writer.endObject();
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast throws the original throwable unchanged.
        throw (T) thrown;
    }
}
