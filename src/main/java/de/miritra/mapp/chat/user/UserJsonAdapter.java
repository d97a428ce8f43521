/*
 * Converts User objects to and from JSON objects with Moshi. fromJson reads properties by name in
 * any order into local variables and skips unknown names. It builds a User only after the object
 * closes. termsAccepted and chatState are required, and the eight string fields may be missing or
 * null. toJson writes all ten properties in a fixed order, using the same delegate adapters that
 * fromJson reads with.
 */
package de.miritra.mapp.chat.user;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import chat.profile.JsonWriterUtil;

import java.io.IOException;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.EmptySet;

public final class UserJsonAdapter extends JsonAdapter {
    /**
     * Delegates ChatState values to the adapter Moshi provides for that type.
     */
    public final JsonAdapter<ChatState> chatStateAdapter;
    /**
     * Name table for selectName; each name's position is its case number in fromJson, so
     * reordering here requires renumbering the switch.
     */
    public final JsonReader.Options options;
    /**
     * One nullable String adapter serves all eight string properties in both directions.
     */
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Boolean> termsAcceptedAdapter;

    public UserJsonAdapter(Moshi moshi) {
        super();
        this.options = JsonReader.Options.of("firstName", "lastName", "title", "termsAccepted", "chatState", "avatarName", "avatarOriginalName", "avatarSize", "avatarMimeType", "avatarDownload");
        // No qualifier annotations, so each lookup gets Moshi's plain adapter for the type.
        final Set set = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, set, "firstName");
        // Boolean.TYPE requests the adapter for primitive boolean.
        this.termsAcceptedAdapter = moshi.adapter(Boolean.TYPE, set, "termsAccepted");
        this.chatStateAdapter = moshi.adapter(ChatState.class, set, "chatState");
    }

    @Override
    public User fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        Boolean termsAccepted = null;
        String firstName = null;
        String lastName = null;
        String title = null;
        ChatState chatState = null;
        String avatarName = null;
        String avatarOriginalName = null;
        String avatarSize = null;
        String avatarMimeType = null;
        String avatarDownload = null;
        while (reader.hasNext()) {
            // selectName returns the matching index into options, or -1 when the name is not
            // listed.
            switch (reader.selectName(this.options)) {
                case -1: {
                    // Unknown property: skip its name and value.
                    reader.skipName();
                    reader.skipValue();
                    continue;
                }
                case 0: {
                    // A key that appears twice overwrites its earlier value, so the last one wins.
                    firstName = stringAdapter.fromJson(reader);
                    continue;
                }
                case 1: {
                    lastName = stringAdapter.fromJson(reader);
                    continue;
                }
                case 2: {
                    title = stringAdapter.fromJson(reader);
                    continue;
                }
                case 3: {
                    // An explicit JSON null fails immediately here, while a missing key is only
                    // caught after the loop.
                    termsAccepted = termsAcceptedAdapter.fromJson(reader);
                    if (termsAccepted == null) {
                        throw Util.unexpectedNull("termsAccepted", "termsAccepted", reader);
                    }
                    continue;
                }
                case 4: {
                    chatState = chatStateAdapter.fromJson(reader);
                    if (chatState == null) {
                        throw Util.unexpectedNull("chatState", "chatState", reader);
                    }
                    continue;
                }
                case 5: {
                    avatarName = stringAdapter.fromJson(reader);
                    continue;
                }
                case 6: {
                    avatarOriginalName = stringAdapter.fromJson(reader);
                    continue;
                }
                case 7: {
                    avatarSize = stringAdapter.fromJson(reader);
                    continue;
                }
                case 8: {
                    avatarMimeType = stringAdapter.fromJson(reader);
                    continue;
                }
                case 9: {
                    avatarDownload = stringAdapter.fromJson(reader);
                    continue;
                }
                default:
                    continue;
            }
        }
        reader.endObject();
        // Required properties are checked only after the whole object is consumed; for example, an
        // object with chatState but no termsAccepted throws missingProperty here.
        if (termsAccepted == null) {
            throw Util.missingProperty("termsAccepted", "termsAccepted", reader);
        }
        // Unboxed only after the null check, so unboxing cannot throw.
        boolean termsAcceptedValue = termsAccepted;
        if (chatState == null) {
            throw Util.missingProperty("chatState", "chatState", reader);
        }
        return new User(firstName, lastName, title, termsAcceptedValue, chatState, avatarName, avatarOriginalName, avatarSize, avatarMimeType, avatarDownload);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        final User user = (User) value;
        // A null User is rejected with NullPointerException; callers that need null output must
        // use the nullSafe wrapper this message names.
        Objects.requireNonNull(user, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("firstName");
        stringAdapter.toJson(writer, user.firstName);
        writer.name("lastName");
        stringAdapter.toJson(writer, user.lastName);
        writer.name("title");
        stringAdapter.toJson(writer, user.title);
        writer.name("termsAccepted");
        final JsonAdapter<Boolean> termsAcceptedAdapter = this.termsAcceptedAdapter;
        // Writes termsAccepted, then the "chatState" name.
        JsonWriterUtil.writeProfileField(user.termsAccepted, termsAcceptedAdapter, writer, "chatState");
        // The chatState value follows the name that the helper call above wrote.
        chatStateAdapter.toJson(writer, user.chatState);
        writer.name("avatarName");
        stringAdapter.toJson(writer, user.avatarName);
        writer.name("avatarOriginalName");
        stringAdapter.toJson(writer, user.avatarOriginalName);
        writer.name("avatarSize");
        stringAdapter.toJson(writer, user.avatarSize);
        writer.name("avatarMimeType");
        stringAdapter.toJson(writer, user.avatarMimeType);
        writer.name("avatarDownload");
        stringAdapter.toJson(writer, user.avatarDownload);
        writer.endObject();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("GeneratedJsonAdapter");
        sb.append("(User)");
        final String string = sb.toString();
        return string;
    }
}
