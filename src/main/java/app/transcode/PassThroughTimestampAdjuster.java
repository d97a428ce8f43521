package app.transcode;

import com.otaliastudios.transcoder.common.TrackType;

/**
 * A {@link TimestampAdjuster} that returns every timestamp unchanged.
 */
public class PassThroughTimestampAdjuster implements TimestampAdjuster {

    @Override
    public long adjustTimestamp(TrackType type, long timestamp) {
        // The track type is ignored, so every track keeps its input timestamps.
        return timestamp;
    }
}
