/*
 * A callback interface with a single notification that takes no arguments and returns nothing.
 */
package de.miritra.qnect.sync.domain.model;

/**
 * Told after each sync whose changes have been stored.
 */
public interface SyncCompletedListener {
    void onSyncCompleted();
}
