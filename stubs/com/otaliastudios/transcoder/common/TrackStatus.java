// Stand-in for com.otaliastudios.transcoder.common.TrackStatus of the Transcoder library, which is
// not on the class path. Only the constant the app uses.
package com.otaliastudios.transcoder.common;

/**
 * What a track strategy decided for a track.
 */
public enum TrackStatus {
    /** The track is re-encoded to the output format. */
    COMPRESSING
}
