/*
 * Decodes and encodes InvitedGroupSync objects with the keys inviter and profile through Moshi.
 * The profile value is handed to whichever adapter Moshi supplies for GroupSyncProfile, so nested
 * objects are parsed recursively inside this reader. A mask of the keys read chooses between the
 * public constructor and a cached reflective default-argument constructor. toJson writes both keys
 * back in a fixed order.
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
 * [com.squareup.moshi.JsonAdapter] for [InvitedGroupSync].
 */
public final class InvitedGroupSyncJsonAdapter extends JsonAdapter<InvitedGroupSync> {
    public final JsonAdapter<String> nullableStringAdapter;
    /**
     * Obtained from Moshi in the constructor, so decoding profile delegates to whatever adapter is
     * registered for GroupSyncProfile.
     */
    public final JsonAdapter<GroupSyncProfile> nullableGroupSyncProfileAdapter;
    public final JsonReader.Options options;

    public volatile Constructor<InvitedGroupSync> constructorRef;

    public InvitedGroupSyncJsonAdapter(Moshi moshi) {
        super();

        // Index 0 is inviter and index 1 is profile.
        options = JsonReader.Options.of("inviter", "profile");

        JsonAdapter<String> jsonAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "inviter");

        nullableStringAdapter = jsonAdapter;

        JsonAdapter<GroupSyncProfile> jsonAdapter2 = moshi.adapter(GroupSyncProfile.class, EmptySet.INSTANCE, "profile");

        nullableGroupSyncProfileAdapter = jsonAdapter2;
    }

    @Override
    public InvitedGroupSync fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();

            String inviter = null;
            GroupSyncProfile profile = null;
            // Bit 1 is inviter and bit 2 is profile. The bits start set and are cleared as each
            // key is read.
            int mask = -1;

            while (reader.hasNext()) {

                int selIdx = reader.selectName(options);

                if (selIdx != -1) {

                    if (selIdx != 0) {

                        if (selIdx == 1) {

                            // The nested adapter consumes the whole profile value, leaving the
                            // reader at the next key of this object.
                            profile = nullableGroupSyncProfileAdapter.fromJson(reader);
                            mask = mask & ~2;
                        }
                    } else {

                        inviter = nullableStringAdapter.fromJson(reader);
                        mask = mask & ~1;

                    }
                } else {

                    reader.skipName();
                    // Skipping the value as well as the name keeps unknown nested objects from
                    // being misread as keys.
                    reader.skipValue();
                }
            }

            reader.endObject();

            // -1 & ~1 & ~2 is -4. Example: {"inviter":"a"} leaves -2, so profile is built from its
            // default by the reflective constructor.
            if (mask == -4) {

                return new InvitedGroupSync(inviter, profile);

            } else {

                Constructor localConstructor = constructorRef;

                if (localConstructor == null) {

                    Class<InvitedGroupSync> cls = InvitedGroupSync.class;
                    // The two property types are followed by the int mask and the marker class
                    // that Kotlin's default-argument constructor takes.
                    Class<?>[] clsArr = new Class[] {String.class, GroupSyncProfile.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};

                    Constructor<InvitedGroupSync> constructor = cls.getDeclaredConstructor((Class<?>[]) clsArr);

                    // Cached so that later decodes missing a key skip the lookup.
                    constructorRef = constructor;

                    localConstructor = constructor;
                }

                // The null fills the marker slot. profile's default replaces the null here while
                // bit 2 is still set.
                Object object = localConstructor.newInstance((Object[]) new Object[] {inviter, profile, mask, null});

                return (InvitedGroupSync)object;
            }
        } catch (Throwable throwable) {
            // Errors from the nested profile adapter also pass through here unchanged.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, InvitedGroupSync value) throws IOException {
        // A null InvitedGroupSync is rejected; only the wrapping adapter can write JSON null.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();

        writer.name("inviter");
        nullableStringAdapter.toJson(writer, value.inviter);

        writer.name("profile");
        // The nested profile, possibly null, is written by the same adapter used to read it.
        nullableGroupSyncProfileAdapter.toJson(writer, value.profile);

        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(InvitedGroupSync)";
    }

    // Rethrows reflection exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
