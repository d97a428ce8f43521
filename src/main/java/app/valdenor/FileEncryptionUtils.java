package app.valdenor;

/**
 * Encryption helper handed to SickNoteUploader. The picture itself is encrypted with a fresh
 * AES key in the upload's callable (ChatCallable), so the uploader only keeps this reference.
 */
public final class FileEncryptionUtils {
}
