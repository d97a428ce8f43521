/*
 * Converts a MessageDefaultContent to and from JSON with four names: msgtype and body are required
 * strings, and m.relates_to and m.new_content are optional. fromJson accepts the names in any
 * order and tracks which optional ones appeared in a bit mask. When both appeared it builds the
 * object with the public constructor; otherwise it uses a defaults constructor that it finds by
 * reflection and caches. toJson writes the four names back in a fixed order.
 */
package org.gallarel.android.sdk.api.session.room.model.message;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Map;

import kotlin.collections.EmptySet;

import org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent;

public final class MessageDefaultContentJsonAdapter extends JsonAdapter<MessageDefaultContent> {

    /**
     * Defaults constructor, resolved on the first parse that lacks an optional property and reused
     * afterwards; null means not yet looked up.
     */
    public volatile Constructor<MessageDefaultContent> constructorRef;

    /**
     * Used for both msgtype and body.
     */
    public final JsonAdapter<String> msgTypeAdapter;

    public final Options options;

    public final JsonAdapter<Map<String, Object>> newContentAdapter;

    public final JsonAdapter<RelationDefaultContent> relatesToAdapter;

    public MessageDefaultContentJsonAdapter(Moshi moshi) {
        // selectName returns these positions: 0 msgtype, 1 body, 2 m.relates_to, 3 m.new_content;
        // the mask bit cleared for an index equals that index, which is also the constructor
        // parameter position.
        Options optionsA = Options.of("msgtype", "body", "m.relates_to", "m.new_content");
        this.options = optionsA;
        JsonAdapter<String> adapterD = moshi.adapter(String.class, EmptySet.INSTANCE, "msgType");
        this.msgTypeAdapter = adapterD;
        JsonAdapter<RelationDefaultContent> adapterD2 = moshi.adapter(RelationDefaultContent.class, EmptySet.INSTANCE, "relatesTo");
        this.relatesToAdapter = adapterD2;
        JsonAdapter<Map<String, Object>> adapterD3 = moshi.adapter(Types.newParameterizedType(Map.class, String.class, Object.class), EmptySet.INSTANCE, "newContent");
        this.newContentAdapter = adapterD3;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public MessageDefaultContent fromJson(JsonReader reader) throws IOException {
        try {
            MessageDefaultContent messageDefaultContent;
            reader.beginObject();
            // A cleared bit marks an optional property that was present in the JSON.
            int i = -1;
            String msgType = null;
            String body = null;
            RelationDefaultContent relatesTo = null;
            Map<String, Object> newContent = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                // Unknown names are skipped together with their value; a repeated known name
                // overwrites the earlier one.
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    msgType = this.msgTypeAdapter.fromJson(reader);
                    // An explicit null fails here at once; an absent msgtype is caught only after
                    // endObject.
                    if (msgType == null) {
                        throw Util.unexpectedNull("msgType", "msgtype", reader);
                    }
                } else if (index == 1) {
                    body = this.msgTypeAdapter.fromJson(reader);
                    if (body == null) {
                        throw Util.unexpectedNull("body", "body", reader);
                    }
                } else if (index == 2) {
                    relatesTo = this.relatesToAdapter.fromJson(reader);
                    // Cleared even for an explicit JSON null, which then reaches the object as
                    // null rather than as a default; -5 is ~4, bit 2.
                    i &= -5;
                } else if (index == 3) {
                    newContent = this.newContentAdapter.fromJson(reader);
                    i &= -9;
                }
            }
            reader.endObject();
            // -13 is -1 with bits 2 and 3 cleared (4 + 8 = 12), so both optional names appeared.
            // Example: JSON with only msgtype, body and m.relates_to ends with i = -5, the
            // reflective path runs, and m.new_content takes its default.
            if (i == -13) {
                if (msgType == null) {
                    throw Util.missingProperty("msgType", "msgtype", reader);
                }
                if (body != null) {
                    return new MessageDefaultContent(msgType, body, relatesTo, newContent);
                }
                throw Util.missingProperty("body", "body", reader);
            }
            // Some optional properties are missing: the synthetic constructor fills in their defaults.
            Constructor<MessageDefaultContent> constructor = this.constructorRef;
            if (constructor == null) {
                // The signature is the four properties, the int mask and the marker type; a
                // mismatch makes getDeclaredConstructor throw, and the catch rethrows that
                // exception unchanged.
                constructor = MessageDefaultContent.class.getDeclaredConstructor(String.class, String.class, RelationDefaultContent.class, Map.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            Object[] objArr = new Object[6];
            if (msgType == null) {
                throw Util.missingProperty("msgType", "msgtype", reader);
            }
            objArr[0] = msgType;
            if (body != null) {
                objArr[1] = body;
                objArr[2] = relatesTo;
                objArr[3] = newContent;
                objArr[4] = Integer.valueOf(i);
                // Marker argument, passed as null.
                objArr[5] = null;
                MessageDefaultContent messageDefaultContentNewInstance = constructor.newInstance(objArr);
                messageDefaultContent = messageDefaultContentNewInstance;
            } else {
                throw Util.missingProperty("body", "body", reader);
            }
            return messageDefaultContent;
        } catch (Throwable thrown) {
            // Rethrows checked and unchecked exceptions, such as JsonDataException or
            // InvocationTargetException, as they are.
            throw sneakyThrow(thrown);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, MessageDefaultContent value_) throws IOException {
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Null values are still given their names; whether they appear in the output depends on
        // the writer's serializeNulls setting.
        writer.beginObject();
        writer.name("msgtype");
        this.msgTypeAdapter.toJson(writer, value_.getMsgType());
        writer.name("body");
        this.msgTypeAdapter.toJson(writer, value_.getBody());
        writer.name("m.relates_to");
        this.relatesToAdapter.toJson(writer, value_.relatesTo);
        writer.name("m.new_content");
        this.newContentAdapter.toJson(writer, value_.newContent);
        writer.endObject();
    }

    /**
     * Returns GeneratedJsonAdapter(MessageDefaultContent), for logs and debugging.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder(42);
        sb.append("GeneratedJsonAdapter(");
        sb.append("MessageDefaultContent");
        sb.append(')');
        String string = sb.toString();
        return string;
    }

    // Rethrows any exception, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
