package app.audio;

import app.util.android.StringFormatter;

import java.nio.ShortBuffer;
import java.util.Random;

/**
 * Stretcher that works without changing the ratio of audible samples, by instead inserting
 * some-percent of white noise to bridge the rest of the gab. It can be used for gab-insertion.
 */
public class InsertStretcher implements AudioStretcher {

    public static final Random random = new Random();

    public static float ratio(int part, int whole) {
        return ((float) part) / whole;
    }

    @Override
    public void stretch(final ShortBuffer input, final ShortBuffer output, int channels) {
        // The output must be strictly larger than the input, because this stretcher only adds
        // samples and never drops any.
        if (input.remaining() >= output.remaining()) {
            throw new IllegalArgumentException("Illegal use of AudioStretcher.INSERT");
        }
        if (channels != 1 && channels != 2) {
            throw new IllegalArgumentException(StringFormatter.format("Illegal use of AudioStretcher.INSERT. Channels:", channels));
        }

        // Counts are in frames, and a stereo frame takes two shorts. Example: input 100, output
        // 160, 2 channels gives 50 input frames and 30 noise frames.
        int inputSamples = input.remaining() / channels;
        int insertRemaining = (int) Math.floor(((double) output.remaining() - input.remaining()) / channels);
        // Both ratios start at 1, so the first frame written is audio, because ties go to the
        // input.
        float inputRatio = ratio(inputSamples, inputSamples);
        float insertRatio = ratio(insertRemaining, insertRemaining);
        int inputRemaining = inputSamples;

        // Both shares are measured against the input length; the larger one writes next
        while (inputRemaining > 0 || insertRemaining > 0) {
            // The loop ends once both counts reach zero.
            if (insertRemaining <= 0 || inputRatio >= insertRatio) {
                output.put(input.get());
                if (channels == 2) output.put(input.get());
                --inputRemaining;
                inputRatio = ratio(inputRemaining, inputSamples);
            } else {
                output.put((short) random.nextInt(300)); // Generate white noise at pseudo-random low volumes
                if (channels == 2) output.put((short) random.nextInt(300));
                --insertRemaining;
                insertRatio = ratio(insertRemaining, inputSamples);
            }
        }
    }
}
