/*
 * One static step for building hash codes; int overflow wraps, as Java arithmetic does.
 */
package hashing;

public final class HashCombiner {
    /**
     * Adds the value's hash to hash and multiplies the sum, as one step of a field-by-field
     * hashCode. A null value throws NullPointerException.
     */
    public static int combine(String value, int hash, int multiplier) {
        // Example: value "a" (hash 97), hash 0 and multiplier 31 give 3007.
        return (value.hashCode() + hash) * multiplier;
    }
}
