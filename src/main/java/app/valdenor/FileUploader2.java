/*
 * Contract for uploading a file as a Completable that terminates when the upload ends.
 */
package app.valdenor;

import io.reactivex.Completable;

import java.io.File;

public interface FileUploader2 {
    Completable upload(File file);
}
