/*
 * Converts Event to and from a JSON object with ten keys: type, event_id, content, prev_content,
 * origin_server_ts, sender, state_key, room_id, unsigned and redacts. Six string fields share one
 * String adapter and both content maps share one map adapter, with further adapters for the
 * timestamp and the unsigned data. fromJson loops over the keys in any order, storing each value
 * and clearing one bit of a ten-bit mask. When the object ends it uses the plain constructor if
 * all keys were seen, otherwise a cached reflective constructor that applies defaults for every
 * still-set bit. toJson writes all ten keys in the fixed order above.
 */
package org.gallarel.android.sdk.api.session.events.model;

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

public final class EventJsonAdapter extends JsonAdapter<Event> {
    /**
     * Lazily cached constructor that takes the mask; volatile so a value stored by one thread is
     * visible to the others, and a race on first use only repeats the lookup.
     */
    public volatile Constructor<Event> constructorRef;
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<Map<String, Object>> mapAdapter;
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<UnsignedData> unsignedDataAdapter;

    public EventJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The index of each name here is both its switch case and its mask bit in fromJson, from
        // type at 0 to redacts at 9; reordering means changing all three places.
        this.options = JsonReader.Options.of("type", "event_id", "content", "prev_content", "origin_server_ts", "sender", "state_key", "room_id", "unsigned", "redacts");
        Class<String> cls = String.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        // The String adapter is also used for event_id, sender, state_key, room_id and redacts,
        // and the map adapter serves both content and prev_content.
        this.stringAdapter = moshi.adapter(cls, emptySet, "type");
        this.mapAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, Object.class), emptySet, "content");
        this.longAdapter = moshi.adapter(Long.class, emptySet, "originServerTs");
        this.unsignedDataAdapter = moshi.adapter(UnsignedData.class, emptySet, "unsignedData");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public Event fromJson(JsonReader reader) throws IOException {
        // The try lets checked reflection exceptions from the constructor lookup and call leave
        // through sneakyThrow.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String str = null;
            // All bits start set, meaning every field is unread; a JSON null still counts as read
            // and clears its bit.
            int i = -1;
            String str2 = null;
            Map<String, Object> map = null;
            Map<String, Object> map2 = null;
            Long l = null;
            String str3 = null;
            String str4 = null;
            String str5 = null;
            UnsignedData unsignedData = null;
            String str6 = null;
            while (true) {
                // str7 holds the redacts value read so far; each case except 9 copies it back into
                // str6 so the value survives every pass, and the final constructors read str7.
                String str7 = str6;
                if (!reader.hasNext()) {
                    reader.endObject();
                    // -1024 is -1 with bits 0 to 9 cleared, so all ten keys were present and no
                    // defaults are needed.
                    if (i == -1024) {
                        return new Event(str, str2, map, map2, l, str3, str4, str5, unsignedData, str7);
                    }
                    Constructor<Event> constructor = this.constructorRef;
                    if (constructor == null) {
                        // The parameter list mirrors the ten fields in option order, followed by
                        // the int mask and Moshi's marker type, which the null argument below
                        // fills.
                        constructor = Event.class.getDeclaredConstructor(String.class, String.class, Map.class, Map.class, Long.class, String.class, String.class, String.class, UnsignedData.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                        this.constructorRef = constructor;
                        Intrinsics.checkNotNullExpressionValue(constructor, "Event::class.java.getDec\u2026his.constructorRef = it }");
                    }
                    // Example: an object with only type, content and sender clears bits 0, 2 and
                    // 5, giving i = -1 & ~37 = -38; the other seven bits stay set, so those fields
                    // take their defaults.
                    Event newInstance = constructor.newInstance(str, str2, map, map2, l, str3, str4, str5, unsignedData, str7, Integer.valueOf(i), null);
                    Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                    return newInstance;
                }
                switch (reader.selectName(this.options)) {
                    case -1:
                        // A name outside the options has both name and value skipped, so unknown
                        // keys never fail parsing.
                        reader.skipName();
                        reader.skipValue();
                        str6 = str7;
                        break;
                    case 0:
                        str = this.stringAdapter.fromJson(reader);
                        i &= -2;
                        str6 = str7;
                        break;
                    case 1:
                        str2 = this.stringAdapter.fromJson(reader);
                        i &= -3;
                        str6 = str7;
                        break;
                    case 2:
                        map = this.mapAdapter.fromJson(reader);
                        i &= -5;
                        str6 = str7;
                        break;
                    case 3:
                        map2 = this.mapAdapter.fromJson(reader);
                        i &= -9;
                        str6 = str7;
                        break;
                    case 4:
                        l = this.longAdapter.fromJson(reader);
                        i &= -17;
                        str6 = str7;
                        break;
                    case 5:
                        str3 = this.stringAdapter.fromJson(reader);
                        i &= -33;
                        str6 = str7;
                        break;
                    case 6:
                        str4 = this.stringAdapter.fromJson(reader);
                        i &= -65;
                        str6 = str7;
                        break;
                    case 7:
                        str5 = this.stringAdapter.fromJson(reader);
                        i &= -129;
                        str6 = str7;
                        break;
                    case 8:
                        unsignedData = this.unsignedDataAdapter.fromJson(reader);
                        i &= -257;
                        str6 = str7;
                        break;
                    case 9:
                        str6 = this.stringAdapter.fromJson(reader);
                        i &= -513;
                        break;
                    // selectName yields only -1 or an index from 0 to 9, so this branch is not
                    // reached; it just keeps the redacts value.
                    default:
                        str6 = str7;
                        break;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter jsonWriter, Event event) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(event, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("type");
        this.stringAdapter.toJson(jsonWriter, event.type);
        jsonWriter.name("event_id");
        this.stringAdapter.toJson(jsonWriter, event.eventId);
        jsonWriter.name("content");
        this.mapAdapter.toJson(jsonWriter, event.content);
        jsonWriter.name("prev_content");
        this.mapAdapter.toJson(jsonWriter, event.prevContent);
        jsonWriter.name("origin_server_ts");
        this.longAdapter.toJson(jsonWriter, event.originServerTs);
        jsonWriter.name("sender");
        this.stringAdapter.toJson(jsonWriter, event.sender);
        jsonWriter.name("state_key");
        this.stringAdapter.toJson(jsonWriter, event.stateKey);
        jsonWriter.name("room_id");
        this.stringAdapter.toJson(jsonWriter, event.roomId);
        jsonWriter.name("unsigned");
        this.unsignedDataAdapter.toJson(jsonWriter, event.unsignedData);
        jsonWriter.name("redacts");
        this.stringAdapter.toJson(jsonWriter, event.redacts);
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(Event)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(Event)";
    }

    // Rethrows any throwable, checked reflection exceptions included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
