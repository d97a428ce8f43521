// Stands in for the in-house sync library de.miritra.qnect (sync domain model), which the build
// cannot fetch. Written from its callers in the app (de.miritra.mapp.sync, app.listeners).
package de.miritra.qnect.sync.domain.model;

/** The diff for one type, with that type's class as the store key. */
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
