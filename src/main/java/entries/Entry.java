/*
 * An immutable holder of an untyped value and the extra data that travels with it; either may be
 * null.
 */
package entries;

/**
 * A stored value together with the extra data that travels with it.
 */
public final class Entry {
    public final Object value;
    public final Object extra;

    public Entry(Object value, Object extra) {
        this.value = value;
        this.extra = extra;
    }
}
