/*
 * Reading back uses UUID.fromString, which throws IllegalArgumentException on text that is not a
 * UUID.
 */
package converters;

import java.util.UUID;

/**
 * Room type converter that stores a UUID as its TEXT form. A null value stays null both ways.
 */
public final class UuidConverter {

    public String uuidToString(UUID uuid) {
        return uuid == null ? null : uuid.toString();
    }

    public UUID stringToUuid(String value) {
        return value == null ? null : UUID.fromString(value);
    }
}
