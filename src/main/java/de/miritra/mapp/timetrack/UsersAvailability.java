/*
 * Wraps the list of User objects that is exchanged as a JSON object under the single key users,
 * with value equality and hashing over that list.
 */
package de.miritra.mapp.timetrack;

import com.squareup.moshi.JsonClass;

import java.util.List;

import app.ixrotor.ListTextFormatter;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class UsersAvailability {
    public final List<User> users;

    public UsersAvailability(List<User> users) {
        this.users = users;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof UsersAvailability)) {
            return false;
        }

        var that = (UsersAvailability) other;

        if (!Intrinsics.areEqual(users, that.users)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Reads users directly and relies on a non-null list; UsersAvailabilityJsonAdapter rejects
        // a missing or null users value.
        return users.hashCode();
    }

    @Override
    public String toString() {
        return ListTextFormatter.concat("UsersAvailability(users=", users, ")");
    }
}
