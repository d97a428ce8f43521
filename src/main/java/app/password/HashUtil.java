package app.password;

import app.state.AsyncValue;

public final class HashUtil {
    /**
     * Computes (hash + i) * i2 with int overflow wrapping. For example, hash 7, i 3 and i2 31 give
     * 310.
     */
    public static int combineHash(AsyncValue value, int i, int i2) {
        return (value.hashCode() + i) * i2;
    }
}
