/*
 * Moshi adapter that reads and writes a Contact as a JSON object whose keys are the six field
 * names. Reading walks the object once, matches each key against the prebuilt options by index and
 * skips unknown keys. It rejects a required field that is explicitly null or absent before calling
 * the Contact constructor. Writing emits all six keys in a fixed order, passing each value to a
 * UUID or String adapter obtained from Moshi in the constructor.
 */
package de.miritra.mapp.contact;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Objects;
import java.util.UUID;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

public final class ContactJsonAdapter extends JsonAdapter<Contact> {
    /**
     * Key names are held in the order that selectName returns as an index, matching switch cases 0
     * to 5, so reorder both together.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<UUID> uuidAdapter;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<String> nullableStringAdapter;

    @Override
    public Contact fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        UUID id = null;
        String name = null;
        String phone = null;
        String email = null;
        String department = null;
        String profileFile = null;

        while (reader.hasNext()) {
            // A key seen twice keeps its last value.
            switch (reader.selectName(this.options)) {
                // -1 means an unrecognised key. Its name and value are skipped, so extra fields do
                // not fail the read.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    id = this.uuidAdapter.fromJson(reader);
                    // An explicit JSON null for id, name or phoneNumber throws at once, while the
                    // three nullable fields below accept null.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 1:
                    name = this.stringAdapter.fromJson(reader);
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader);
                    }
                    break;
                case 2:
                    phone = this.stringAdapter.fromJson(reader);
                    if (phone == null) {
                        throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader);
                    }
                    break;
                case 3:
                    email = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 4:
                    department = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 5:
                    profileFile = this.nullableStringAdapter.fromJson(reader);
                    break;
            }
        }
        reader.endObject();

        // Required keys that never appeared are caught here, after the object closes; for example
        // an object with only id and name throws for phoneNumber. Absent optional keys just stay
        // null.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        } else if (name == null) {
            throw Util.missingProperty("name", "name", reader);
        } else if (phone == null) {
            throw Util.missingProperty("phoneNumber", "phoneNumber", reader);
        } else {
            return new Contact(id, name, phone, email, department, profileFile);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Contact contact) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null contact is rejected, and the message points callers to nullSafe for nullable
        // values.
        Objects.requireNonNull(contact, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        this.uuidAdapter.toJson(writer, contact.id);
        writer.name("name");
        this.stringAdapter.toJson(writer, contact.name);
        writer.name("phoneNumber");
        this.stringAdapter.toJson(writer, contact.phoneNumber);
        writer.name("email");
        this.nullableStringAdapter.toJson(writer, contact.email);
        writer.name("department");
        this.nullableStringAdapter.toJson(writer, contact.department);
        writer.name("profileFile");
        this.nullableStringAdapter.toJson(writer, contact.profileFile);
        writer.endObject();
    }

    public ContactJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("id", "name", "phoneNumber", "email", "department", "profileFile");
        Class<UUID> uuidType = UUID.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        // The last argument is a field name that Moshi uses in its messages. The two String
        // adapters differ only in that name, and fromJson decides which fields may be null.
        this.uuidAdapter = moshi.adapter(uuidType, emptySet, "id");
        this.stringAdapter = moshi.adapter(String.class, emptySet, "name");
        this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "email");
    }

    @Override
    public String toString() {
        // The check is on a literal and so always passes. The method returns a fixed label.
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(Contact)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(Contact)";
    }
}
