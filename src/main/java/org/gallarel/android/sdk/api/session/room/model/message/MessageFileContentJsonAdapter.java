/*
 * Converts a MessageFileContent to and from JSON holding msgtype, body, filename, info, url,
 * m.relates_to, m.new_content and file. fromJson dispatches each name by its position in options
 * to a delegate adapter, requires non-null msgtype and body, and records each of the six optional
 * properties it sees by clearing a mask bit. With all six present it calls the public constructor;
 * otherwise it passes the mask to a defaults constructor found by reflection and cached in
 * constructorRef. toJson writes the eight names in the same order.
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
import org.gallarel.android.sdk.internal.crypto.attachments.EncryptedFileInfo;

public final class MessageFileContentJsonAdapter extends JsonAdapter<MessageFileContent> {

    /**
     * Defaults constructor cache; null until a parse lacks an optional property, then reused.
     */
    public volatile Constructor<MessageFileContent> constructorRef;

    /**
     * String adapter shared by filename and url; fromJson accepts null for either.
     */
    public final JsonAdapter<String> filenameAdapter;

    public final JsonAdapter<EncryptedFileInfo> encryptedFileInfoAdapter;

    /**
     * Reads and writes the info object; a null here passes through as null.
     */
    public final JsonAdapter<FileInfo> infoAdapter;

    /**
     * Shared by msgtype and body, the two required strings.
     */
    public final JsonAdapter<String> msgTypeAdapter;

    public final Options options;

    public final JsonAdapter<Map<String, Object>> newContentAdapter;

    public final JsonAdapter<RelationDefaultContent> relatesToAdapter;

    public MessageFileContentJsonAdapter(Moshi moshi) {
        // Switch cases follow this order, 0 msgtype through 7 file; for cases 2 to 7 the cleared
        // mask bit equals the case number and the constructor parameter position.
        Options optionsA = Options.of("msgtype", "body", "filename", "info", "url", "m.relates_to", "m.new_content", "file");
        this.options = optionsA;
        JsonAdapter<String> adapterD = moshi.adapter(String.class, EmptySet.INSTANCE, "msgType");
        this.msgTypeAdapter = adapterD;
        JsonAdapter<String> adapterD2 = moshi.adapter(String.class, EmptySet.INSTANCE, "filename");
        this.filenameAdapter = adapterD2;
        JsonAdapter<FileInfo> adapterD3 = moshi.adapter(FileInfo.class, EmptySet.INSTANCE, "info");
        this.infoAdapter = adapterD3;
        JsonAdapter<RelationDefaultContent> adapterD4 = moshi.adapter(RelationDefaultContent.class, EmptySet.INSTANCE, "relatesTo");
        this.relatesToAdapter = adapterD4;
        JsonAdapter<Map<String, Object>> adapterD5 = moshi.adapter(Types.newParameterizedType(Map.class, String.class, Object.class), EmptySet.INSTANCE, "newContent");
        this.newContentAdapter = adapterD5;
        JsonAdapter<EncryptedFileInfo> adapterD6 = moshi.adapter(EncryptedFileInfo.class, EmptySet.INSTANCE, "encryptedFileInfo");
        this.encryptedFileInfoAdapter = adapterD6;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public MessageFileContent fromJson(JsonReader reader) throws IOException {
        try {
            MessageFileContent messageFileContentNewInstance;
            reader.beginObject();
            // A cleared bit marks an optional property that was present in the JSON.
            int mask = -1;
            String msgType = null;
            String body = null;
            String filename = null;
            FileInfo info = null;
            String url = null;
            RelationDefaultContent relatesTo = null;
            Map<String, Object> newContent = null;
            EncryptedFileInfo file = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Unknown names are skipped together with their whole value.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    // Required: an explicit null fails here at once, while an absent msgtype is
                    // only caught after the loop.
                    case 0:
                        msgType = this.msgTypeAdapter.fromJson(reader);
                        if (msgType == null) {
                            throw Util.unexpectedNull("msgType", "msgtype", reader);
                        }
                        break;
                    case 1:
                        body = this.msgTypeAdapter.fromJson(reader);
                        if (body == null) {
                            throw Util.unexpectedNull("body", "body", reader);
                        }
                        break;
                    // Cleared even for an explicit JSON null, so that null is passed on instead of
                    // a default; -5 is ~4, bit 2.
                    case 2:
                        filename = this.filenameAdapter.fromJson(reader);
                        mask &= -5;
                        break;
                    case 3:
                        info = this.infoAdapter.fromJson(reader);
                        mask &= -9;
                        break;
                    case 4:
                        url = this.filenameAdapter.fromJson(reader);
                        mask &= -17;
                        break;
                    case 5:
                        relatesTo = this.relatesToAdapter.fromJson(reader);
                        mask &= -33;
                        break;
                    case 6:
                        newContent = this.newContentAdapter.fromJson(reader);
                        mask &= -65;
                        break;
                    // file is index 7: -129 is ~128, bit 7.
                    case 7:
                        file = this.encryptedFileInfoAdapter.fromJson(reader);
                        mask &= -129;
                        break;
                }
            }
            reader.endObject();
            // -253 is -1 with bits 2 to 7 cleared (4 + 8 + 16 + 32 + 64 + 128 = 252), meaning all
            // six optional names appeared. Example: JSON with only msgtype, body, filename and url
            // gives -1 & ~4 & ~16 = -21, so info, m.relates_to, m.new_content and file take
            // defaults through the reflective path.
            if (mask == -253) {
                if (msgType == null) {
                    throw Util.missingProperty("msgType", "msgtype", reader);
                }
                if (body != null) {
                    messageFileContentNewInstance = new MessageFileContent(msgType, body, filename, info, url, relatesTo, newContent, file);
                } else {
                    throw Util.missingProperty("body", "body", reader);
                }
            } else {
                // Some optional properties are missing: the synthetic constructor fills in their defaults.
                Constructor<MessageFileContent> constructor = this.constructorRef;
                if (constructor == null) {
                    // The signature is the eight properties, the int mask and the marker type; a
                    // mismatch throws NoSuchMethodException, which the catch rethrows unchanged.
                    constructor = MessageFileContent.class.getDeclaredConstructor(String.class, String.class, String.class, FileInfo.class, String.class, RelationDefaultContent.class, Map.class, EncryptedFileInfo.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                }
                // Ten slots: eight properties, the mask and the marker argument.
                Object[] objArr = new Object[10];
                if (msgType == null) {
                    throw Util.missingProperty("msgType", "msgtype", reader);
                }
                objArr[0] = msgType;
                if (body == null) {
                    throw Util.missingProperty("body", "body", reader);
                }
                objArr[1] = body;
                objArr[2] = filename;
                objArr[3] = info;
                objArr[4] = url;
                objArr[5] = relatesTo;
                objArr[6] = newContent;
                objArr[7] = file;
                // The mask tells the defaults constructor which parameters to replace; bits 0 and
                // 1 are never cleared here.
                objArr[8] = Integer.valueOf(mask);
                objArr[9] = null;
                // Exceptions from the constructor body arrive wrapped in
                // InvocationTargetException.
                MessageFileContent created = constructor.newInstance(objArr);
                messageFileContentNewInstance = created;
            }
            return messageFileContentNewInstance;
        } catch (Throwable thrown) {
            // Passes any Throwable on unchanged, including the JsonDataException from the checks
            // above.
            throw sneakyThrow(thrown);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, MessageFileContent value_) throws IOException {
        // A null value is refused rather than written as JSON null; nullSafe is the way to allow
        // it.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // All eight names are written even for null values; whether those pairs reach the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject();
        writer.name("msgtype");
        this.msgTypeAdapter.toJson(writer, value_.getMsgType());
        writer.name("body");
        this.msgTypeAdapter.toJson(writer, value_.getBody());
        writer.name("filename");
        this.filenameAdapter.toJson(writer, value_.filename);
        writer.name("info");
        this.infoAdapter.toJson(writer, value_.info);
        writer.name("url");
        this.filenameAdapter.toJson(writer, value_.url);
        writer.name("m.relates_to");
        this.relatesToAdapter.toJson(writer, value_.relatesTo);
        writer.name("m.new_content");
        this.newContentAdapter.toJson(writer, value_.newContent);
        writer.name("file");
        this.encryptedFileInfoAdapter.toJson(writer, value_.encryptedFileInfo);
        writer.endObject();
    }

    /**
     * Returns GeneratedJsonAdapter(MessageFileContent), for logs and debugging.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder(39);
        sb.append("GeneratedJsonAdapter(");
        sb.append("MessageFileContent");
        sb.append(')');
        String string = sb.toString();
        return string;
    }

    // Rethrows any exception, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
