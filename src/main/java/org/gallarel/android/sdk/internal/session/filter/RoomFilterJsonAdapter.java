/*
 * Converts RoomFilter objects to and from JSON objects with the keys not_rooms, rooms, ephemeral,
 * include_leave, state, timeline and account_data. The constructor builds one value adapter per
 * Java type from the supplied Moshi, so the list adapter serves both room lists and the
 * event-filter adapter serves four properties. fromJson records in a bit mask which keys appeared.
 * It calls the plain constructor when all seven did, and otherwise uses a reflectively found
 * constructor that fills in defaults. toJson writes all seven keys in a fixed order.
 */
package org.gallarel.android.sdk.internal.session.filter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

import com.squareup.moshi.Types;

import kotlin.jvm.internal.Intrinsics;

public final class RoomFilterJsonAdapter extends JsonAdapter {
    /**
     * Filled by fromJson the first time a key is missing, then reused; volatile so a constructor
     * stored by one thread is seen by others.
     */
    public volatile Constructor<RoomFilter> constructorRef;
    public final JsonAdapter<RoomEventFilter> ephemeralAdapter;
    public final JsonAdapter<Boolean> includeLeaveAdapter;
    public final JsonReader.Options options;
    public final JsonAdapter<List<String>> notRoomsAdapter;

    public RoomFilterJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The position of each name is the index selectName returns, so this order must match the
        // case labels in fromJson and the mask bits: index n clears bit n.
        this.options = JsonReader.Options.of("not_rooms", "rooms", "ephemeral", "include_leave", "state", "timeline", "account_data");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.notRoomsAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), emptySet, "notRooms");
        this.ephemeralAdapter = moshi.adapter(RoomEventFilter.class, emptySet, "ephemeral");
        this.includeLeaveAdapter = moshi.adapter(Boolean.class, emptySet, "includeLeave");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public Object fromJson(JsonReader reader) throws IOException {
        // Reflection exceptions are passed on unchanged without being declared.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Each property read from the JSON clears its bit in the mask.
            int mask = -1;
            List<String> notRooms = null;
            List<String> rooms = null;
            RoomEventFilter ephemeral = null;
            Boolean includeLeave = null;
            RoomEventFilter state = null;
            RoomEventFilter timeline = null;
            RoomEventFilter accountData = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Keys not in the option table are skipped, name and value, so the reader
                    // stays positioned at the next key.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        notRooms = this.notRoomsAdapter.fromJson(reader);
                        // -2 is ~1, clearing bit 0; an explicit JSON null still clears the bit, so
                        // that value is passed as null rather than replaced by a default.
                        mask &= -2;
                        break;
                    case 1:
                        rooms = this.notRoomsAdapter.fromJson(reader);
                        mask &= -3;
                        break;
                    case 2:
                        ephemeral = this.ephemeralAdapter.fromJson(reader);
                        mask &= -5;
                        break;
                    case 3:
                        includeLeave = this.includeLeaveAdapter.fromJson(reader);
                        mask &= -9;
                        break;
                    case 4:
                        state = this.ephemeralAdapter.fromJson(reader);
                        mask &= -17;
                        break;
                    case 5:
                        timeline = this.ephemeralAdapter.fromJson(reader);
                        mask &= -33;
                        break;
                    case 6:
                        accountData = this.ephemeralAdapter.fromJson(reader);
                        mask &= -65;
                        break;
                }
            }
            reader.endObject();
            // -128 has only bits 0 to 6 clear, which happens only when all seven keys were read;
            // e.g. if timeline is absent, bit 5 stays set and mask is -96.
            if (mask == -128) {
                return new RoomFilter(notRooms, rooms, ephemeral, includeLeave, state, timeline, accountData);
            }
            // Some properties are missing: let the synthetic constructor apply their defaults.
            Constructor<RoomFilter> constructor = this.constructorRef;
            if (constructor == null) {
                // The lookup matches the seven property types followed by the int mask and the
                // marker type; in that constructor a set mask bit selects the default for that
                // parameter.
                constructor = RoomFilter.class.getDeclaredConstructor(List.class, List.class, RoomEventFilter.class, Boolean.class, RoomEventFilter.class, RoomEventFilter.class, RoomEventFilter.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "RoomFilter::class.java.g\u2026his.constructorRef = it }");
            }
            // The trailing null fills the marker parameter; the mask tells which of the null
            // locals were never read.
            RoomFilter newInstance = constructor.newInstance(notRooms, rooms, ephemeral, includeLeave, state, timeline, accountData, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return newInstance;
        } catch (Throwable throwable) {
            // Reflection failures and JsonDataException from the nested adapters both leave
            // through here with their original type.
            throw sneakyThrow(throwable);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, Object value) throws IOException {
        RoomFilter roomFilter = (RoomFilter) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is rejected with a NullPointerException before anything is written; callers
        // needing null support must wrap the adapter with nullSafe().
        Objects.requireNonNull(roomFilter, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("not_rooms");
        this.notRoomsAdapter.toJson(writer, roomFilter.notRooms);
        writer.name("rooms");
        this.notRoomsAdapter.toJson(writer, roomFilter.rooms);
        writer.name("ephemeral");
        this.ephemeralAdapter.toJson(writer, roomFilter.ephemeral);
        writer.name("include_leave");
        this.includeLeaveAdapter.toJson(writer, roomFilter.includeLeave);
        writer.name("state");
        this.ephemeralAdapter.toJson(writer, roomFilter.state);
        writer.name("timeline");
        this.ephemeralAdapter.toJson(writer, roomFilter.timeline);
        writer.name("account_data");
        this.ephemeralAdapter.toJson(writer, roomFilter.accountData);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(RoomFilter)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(RoomFilter)";
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing at run time and the throwable passes out
        // unchanged, checked or not; the RuntimeException return type only lets callers write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }
}
