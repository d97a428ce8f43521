/*
 * Converts the JSON object holding invite_state to and from InvitedRoomSync via Moshi. The single
 * value is decoded by the adapter Moshi provides for RoomInviteState. A one-bit mask records
 * whether the key appeared, and it selects the public constructor or a cached reflective
 * default-argument constructor. toJson writes the key back.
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
 * [com.squareup.moshi.JsonAdapter] for [InvitedRoomSync].
 */
public final class InvitedRoomSyncJsonAdapter extends JsonAdapter<InvitedRoomSync> {
    public final JsonAdapter<RoomInviteState> nullableRoomInviteStateAdapter;
    public final JsonReader.Options options;

    public volatile Constructor<InvitedRoomSync> constructorRef;

    public InvitedRoomSyncJsonAdapter(Moshi moshi) {
        super();

        options = JsonReader.Options.of("invite_state");

        // The property name inviteState is passed here, while the JSON key matched in fromJson is
        // invite_state from options.
        JsonAdapter<RoomInviteState> jsonAdapter = moshi.adapter(RoomInviteState.class, EmptySet.INSTANCE, "inviteState");

        nullableRoomInviteStateAdapter = jsonAdapter;
    }

    @Override
    public InvitedRoomSync fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            RoomInviteState inviteState = null;
            // Only bit 1 matters; it is cleared when invite_state is read.
            int mask = -1;

            while (reader.hasNext()) {

                int selIdx = reader.selectName(options);

                if (selIdx != -1) {

                    // With one option, selectName returns only 0 or -1, so this branch has nothing
                    // to do.
                    if (selIdx != 0) {

                    } else {

                        inviteState = nullableRoomInviteStateAdapter.fromJson(reader);
                        mask = mask & ~1;

                    }

                } else {

                    // Any key other than invite_state is skipped with its value.
                    reader.skipName();
                    reader.skipValue();
                }
            }

            reader.endObject();

            // -2 means invite_state was present, even with a null value. An empty object {} keeps
            // -1 and uses the property's default.
            if (mask == -2) {

                return new InvitedRoomSync(inviteState);

            } else {

                Constructor localConstructor = constructorRef;

                if (localConstructor == null) {

                    Class<InvitedRoomSync> cls = InvitedRoomSync.class;
                    // The parameters are the nested state type, the int mask and the marker class.
                    Class<?>[] clsArr = new Class[] {RoomInviteState.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};

                    Constructor<InvitedRoomSync> constructor = cls.getDeclaredConstructor((Class<?>[]) clsArr);

                    constructorRef = constructor;

                    localConstructor = constructor;
                }

                // The mask is boxed into the argument array, and the trailing null fills the
                // marker slot.
                Object object = localConstructor.newInstance((Object[]) new Object[] {inviteState, mask, null});

                return (InvitedRoomSync)object;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, InvitedRoomSync value) throws IOException {
        // Only non-null InvitedRoomSync values can be written by this adapter.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();

        writer.name("invite_state");
        // The nested state is written by the same adapter used to read it.
        nullableRoomInviteStateAdapter.toJson(writer, value.inviteState);

        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(InvitedRoomSync)";
    }

    // Rethrows reflection exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
