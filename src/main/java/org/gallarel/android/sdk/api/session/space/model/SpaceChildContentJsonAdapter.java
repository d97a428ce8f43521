/*
 * Converts between JSON objects with the keys via, order and suggested and SpaceChildContent
 * values, using Moshi. The constructor gets one delegate adapter per key. fromJson walks the
 * object and records each recognised key in a bit mask. It then calls the public constructor if
 * all three keys appeared, or otherwise a reflective constructor that takes the mask. toJson
 * writes the three keys back in a fixed order. The reflective constructor is looked up once and
 * kept in constructorRef.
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
 * [com.squareup.moshi.JsonAdapter] for [SpaceChildContent].
 */
public final class SpaceChildContentJsonAdapter extends JsonAdapter<SpaceChildContent> {
    public final JsonAdapter<List<String>> viaAdapter;
    public final JsonAdapter<String> orderAdapter;
    public final JsonAdapter<Boolean> suggestedAdapter;
    /**
     * The order of names here fixes what selectName returns: 0 for via, 1 for order, 2 for
     * suggested.
     */
    public final JsonReader.Options options;

    /**
     * Filled on the first decode that lacks a key. It is volatile so other threads see the stored
     * reference. Two threads racing here may both look it up, which only stores the same
     * constructor twice.
     */
    public volatile Constructor<SpaceChildContent> constructorRef;

    public SpaceChildContentJsonAdapter(Moshi moshi) {
        super();

        options = JsonReader.Options.of("via", "order", "suggested");

        JsonAdapter<List<String>> jsonAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), EmptySet.INSTANCE, "via");

        viaAdapter = jsonAdapter;

        JsonAdapter<String> jsonAdapter2 = moshi.adapter(String.class, EmptySet.INSTANCE, "order");

        orderAdapter = jsonAdapter2;

        JsonAdapter<Boolean> jsonAdapter3 = moshi.adapter(Boolean.class, EmptySet.INSTANCE, "suggested");

        suggestedAdapter = jsonAdapter3;
    }

    @Override
    public SpaceChildContent fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();

            List<String> via = null;
            String order = null;
            Boolean suggested = null;
            // All bits start set. Bits 1 (via), 2 (order) and 4 (suggested) are cleared as each
            // key is read, so a set bit means the key never appeared. A key that is present with a
            // JSON null value still clears its bit.
            int mask = -1;

            while (reader.hasNext()) {

                int selIdx = reader.selectName(options);

                if (selIdx != -1) {

                    if (selIdx != 0) {

                        if (selIdx != 1) {

                            if (selIdx == 2) {

                                suggested = suggestedAdapter.fromJson(reader);
                                mask = mask & ~4;
                            }
                        } else {

                            order = orderAdapter.fromJson(reader);
                            mask = mask & ~2;

                        }
                    } else {

                        via = viaAdapter.fromJson(reader);
                        mask = mask & ~1;

                    }
                } else {

                    // Unknown names make selectName return -1. The name and its whole value are
                    // skipped so that extra fields never fail the decode.
                    reader.skipName();
                    reader.skipValue();
                }
            }

            reader.endObject();

            // -1 with bits 1, 2 and 4 cleared is -8, so this holds only when all three keys were
            // read. Example: {"via":[]} alone leaves mask at -2 and goes to the reflective branch.
            if (mask == -8) {

                return new SpaceChildContent(via, order, suggested);

            } else {

                Constructor localConstructor = constructorRef;

                if (localConstructor == null) {

                    Class<SpaceChildContent> cls = SpaceChildContent.class;
                    // These are the parameters of Kotlin's synthetic default-argument constructor:
                    // the three properties, then the int mask, whose set bits select the
                    // parameters that take their declared defaults, then the marker type.
                    Class<?>[] clsArr = new Class[] {List.class, String.class, Boolean.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};

                    Constructor<SpaceChildContent> constructor = cls.getDeclaredConstructor((Class<?>[]) clsArr);

                    constructorRef = constructor;

                    localConstructor = constructor;
                }

                // The marker slot gets null. A value passed for a parameter whose mask bit is
                // still set is replaced by that parameter's default.
                Object object = localConstructor.newInstance((Object[]) new Object[] {via, order, suggested, mask, null});

                return (SpaceChildContent)object;
            }
        } catch (Throwable throwable) {
            // Any failure leaves without wrapping. This includes IOException from the reader and
            // exceptions from getDeclaredConstructor or newInstance.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, SpaceChildContent value) throws IOException {
        // Null values need a wrapping adapter; this one only writes non-null objects.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();

        // Keys are always written in this order, whatever order they were read in.
        writer.name("via");
        viaAdapter.toJson(writer, value.via);

        writer.name("order");
        orderAdapter.toJson(writer, value.order);

        writer.name("suggested");
        suggestedAdapter.toJson(writer, value.suggested);

        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(SpaceChildContent)";
    }

    // Rethrows reflection exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Because T is erased, the cast does nothing at run time and the original throwable
        // propagates. The RuntimeException return type lets callers write throw sneakyThrow(...)
        // so that the compiler sees the branch end.
        throw (T) throwable;
    }
}
