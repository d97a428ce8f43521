package de.miritra.qnect.sync.domain.model;

/**
 * Upload state of a locally created item.
 */
public enum UploadState {
    /** Created locally and not yet uploaded. */
    NEW
}
