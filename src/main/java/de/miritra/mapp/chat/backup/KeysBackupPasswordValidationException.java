/*
 * Unchecked exception that carries a set of password validation errors, so one throw can report
 * several failed checks together.
 */
package de.miritra.mapp.chat.backup;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class KeysBackupPasswordValidationException extends RuntimeException {
    private final Set<KeysBackupPasswordValidationError> errors;

    public KeysBackupPasswordValidationException(Set<? extends KeysBackupPasswordValidationError> errors) {
        super();
        Intrinsics.checkNotNullParameter(errors, "errors");
        // The wildcard set is cast, not copied, so the caller's set itself is stored, and later
        // changes to it show through getErrors.
        this.errors = (Set<KeysBackupPasswordValidationError>) errors;
    }

    public final Set<KeysBackupPasswordValidationError> getErrors() {
        return this.errors;
    }
}
