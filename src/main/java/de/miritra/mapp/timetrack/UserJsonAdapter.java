/*
 * Converts User to and from a JSON object with nine keys. Five are required (time, userId,
 * firstName, lastName, isAvailable) and four are optional (break, breakComment, breakSince,
 * breakUntil). The constructor fetches one Moshi adapter per field type, keeping non-null and
 * nullable variants apart, and fromJson and toJson both pass each field to its adapter. Reading
 * accepts keys in any order and lets a later duplicate key win. It rejects an explicit null for a
 * required key as soon as it is read, and reports absent required keys only after the object
 * closes.
 */
package de.miritra.mapp.timetrack;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import chat.profile.JsonWriterUtil;

import java.io.IOException;
import java.util.Date;
import java.util.Objects;
import java.util.UUID;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class UserJsonAdapter extends JsonAdapter {
    /**
     * selectName returns the position in this list, from 0 for time up to 8 for breakUntil, and
     * the switch in fromJson uses the same numbering. The JSON key break fills the pause field.
     */
    public final JsonReader.Options options = JsonReader.Options.of(
            "time", "userId", "firstName", "lastName", "isAvailable", "break", "breakComment", "breakSince", "breakUntil"
    );

    public final JsonAdapter<Date> timeAdapter;
    public final JsonAdapter<UUID> userIdAdapter;
    /**
     * stringAdapter serves both firstName and lastName. nullableStringAdapter and
     * nullableDateAdapter are separate lookups of the same String and Date types, used only for
     * the optional fields.
     */
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;
    /**
     * booleanAdapter is requested for primitive boolean and nullableBooleanAdapter for the Boolean
     * wrapper. Only the latter is used where a null value is allowed.
     */
    public final JsonAdapter<Boolean> nullableBooleanAdapter;
    public final JsonAdapter<String> nullableStringAdapter;
    public final JsonAdapter<Integer> nullableIntegerAdapter;
    public final JsonAdapter<Date> nullableDateAdapter;

    public UserJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        timeAdapter = moshi.adapter(Date.class, EmptySet.INSTANCE, "time");
        userIdAdapter = moshi.adapter(UUID.class, EmptySet.INSTANCE, "userId");
        stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "firstName");
        booleanAdapter = moshi.adapter(boolean.class, EmptySet.INSTANCE, "isAvailable");
        nullableBooleanAdapter = moshi.adapter(Boolean.class, EmptySet.INSTANCE, "pause");
        nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "breakComment");
        nullableIntegerAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "breakSince");
        nullableDateAdapter = moshi.adapter(Date.class, EmptySet.INSTANCE, "breakUntil");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        Date time = null;
        UUID userId = null;
        String firstName = null;
        String lastName = null;
        Boolean isAvailable = null;
        // breakState holds the value under the JSON key break and becomes the pause argument of
        // the User constructor.
        Boolean breakState = null;
        String breakComment = null;
        Integer breakSince = null;
        Date breakUntil = null;

        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
            // An unknown key is skipped together with its value.
            case -1:
                reader.skipName();
                reader.skipValue();
                break;

            case 0:
                time = timeAdapter.fromJson(reader);
                if (time == null) {
                    throw Util.unexpectedNull("time", "time", reader);
                }
                break;

            case 1:
                userId = userIdAdapter.fromJson(reader);
                if (userId == null) {
                    throw Util.unexpectedNull("userId", "userId", reader);
                }
                break;

            case 2:
                firstName = stringAdapter.fromJson(reader);
                if (firstName == null) {
                    throw Util.unexpectedNull("firstName", "firstName", reader);
                }
                break;

            case 3:
                lastName = stringAdapter.fromJson(reader);
                if (lastName == null) {
                    throw Util.unexpectedNull("lastName", "lastName", reader);
                }
                break;

            case 4:
                isAvailable = booleanAdapter.fromJson(reader);
                if (isAvailable == null) {
                    throw Util.unexpectedNull("isAvailable", "isAvailable", reader);
                }
                break;

            case 5:
                // For the optional keys, an explicit null and an absent key both leave the local
                // variable null.
                breakState = nullableBooleanAdapter.fromJson(reader);
                break;

            case 6:
                breakComment = nullableStringAdapter.fromJson(reader);
                break;

            case 7:
                breakSince = nullableIntegerAdapter.fromJson(reader);
                break;

            case 8:
                breakUntil = nullableDateAdapter.fromJson(reader);
                break;
            }
        }

        reader.endObject();

        // The checks run in list order and stop at the first absent key; an object with only time
        // and userId, for example, reports firstName.
        if (time == null) {
            throw Util.missingProperty("time", "time", reader);
        }
        if (userId == null) {
            throw Util.missingProperty("userId", "userId", reader);
        }
        if (firstName == null) {
            throw Util.missingProperty("firstName", "firstName", reader);
        }
        if (lastName == null) {
            throw Util.missingProperty("lastName", "lastName", reader);
        }
        if (isAvailable == null) {
            throw Util.missingProperty("isAvailable", "isAvailable", reader);
        } else {
            // isAvailable is unboxed here into the primitive constructor parameter, after the null
            // check just above. The constructor's own null checks cannot fail, because the four
            // non-null fields were checked the same way.
            return new User(
                    time, userId, firstName, lastName, isAvailable, breakState, breakComment,
                    breakSince, breakUntil
            );
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object user) throws IOException {
        User value_ = (User) user;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null User is rejected here; nullSafe() is needed for nullable output.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();

        writer.name("time");
        timeAdapter.toJson(writer, value_.time);
        writer.name("userId");
        userIdAdapter.toJson(writer, value_.userId);
        writer.name("firstName");
        stringAdapter.toJson(writer, value_.firstName);
        writer.name("lastName");
        stringAdapter.toJson(writer, value_.lastName);
        writer.name("isAvailable");

        boolean valueIsAvailable = value_.isAvailable;
        // No writer.name call precedes the pause value on the next line. The key break is passed
        // to this helper along with isAvailable, so the key that pause is written under depends on
        // the helper.
        JsonWriterUtil.writeProfileField(valueIsAvailable, booleanAdapter, writer, "break");

        nullableBooleanAdapter.toJson(writer, value_.pause);
        writer.name("breakComment");
        nullableStringAdapter.toJson(writer, value_.breakComment);

        writer.name("breakSince");
        nullableIntegerAdapter.toJson(writer, value_.breakSince);
        writer.name("breakUntil");
        nullableDateAdapter.toJson(writer, value_.breakUntil);

        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(User)";
    }
}
