/*
 * A contract with a single lookup that takes an entry id and a raw value.
 */
package entries;

import java.util.UUID;

/**
 * Looks up what a stored value stands for within the entry with the given id.
 */
public interface EntryRepository {
    Object resolve(UUID id, Object value);
}
