/*
 * Converts GetGroupDataWorker.Params to and from a JSON object with the keys sessionId and
 * lastFailureMessage, using one String adapter for each. sessionId is required: fromJson throws
 * when it is missing or JSON null. lastFailureMessage is optional and tracked in a bit mask. When
 * that key appeared, the plain constructor is used; otherwise a reflectively found constructor,
 * cached in constructorRef, supplies its default. toJson writes both keys in order.
 */
package org.gallarel.android.sdk.internal.session.group;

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

public final class GetGroupDataWorker_ParamsJsonAdapter extends JsonAdapter {
    public volatile Constructor<GetGroupDataWorker.Params> constructorRef;
    public final JsonReader.Options options;
    public final JsonAdapter<String> sessionIdAdapter;
    public final JsonAdapter<String> lastFailureMessageAdapter;

    public GetGroupDataWorker_ParamsJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // selectName returns 0 for sessionId and 1 for lastFailureMessage; the branches in
        // fromJson depend on this order.
        this.options = JsonReader.Options.of("sessionId", "lastFailureMessage");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.sessionIdAdapter = moshi.adapter(String.class, emptySet, "sessionId");
        this.lastFailureMessageAdapter = moshi.adapter(String.class, emptySet, "lastFailureMessage");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public Object fromJson(JsonReader reader) throws IOException {
        // Reflection exceptions are passed on unchanged without being declared.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String sessionId = null;
            String lastFailureMessage = null;
            // Each optional property read from the JSON clears its bit in the mask.
            int mask = -1;
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                if (selectName == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (selectName == 0) {
                    sessionId = this.sessionIdAdapter.fromJson(reader);
                    // A present sessionId key with a JSON null value fails here, before the rest
                    // of the object is read.
                    if (sessionId == null) {
                        throw Util.unexpectedNull("sessionId", "sessionId", reader);
                    }
                } else if (selectName == 1) {
                    lastFailureMessage = this.lastFailureMessageAdapter.fromJson(reader);
                    // Only bit 1 is ever cleared; sessionId owns no mask bit, so bit 0 stays set.
                    mask &= -3;
                }
            }
            reader.endObject();
            // -3 is ~2, reached only when lastFailureMessage was read; e.g. {"sessionId":"s"}
            // leaves mask at -1 and takes the reflective path below.
            if (mask == -3) {
                if (sessionId != null) {
                    return new GetGroupDataWorker.Params(sessionId, lastFailureMessage);
                }
                // Reached when the object had no sessionId key at all.
                throw Util.missingProperty("sessionId", "sessionId", reader);
            }
            // Some properties are missing: let the synthetic constructor apply their defaults.
            Constructor<GetGroupDataWorker.Params> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = GetGroupDataWorker.Params.class.getDeclaredConstructor(String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "GetGroupDataWorker.Param\u2026his.constructorRef = it }");
            }
            Object[] args = new Object[4];
            // sessionId is checked again here because the reflective path is also taken when that
            // key is absent; the check comes before the instance is built.
            if (sessionId == null) {
                throw Util.missingProperty("sessionId", "sessionId", reader);
            }
            args[0] = sessionId;
            args[1] = lastFailureMessage;
            // The mask is always -1 on this path, which asks the constructor to apply the default
            // for lastFailureMessage.
            args[2] = Integer.valueOf(mask);
            args[3] = null;
            GetGroupDataWorker.Params newInstance = constructor.newInstance(args);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return newInstance;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, Object value) throws IOException {
        GetGroupDataWorker.Params params = (GetGroupDataWorker.Params) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Rejects a null value with a NullPointerException instead of writing JSON null.
        Objects.requireNonNull(params, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("sessionId");
        this.sessionIdAdapter.toJson(writer, params.sessionId);
        writer.name("lastFailureMessage");
        this.lastFailureMessageAdapter.toJson(writer, params.lastFailureMessage);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(GetGroupDataWorker.Params)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(GetGroupDataWorker.Params)";
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Rethrows the throwable unchanged, checked or not, since the cast to the erased T does no
        // check.
        throw (T) thrown;
    }
}
