/*
 * Immutable holder for the parsed login answer. AuthRepositoryImpl.login reads result to decide
 * whether to store the credentials and copies resyncRequired into the preferences. Every field is
 * set once in the constructor.
 */
package app.password;

import de.miritra.mapp.auth.LoginResult;

import java.util.UUID;

/**
 * Answer to a login: VALID_SET_PASSWORD when the password must be changed first, whether the
 * terms of use are accepted, whether the stored data must be synchronized anew, and the id of the
 * user (the id the user has among the synced app users).
 */
public final class LoginResponse {
    public final LoginResult result;
    public final boolean termsAccepted;
    public final boolean resyncRequired;
    public final UUID userId;

    public LoginResponse(LoginResult result, boolean termsAccepted, boolean resyncRequired, UUID userId) {
        this.result = result;
        this.termsAccepted = termsAccepted;
        this.resyncRequired = resyncRequired;
        this.userId = userId;
    }
}
