/*
 * Fills an audio output MediaFormat from one or more input track formats and the caller's Options.
 * In Options, -1 for channel count or sample rate and Long.MIN_VALUE for bitrate mean the value is
 * derived rather than fixed. Channel count and sample rate are settled first because the bitrate
 * estimate is built from them. All values are then written to the output format, and the track is
 * always reported as COMPRESSING.
 */
package app.transcode3;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.otaliastudios.transcoder.common.TrackStatus;

import java.util.List;

public class AudioTrackStrategy implements TrackStrategy {

    public static class Options {

        public String mimeType;
        public long bitrate;
        public int sampleRate;
        public int channelCount;

    }

    public Options options;

    public AudioTrackStrategy(Options options) {
        super();
        this.options = options;
    }

    @Override
    public TrackStatus configure(List<MediaFormat> formats, MediaFormat outputFormat) {

        int channelCount = options.channelCount;
        // With -1 the highest channel count among the inputs wins; an empty list leaves 0.
        if (channelCount == -1) {
            channelCount = 0;
            for (MediaFormat format : formats) {
                channelCount = Math.max(channelCount, format.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
            }
        }

        int sampleRate = options.sampleRate;
        // With -1 the lowest sample rate among the inputs wins; an empty list leaves
        // Integer.MAX_VALUE.
        if (sampleRate == -1) {
            sampleRate = Integer.MAX_VALUE;
            for (MediaFormat format : formats) {
                sampleRate = Math.min(sampleRate, format.getInteger(MediaFormat.KEY_SAMPLE_RATE));
            }
        }

        long bitrate;
        if (formats.size() == 1
                && options.channelCount == -1
                && options.sampleRate == -1
                && options.bitrate == Long.MIN_VALUE
                && formats.get(0).containsKey(MediaFormat.KEY_BIT_RATE)) {
            // Keep the source track's bitrate when no output parameters were requested
            bitrate = formats.get(0).getInteger(MediaFormat.KEY_BIT_RATE);
        } else {
            bitrate = options.bitrate;
            // Example: 44100 Hz stereo gives 16 * 44100 * 2 = 1411200, and 75% of that is 1058400;
            // the compound *= with a double truncates the result back to a long.
            if (bitrate == Long.MIN_VALUE) {
                // Estimate from 16 bits per sample, scaled to 75%
                bitrate = 16;
                bitrate *= sampleRate;
                bitrate *= channelCount;
                bitrate *= 0.75D;
            }
        }

        outputFormat.setString(MediaFormat.KEY_MIME, options.mimeType);
        outputFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate);
        outputFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, channelCount);
        outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, (int) bitrate);
        // The AAC profile key is only set when the MIME type is AAC, compared without regard to
        // case.
        if (MediaFormat.MIMETYPE_AUDIO_AAC.equalsIgnoreCase(options.mimeType)) {
            outputFormat.setInteger(MediaFormat.KEY_AAC_PROFILE,
                    MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        }

        return TrackStatus.COMPRESSING;
    }

}
