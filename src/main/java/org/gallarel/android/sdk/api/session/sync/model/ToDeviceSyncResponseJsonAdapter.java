/*
 * Converts between a JSON object holding an events list and ToDeviceSyncResponse, using one
 * delegate adapter for List<Event>. fromJson uses the same bit-mask scheme as
 * SyncResponseJsonAdapter: reading events clears bit 0. A missing events key sends construction
 * through a cached reflective constructor that applies the default. toJson always writes the
 * events name.
 */
package org.gallarel.android.sdk.api.session.sync.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import com.squareup.moshi.Types;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;

import org.gallarel.android.sdk.api.session.events.model.Event;

public final class ToDeviceSyncResponseJsonAdapter extends JsonAdapter {
    public final JsonAdapter<List<Event>> eventsAdapter;
    public final JsonReader.Options options;
    /**
     * Cached on the first read that lacks events; volatile so other threads see the stored value.
     */
    public volatile Constructor<ToDeviceSyncResponse> constructorRef;

    public ToDeviceSyncResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("events");

        EmptySet emptySet = EmptySet.INSTANCE;
        // Types.newParameterizedType builds the List<Event> type so Moshi resolves an element
        // adapter for Event rather than a raw list adapter.
        this.eventsAdapter = moshi.adapter(Types.newParameterizedType(List.class, Event.class), emptySet, "events");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Only bit 0 is used: -1 means events is absent, and -2 means it was read.
            int i = -1;
            List<Event> events = null;
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                // selectName returns -1 for unknown names and 0 for events; the one-name table
                // allows no other index.
                if (selectName != -1) {
                    if (selectName == 0) {
                        events = this.eventsAdapter.fromJson(reader);
                        i &= -2;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // With events present the declared constructor is used directly, even when the value
            // read was null.
            if (i == -2) {
                return new ToDeviceSyncResponse(events);
            } else {
                // Reached only when i is still -1, so the mask passed on tells the synthetic
                // constructor to use the default for events.
                Constructor<ToDeviceSyncResponse> constructor = this.constructorRef;
                if (constructor == null) {
                    constructor = ToDeviceSyncResponse.class.getDeclaredConstructor(
                            List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "ToDeviceSyncResponse::cl…his.constructorRef = it }");
                }
                // i is boxed to an Integer for the int mask slot, and the trailing null fills the
                // marker slot.
                Object newInstance = constructor.newInstance(events, i, null);
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
                return (ToDeviceSyncResponse) newInstance;
            }
        } catch (Throwable throwable) {
            // Any throwable, including checked reflection exceptions, is rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) throws IOException {
        ToDeviceSyncResponse toDeviceSyncResponse = (ToDeviceSyncResponse) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is rejected; writing nullable values needs the adapter wrapped with
        // nullSafe().
        Objects.requireNonNull(toDeviceSyncResponse, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("events");
        this.eventsAdapter.toJson(writer, toDeviceSyncResponse.events);
        writer.endObject();
    }

    @Override
    public String toString() {
        // The capacity 21 + 26 + 1 = 48 only presizes the buffer; the text built is fixed.
        int length = "GeneratedJsonAdapter(".length() + 26;
        StringBuilder sb = new StringBuilder(length + 1);
        sb.append("GeneratedJsonAdapter(");
        sb.append("ToDeviceSyncResponse");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }

    // Rethrows the checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
