/*
 * Wraps the list of Booking objects that is exchanged as a JSON object under the single key
 * bookings, with value equality over that list.
 */
package de.miritra.mapp.timetrack;

import com.squareup.moshi.JsonClass;

import java.util.List;

import app.ixrotor.ListTextFormatter;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class TimeTrackBody {
    public final List<Booking> bookings;

    public TimeTrackBody(List<Booking> bookings) {
        this.bookings = bookings;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof TimeTrackBody)) {
            return false;
        }

        var that = (TimeTrackBody)other;

        if (!Intrinsics.areEqual(bookings, that.bookings)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Calls bookings.hashCode() directly, so it relies on a non-null list;
        // TimeTrackBodyJsonAdapter never builds an instance without one.
        return bookings.hashCode();
    }

    @Override
    public String toString() {
        return ListTextFormatter.concat("TimeTrackBody(bookings=", bookings, ")");
    }
}
