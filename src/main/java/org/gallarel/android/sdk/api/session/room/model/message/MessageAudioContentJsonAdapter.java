/*
 * Converts the JSON of an audio message to a MessageAudioContent and back with Moshi. The
 * constructor fixes the order of the nine JSON names and resolves one delegate adapter per
 * property type from the given Moshi instance. fromJson matches each incoming name against that
 * order, lets the matching delegate read the value, and records in a bit mask which optional
 * properties appeared. When all seven optional ones appeared it calls the public constructor
 * directly; otherwise it finds and caches the synthetic defaults constructor and passes the mask
 * to it. toJson writes all nine names in the same order with the same delegates.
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

public final class MessageAudioContentJsonAdapter extends JsonAdapter<MessageAudioContent> {

    /**
     * Synthetic defaults constructor, looked up by reflection on the first parse that lacks an
     * optional property and reused after that; volatile, so a value stored by one thread is
     * visible to others, and null only means it has not been looked up yet.
     */
    public volatile Constructor<MessageAudioContent> constructorRef;

    /**
     * Reads and writes the info object; a null read here is kept as null, since no null check
     * follows it in fromJson.
     */
    public final JsonAdapter<AudioInfo> audioInfoAdapter;

    /**
     * Shared by msgtype and body, both plain strings; fromJson rejects a null from it for either
     * name.
     */
    public final JsonAdapter<String> msgTypeAdapter;

    public final Options options;

    public final JsonAdapter<Map<String, Object>> newContentAdapter;

    public final JsonAdapter<RelationDefaultContent> relatesToAdapter;

    public final JsonAdapter<AudioWaveformInfo> audioWaveformInfoAdapter;

    public final JsonAdapter<EncryptedFileInfo> encryptedFileInfoAdapter;

    /**
     * Separate String adapter for url, whose value, unlike msgtype and body, may be null.
     */
    public final JsonAdapter<String> urlAdapter;

    public MessageAudioContentJsonAdapter(Moshi moshi) {
        // The switch in fromJson depends on these positions: msgtype is case 0 and
        // org.gallarel.msc3245.voice is case 8. Reordering or inserting a name shifts every case and
        // the mask bit that case clears.
        Options optionsA = Options.of("msgtype", "body", "info", "url", "m.relates_to", "m.new_content", "file", "org.gallarel.msc1767.audio", "org.gallarel.msc3245.voice");
        this.options = optionsA;
        JsonAdapter<String> adapterD = moshi.adapter(String.class, EmptySet.INSTANCE, "msgType");
        this.msgTypeAdapter = adapterD;
        JsonAdapter<AudioInfo> adapterD2 = moshi.adapter(AudioInfo.class, EmptySet.INSTANCE, "audioInfo");
        this.audioInfoAdapter = adapterD2;
        JsonAdapter<String> adapterD3 = moshi.adapter(String.class, EmptySet.INSTANCE, "url");
        this.urlAdapter = adapterD3;
        JsonAdapter<RelationDefaultContent> adapterD4 = moshi.adapter(RelationDefaultContent.class, EmptySet.INSTANCE, "relatesTo");
        this.relatesToAdapter = adapterD4;
        // Also reads and writes org.gallarel.msc3245.voice, which has the same map type.
        JsonAdapter<Map<String, Object>> adapterD5 = moshi.adapter(Types.newParameterizedType(Map.class, String.class, Object.class), EmptySet.INSTANCE, "newContent");
        this.newContentAdapter = adapterD5;
        JsonAdapter<EncryptedFileInfo> adapterD6 = moshi.adapter(EncryptedFileInfo.class, EmptySet.INSTANCE, "encryptedFileInfo");
        this.encryptedFileInfoAdapter = adapterD6;
        JsonAdapter<AudioWaveformInfo> adapterD7 = moshi.adapter(AudioWaveformInfo.class, EmptySet.INSTANCE, "audioWaveformInfo");
        this.audioWaveformInfoAdapter = adapterD7;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public MessageAudioContent fromJson(JsonReader reader) throws IOException {
        try {
            String msgType;
            int i;
            AudioInfo audioInfo;
            String str;
            RelationDefaultContent relationDefaultContent;
            Map<String, Object> map;
            EncryptedFileInfo encryptedFileInfo;
            AudioWaveformInfo audioWaveformInfo;
            Map<String, Object> voice;
            MessageAudioContent messageAudioContentNewInstance;
            reader.beginObject();
            // A cleared bit marks an optional property that was present in the JSON.
            int mask = -1;
            // Each value starts as null, so a name absent from the JSON reaches the constructor as
            // null, with its mask bit still set.
            AudioInfo parsedAudioInfo = null;
            String parsedMsgType = null;
            String body = null;
            String url = null;
            RelationDefaultContent relatesTo = null;
            Map<String, Object> newContent = null;
            EncryptedFileInfo file = null;
            AudioWaveformInfo parsedAudioWaveformInfo = null;
            Map<String, Object> parsedVoice = null;
            // A repeated name is read again and overwrites the earlier value, so the last
            // occurrence wins.
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Names not in options are skipped together with their whole value, nested
                    // objects included.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    // Required: an explicit null fails here with unexpectedNull, while an absent
                    // msgtype is only caught after the loop, with missingProperty.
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
                    // For an optional property the bit is cleared even when the JSON value is
                    // null, so an explicit null is passed on as null rather than replaced by a
                    // default. Bit n matches constructor parameter n: info is parameter 2, and -5
                    // is ~4.
                    case 2:
                        parsedAudioInfo = this.audioInfoAdapter.fromJson(reader);
                        mask &= -5;
                        break;
                    case 3:
                        url = this.urlAdapter.fromJson(reader);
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
                    case 6:
                        file = this.encryptedFileInfoAdapter.fromJson(reader);
                        mask &= -65;
                        break;
                    case 7:
                        parsedAudioWaveformInfo = this.audioWaveformInfoAdapter.fromJson(reader);
                        mask &= -129;
                        break;
                    // The voice marker is read as a generic string-keyed map, so its inner values
                    // come back as plain Moshi types such as Double for numbers and List for
                    // arrays.
                    case 8:
                        parsedVoice = this.newContentAdapter.fromJson(reader);
                        mask &= -257;
                        break;
                }
            }
            reader.endObject();
            // -509 is -1 with bits 2 to 8 cleared (4 + 8 + 16 + 32 + 64 + 128 + 256 = 508), so it
            // holds only when every optional name appeared. Example: JSON with only msgtype, body,
            // info and url ends with mask -13, and the reflective path below runs.
            if (mask == -509) {
                if (parsedMsgType == null) {
                    throw Util.missingProperty("msgType", "msgtype", reader);
                }
                // msgtype is checked before body, so JSON missing both reports msgtype.
                if (body != null) {
                    messageAudioContentNewInstance = new MessageAudioContent(parsedMsgType, body, parsedAudioInfo, url, relatesTo, newContent, file, parsedAudioWaveformInfo, parsedVoice);
                } else {
                    throw Util.missingProperty("body", "body", reader);
                }
            } else {
                // Some optional properties are missing: the synthetic constructor fills in their defaults.
                Constructor<MessageAudioContent> constructor = this.constructorRef;
                if (constructor == null) {
                    msgType = parsedMsgType;
                    i = mask;
                    audioInfo = parsedAudioInfo;
                    str = url;
                    relationDefaultContent = relatesTo;
                    map = newContent;
                    encryptedFileInfo = file;
                    audioWaveformInfo = parsedAudioWaveformInfo;
                    voice = parsedVoice;
                    // The signature is the nine properties, then the int mask, then the marker
                    // type; if the target class has no such constructor, getDeclaredConstructor
                    // throws NoSuchMethodException, which the catch below rethrows unchanged.
                    constructor = MessageAudioContent.class.getDeclaredConstructor(String.class, String.class, AudioInfo.class, String.class, RelationDefaultContent.class, Map.class, EncryptedFileInfo.class, AudioWaveformInfo.class, Map.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                } else {
                    msgType = parsedMsgType;
                    i = mask;
                    audioInfo = parsedAudioInfo;
                    str = url;
                    relationDefaultContent = relatesTo;
                    map = newContent;
                    encryptedFileInfo = file;
                    audioWaveformInfo = parsedAudioWaveformInfo;
                    voice = parsedVoice;
                }
                // Eleven slots: nine properties, the mask and the marker argument.
                Object[] objArr = new Object[11];
                if (msgType == null) {
                    throw Util.missingProperty("msgType", "msgtype", reader);
                }
                objArr[0] = msgType;
                if (body == null) {
                    throw Util.missingProperty("body", "body", reader);
                }
                objArr[1] = body;
                objArr[2] = audioInfo;
                objArr[3] = str;
                objArr[4] = relationDefaultContent;
                objArr[5] = map;
                objArr[6] = encryptedFileInfo;
                objArr[7] = audioWaveformInfo;
                objArr[8] = voice;
                // Example: JSON with only msgtype, body and url gives -1 & ~8 = -9, so parameters
                // 2 and 4 to 8 take their defaults while url keeps its parsed value.
                objArr[9] = Integer.valueOf(i);
                objArr[10] = null;
                // An exception thrown inside the constructor arrives wrapped in
                // InvocationTargetException and leaves fromJson in that wrapped form.
                MessageAudioContent created = constructor.newInstance(objArr);
                messageAudioContentNewInstance = created;
            }
            return messageAudioContentNewInstance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, MessageAudioContent value_) throws IOException {
        // A null value is refused rather than written as JSON null; the message points callers to
        // nullSafe for that.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Every name is written even when its value is null; whether such a pair appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject();
        writer.name("msgtype");
        this.msgTypeAdapter.toJson(writer, value_.getMsgType());
        writer.name("body");
        this.msgTypeAdapter.toJson(writer, value_.getBody());
        writer.name("info");
        this.audioInfoAdapter.toJson(writer, value_.audioInfo);
        writer.name("url");
        this.urlAdapter.toJson(writer, value_.url);
        writer.name("m.relates_to");
        this.relatesToAdapter.toJson(writer, value_.relatesTo);
        writer.name("m.new_content");
        this.newContentAdapter.toJson(writer, value_.newContent);
        writer.name("file");
        this.encryptedFileInfoAdapter.toJson(writer, value_.encryptedFileInfo);
        writer.name("org.gallarel.msc1767.audio");
        this.audioWaveformInfoAdapter.toJson(writer, value_.audioWaveformInfo);
        writer.name("org.gallarel.msc3245.voice");
        // The voice marker goes through the map adapter, as case 8 reads it.
        this.newContentAdapter.toJson(writer, value_.voiceMessageIndicator);
        writer.endObject();
    }

    /**
     * Returns GeneratedJsonAdapter(MessageAudioContent), for logs and debugging.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder(40);
        sb.append("GeneratedJsonAdapter(");
        sb.append("MessageAudioContent");
        sb.append(')');
        String string = sb.toString();
        return string;
    }

    // Rethrows any exception, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
