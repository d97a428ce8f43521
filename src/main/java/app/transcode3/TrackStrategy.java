package app.transcode3;

import android.media.MediaFormat;

import com.otaliastudios.transcoder.common.TrackStatus;

import java.util.List;

/**
 * A strategy to compute the output format for a certain track.
 */
public interface TrackStrategy {

    /**
     * Fills the output format from the given input formats.
     *
     * @param inputFormats   the input formats
     * @param outputFormat the output format
     * @return the status
     */
    TrackStatus configure(List<MediaFormat> inputFormats, MediaFormat outputFormat);

}
