/*
 * An immutable holder with the same shape as Entry, holding the value after it has been resolved.
 */
package entries;

/**
 * An entry whose value has been resolved by the EntryRepository; extra is the entry's, unchanged.
 */
public final class ResolvedEntry {
    public final Object value;
    public final Object extra;

    public ResolvedEntry(Object value, Object extra) {
        this.value = value;
        this.extra = extra;
    }
}
