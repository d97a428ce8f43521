/*
 * Maps JSON objects with the keys via and canonical to and from SpaceParentContent through Moshi.
 * fromJson accepts the keys in any order and clears one mask bit per recognised key. It builds the
 * value with the public constructor when both keys appeared. Otherwise it uses a cached reflective
 * constructor that applies the mask. toJson emits both keys in a fixed order.
 */
package org.gallarel.android.sdk.api.session.space.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;

/**
 * [com.squareup.moshi.JsonAdapter] for [SpaceParentContent].
 */
public final class SpaceParentContentJsonAdapter extends JsonAdapter<SpaceParentContent> {
    public final JsonAdapter<List<String>> viaAdapter;
    public final JsonAdapter<Boolean> nullableBooleanAdapter;
    /**
     * selectName returns 0 for via and 1 for canonical, which matches the branches in fromJson.
     */
    public final JsonReader.Options options;

    /**
     * Holds the reflective constructor after its first lookup, so later partial decodes skip
     * getDeclaredConstructor.
     */
    public volatile Constructor<SpaceParentContent> constructorRef;

    public SpaceParentContentJsonAdapter(Moshi moshi) {
        super();

        options = JsonReader.Options.of("via", "canonical");

        JsonAdapter<List<String>> jsonAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), EmptySet.INSTANCE, "via");

        viaAdapter = jsonAdapter;

        JsonAdapter<Boolean> jsonAdapter2 = moshi.adapter(Boolean.class, EmptySet.INSTANCE, "canonical");

        nullableBooleanAdapter = jsonAdapter2;
    }

    @Override
    public SpaceParentContent fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();

            List<String> via = null;
            Boolean canonical = null;
            // Bit 1 tracks via and bit 2 tracks canonical. A cleared bit means the key was read,
            // even if its value was JSON null.
            int mask = -1;

            while (reader.hasNext()) {

                int selIdx = reader.selectName(options);

                if (selIdx != -1) {

                    if (selIdx != 0) {

                        if (selIdx == 1) {

                            canonical = nullableBooleanAdapter.fromJson(reader);
                            // A repeated key is read again and overwrites the earlier value; its
                            // bit simply stays cleared.
                            mask = mask & ~2;

                        }
                    } else {

                        via = viaAdapter.fromJson(reader);

                        mask = mask & ~1;
                    }
                } else {

                    reader.skipName();
                    // Skipping both the name and its value leaves the reader at the next key or at
                    // the end of the object.
                    reader.skipValue();
                }
            }

            reader.endObject();

            // -1 & ~1 & ~2 is -4. Example: {"canonical":true} leaves -2, so via falls back to its
            // default through the reflective constructor.
            if (mask == -4) {

                return new SpaceParentContent(via, canonical);

            } else {

                Constructor localConstructor = constructorRef;

                if (localConstructor == null) {

                    Class<SpaceParentContent> cls = SpaceParentContent.class;
                    // This signature is the Kotlin default-argument constructor: the two
                    // properties, the int mask, then the marker type.
                    Class<?>[] clsArr = new Class[] {List.class, Boolean.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};

                    Constructor<SpaceParentContent> constructor = cls.getDeclaredConstructor((Class<?>[]) clsArr);

                    constructorRef = constructor;

                    localConstructor = constructor;
                }

                // While bit 1 of mask is still set, the constructor uses via's default instead of
                // the null passed here. The trailing null fills the marker slot.
                Object object = localConstructor.newInstance((Object[]) new Object[] {via, canonical, mask, null});

                return (SpaceParentContent)object;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, SpaceParentContent value) throws IOException {
        // The writer is only handed a non-null value; a nullable value needs this adapter wrapped
        // first.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();

        writer.name("via");
        viaAdapter.toJson(writer, value.via);

        writer.name("canonical");
        nullableBooleanAdapter.toJson(writer, value.canonical);

        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(SpaceParentContent)";
    }

    // Rethrows reflection exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is erased, so this rethrows the caught throwable as is, including checked exceptions
        // that fromJson does not declare.
        throw (T) throwable;
    }
}
