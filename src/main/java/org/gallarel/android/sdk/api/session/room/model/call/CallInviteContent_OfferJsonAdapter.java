/*
 * Reads and writes the offer object nested in call invite content, with keys type and sdp, through
 * Moshi adapters for SdpType and String. fromJson records in a mask whether type was present. If
 * it was, the ordinary Offer constructor is called; otherwise a cached reflective defaulting
 * constructor lets type take its default. toJson always writes both keys.
 */
package org.gallarel.android.sdk.api.session.room.model.call;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

import org.gallarel.android.sdk.api.session.room.model.call.CallInviteContent.Offer;

public final class CallInviteContent_OfferJsonAdapter extends JsonAdapter<CallInviteContent.Offer> {
    public final JsonReader.Options options;
    public final JsonAdapter<SdpType> typeAdapter;
    public final JsonAdapter<String> sdpAdapter;
    /**
     * Cached defaulting constructor, filled on the first read that has no type key.
     */
    public volatile Constructor<Offer> constructorRef;

    public CallInviteContent_OfferJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("type", "sdp");
        JsonAdapter<SdpType> sdpTypeAdapter = moshi.adapter(SdpType.class, EmptySet.INSTANCE, "type");
        this.typeAdapter = sdpTypeAdapter;
        this.sdpAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "sdp");
    }

    @Override
    public Offer fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Only bit 0 is ever cleared, for type. sdp has no mask bit, so a missing sdp is
            // passed as null rather than defaulted.
            int mask = -1;
            SdpType type = null;
            String sdp = null;

            while(reader.hasNext()) {
                switch(reader.selectName(this.options)) {
                    case -1:
                        // selectName does not consume an unmatched name, so both the name and its
                        // value are skipped and the key is ignored.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        type = this.typeAdapter.fromJson(reader);
                        // Clearing bit 0 gives -2; an explicit JSON null for type still counts as
                        // present.
                        mask &= -2;
                        break;
                    case 1:
                        sdp = this.sdpAdapter.fromJson(reader);
                }
            }

            reader.endObject();
            Offer offer;
            // The defaulted type was present, so the primary constructor can be used.
            if (mask == -2) {
                // An object with both keys leaves mask at -2 and reaches here. An object with only
                // sdp leaves mask at -1 and goes to the reflective branch.
                offer = new Offer(type, sdp);
            } else {
                Constructor cached = this.constructorRef;
                Constructor<Offer> localConstructor;
                if (cached == null) {
                    // The signature is SdpType, String, the int mask and the marker type; a
                    // mismatch throws NoSuchMethodException, which the catch below rethrows.
                    localConstructor = CallInviteContent.Offer.class.getDeclaredConstructor(SdpType.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "CallInviteContent.Offer:\u2026his.constructorRef = it }");
                } else {
                    localConstructor = cached;
                }

                // Here mask can only be -1, which keeps bit 0 set so the constructor substitutes
                // the default type; the trailing null fills the marker parameter.
                Object instance = localConstructor.newInstance(type, sdp, mask, null);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                offer = (Offer)instance;
            }

            return offer;
        } catch (Throwable thrown) {
            // Any failure, including reflection exceptions, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Offer value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null values must be handled by wrapping the adapter with nullSafe(); otherwise this
        // throws NullPointerException.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("type");
        this.typeAdapter.toJson(writer, value.a);
        writer.name("sdp");
        this.sdpAdapter.toJson(writer, value.b);
        writer.endObject();
    }

    @Override
    public String toString() {
        Object text = "GeneratedJsonAdapter(CallInviteContent.Offer)";
        Intrinsics.checkNotNullExpressionValue(text, "StringBuilder(capacity).\u2026builderAction).toString()");
        return (String)text;
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets the original throwable propagate as it is.
        throw (T) thrown;
    }
}
