// Stands in for the in-house sync library de.miritra.qnect (sync domain model), which the build
// cannot fetch. Written from its callers in the app (de.miritra.mapp.sync, app.listeners).
package de.miritra.qnect.sync.domain.model;

import java.util.List;

/** Changes to one type: items that changed and the ids of deleted items. */
public interface Diff<T> {
    List<T> changed();

    List<?> deleted();
}
