/*
 * Reads and writes GossipingDefaultContent as a JSON object with three string members, all handled
 * by one String adapter taken from Moshi. toJson writes the three names in a fixed order. fromJson
 * collects values by name, then chooses between the plain constructor and a reflectively loaded
 * constructor that takes an extra mask and marker, caching the latter in constructorRef.
 */
package org.gallarel.android.sdk.internal.crypto.model.rest;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class GossipingDefaultContentJsonAdapter extends JsonAdapter<GossipingDefaultContent> {
    public volatile Constructor<GossipingDefaultContent> constructorRef;
    /**
     * Index order here matches the branches in fromJson: 0 is action, 1 is requesting_device_id
     * and 2 is m.request_id.
     */
    public final JsonReader.Options options = JsonReader.Options.of("action", "requesting_device_id", "m.request_id");
    public final JsonAdapter<String> stringAdapter;

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(GossipingDefaultContent)", "StringBuilder(capacity).…builderAction).toString()");
        return "GeneratedJsonAdapter(GossipingDefaultContent)";
    }

    public GossipingDefaultContentJsonAdapter(Moshi moshi) {
        EmptySet emptySet;
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Class<String> cls = String.class;
        emptySet = EmptySet.INSTANCE;
        // This single adapter serves all three members because each is a String.
        this.stringAdapter = moshi.adapter(cls, emptySet, "action");
    }

    @Override
    public void toJson(JsonWriter jsonWriter, GossipingDefaultContent gossipingDefaultContent) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // Null input is refused with NullPointerException instead of being written as JSON null.
        if (gossipingDefaultContent != null) {
            jsonWriter.beginObject();
            jsonWriter.name("action");
            this.stringAdapter.toJson(jsonWriter, gossipingDefaultContent.a);
            jsonWriter.name("requesting_device_id");
            this.stringAdapter.toJson(jsonWriter, gossipingDefaultContent.b);
            jsonWriter.name("m.request_id");
            this.stringAdapter.toJson(jsonWriter, gossipingDefaultContent.c);
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public GossipingDefaultContent fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // Starts with all bits set. Of the three names, only m.request_id (index 2) clears a bit,
        // using &= -5.
        int i = -1;
        String str = null;
        String str2 = null;
        String str3 = null;
        while (jsonReader.hasNext()) {
            int n0 = jsonReader.selectName(this.options);
            if (n0 != -1) {
                if (n0 != 0) {
                    if (n0 != 1) {
                        if (n0 == 2) {
                            str3 = this.stringAdapter.fromJson(jsonReader);
                            i &= -5;
                        }
                    } else {
                        // Reading requesting_device_id or action stores the value but leaves the
                        // mask unchanged.
                        str2 = this.stringAdapter.fromJson(jsonReader);
                    }
                } else {
                    str = this.stringAdapter.fromJson(jsonReader);
                }
            } else {
                // Unrecognised names are skipped along with their value.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // The mask ends at -5 exactly when m.request_id was read, whatever happened with the other
        // two names. For example, input holding only m.request_id yields -5, and the plain
        // constructor receives str and str2 still null.
        if (i == -5) {
            return new GossipingDefaultContent(str, str2, str3);
        }
        // This point is reached only when m.request_id was absent, so the mask passed on is -1.
        Constructor<GossipingDefaultContent> constructor = this.constructorRef;
        try {
            if (constructor == null) {
                constructor = GossipingDefaultContent.class.getDeclaredConstructor(new Class[]{String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "GossipingDefaultContent:…his.constructorRef = it }");
            }
            GossipingDefaultContent newInstance = constructor.newInstance(new Object[]{str, str2, str3, Integer.valueOf(i), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
            return (GossipingDefaultContent) newInstance;
        } catch (ReflectiveOperationException e) {
            // Reflection failures, including exceptions raised inside the constructor, propagate
            // as the original ReflectiveOperationException.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
