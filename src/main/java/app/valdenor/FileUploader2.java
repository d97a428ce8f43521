package app.valdenor;

import app.reactive.CompletionTask;

import java.io.File;

public interface FileUploader2 {
    /**
     * Returns a CompletionTask for the upload of the given file.
     */
    CompletionTask upload(File file);
}
