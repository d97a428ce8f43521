/*
 * Converts between RoomVersions and a JSON object with a string under "default" and two
 * string-keyed maps under "available" and "org.gallarel.msc3244.room_capabilities". One
 * Map<String, Object> adapter from Moshi decodes and encodes both maps. While reading, an int mask
 * records which map keys were present. If both were, the public constructor is used; otherwise a
 * reflectively found constructor that takes the mask is cached in constructorRef and called.
 * Writing emits all three keys every time.
 */
package org.gallarel.android.sdk.internal.session.homeserver;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

/**
 * The keys "default", "available" and "org.gallarel.msc3244.room_capabilities" map to the three
 * constructor parameters in that order.
 */
public final class RoomVersionsJsonAdapter extends JsonAdapter<RoomVersions> {

    public final JsonReader.Options options = JsonReader.Options.of("default", "available", "org.gallarel.msc3244.room_capabilities");
    public final JsonAdapter<String> stringAdapter;
    /**
     * Null until a read lacks one of the map keys; volatile so the cached lookup is visible across
     * threads.
     */
    public volatile Constructor<RoomVersions> constructorRef;
    public final JsonAdapter<Map<String, Object>> mapAdapter;

    public RoomVersionsJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Class<String> stringCls = String.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(stringCls, emptySet, "default");
        this.mapAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, Object.class), emptySet, "available");
    }

    @Override
    public RoomVersions fromJson(JsonReader reader) throws IOException {
        int i;
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String str = null;
            Object available = null;
            Object roomCapabilities = null;
            // Bit 1 is cleared for "available" and bit 2 for the room capabilities key; reading
            // "default" clears no bit.
            int mask = -1;
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                if (selectName == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (selectName != 0) {
                    if (selectName == 1) {
                        available = this.mapAdapter.fromJson(reader);
                        mask &= -3;
                    } else if (selectName == 2) {
                        roomCapabilities = this.mapAdapter.fromJson(reader);
                        mask &= -5;
                    }
                } else {
                    str = this.stringAdapter.fromJson(reader);
                }
            }
            reader.endObject();
            RoomVersions result;
            // -1 & -3 & -5 = -7, so this holds exactly when both map keys were read, with or
            // without "default". With only "available" present the mask is -3 and the reflective
            // path runs.
            if (mask == -7) {
                // The maps are held as Object while reading and are cast only here; newInstance
                // below takes them uncast.
                result = new RoomVersions(str, (Map<String, ? extends Object>) available, (Map<String, ? extends Object>) roomCapabilities);
            } else {
                Constructor<RoomVersions> constructor = this.constructorRef;
                if (constructor == null) {
                    i = mask;
                    constructor = RoomVersions.class.getDeclaredConstructor(
                            String.class, Map.class, Map.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "RoomVersions::class.java\u2026his.constructorRef = it }");
                } else {
                    i = mask;
                }
                // The mask tells the constructor which arguments to replace with their defaults;
                // the trailing null fills the marker parameter.
                result = (RoomVersions) constructor.newInstance(str, available, roomCapabilities, i, null);
                Intrinsics.checkNotNullExpressionValue(result, "localConstructor.newInst\u2026torMarker */ null\n      )");
            }
            return result;
        } catch (Throwable t) {
            // Reader and reflection exceptions leave through rethrow unwrapped.
            throw rethrow(t);
        }
    }

    @Override
    public void toJson(JsonWriter writer, RoomVersions roomVersions) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(roomVersions, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("default");
        // Keys are written in a fixed order even when a field is null; how a null value appears
        // depends on the field's adapter and the writer.
        this.stringAdapter.toJson(writer, roomVersions.defaultVersion);
        writer.name("available");
        this.mapAdapter.toJson(writer, roomVersions.available);
        writer.name("org.gallarel.msc3244.room_capabilities");
        this.mapAdapter.toJson(writer, roomVersions.capabilities);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(RoomVersions)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(RoomVersions)";
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
