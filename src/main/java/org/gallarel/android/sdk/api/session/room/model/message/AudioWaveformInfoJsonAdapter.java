/*
 * Reads and writes AudioWaveformInfo as a JSON object with a "duration" and a "waveform" list of
 * integers. fromJson collects both values and records in a two-bit mask which keys appeared. With
 * both present it calls the public constructor; otherwise it calls a mask-taking constructor found
 * by reflection and cached in constructorRef. toJson always writes both keys, duration first.
 */
package org.gallarel.android.sdk.api.session.room.model.message;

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
import java.util.Set;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class AudioWaveformInfoJsonAdapter extends JsonAdapter<AudioWaveformInfo> {
    public final JsonAdapter<Integer> durationAdapter;
    /**
     * Index 0 is duration and index 1 is waveform; reordering these names changes which branch
     * handles each key.
     */
    public final JsonReader.Options options = JsonReader.Options.of("duration", "waveform");
    public final JsonAdapter<List<Integer>> waveformAdapter;
    public volatile Constructor<AudioWaveformInfo> constructorRef;
    
    public AudioWaveformInfoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        durationAdapter = moshi.adapter(Integer.class, (Set)EmptySet.INSTANCE, "duration");
        // The adapter is built from a parameterized type, so the waveform is read and written as a
        // JSON array of integers.
        this.waveformAdapter = moshi.adapter(Types.newParameterizedType(List.class, Integer.class), (Set)EmptySet.INSTANCE, "waveform");
    }
    
    @Override
    public AudioWaveformInfo fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Bit 0 tracks duration and bit 1 tracks waveform; both start set and are cleared as
            // their keys are read.
            int mask = -1;
            Integer duration = null;
            List<Integer> waveform = null;
            while (reader.hasNext()) {
                final int n = reader.selectName(options);
                if (n != -1) {
                    handled: {
                        if (n != 0) {
                            if (n != 1) {
                                // This two-name table never yields another index, so this continue
                                // only moves on to the next key.
                                continue;
                            }
                            // A repeated "waveform" key replaces the earlier list.
                            waveform = waveformAdapter.fromJson(reader);
                            mask &= 0xFFFFFFFD;
                        }
                        else {
                            duration = durationAdapter.fromJson(reader);
                            mask &= 0xFFFFFFFE;
                            break handled;
                        }
                        continue;
                    }
                    continue;
                }
                reader.skipName();
                // Skipping both the name and its value keeps the reader aligned on the next key.
                reader.skipValue();
            }
            reader.endObject();
            AudioWaveformInfo audioWaveformInfo;
            // -4 is every bit set except 0 and 1, so both keys were read; for {"duration":1200}
            // the mask ends at -2 and bit 1 tells the constructor below that waveform was absent.
            if (mask == -4) {
                audioWaveformInfo = new AudioWaveformInfo(duration, waveform);
            }
            else {
                final Constructor<AudioWaveformInfo> constructorRef = this.constructorRef;
                final Constructor<AudioWaveformInfo> declaredConstructor;
                if (constructorRef == null) {
                    // The lookup runs only while the cache is empty; the Integer.TYPE parameter
                    // receives the mask and the marker slot gets null.
                    declaredConstructor = AudioWaveformInfo.class.getDeclaredConstructor(Integer.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = declaredConstructor;
                    Intrinsics.checkNotNullExpressionValue((Object)declaredConstructor, "AudioWaveformInfo::class\u2026his.constructorRef = it }");
                }
                else {
                    declaredConstructor = constructorRef;
                }
                final Object instance = declaredConstructor.newInstance(duration, waveform, mask, null);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                audioWaveformInfo = (AudioWaveformInfo)instance;
            }
            return audioWaveformInfo;
        } catch (Throwable thrown) {
            // Reflective and I/O failures both leave here unwrapped and undeclared.
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public void toJson(JsonWriter writer, AudioWaveformInfo audioWaveformInfo) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null input is rejected rather than written as JSON null.
        Objects.requireNonNull(audioWaveformInfo, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("duration");
        durationAdapter.toJson(writer, audioWaveformInfo.duration);
        writer.name("waveform");
        // The list goes through the parameterized adapter as it is, including when the property
        // holds null.
        waveformAdapter.toJson(writer, audioWaveformInfo.waveform);
        writer.endObject();
    }
    
    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(AudioWaveformInfo)", "StringBuilder(capacity).\u2026builderAction).toString()");
        // A constant literal, so the null check can never fail.
        return "GeneratedJsonAdapter(AudioWaveformInfo)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
