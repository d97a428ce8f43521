// Stand-in for com.otaliastudios.transcoder.common.TrackType of the Transcoder library, which is
// not on the class path. Only the constants the app uses.
package com.otaliastudios.transcoder.common;

/**
 * Kind of a media track.
 */
public enum TrackType {
    AUDIO,
    VIDEO
}
