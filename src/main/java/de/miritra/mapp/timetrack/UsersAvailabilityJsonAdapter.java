/*
 * Reads and writes UsersAvailability as a JSON object with a single users key. The list work is
 * delegated to the List<User> adapter resolved from Moshi in the constructor, and that adapter
 * applies the User adapter to every entry. This class handles only the surrounding object. It
 * skips unknown keys and requires a non-null users array.
 */
package de.miritra.mapp.timetrack;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class UsersAvailabilityJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options = JsonReader.Options.of("users");
    public final JsonAdapter<List<User>> usersAdapter;

    public UsersAvailabilityJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The parameterized List<User> type lets Moshi pick the User adapter for each element
        // rather than a raw list adapter.
        usersAdapter = moshi.adapter(Types.newParameterizedType(List.class, User.class), EmptySet.INSTANCE, "users");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        List<User> users = null;

        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
            case -1:
                reader.skipName();
                reader.skipValue();
                break;

            case 0:
                // An explicit null fails at once, while an empty array yields an empty list and
                // passes both checks.
                users = usersAdapter.fromJson(reader);
                if (users == null) {
                    throw Util.unexpectedNull("users", "users", reader);
                }
                break;

            }
        }

        reader.endObject();

        // This runs only after the whole object has been consumed, so an absent users key is
        // reported after any unknown keys have been skipped.
        if (users == null) {
            throw Util.missingProperty("users", "users", reader);
        }

        return new UsersAvailability(users);
    }

    @Override
    public void toJson(JsonWriter writer, Object usersAvailability) throws IOException {
        UsersAvailability value_ = (UsersAvailability) usersAvailability;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();

        writer.name("users");
        usersAdapter.toJson(writer, value_.users);

        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(UsersAvailability)";
    }
}
