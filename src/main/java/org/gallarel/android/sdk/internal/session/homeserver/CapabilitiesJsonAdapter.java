/*
 * Converts JSON objects keyed by "m.change_password" and "m.room_versions" to Capabilities and
 * back, passing each value to the adapter Moshi supplies for its type. While reading, an int mask
 * records which keys appeared. If both did, the public constructor is called; otherwise a
 * constructor that takes the mask is found by reflection, cached and invoked. Writing emits both
 * keys in a fixed order.
 */
package org.gallarel.android.sdk.internal.session.homeserver;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class CapabilitiesJsonAdapter extends JsonAdapter<Capabilities> {

    /**
     * Null until the first read that lacks a key. It is volatile so a lookup cached by one thread
     * is seen by others, and two racing lookups just store equivalent constructors.
     */
    public volatile Constructor<Capabilities> constructorRef;
    public final JsonAdapter<ChangePassword> changePasswordAdapter;
    public final JsonAdapter<RoomVersions> roomVersionsAdapter;
    /**
     * selectName returns an index into this list, so the 0 and 1 branches in fromJson must follow
     * this key order.
     */
    public final JsonReader.Options options = JsonReader.Options.of("m.change_password", "m.room_versions");

    public CapabilitiesJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Class<ChangePassword> cls = ChangePassword.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        this.changePasswordAdapter = moshi.adapter(cls, emptySet, "changePassword");
        this.roomVersionsAdapter = moshi.adapter(RoomVersions.class, emptySet, "roomVersions");
    }

    @Override
    public Capabilities fromJson(JsonReader reader) throws IOException {
        int i;
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            ChangePassword changePassword = null;
            RoomVersions roomVersions = null;
            // All bits start set; bit 0 is cleared for "m.change_password" and bit 1 for
            // "m.room_versions", so a set bit marks a parameter the JSON did not supply.
            int mask = -1;
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                // Unknown keys give -1 and are skipped together with their whole value; a repeated
                // known key overwrites the earlier value.
                if (selectName == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (selectName == 0) {
                    changePassword = this.changePasswordAdapter.fromJson(reader);
                    mask &= -2;
                } else if (selectName == 1) {
                    roomVersions = this.roomVersionsAdapter.fromJson(reader);
                    mask &= -3;
                }
            }
            reader.endObject();
            Capabilities result;
            // -4 is -1 with both low bits cleared. With only "m.room_versions" present the mask is
            // -1 & -3 = -3, bit 0 stays set, and the reflective path runs.
            if (mask == -4) {
                result = new Capabilities(changePassword, roomVersions);
            } else {
                Constructor<Capabilities> constructor = this.constructorRef;
                if (constructor == null) {
                    i = mask;
                    constructor = Capabilities.class.getDeclaredConstructor(
                            ChangePassword.class, RoomVersions.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "Capabilities::class.java\u2026his.constructorRef = it }");
                } else {
                    i = mask;
                }
                // The mask tells the constructor which arguments to replace with their defaults;
                // the trailing null fills the marker parameter.
                result = (Capabilities) constructor.newInstance(changePassword, roomVersions, i, null);
                Intrinsics.checkNotNullExpressionValue(result, "localConstructor.newInst\u2026torMarker */ null\n      )");
            }
            return result;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Capabilities capabilities) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(capabilities, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("m.change_password");
        this.changePasswordAdapter.toJson(writer, capabilities.changePassword);
        writer.name("m.room_versions");
        this.roomVersionsAdapter.toJson(writer, capabilities.roomVersions);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(Capabilities)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(Capabilities)";
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
