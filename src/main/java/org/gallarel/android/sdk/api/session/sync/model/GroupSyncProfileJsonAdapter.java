/*
 * Converts JSON objects with the keys name and avatar_url to and from GroupSyncProfile via Moshi.
 * One string adapter decodes both keys. A mask records which keys appeared, and it decides between
 * the public two-argument constructor and a reflective default-argument constructor, which is
 * cached in constructorRef after its first use. toJson writes both keys in a fixed order.
 */
package org.gallarel.android.sdk.api.session.sync.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;

/**
 * [com.squareup.moshi.JsonAdapter] for [GroupSyncProfile].
 */
public final class GroupSyncProfileJsonAdapter extends JsonAdapter<GroupSyncProfile> {
    /**
     * One adapter serves both name and avatar_url, since both keys decode to nullable strings.
     */
    public final JsonAdapter<String> nullableStringAdapter;
    public final JsonReader.Options options;

    public volatile Constructor<GroupSyncProfile> constructorRef;

    public GroupSyncProfileJsonAdapter(Moshi moshi) {
        super();

        // Index 0 is name and index 1 is avatar_url, matching the branches in fromJson.
        options = JsonReader.Options.of("name", "avatar_url");

        JsonAdapter<String> jsonAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "name");

        nullableStringAdapter = jsonAdapter;
    }

    @Override
    public GroupSyncProfile fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();

            String name = null;
            String avatarUrl = null;
            // Bit 1 marks name as read and bit 2 marks avatar_url. A set bit at the end means that
            // key's default is used.
            int mask = -1;

            while (reader.hasNext()) {

                int selIdx = reader.selectName(options);

                if (selIdx != -1) {

                    if (selIdx != 0) {

                        if (selIdx == 1) {

                            avatarUrl = nullableStringAdapter.fromJson(reader);
                            mask = mask & ~2;
                        }
                    } else {

                        name = nullableStringAdapter.fromJson(reader);
                        mask = mask & ~1;

                    }
                } else {

                    // Unrecognised keys and their values are dropped.
                    reader.skipName();
                    reader.skipValue();
                }
            }

            reader.endObject();

            // -4 means both keys were read. Example: {"name":"x","extra":1} skips extra and leaves
            // mask at -2, so avatar_url takes its default through reflection.
            if (mask == -4) {

                return new GroupSyncProfile(name, avatarUrl);

            } else {

                // Reading the volatile field once into a local avoids a second read between the
                // null check and the call.
                Constructor localConstructor = constructorRef;

                if (localConstructor == null) {

                    Class<GroupSyncProfile> cls = GroupSyncProfile.class;
                    // These are the two string properties, then the int mask and the marker type
                    // of Kotlin's default-argument constructor.
                    Class<?>[] clsArr = new Class[] {String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};

                    Constructor<GroupSyncProfile> constructor = cls.getDeclaredConstructor((Class<?>[]) clsArr);

                    constructorRef = constructor;

                    localConstructor = constructor;
                }

                // The trailing null fills the marker slot. Values whose mask bit is set are
                // replaced by their defaults.
                Object object = localConstructor.newInstance((Object[]) new Object[] {name, avatarUrl, mask, null});

                return (GroupSyncProfile)object;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, GroupSyncProfile value) throws IOException {
        // This adapter never writes JSON null for the whole object; a nullable value needs a
        // wrapping adapter.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();

        writer.name("name");
        // Keys are written as name then avatar_url, regardless of the input order.
        nullableStringAdapter.toJson(writer, value.name);

        writer.name("avatar_url");
        nullableStringAdapter.toJson(writer, value.avatarUrl);

        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(GroupSyncProfile)";
    }

    // Rethrows reflection exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
