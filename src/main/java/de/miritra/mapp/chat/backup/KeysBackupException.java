/*
 * Declares an unchecked exception type that carries no message, cause or other state.
 */
package de.miritra.mapp.chat.backup;

public final class KeysBackupException extends RuntimeException {
}
