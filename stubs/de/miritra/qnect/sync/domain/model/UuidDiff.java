// Stands in for the in-house sync library de.miritra.qnect (sync domain model), which the build
// cannot fetch. Written from its callers in the app (de.miritra.mapp.sync, app.listeners).
package de.miritra.qnect.sync.domain.model;

import java.util.List;
import java.util.UUID;

/** A diff whose deleted items are named by UUID. */
public interface UuidDiff<T> extends Diff<T> {
    @Override
    List<UUID> deleted();
}
