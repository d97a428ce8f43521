/*
 * An immutable pairing of a type's class with the complete item list for it; the class selects
 * which stored collection the list replaces.
 */
package de.miritra.qnect.sync.domain.model;

import java.util.List;

/**
 * All items of one type, replacing what is stored for it.
 */
public final class FullUpdate<T> {
    private final Class<T> clazz;
    private final List<T> data;

    public FullUpdate(Class<T> clazz, List<T> data) {
        this.clazz = clazz;
        this.data = data;
    }

    public Class<T> clazz() {
        return clazz;
    }

    public List<T> data() {
        return data;
    }
}
