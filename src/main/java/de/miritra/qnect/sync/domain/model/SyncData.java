package de.miritra.qnect.sync.domain.model;

import java.util.List;

/**
 * One sync payload, split into the updates a store applies. The lists are raw so that callers may
 * iterate them with raw element types.
 */
@SuppressWarnings("rawtypes")
public interface SyncData {
    /** Types whose stored items are all replaced. */
    List<FullUpdate> fullUpdates();

    /** Types that arrive as changed items plus deleted ids. */
    List<DifferentialUpdate> differentialUpdates();

    /** Single objects stored whole. */
    List<SingleUpdate> singleUpdates();

    /** Server time of this payload; the next sync asks for changes since it. */
    long timestamp();
}
