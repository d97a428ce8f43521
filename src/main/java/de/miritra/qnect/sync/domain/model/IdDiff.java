/*
 * Narrows Diff so that the deleted ids are typed as Long.
 */
package de.miritra.qnect.sync.domain.model;

import java.util.List;

/**
 * A diff whose deleted items are named by long id.
 */
public interface IdDiff<T> extends Diff<T> {
    @Override
    List<Long> deleted();
}
