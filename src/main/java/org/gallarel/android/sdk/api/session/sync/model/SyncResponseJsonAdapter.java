/*
 * Converts between the sync JSON object and SyncResponse with Moshi. The constructor builds a
 * table of eight JSON names and one delegate adapter per property. fromJson walks the object's
 * names and hands each matched value to its delegate. It records which names appeared in a bit
 * mask, then builds the result directly, or through a cached reflective constructor that fills in
 * defaults for the absent properties. toJson writes all eight names in a fixed order through the
 * same delegates.
 */
package org.gallarel.android.sdk.api.session.sync.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;

public final class SyncResponseJsonAdapter extends JsonAdapter {
    public final JsonAdapter<UserAccountDataSync> accountDataAdapter;
    public final JsonAdapter<DeviceListResponse> deviceListsAdapter;
    public final JsonAdapter<DeviceOneTimeKeysCountSyncResponse> deviceOneTimeKeysCountAdapter;
    public final JsonAdapter<GroupsSyncResponse> groupsAdapter;
    public final JsonAdapter<String> nextBatchAdapter;
    /**
     * Option indexes follow the order of the names given to Options.of, and the switch cases 0 to
     * 7 in fromJson depend on that order, so reordering the names means reordering the cases.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<PresenceSyncResponse> presenceAdapter;
    /**
     * Looked up on the first read that leaves out a property, then reused. It is volatile so a
     * value stored by one thread is visible to others, and a race at worst repeats the lookup.
     */
    public volatile Constructor<SyncResponse> constructorRef;
    public final JsonAdapter<RoomsSyncResponse> roomsAdapter;
    public final JsonAdapter<ToDeviceSyncResponse> toDeviceAdapter;

    public SyncResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        this.options = JsonReader.Options.of("account_data", "next_batch", "presence", "to_device", "rooms", "device_lists", "device_one_time_keys_count", "groups");

        Class<UserAccountDataSync> clazz = UserAccountDataSync.class;
        // The empty set requests each delegate without qualifier annotations; the last argument is
        // the property name Moshi uses in its error messages.
        EmptySet emptySet = EmptySet.INSTANCE;
        this.accountDataAdapter = moshi.adapter(clazz, emptySet, "accountData");
        this.nextBatchAdapter = moshi.adapter(String.class, emptySet, "nextBatch");
        this.presenceAdapter = moshi.adapter(PresenceSyncResponse.class, emptySet, "presence");
        this.toDeviceAdapter = moshi.adapter(ToDeviceSyncResponse.class, emptySet, "toDevice");
        this.roomsAdapter = moshi.adapter(RoomsSyncResponse.class, emptySet, "rooms");
        this.deviceListsAdapter = moshi.adapter(DeviceListResponse.class, emptySet, "deviceLists");
        this.deviceOneTimeKeysCountAdapter = moshi.adapter(DeviceOneTimeKeysCountSyncResponse.class, emptySet, "deviceOneTimeKeysCount");
        this.groupsAdapter = moshi.adapter(GroupsSyncResponse.class, emptySet, "groups");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Bit n of i stays set until the name at option index n is read; starting from -1
            // every bit is set, so every property begins as absent.
            int i = -1;
            UserAccountDataSync accountData = null;
            String nextBatch = null;
            PresenceSyncResponse presence = null;
            ToDeviceSyncResponse toDevice = null;
            RoomsSyncResponse rooms = null;
            DeviceListResponse deviceLists = null;
            DeviceOneTimeKeysCountSyncResponse deviceOneTimeKeysCount = null;
            GroupsSyncResponse groups = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Names not in the table are skipped together with their value, so unknown
                    // keys are ignored.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    // Each case clears only its own bit (-2 clears bit 0), even if the delegate
                    // returns null, so an explicit null is passed on instead of the default.
                    case 0:
                        accountData = this.accountDataAdapter.fromJson(reader);
                        i &= -2;
                        break;
                    case 1:
                        nextBatch = this.nextBatchAdapter.fromJson(reader);
                        i &= -3;
                        break;
                    case 2:
                        presence = this.presenceAdapter.fromJson(reader);
                        i &= -5;
                        break;
                    case 3:
                        toDevice = this.toDeviceAdapter.fromJson(reader);
                        i &= -9;
                        break;
                    case 4:
                        rooms = this.roomsAdapter.fromJson(reader);
                        i &= -17;
                        break;
                    case 5:
                        deviceLists = this.deviceListsAdapter.fromJson(reader);
                        i &= -33;
                        break;
                    case 6:
                        deviceOneTimeKeysCount = this.deviceOneTimeKeysCountAdapter.fromJson(reader);
                        i &= -65;
                        break;
                    case 7:
                        groups = this.groupsAdapter.fromJson(reader);
                        i &= -129;
                        break;
                    default:
                        break;
                }
            }
            reader.endObject();

            // -256 has its low eight bits clear, which happens only when all eight names were
            // read, so the declared constructor can take every value as read.
            if (i == -256) {
                return new SyncResponse(accountData, nextBatch, presence, toDevice, rooms, deviceLists, deviceOneTimeKeysCount, groups);
            } else {
                // Example: with only next_batch and rooms present, i = -1 & -3 & -17 = -19, whose
                // set bits 0, 2, 3, 5, 6 and 7 tell Kotlin's synthetic default constructor which
                // parameters get their declared defaults.
                Constructor<SyncResponse> constructor = this.constructorRef;
                if (constructor == null) {
                    // The synthetic constructor takes the eight properties, the mask as an int and
                    // a marker parameter that keeps its signature apart from the declared one.
                    constructor = SyncResponse.class.getDeclaredConstructor(
                            UserAccountDataSync.class,
                            String.class,
                            PresenceSyncResponse.class,
                            ToDeviceSyncResponse.class,
                            RoomsSyncResponse.class,
                            DeviceListResponse.class,
                            DeviceOneTimeKeysCountSyncResponse.class,
                            GroupsSyncResponse.class,
                            Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "SyncResponse::class.java…his.constructorRef = it }");
                }
                Object newInstance = constructor.newInstance(accountData, nextBatch, presence, toDevice, rooms, deviceLists, deviceOneTimeKeysCount, groups, Integer.valueOf(i), null);
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
                return (SyncResponse) newInstance;
            }
        } catch (Throwable throwable) {
            // Reflection exceptions and the reader's IOException leave unchanged through
            // sneakyThrow; the throw keyword only satisfies Java's flow rules, since the call
            // never returns.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) throws IOException {
        SyncResponse syncResponse = (SyncResponse) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is rejected; writing nullable values needs the adapter wrapped with
        // nullSafe().
        Objects.requireNonNull(syncResponse, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Every property is written even when null, so the output always carries all eight names
        // in this order; how a null is written is up to each delegate.
        writer.beginObject();
        writer.name("account_data");
        this.accountDataAdapter.toJson(writer, syncResponse.accountData);
        writer.name("next_batch");
        this.nextBatchAdapter.toJson(writer, syncResponse.nextBatch);
        writer.name("presence");
        this.presenceAdapter.toJson(writer, syncResponse.presence);
        writer.name("to_device");
        this.toDeviceAdapter.toJson(writer, syncResponse.toDevice);
        writer.name("rooms");
        this.roomsAdapter.toJson(writer, syncResponse.rooms);
        writer.name("device_lists");
        this.deviceListsAdapter.toJson(writer, syncResponse.deviceLists);
        writer.name("device_one_time_keys_count");
        this.deviceOneTimeKeysCountAdapter.toJson(writer, syncResponse.deviceOneTimeKeysCount);
        writer.name("groups");
        this.groupsAdapter.toJson(writer, syncResponse.groups);
        writer.endObject();
    }

    @Override
    public String toString() {
        // Capacity 40 only presizes the buffer; the result is always
        // GeneratedJsonAdapter(SyncResponse).
        StringBuilder builder = new StringBuilder(40);
        builder.append("GeneratedJsonAdapter(");
        builder.append("SyncResponse");
        builder.append(')');
        String sb = builder.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).…builderAction).toString()");
        return sb;
    }

    // Rethrows the checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is and no
        // RuntimeException is ever returned.
        throw (T) throwable;
    }
}
