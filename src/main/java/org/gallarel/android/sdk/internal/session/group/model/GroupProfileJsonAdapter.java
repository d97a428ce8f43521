/*
 * Converts GroupProfile objects to and from JSON objects with the keys short_description,
 * is_public, avatar_url, name and long_description. Only two value adapters exist: the String one
 * serves all four text properties and the Boolean one serves is_public. fromJson clears one mask
 * bit per key read. It calls the plain constructor when all five keys appeared, and otherwise a
 * reflectively found constructor that supplies defaults for the rest. toJson writes all five keys
 * in the same order.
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

public final class GroupProfileJsonAdapter extends JsonAdapter {
    /**
     * Set on the first read that lacks a key and reused afterwards; volatile so the stored
     * constructor is visible across threads.
     */
    public volatile Constructor<GroupProfile> constructorRef;
    public final JsonReader.Options options;
    public final JsonAdapter<String> shortDescriptionAdapter;
    public final JsonAdapter<Boolean> isPublicAdapter;

    public GroupProfileJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Option index n maps to the branch selectName == n and to mask bit n, so reordering these
        // names requires changing both.
        this.options = JsonReader.Options.of("short_description", "is_public", "avatar_url", "name", "long_description");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.shortDescriptionAdapter = moshi.adapter(String.class, emptySet, "shortDescription");
        this.isPublicAdapter = moshi.adapter(Boolean.class, emptySet, "isPublic");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public Object fromJson(JsonReader reader) throws IOException {
        // Reflection exceptions are passed on unchanged without being declared.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Each property read from the JSON clears its bit in the mask.
            int mask = -1;
            String shortDescription = null;
            Boolean isPublic = null;
            String avatarUrl = null;
            String name = null;
            String longDescription = null;
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                if (selectName == -1) {
                    // Unknown keys are dropped along with their values.
                    reader.skipName();
                    reader.skipValue();
                } else if (selectName == 0) {
                    shortDescription = this.shortDescriptionAdapter.fromJson(reader);
                    mask &= -2;
                } else if (selectName == 1) {
                    isPublic = this.isPublicAdapter.fromJson(reader);
                    mask &= -3;
                } else if (selectName == 2) {
                    // avatar_url reuses the String adapter because it has the same type as
                    // short_description.
                    avatarUrl = this.shortDescriptionAdapter.fromJson(reader);
                    mask &= -5;
                } else if (selectName == 3) {
                    name = this.shortDescriptionAdapter.fromJson(reader);
                    mask &= -9;
                } else if (selectName == 4) {
                    longDescription = this.shortDescriptionAdapter.fromJson(reader);
                    // After all five keys are read, bits 0 to 4 are clear; explicit JSON nulls
                    // count as present.
                    mask &= -17;
                }
            }
            reader.endObject();
            // -32 is ~31; e.g. an object with only name and is_public clears bits 3 and 1, giving
            // -11, so the reflective constructor fills the other three.
            if (mask == -32) {
                return new GroupProfile(shortDescription, isPublic, avatarUrl, name, longDescription);
            }
            // Some properties are missing: let the synthetic constructor apply their defaults.
            Constructor<GroupProfile> constructor = this.constructorRef;
            if (constructor == null) {
                // The signature is the five property types, then the int mask and the marker
                // class, matching the arguments passed below.
                constructor = GroupProfile.class.getDeclaredConstructor(String.class, Boolean.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "GroupProfile::class.java\u2026his.constructorRef = it }");
            }
            // The last argument fills the marker parameter with null; unread properties are passed
            // as null with their mask bits still set, so defaults replace them.
            GroupProfile newInstance = constructor.newInstance(shortDescription, isPublic, avatarUrl, name, longDescription, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return newInstance;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, Object value) throws IOException {
        GroupProfile profile = (GroupProfile) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null profile is rejected before beginObject, so the writer is never left with a
        // half-open object.
        Objects.requireNonNull(profile, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("short_description");
        this.shortDescriptionAdapter.toJson(writer, profile.shortDescription);
        writer.name("is_public");
        this.isPublicAdapter.toJson(writer, profile.isPublic);
        writer.name("avatar_url");
        this.shortDescriptionAdapter.toJson(writer, profile.avatarUrl);
        writer.name("name");
        this.shortDescriptionAdapter.toJson(writer, profile.name);
        writer.name("long_description");
        this.shortDescriptionAdapter.toJson(writer, profile.longDescription);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(GroupProfile)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(GroupProfile)";
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the erased T is unchecked, so the throwable is thrown as is; the declared
        // return type only serves the throw sneakyThrow(...) call form.
        throw (T) thrown;
    }
}
