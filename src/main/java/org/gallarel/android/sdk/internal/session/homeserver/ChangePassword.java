/*
 * Holds one nullable Boolean flag with value semantics: equality compares the flags null-safely,
 * so two null flags are equal, and hashCode agrees by returning 0 for null.
 */
package org.gallarel.android.sdk.internal.session.homeserver;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class ChangePassword {

    public final Boolean enabled;

    public ChangePassword(@Json(name = "enabled") Boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Ignores this instance's flag and builds a fresh instance from the argument alone.
     */
    public final ChangePassword copy(@Json(name = "enabled") Boolean enabled) {
        return new ChangePassword(enabled);
    }

    @Override
    public String toString() {
        return "ChangePassword(enabled=" + this.enabled + ")";
    }

    @Override
    public int hashCode() {
        Boolean bool = this.enabled;
        if (bool == null) {
            return 0;
        }
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return bool.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangePassword)) {
            return false;
        }
        ChangePassword changePassword = (ChangePassword) other;
        if (!Intrinsics.areEqual(this.enabled, changePassword.enabled)) {
            return false;
        }
        return true;
    }
}
