/*
 * Enumerates four password validation failures, which the validation exception collects into a
 * set.
 */
package de.miritra.mapp.chat.backup;

public enum KeysBackupPasswordValidationError {
    PASSWORD_REQUIRED,
    CONFIRM_PASSWORD_REQUIRED,
    INVALID_PASSWORD,
    PASSWORD_MISMATCH;
}
