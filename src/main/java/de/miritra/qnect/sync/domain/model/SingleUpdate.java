/*
 * An immutable pairing of a type's class with one object of that type; the class tells the store
 * which kind to write.
 */
package de.miritra.qnect.sync.domain.model;

/**
 * One object of a type that is stored whole.
 */
public final class SingleUpdate<T> {
    private final Class<T> clazz;
    private final T data;

    public SingleUpdate(Class<T> clazz, T data) {
        this.clazz = clazz;
        this.data = data;
    }

    public Class<T> clazz() {
        return clazz;
    }

    public T data() {
        return data;
    }
}
