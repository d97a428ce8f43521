/*
 * A checked exception that only wraps the failure that caused it; callers must declare it or catch
 * it.
 */
package de.miritra.utils.files;

/** A file could not be read because the app lacks the permission to read storage. */
public final class InsufficientStoragePermissionException extends Exception {
    public InsufficientStoragePermissionException(Throwable cause) {
        super(cause);
    }
}
