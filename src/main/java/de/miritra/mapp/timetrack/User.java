/*
 * Immutable value describing one user's availability as received in JSON: a timestamp, an id, a
 * name, an availability flag and optional break details. The JSON key break maps to the pause
 * field. The constructor and copy reject null for time, userId, firstName and lastName. Because of
 * this, hashCode can call hashCode on those four without null checks, while the other five fields
 * are compared and hashed null-safely.
 */
package de.miritra.mapp.timetrack;

import com.squareup.moshi.JsonClass;

import com.squareup.moshi.Json;

import java.util.Date;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class User {
    public final Date time;
    public final UUID userId;
    public final String firstName;
    public final String lastName;
    public final boolean isAvailable;
    /**
     * The wrapper types for pause and breakSince let an absent or null JSON value stay null
     * instead of becoming false or 0.
     */
    public final Boolean pause;
    public final String breakComment;
    public final Integer breakSince;
    public final Date breakUntil;

    public User(
            Date time, UUID userId, String firstName, String lastName, boolean isAvailable,
            @Json(name = "break") Boolean pause, String breakComment, Integer breakSince,
            Date breakUntil
    ) {
        // Intrinsics.checkNotNullParameter throws, naming the parameter, when any of these four is
        // null, so an instance never holds null in them.
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        this.time = time;
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.isAvailable = isAvailable;
        this.pause = pause;
        this.breakComment = breakComment;
        this.breakSince = breakSince;
        this.breakUntil = breakUntil;
    }

    /**
     * Builds a new User entirely from the arguments, with the same null checks, and takes no field
     * from this instance.
     */
    public final User copy(
            Date time, UUID userId, String firstName, String lastName, boolean isAvailable,
            @Json(name = "break") Boolean pause, String breakComment, Integer breakSince,
            Date breakUntil
    ) {
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        return new User(
                time, userId, firstName, lastName, isAvailable, pause, breakComment, breakSince,
                breakUntil
        );
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof User)) {
            return false;
        }

        var that = (User)other;

        if (!Intrinsics.areEqual(time, that.time)) {
            return false;
        }

        if (!Intrinsics.areEqual(userId, that.userId)) {
            return false;
        }

        if (!Intrinsics.areEqual(firstName, that.firstName)) {
            return false;
        }

        if (!Intrinsics.areEqual(lastName, that.lastName)) {
            return false;
        }

        // The primitive isAvailable is compared with !=. pause is a Boolean, so like the other
        // optionals it goes through the null-safe areEqual.
        if (isAvailable != that.isAvailable) {
            return false;
        }

        if (!Intrinsics.areEqual(pause, that.pause)) {
            return false;
        }

        if (!Intrinsics.areEqual(breakComment, that.breakComment)) {
            return false;
        }

        if (!Intrinsics.areEqual(breakSince, that.breakSince)) {
            return false;
        }

        if (!Intrinsics.areEqual(breakUntil, that.breakUntil)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier fold as Booking, and each null optional contributes 0. When
        // all four optionals are null, the last four steps only multiply by 31, so the result is
        // the value after isAvailable times 31^4, wrapped to int.
        int result = time.hashCode();

        result = 31 * result + userId.hashCode();
        result = 31 * result + firstName.hashCode();
        result = 31 * result + lastName.hashCode();
        result = 31 * result + (isAvailable ? 1 : 0);
        result = 31 * result + (pause == null ? 0 : pause.hashCode());
        result = 31 * result + (breakComment == null ? 0 : breakComment.hashCode());
        result = 31 * result + (breakSince == null ? 0 : breakSince.hashCode());
        result = 31 * result + (breakUntil == null ? 0 : breakUntil.hashCode());

        return result;
    }

    @Override
    public String toString() {
        return "User(time=" + time + ", userId=" + userId + ", firstName=" + firstName +
                ", lastName=" + lastName + ", isAvailable=" + isAvailable + ", pause=" + pause +
                ", breakComment=" + breakComment + ", breakSince=" + breakSince + ", breakUntil=" +
                breakUntil + ")";
    }
}
