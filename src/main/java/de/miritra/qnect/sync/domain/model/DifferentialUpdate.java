/*
 * An immutable pairing of a type's class with its Diff; the class lets a store decide where the
 * changed items and deleted ids belong.
 */
package de.miritra.qnect.sync.domain.model;

/**
 * The diff for one type, with that type's class as the store key.
 */
public final class DifferentialUpdate<T> {
    private final Class<T> clazz;
    private final Diff<T> data;

    public DifferentialUpdate(Class<T> clazz, Diff<T> data) {
        this.clazz = clazz;
        this.data = data;
    }

    public Class<T> clazz() {
        return clazz;
    }

    public Diff<T> data() {
        return data;
    }
}
