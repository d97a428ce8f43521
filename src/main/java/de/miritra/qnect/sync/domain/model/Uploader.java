package de.miritra.qnect.sync.domain.model;

import io.reactivex.Completable;

/**
 * Sends locally created items of one kind to the server.
 */
public interface Uploader {
    /**
     * Uploads the items that are in the given state.
     */
    Completable upload(UploadState state);
}
