/*
 * The common shape of per-type sync changes; the subtypes narrow the type of the deleted ids.
 */
package de.miritra.qnect.sync.domain.model;

import java.util.List;

/**
 * Changes to one type: items that changed and the ids of deleted items. UuidDiff and IdDiff fix
 * the type of the ids.
 */
public interface Diff<T> {
    List<T> changed();

    List<?> deleted();
}
