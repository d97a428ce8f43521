/*
 * Maps JSON with msgtype, body, format, formatted_body, m.relates_to and m.new_content onto
 * MessageEmoteContent and back. fromJson collects each value by the index that selectName returns
 * for its name, rejects a null or absent msgtype or body, and clears one mask bit for each
 * optional property it sees. If all four optional properties were seen it calls the public
 * constructor; otherwise a defaults constructor, found by reflection and cached in constructorRef,
 * receives the values plus the mask. toJson writes the six names in a fixed order.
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

public final class MessageEmoteContentJsonAdapter extends JsonAdapter<MessageEmoteContent> {

    /**
     * Cached defaults constructor; null until the first parse that lacks an optional property, and
     * reused afterwards.
     */
    public volatile Constructor<MessageEmoteContent> constructorRef;

    /**
     * Shared String adapter for format and formatted_body, neither of which fromJson checks for
     * null.
     */
    public final JsonAdapter<String> formatAdapter;

    /**
     * Shared by msgtype and body; fromJson rejects a null from it for either.
     */
    public final JsonAdapter<String> msgTypeAdapter;

    public final Options options;

    public final JsonAdapter<Map<String, Object>> newContentAdapter;

    public final JsonAdapter<RelationDefaultContent> relatesToAdapter;

    public MessageEmoteContentJsonAdapter(Moshi moshi) {
        // The order fixes the switch cases: 0 msgtype, 1 body, 2 format, 3 formatted_body, 4
        // m.relates_to, 5 m.new_content; for cases 2 to 5 the cleared bit equals the case number
        // and the constructor parameter position.
        Options optionsA = Options.of("msgtype", "body", "format", "formatted_body", "m.relates_to", "m.new_content");
        this.options = optionsA;
        JsonAdapter<String> adapterD = moshi.adapter(String.class, EmptySet.INSTANCE, "msgType");
        this.msgTypeAdapter = adapterD;
        JsonAdapter<String> adapterD2 = moshi.adapter(String.class, EmptySet.INSTANCE, "format");
        this.formatAdapter = adapterD2;
        JsonAdapter<RelationDefaultContent> adapterD3 = moshi.adapter(RelationDefaultContent.class, EmptySet.INSTANCE, "relatesTo");
        this.relatesToAdapter = adapterD3;
        JsonAdapter<Map<String, Object>> adapterD4 = moshi.adapter(Types.newParameterizedType(Map.class, String.class, Object.class), EmptySet.INSTANCE, "newContent");
        this.newContentAdapter = adapterD4;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public MessageEmoteContent fromJson(JsonReader reader) throws IOException {
        try {
            String msgType;
            int i;
            String str;
            String formattedBodyValue;
            RelationDefaultContent relationDefaultContent;
            Map<String, Object> map;
            MessageEmoteContent messageEmoteContentNewInstance;
            reader.beginObject();
            // A cleared bit marks an optional property that was present in the JSON.
            int mask = -1;
            String parsedMsgType = null;
            String body = null;
            String format = null;
            String formattedBody = null;
            RelationDefaultContent relatesTo = null;
            Map<String, Object> newContent = null;
            // A repeated name overwrites the earlier value; names outside options fall to case -1.
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Skips the unknown name and its whole value, nested structures included.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    // An explicit null fails here; a msgtype absent altogether is reported after
                    // the loop as a missing property.
                    case 0:
                        parsedMsgType = this.msgTypeAdapter.fromJson(reader);
                        if (parsedMsgType == null) {
                            throw Util.unexpectedNull("msgType", "msgtype", reader);
                        }
                        break;
                    case 1:
                        body = this.msgTypeAdapter.fromJson(reader);
                        if (body == null) {
                            throw Util.unexpectedNull("body", "body", reader);
                        }
                        break;
                    // Cleared even when the JSON value is null, so an explicit null is kept as
                    // null instead of the default; -5 is ~4, bit 2.
                    case 2:
                        format = this.formatAdapter.fromJson(reader);
                        mask &= -5;
                        break;
                    case 3:
                        formattedBody = this.formatAdapter.fromJson(reader);
                        mask &= -9;
                        break;
                    case 4:
                        relatesTo = this.relatesToAdapter.fromJson(reader);
                        mask &= -17;
                        break;
                    case 5:
                        newContent = this.newContentAdapter.fromJson(reader);
                        mask &= -33;
                        break;
                }
            }
            reader.endObject();
            // -61 is -1 with bits 2 to 5 cleared (4 + 8 + 16 + 32 = 60), so it holds only when all
            // four optional names appeared. Example: JSON with only msgtype, body and format gives
            // -5 and takes the reflective path.
            if (mask == -61) {
                if (parsedMsgType == null) {
                    throw Util.missingProperty("msgType", "msgtype", reader);
                }
                if (body != null) {
                    messageEmoteContentNewInstance = new MessageEmoteContent(parsedMsgType, body, format, formattedBody, relatesTo, newContent);
                } else {
                    throw Util.missingProperty("body", "body", reader);
                }
            } else {
                // Some optional properties are missing: the synthetic constructor fills in their defaults.
                Constructor<MessageEmoteContent> constructor = this.constructorRef;
                // Both branches copy the same parsed values into locals; only the first one also
                // looks up the constructor and stores it for later calls.
                if (constructor == null) {
                    msgType = parsedMsgType;
                    i = mask;
                    str = format;
                    formattedBodyValue = formattedBody;
                    relationDefaultContent = relatesTo;
                    map = newContent;
                    // The signature is the six properties, the int mask and the marker type; if
                    // the class has no such constructor, the NoSuchMethodException is rethrown by
                    // the catch below.
                    constructor = MessageEmoteContent.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, RelationDefaultContent.class, Map.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                } else {
                    msgType = parsedMsgType;
                    i = mask;
                    str = format;
                    formattedBodyValue = formattedBody;
                    relationDefaultContent = relatesTo;
                    map = newContent;
                }
                // Eight slots: six properties, the mask and the marker argument.
                Object[] objArr = new Object[8];
                if (msgType == null) {
                    throw Util.missingProperty("msgType", "msgtype", reader);
                }
                objArr[0] = msgType;
                if (body == null) {
                    throw Util.missingProperty("body", "body", reader);
                }
                objArr[1] = body;
                objArr[2] = str;
                objArr[3] = formattedBodyValue;
                objArr[4] = relationDefaultContent;
                objArr[5] = map;
                // Example: mask -9 (only formatted_body seen) makes parameters 2, 4 and 5 take
                // their defaults.
                objArr[6] = Integer.valueOf(i);
                objArr[7] = null;
                // An exception from the constructor itself surfaces wrapped in
                // InvocationTargetException.
                MessageEmoteContent created = constructor.newInstance(objArr);
                messageEmoteContentNewInstance = created;
            }
            return messageEmoteContentNewInstance;
        } catch (Throwable thrown) {
            // Passes any Throwable on unchanged, checked or not.
            throw sneakyThrow(thrown);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, MessageEmoteContent value_) throws IOException {
        // A null value is refused rather than written as JSON null; nullSafe is the way to allow
        // it.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // The fields are written in the order of the names in options, each with the delegate that
        // its fromJson case uses; whether null values appear depends on serializeNulls.
        writer.beginObject();
        writer.name("msgtype");
        this.msgTypeAdapter.toJson(writer, value_.a);
        writer.name("body");
        this.msgTypeAdapter.toJson(writer, value_.b);
        writer.name("format");
        this.formatAdapter.toJson(writer, value_.c);
        writer.name("formatted_body");
        this.formatAdapter.toJson(writer, value_.d);
        writer.name("m.relates_to");
        this.relatesToAdapter.toJson(writer, value_.e);
        writer.name("m.new_content");
        this.newContentAdapter.toJson(writer, value_.f);
        writer.endObject();
    }

    /**
     * Returns GeneratedJsonAdapter(MessageEmoteContent), for logs and debugging.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder(41);
        sb.append("GeneratedJsonAdapter(");
        sb.append("MessageEmoteContent");
        sb.append(')');
        String string = sb.toString();
        return string;
    }

    // Rethrows any exception, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
