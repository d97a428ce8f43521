/*
 * Converts GroupSummaryUser objects to and from JSON objects with the keys membership and
 * is_publicised, using a String adapter and a Boolean adapter from the supplied Moshi. fromJson
 * tracks which keys appeared in a two-bit mask. It builds the object directly when both keys did,
 * and otherwise through a cached reflective constructor that supplies defaults. toJson writes both
 * keys in order.
 */
package org.gallarel.android.sdk.internal.session.group.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class GroupSummaryUserJsonAdapter extends JsonAdapter {
    /**
     * Looked up on the first read missing a key, then reused; volatile for visibility across
     * threads.
     */
    public volatile Constructor<GroupSummaryUser> constructorRef;
    public final JsonAdapter<Boolean> isPublicisedAdapter;
    public final JsonReader.Options options;
    public final JsonAdapter<String> membershipAdapter;

    public GroupSummaryUserJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // membership is option 0 and mask bit 0; is_publicised is option 1 and bit 1.
        this.options = JsonReader.Options.of("membership", "is_publicised");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.membershipAdapter = moshi.adapter(String.class, emptySet, "membership");
        this.isPublicisedAdapter = moshi.adapter(Boolean.class, emptySet, "isPublicised");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public Object fromJson(JsonReader reader) throws IOException {
        // Reflection exceptions are passed on unchanged without being declared.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String membership = null;
            Boolean isPublicised = null;
            // Each property read from the JSON clears its bit in the mask.
            int mask = -1;
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                if (selectName == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (selectName == 0) {
                    membership = this.membershipAdapter.fromJson(reader);
                    // A JSON null for membership still counts as present and is kept as null.
                    mask &= -2;
                } else if (selectName == 1) {
                    isPublicised = this.isPublicisedAdapter.fromJson(reader);
                    mask &= -3;
                }
            }
            reader.endObject();
            // -4 is ~3, so both keys were read; e.g. {"membership":"join"} clears only bit 0,
            // leaves -2, and goes to the reflective constructor.
            if (mask == -4) {
                return new GroupSummaryUser(membership, isPublicised);
            }
            // Some properties are missing: let the synthetic constructor apply their defaults.
            Constructor<GroupSummaryUser> constructor = this.constructorRef;
            if (constructor == null) {
                // Matches the two property types followed by the int mask and the marker class.
                constructor = GroupSummaryUser.class.getDeclaredConstructor(String.class, Boolean.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "GroupSummaryUser::class.…his.constructorRef = it }");
            }
            // Passing the mask lets the constructor apply defaults for each property whose bit is
            // still set; the final null fills the marker slot.
            GroupSummaryUser newInstance = constructor.newInstance(membership, isPublicised, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return newInstance;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, Object value) throws IOException {
        GroupSummaryUser user = (GroupSummaryUser) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Rejects a null user before beginObject, so no partial object is written.
        Objects.requireNonNull(user, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("membership");
        // Both keys are written unconditionally; a null field is handed to its adapter like any
        // other value.
        this.membershipAdapter.toJson(writer, user.membership);
        writer.name("is_publicised");
        this.isPublicisedAdapter.toJson(writer, user.isPublicised);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(GroupSummaryUser)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(GroupSummaryUser)";
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Rethrows unchanged; the cast to the erased T has no run-time check.
        throw (T) thrown;
    }
}
