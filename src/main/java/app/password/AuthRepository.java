package app.password;

import de.miritra.mapp.auth.LoginResult;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.Pair;

/**
 * The account of the signed-in user: login, registration, password reset and change, logout, and
 * the stored credentials that every request and every image load sends as HTTP Basic
 * authorization.
 */
public interface AuthRepository {

    /**
     * Checks the credentials with the server. VALID stores them, so the user counts as logged in;
     * VALID_SET_PASSWORD stores nothing, since the password must be changed first
     * ({@link #changePassword(String, String, String)}). Either keeps the answer's resync flag
     * for {@link #resyncRequired()}. Wrong credentials fail with InvalidLoginException.
     */
    Single<LoginResult> login(String email, String password);

    /**
     * Requests an account. A null title is left out. Fails with AlreadyRegisteredException when
     * the e-mail is already registered.
     */
    Completable register(String firstName, String lastName, String title, String email);

    /**
     * Requests a new password for the e-mail. Fails with UserNotFoundException for an unknown
     * e-mail and with AlreadyRequestedException when a reset was already requested.
     */
    Completable resetPassword(String email);

    /**
     * The password change required after a login answered VALID_SET_PASSWORD: authorizes with
     * the e-mail and the old password, and stores the e-mail with the new password once the
     * server has accepted it. A wrong old password fails with UnauthorizedException.
     */
    Completable changePassword(String email, String oldPassword, String newPassword);

    /**
     * The password change of the logged-in user, whose e-mail is taken from the stored
     * credentials; the new password replaces the stored one once the server has accepted it.
     */
    Completable changePasswordWithoutEmail(String oldPassword, String newPassword);

    /**
     * Removes the stored credentials and flags.
     */
    Completable logout();

    /**
     * Removes the stored credentials and flags at once, as {@link #logout()} does on subscription.
     */
    void clearSession();

    /**
     * Whether credentials are stored: emits the current value at once and each change after it.
     */
    Observable<Boolean> observeAuthState();

    /**
     * Whether credentials are stored, read on subscription.
     */
    Single<Boolean> isLoggedIn();

    /**
     * Whether the last login answered that the stored data must be synchronized anew.
     */
    Observable<Boolean> resyncRequired();

    /**
     * Forgets the last login's resync flag, once the resync it asked for has run.
     */
    Completable clearResyncRequired();

    /**
     * E-mail and password of the logged-in user, or null when nobody is logged in.
     */
    Pair<String, String> getCredentials();

    /**
     * The same pair as {@link #getCredentials()}.
     */
    Pair<String, String> currentUser();

    /**
     * The same pair as {@link #getCredentials()}, for an AuthorizationHeaderProvider that
     * encodes it.
     */
    Pair<String, String> authorizationHeader();

    /**
     * The request header for the stored credentials: "Authorization" and its Basic value, or null
     * when nobody is logged in.
     */
    Pair<String, String> authHeader();

    /**
     * The same header as {@link #authHeader()}, for loading avatars.
     */
    Pair<String, String> avatarUrls();

    /**
     * The same header as {@link #authHeader()}, for loading the images of posts and their authors.
     */
    Pair<String, String> currentUserId();
}
