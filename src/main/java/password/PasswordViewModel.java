/*
 * Holds a repository and two preferences: state keeps the current password and result records
 * whether the change succeeded. changePassword sends the old and new password to the server and
 * blocks until it answers, so it must not run on the main thread.
 */
package password;

import com.f2prateek.rx.preferences2.Preference;

import app.password.AuthRepository;

/**
 * Changes the password of the logged-in user from the current password that is kept in a
 * preference. ActionRunnable (kind 2) runs the change for a new password: it reads the current
 * password from {@link #getState()}, calls {@link #changePassword} and, once that returned, sets
 * {@link #getResult()} to true.
 */
public class PasswordViewModel {
    private final AuthRepository authRepository;
    private final Preference<String> state;
    private final Preference<Boolean> result;

    public PasswordViewModel(AuthRepository authRepository, Preference<String> state, Preference<Boolean> result) {
        this.authRepository = authRepository;
        this.state = state;
        this.result = result;
    }

    /** The current password. */
    public Preference<String> getState() {
        return state;
    }

    /** Whether the password was changed. */
    public Preference<Boolean> getResult() {
        return result;
    }

    /** Changes the password on the server; returns once the server accepted it, throws otherwise. */
    public void changePassword(String oldPassword, String newPassword) {
        // blockingAwait waits on the calling thread until the server answers and rethrows a
        // failure as an unchecked exception, so a caller that sets result afterwards never reaches
        // that step on failure.
        authRepository.changePasswordWithoutEmail(oldPassword, newPassword).blockingAwait();
    }
}
