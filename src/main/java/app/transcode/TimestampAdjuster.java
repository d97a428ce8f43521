package app.transcode;

import com.otaliastudios.transcoder.common.TrackType;

/**
 * Maps a timestamp of the given track type to the timestamp to use instead.
 */
public interface TimestampAdjuster {

    /**
     * Passing the track type lets one implementation adjust tracks differently.
     */
    long adjustTimestamp(TrackType trackType, long timestamp);
}
