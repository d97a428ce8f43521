/*
 * Immutable value holding one booking as exchanged in JSON: a timestamp, two flags and optional
 * break details. The JSON keys in and break map to the status and pause fields, and
 * BookingJsonAdapter reads and writes this shape. equals, hashCode and copy treat all five fields
 * as the value.
 */
package de.miritra.mapp.timetrack;

import com.squareup.moshi.JsonClass;

import com.squareup.moshi.Json;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Booking {
    public final long timestamp;
    public final boolean status;
    public final boolean pause;
    /**
     * breakComment and breakInterval are nullable and may be absent from the JSON; the adapter
     * requires the other three.
     */
    public final String breakComment;
    public final Integer breakInterval;

    public Booking(
            long timestamp, @Json(name = "in") boolean status,
            @Json(name = "break") boolean pause, String breakComment, Integer breakInterval
    ) {
        this.timestamp = timestamp;
        this.status = status;
        this.pause = pause;
        this.breakComment = breakComment;
        this.breakInterval = breakInterval;
    }

    /**
     * Builds a new instance only from the five arguments and takes nothing from this object, so
     * every field must be passed even when it is unchanged.
     */
    public final Booking copy(
            long timestamp, @Json(name = "in") boolean status,
            @Json(name = "break") boolean pause, String breakComment, Integer breakInterval
    ) {
        return new Booking(timestamp, status, pause, breakComment, breakInterval);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Booking)) {
            return false;
        }

        var that = (Booking)other;

        if (timestamp != that.timestamp) {
            return false;
        }

        if (status != that.status) {
            return false;
        }

        if (pause != that.pause) {
            return false;
        }

        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null
        // comment and a non-null comment differ.
        if (!Intrinsics.areEqual(breakComment, that.breakComment)) {
            return false;
        }

        if (!Intrinsics.areEqual(breakInterval, that.breakInterval)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        long timestamp = this.timestamp;
        // Folds the 64-bit timestamp into 32 bits the way Long.hashCode does. Example: timestamp
        // 1, status true, pause false and both optionals null give 1, then 32, 992, 30752 and
        // 953312.
        int result = (int)(timestamp ^ (timestamp >>> 32));

        result = 31 * result + (status ? 1 : 0);
        result = 31 * result + (pause ? 1 : 0);
        result = 31 * result + (breakComment == null ? 0 : breakComment.hashCode());
        result = 31 * result + (breakInterval != null ? breakInterval.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        return "Booking(timestamp=" + timestamp + ", status=" + status + ", pause=" + pause +
                ", breakComment=" + breakComment + ", breakInterval=" + breakInterval + ")";
    }
}
