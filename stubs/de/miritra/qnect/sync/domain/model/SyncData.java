// Stands in for the in-house sync library de.miritra.qnect (sync domain model), which the build
// cannot fetch. Written from its callers in the app (de.miritra.mapp.sync, app.listeners).
package de.miritra.qnect.sync.domain.model;

import java.util.List;

/** One sync payload, split into the updates a store applies. */
public interface SyncData {
    /** Types whose stored items are all replaced. */
    List<FullUpdate<?>> fullUpdates();

    /** Types that arrive as changed items plus deleted ids. */
    List<DifferentialUpdate<?>> differentialUpdates();

    /** Single objects stored whole. */
    List<SingleUpdate<?>> singleUpdates();

    /** Server time of this payload. */
    long timestamp();
}
