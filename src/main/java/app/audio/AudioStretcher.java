package app.audio;

import java.nio.ShortBuffer;

import v2.DateConverter;

/**
 * Contract for a stretcher that writes the remaining samples of an input {@link ShortBuffer}
 * into the remaining section of an output {@link ShortBuffer}.
 */
public interface AudioStretcher {
	/**
	 * Writes the remaining samples of <code>input</code> into the remaining section of <code>output</code>.
	 *
	 * @param input    buffer where position is the offset and remaining the length
	 * @param output   the buffer into which the stretched input is written
	 * @param channels the amount of input channels
	 */
	void stretch(ShortBuffer input, ShortBuffer output, int channels);

	/**
	 * Shared instances; the numeric constructor arguments are used as they stand.
	 */
	AudioStretcher fastStretcher = new y5.e_2(4);
	AudioStretcher balancedStretcher = new DateConverter(6);
	/**
	 * Only usable when the output has more room than the input; see InsertStretcher.
	 */
	AudioStretcher insertStretcher = new InsertStretcher();
}
