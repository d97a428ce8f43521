/*
 * Returns (value.hashCode() + i) * i2 as a hash step; overflow wraps silently.
 */
package app.password;

import com.airbnb.mvrx.Async;

public final class HashUtil {
    public static int combineHash(Async value, int i, int i2) {
        return (value.hashCode() + i) * i2;
    }
}
