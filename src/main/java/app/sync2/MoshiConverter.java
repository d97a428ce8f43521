/*
 * Converts preference values to and from JSON with a Moshi adapter for the fixed type, looked up
 * from the owner's Moshi on every call.
 */
package app.sync2;

import com.squareup.moshi.JsonAdapter;

import com.f2prateek.rx.preferences2.Preference.Converter;
import kotlin.jvm.internal.Intrinsics;

public final class MoshiConverter
implements Converter<Object> {
    public final Class<Object> type;
    public final MoshiProvider owner;

    @Override
    public Object deserialize(String data) {
        try {
            Object t = this.owner.moshi.adapter(this.type).fromJson(data);
            // A JSON null parses to null and fails this check, so stored values must never be
            // null; parse errors escape unchecked through sneakyThrow.
            Intrinsics.checkNotNull(t);
            return t;
        }
        catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public String serialize(Object data) {
        JsonAdapter adapter = this.owner.moshi.adapter(this.type);
        return adapter.toJson(data);
    }

    public MoshiConverter(MoshiProvider owner, Class<Object> type) {
        this.owner = owner;
        this.type = type;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
