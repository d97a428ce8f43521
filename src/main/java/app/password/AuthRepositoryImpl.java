/*
 * Wraps the AuthRestService calls in RxJava types and keeps the logged-in user's email and
 * password in SharedPreferences. login, changePassword and changePasswordWithoutEmail write the
 * pair only after the server call has succeeded. storeCredentials and clearSession push true or
 * false into authState, which observeAuthState hands to its observers. Every credential and header
 * accessor reads the preferences afresh through getCredentials, so a pair stored by one call is
 * seen by the next. statusCode and the per-call error helpers turn failures into typed exceptions
 * before callers see them.
 */
package app.password;

import android.content.SharedPreferences;

import de.miritra.mapp.auth.AlreadyRegisteredException;
import de.miritra.mapp.auth.AlreadyRequestedException;
import de.miritra.mapp.auth.InvalidLoginException;
import de.miritra.mapp.auth.LoginResult;
import de.miritra.mapp.auth.UserNotFoundException;
import de.miritra.mapp.network.ConnectionException;
import de.miritra.mapp.network.UnauthorizedException;
import de.miritra.mapp.network.ValidationFailedException;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.Pair;

import okhttp3.Credentials;

import retrofit2.HttpException;

/**
 * Keeps the credentials in plain SharedPreferences under auth_email and auth_password, and the
 * resync flag of the last login under auth_resync_required until the resync has run. Requests go
 * through AuthRestService on Schedulers.io(); their HTTP errors become the exceptions the screens
 * tell apart.
 */
public final class AuthRepositoryImpl implements AuthRepository {

    /**
     * storeCredentials, clearSession, getCredentials and the resync methods all share these keys,
     * so a renamed key leaves values stored under the old name unread.
     */
    private static final String KEY_EMAIL = "auth_email";
    private static final String KEY_PASSWORD = "auth_password";
    private static final String KEY_RESYNC_REQUIRED = "auth_resync_required";

    public final AuthRestService restService;

    public final SharedPreferences sharedPreferences;

    /**
     * Holds whether credentials are stored; seeded from the preferences when built.
     */
    private final BehaviorSubject<Boolean> authState;

    public AuthRepositoryImpl(AuthRestService restService, SharedPreferences sharedPreferences) {
        this.restService = restService;
        this.sharedPreferences = sharedPreferences;
        // Seeding from getCredentials makes the first value of observeAuthState match what the
        // preferences hold at startup, e.g. true when both email and password were kept from an
        // earlier run.
        this.authState = BehaviorSubject.createDefault(getCredentials() != null);
    }

    @Override
    public Single<LoginResult> login(String email, String password) {
        // loginError runs before map, so a 401 is already InvalidLoginException and map only ever
        // sees successful responses.
        return this.restService.login(Credentials.basic(email, password))
                .onErrorResumeNext(error -> Single.error(loginError(error)))
                .map(response -> {
                    // An INVALID result on a successful response ends in the same exception as a
                    // 401, and nothing is written.
                    if (response.result == LoginResult.INVALID) {
                        throw new InvalidLoginException();
                    }
                    // The flag is written for every result other than INVALID, including
                    // VALID_SET_PASSWORD, so resyncRequired can be true while getCredentials still
                    // returns null.
                    this.sharedPreferences.edit().putBoolean(KEY_RESYNC_REQUIRED, response.resyncRequired).apply();
                    // Only a VALID login logs the user in. After VALID_SET_PASSWORD the
                    // credentials are stored by the password change.
                    if (response.result == LoginResult.VALID) {
                        storeCredentials(email, password);
                    }
                    return response.result;
                })
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable register(String firstName, String lastName, String title, String email) {
        // Only a 409 gets its own exception here, through registerError; every other failure
        // follows apiError.
        return this.restService.register(firstName, lastName, title, email)
                .onErrorResumeNext(error -> Completable.error(registerError(error)))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable resetPassword(String email) {
        // resetError separates 404 and 409; everything else goes through apiError.
        return this.restService.resetPassword(email)
                .onErrorResumeNext(error -> Completable.error(resetError(error)))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable changePassword(String email, String oldPassword, String newPassword) {
        // The old password is sent twice, inside the Basic header and as a form field. andThen
        // runs storeCredentials only after the call completes, so a failed change leaves the
        // stored pair as it was.
        return this.restService.changePassword(Credentials.basic(email, oldPassword), oldPassword, newPassword)
                .onErrorResumeNext(error -> Completable.error(apiError(error)))
                .andThen(Completable.fromAction(() -> storeCredentials(email, newPassword)))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable changePasswordWithoutEmail(String oldPassword, String newPassword) {
        // defer reads the stored email at subscription time, not when the Completable is built, so
        // it picks up an email stored in between.
        return Completable.defer(() -> {
            String email = this.sharedPreferences.getString(KEY_EMAIL, null);
            return this.restService.changePassword(Credentials.basic(email, oldPassword), oldPassword, newPassword)
                    .onErrorResumeNext(error -> Completable.error(apiError(error)))
                    .andThen(Completable.fromAction(() -> storeCredentials(email, newPassword)));
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable logout() {
        // Unlike the network calls there is no subscribeOn, so the clearing runs on whichever
        // thread subscribes.
        return Completable.fromAction(this::clearSession);
    }

    @Override
    public void clearSession() {
        // All three keys go in one edit, so the resync flag of one login cannot carry over to the
        // next user.
        this.sharedPreferences.edit()
                .remove(KEY_EMAIL)
                .remove(KEY_PASSWORD)
                .remove(KEY_RESYNC_REQUIRED)
                .apply();
        this.authState.onNext(false);
    }

    @Override
    public Observable<Boolean> observeAuthState() {
        // distinctUntilChanged drops repeats, e.g. a second login while already logged in does not
        // reach observers that have already seen true.
        return this.authState.distinctUntilChanged();
    }

    @Override
    public Single<Boolean> isLoggedIn() {
        // Evaluated from the preferences on each subscription, not from authState.
        return Single.fromCallable(() -> getCredentials() != null);
    }

    @Override
    public Observable<Boolean> resyncRequired() {
        // Emits one value per subscription and then completes; later changes to the flag are not
        // followed.
        return Observable.fromCallable(() -> this.sharedPreferences.getBoolean(KEY_RESYNC_REQUIRED, false));
    }

    @Override
    public Completable clearResyncRequired() {
        return Completable.fromAction(() -> this.sharedPreferences.edit().remove(KEY_RESYNC_REQUIRED).apply());
    }

    @Override
    public Pair<String, String> getCredentials() {
        String email = this.sharedPreferences.getString(KEY_EMAIL, null);
        String password = this.sharedPreferences.getString(KEY_PASSWORD, null);
        // Both values must be present; a half-written pair, e.g. only an email, counts as logged
        // out.
        if (email == null || password == null) {
            return null;
        }
        return new Pair<>(email, password);
    }

    @Override
    public Pair<String, String> currentUser() {
        // Returns the same (email, password) pair as getCredentials.
        return getCredentials();
    }

    @Override
    public Pair<String, String> authorizationHeader() {
        // Returns the raw (email, password) pair, not a header name and value; authHeader builds
        // the header.
        return getCredentials();
    }

    @Override
    public Pair<String, String> authHeader() {
        // Gives ("Authorization", "Basic ...") built from the stored pair, or null when logged
        // out; avatarUrls and currentUserId return this same pair.
        Pair<String, String> credentials = getCredentials();
        if (credentials == null) {
            return null;
        }
        return new Pair<>("Authorization", Credentials.basic(credentials.getFirst(), credentials.getSecond()));
    }

    @Override
    public Pair<String, String> avatarUrls() {
        return authHeader();
    }

    @Override
    public Pair<String, String> currentUserId() {
        return authHeader();
    }

    private void storeCredentials(String email, String password) {
        // apply updates the in-memory preferences at once and writes to disk later, so a
        // getCredentials right after this already sees the new pair.
        this.sharedPreferences.edit()
                .putString(KEY_EMAIL, email)
                .putString(KEY_PASSWORD, password)
                .apply();
        this.authState.onNext(true);
    }

    private static int statusCode(Throwable error) {
        // A failure without an HTTP status, e.g. an IOException, gives 0. No case matches 0, so it
        // ends as ConnectionException.
        return error instanceof HttpException ? ((HttpException) error).code() : 0;
    }

    /**
     * A 401 becomes UnauthorizedException and a 422 ValidationFailedException; every other
     * status, and every failure without one, becomes ConnectionException.
     */
    private static Throwable apiError(Throwable error) {
        switch (statusCode(error)) {
            case 401:
                return new UnauthorizedException(error);
            case 422:
                return new ValidationFailedException(error);
            default:
                return new ConnectionException(error);
        }
    }

    private static Throwable loginError(Throwable error) {
        // At login a 401 means wrong credentials, so it becomes InvalidLoginException rather than
        // the UnauthorizedException that apiError would give.
        if (statusCode(error) == 401) {
            return new InvalidLoginException();
        }
        return apiError(error);
    }

    private static Throwable registerError(Throwable error) {
        // e.g. 409 gives AlreadyRegisteredException, 422 falls through to
        // ValidationFailedException.
        if (statusCode(error) == 409) {
            return new AlreadyRegisteredException(error);
        }
        return apiError(error);
    }

    private static Throwable resetError(Throwable error) {
        // e.g. 404 gives UserNotFoundException, while 500 reaches apiError and becomes
        // ConnectionException.
        switch (statusCode(error)) {
            case 404:
                return new UserNotFoundException(error);
            case 409:
                return new AlreadyRequestedException(error);
            default:
                return apiError(error);
        }
    }
}
