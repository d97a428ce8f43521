/*
 * Checks a new backup password pair as an extension of PasswordValidator and returns an empty set
 * when both fields pass.
 */
package de.miritra.mapp.chat.backup

import de.miritra.mapp.auth.PasswordValidator

/**
 * The checks of a new backup password and its confirmation, all reported together: a missing
 * field is "required"; otherwise the password must pass the validator and the confirmation must
 * match it.
 */
fun PasswordValidator.checkBackupPassword(password: String, confirmation: String): Set<KeysBackupPasswordValidationError> {
    val errors = mutableSetOf<KeysBackupPasswordValidationError>()
    if (password.isEmpty()) {
        errors.add(KeysBackupPasswordValidationError.PASSWORD_REQUIRED)
    } else if (!isValid(password)) {
        errors.add(KeysBackupPasswordValidationError.INVALID_PASSWORD)
    }
    if (confirmation.isEmpty()) {
        errors.add(KeysBackupPasswordValidationError.CONFIRM_PASSWORD_REQUIRED)
    } else if (password != confirmation) {
        errors.add(KeysBackupPasswordValidationError.PASSWORD_MISMATCH)
    }
    return errors
}
