/*
 * Immutable holder for a list of user IDs, with equality based on that list and JSON conversion
 * through UpdateTrustWorkerDataJsonAdapter.
 */
package org.gallarel.android.sdk.internal.crypto.wellanor;

import com.squareup.moshi.JsonClass;

import com.squareup.moshi.Json;

import java.util.List;

import app.ixrotor.ListTextFormatter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Makes Moshi use the generated adapter class named after this type instead of reflection.
 */
@JsonClass(generateAdapter = true)
public final class UpdateTrustWorkerData {
    public final List<String> userIds;

    public UpdateTrustWorkerData(@Json(name = "userIds") List<String> userIds) {
        Intrinsics.checkNotNullParameter(userIds, "userIds");
        this.userIds = userIds;
    }

    public final UpdateTrustWorkerData copy(@Json(name = "userIds") List<String> userIds) {
        Intrinsics.checkNotNullParameter(userIds, "userIds");
        return new UpdateTrustWorkerData(userIds);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdateTrustWorkerData)) {
            return false;
        }
        UpdateTrustWorkerData data = (UpdateTrustWorkerData) o;
        // Equality and hashCode depend only on userIds, so two instances with equal lists are
        // interchangeable as map keys or set members.
        if (!Intrinsics.areEqual(userIds, data.userIds)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return userIds.hashCode();
    }

    @Override
    public String toString() {
        return ListTextFormatter.concat("UpdateTrustWorkerData(userIds=", userIds, ")");
    }
}
