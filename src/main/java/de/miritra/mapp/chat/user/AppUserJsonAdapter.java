/*
 * Moshi adapter that reads and writes AppUser as a flat JSON object with twelve named properties.
 * Four delegate adapters are fetched from the Moshi instance once in the constructor and reused:
 * one for UUID, one for primitive boolean and two for String, usernameAdapter serving the required
 * string fields and matrixIdAdapter the nullable ones. fromJson collects values by option index,
 * skips unknown names, fails on an explicit null for a required property and then on the first
 * absent required one. toJson writes the twelve properties in declaration order and rejects a null
 * user.
 */
package de.miritra.mapp.chat.user;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.UUID;

import chat.profile.JsonWriterUtil;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class AppUserJsonAdapter extends JsonAdapter<AppUser> {
    /**
     * The order of these names fixes the indices selectName returns, which the switch in fromJson
     * depends on: 0 is id through 11 avatarDownload.
     */
    public final JsonReader.Options options = JsonReader.Options.of("id", "username", "chatEnabled", "matrixId", "firstName", "lastName", "title", "avatarName", "avatarOriginalName", "avatarSize", "avatarMimeType", "avatarDownload");
    public final JsonAdapter<Boolean> chatEnabledAdapter;
    /**
     * Used for id in both directions.
     */
    public final JsonAdapter<UUID> idAdapter;
    /**
     * Used for matrixId, title and the five avatar fields, whose null results are kept as they
     * are.
     */
    public final JsonAdapter<String> matrixIdAdapter;
    /**
     * Also used for firstName and lastName; a null result from it is always rejected.
     */
    public final JsonAdapter<String> usernameAdapter;

    public AppUserJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // EmptySet means no qualifier annotations; the last argument is the property name Moshi
        // uses in its error messages.
        this.idAdapter = moshi.adapter(UUID.class, EmptySet.INSTANCE, "id");
        this.usernameAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "username");
        // Boolean.TYPE requests the adapter for primitive boolean.
        this.chatEnabledAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "chatEnabled");
        this.matrixIdAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "matrixId");
    }

    @Override
    public AppUser fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // Each local stays null until its property is read, which is how a missing property is
        // found after the loop.
        UUID uuid = null;
        String username = null;
        Boolean chatEnabledValue = null;
        String matrixId = null;
        String firstName = null;
        String lastName = null;
        String title = null;
        String avatarName = null;
        String avatarOriginalName = null;
        String avatarSize = null;
        String avatarMimeType = null;
        String avatarDownload = null;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(this.options)) {
                // -1 means the name is not in options: the name and its whole value, nested or
                // not, are skipped, so unknown properties are ignored.
                case -1:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                case 0:
                    UUID parsedId = this.idAdapter.fromJson(jsonReader);
                    // An explicit JSON null for a required property fails here with
                    // unexpectedNull, before the missing-property checks below.
                    if (parsedId != null) {
                        uuid = parsedId;
                        break;
                    } else {
                        throw Util.unexpectedNull("id", "id", jsonReader);
                    }
                case 1:
                    String parsedUsername = this.usernameAdapter.fromJson(jsonReader);
                    if (parsedUsername != null) {
                        username = parsedUsername;
                        break;
                    } else {
                        throw Util.unexpectedNull("username", "username", jsonReader);
                    }
                case 2:
                    Boolean parsedChatEnabled = this.chatEnabledAdapter.fromJson(jsonReader);
                    if (parsedChatEnabled != null) {
                        chatEnabledValue = parsedChatEnabled;
                        break;
                    } else {
                        throw Util.unexpectedNull("chatEnabled", "chatEnabled", jsonReader);
                    }
                case 3:
                    // Nullable fields take the result as is, so an explicit null leaves them null;
                    // for every field a repeated key keeps its last value.
                    matrixId = this.matrixIdAdapter.fromJson(jsonReader);
                    break;
                case 4:
                    // firstName reuses the username string adapter and has the same null rule.
                    String parsedFirstName = this.usernameAdapter.fromJson(jsonReader);
                    if (parsedFirstName != null) {
                        firstName = parsedFirstName;
                        break;
                    } else {
                        throw Util.unexpectedNull("firstName", "firstName", jsonReader);
                    }
                case 5:
                    String parsedLastName = this.usernameAdapter.fromJson(jsonReader);
                    if (parsedLastName != null) {
                        lastName = parsedLastName;
                        break;
                    } else {
                        throw Util.unexpectedNull("lastName", "lastName", jsonReader);
                    }
                case 6:
                    title = this.matrixIdAdapter.fromJson(jsonReader);
                    break;
                case 7:
                    avatarName = this.matrixIdAdapter.fromJson(jsonReader);
                    break;
                case 8:
                    avatarOriginalName = this.matrixIdAdapter.fromJson(jsonReader);
                    break;
                case 9:
                    avatarSize = this.matrixIdAdapter.fromJson(jsonReader);
                    break;
                case 10:
                    avatarMimeType = this.matrixIdAdapter.fromJson(jsonReader);
                    break;
                case 11:
                    avatarDownload = this.matrixIdAdapter.fromJson(jsonReader);
                    break;
            }
        }
        // Consumes the closing brace; an object that is not finished makes the reader throw here.
        jsonReader.endObject();
        // Checks run in the order id, username, chatEnabled, firstName, lastName, so only the
        // first absent one is reported; an object lacking both username and lastName fails on
        // username.
        if (uuid == null) {
            throw Util.missingProperty("id", "id", jsonReader);
        } else if (username == null) {
            throw Util.missingProperty("username", "username", jsonReader);
        } else if (chatEnabledValue == null) {
            throw Util.missingProperty("chatEnabled", "chatEnabled", jsonReader);
        } else {
            // Unboxed only after the null check above.
            boolean chatEnabled = chatEnabledValue.booleanValue();
            if (firstName == null) {
                throw Util.missingProperty("firstName", "firstName", jsonReader);
            } else if (lastName != null) {
                // Reached only when all five required values are present; the seven nullable ones
                // pass through as read.
                return new AppUser(uuid, username, chatEnabled, matrixId, firstName, lastName, title, avatarName, avatarOriginalName, avatarSize, avatarMimeType, avatarDownload);
            } else {
                throw Util.missingProperty("lastName", "lastName", jsonReader);
            }
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, AppUser appUser) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null user is not written as JSON null; it falls through to the NullPointerException
        // below.
        if (appUser != null) {
            jsonWriter.beginObject();
            jsonWriter.name("id");
            this.idAdapter.toJson(jsonWriter, appUser.id);
            jsonWriter.name("username");
            this.usernameAdapter.toJson(jsonWriter, appUser.username);
            jsonWriter.name("chatEnabled");
            JsonAdapter<Boolean> jsonAdapter = this.chatEnabledAdapter;
            Boolean chatEnabled = Boolean.valueOf(appUser.chatEnabled);
            // Writes the chatEnabled value, then the name of the next field.
            JsonWriterUtil.writeProfileField(chatEnabled, jsonAdapter, jsonWriter, "matrixId");
            // Only the value follows here, because the helper above already wrote the matrixId
            // name.
            this.matrixIdAdapter.toJson(jsonWriter, appUser.matrixId);
            jsonWriter.name("firstName");
            this.usernameAdapter.toJson(jsonWriter, appUser.firstName);
            jsonWriter.name("lastName");
            this.usernameAdapter.toJson(jsonWriter, appUser.lastName);
            jsonWriter.name("title");
            // Null values of the optional fields go to the nullable string adapter; whether a null
            // property appears in the output depends on the writer's null settings.
            this.matrixIdAdapter.toJson(jsonWriter, appUser.title);
            jsonWriter.name("avatarName");
            this.matrixIdAdapter.toJson(jsonWriter, appUser.avatarName);
            jsonWriter.name("avatarOriginalName");
            this.matrixIdAdapter.toJson(jsonWriter, appUser.avatarOriginalName);
            jsonWriter.name("avatarSize");
            this.matrixIdAdapter.toJson(jsonWriter, appUser.avatarSize);
            jsonWriter.name("avatarMimeType");
            this.matrixIdAdapter.toJson(jsonWriter, appUser.avatarMimeType);
            jsonWriter.name("avatarDownload");
            this.matrixIdAdapter.toJson(jsonWriter, appUser.avatarDownload);
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // 34 is only the initial capacity; the finished text is 29 characters long.
        StringBuilder sb = new StringBuilder(34);
        sb.append("GeneratedJsonAdapter(");
        sb.append("AppUser");
        sb.append(')');
        return sb.toString();
    }
}
