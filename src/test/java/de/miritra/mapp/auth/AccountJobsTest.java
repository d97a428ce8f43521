/*
 * Drives the login screen, registration, password reset, forced and voluntary password changes,
 * terms acceptance, resync, logout and a refused sync through real activities against a
 * StandInServer. Each test starts a fresh server and points the running App's component at it,
 * then acts as a user would through the helpers at the bottom: typing into fields, clicking, and
 * polling the main looper with idleUntil. Results are read from the next started intent, the
 * visible texts and field errors, and the AuthRepository's login state.
 */
package de.miritra.mapp.auth;

import static app.di.TestComponents.clickText;
import static app.di.TestComponents.confirm;
import static app.di.TestComponents.idleUntil;
import static app.di.TestComponents.shownDialog;
import static app.di.TestComponents.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.material.textfield.TextInputLayout;

import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.di.AppComponents;
import app.di.TestComponents;
import app.password.AuthRepository;
import app.password.AuthRestService;
import de.miritra.mapp.main.MainActivity;
import de.miritra.mapp.staticcontent.TermsOfUseAcceptActivity;
import de.miritra.mapp.staticcontent.TermsOfUseAcceptFragment;
import de.miritra.staffice.R;
import server.StandInServer;

/** The account jobs from the login screen on, as a user goes through them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private StandInServer server;
    private AppComponents app;
    private AuthRepository auth;

    @Before
    public void setUp() throws Exception {
        server = TestComponents.startServer();
        app = TestComponents.app(server);
        // auth is the running App's own repository, so its login state is the one that the screens
        // change.
        auth = app.apiInterceptorProvider.get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loginOpensTheMainScreenWithASync() {
        AuthActivity login = logIn("anna.berg@example.org", "anna-secret-1");

        // The login's result shows only as the intent it starts; awaitNextActivity takes that
        // intent from the shadow's queue.
        Intent next = awaitNextActivity(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The default of false means the extra must be present and true.
        assertTrue(next.getBooleanExtra("synchronizeRequired", false));
        assertTrue(auth.isLoggedIn().blockingGet());
    }

    @Test
    public void loginNamesEmptyFieldsAndAWrongPassword() {
        // With both fields empty, each field is named as required.
        AuthActivity login = logIn("", "");
        awaitError(login, R.id.emailLayout, R.string.error_required);
        awaitError(login, R.id.passwordLayout, R.string.error_required);

        type(login, R.id.email, "anna.berg@example.org");
        type(login, R.id.password, "wrong");
        login.findViewById(R.id.login).performClick();
        awaitText(login, login.getString(R.string.error_invalid_login));
        // Null means that neither attempt started an activity.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(auth.isLoggedIn().blockingGet());
    }

    @Test
    public void registrationReopensTheLoginWithTheEmail() {
        AuthActivity login = start();
        // The same register button first opens the registration form and then, once the form is
        // filled in, submits it.
        login.findViewById(R.id.register).performClick();
        idle();
        type(login, R.id.firstName, "Dana");
        type(login, R.id.lastName, "Vogt");
        type(login, R.id.email, "dana.vogt@example.org");
        login.findViewById(R.id.register).performClick();

        // Registration ends in a dialog, and confirming it starts the next activity.
        confirm(shownDialog());
        Intent next = awaitNextActivity(login);
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("dana.vogt@example.org", next.getStringExtra("email"));
        // The login screen is built from the started intent to check that it fills in the e-mail.
        AuthActivity again = Robolectric.buildActivity(AuthActivity.class, next).setup().get();
        idle();
        assertEquals("dana.vogt@example.org", ((EditText) again.findViewById(R.id.email)).getText().toString());
        // The server keeps the request: a second one for the same e-mail is refused.
        auth.register("Dana", "Vogt", null, "dana.vogt@example.org").test().awaitDone(10, TimeUnit.SECONDS)
                .assertError(AlreadyRegisteredException.class);
    }

    @Test
    public void registrationNamesMissingFieldsAndAKnownEmail() {
        AuthActivity login = start();
        login.findViewById(R.id.register).performClick();
        idle();
        // A text without a domain fails the e-mail check while both name fields stay empty, so
        // three errors show at once.
        type(login, R.id.email, "dana");
        login.findViewById(R.id.register).performClick();
        idle();
        awaitError(login, R.id.firstNameLayout, R.string.error_required);
        awaitError(login, R.id.lastNameLayout, R.string.error_required);
        awaitError(login, R.id.emailLayout, R.string.error_invalid_email);

        type(login, R.id.firstName, "Anna");
        type(login, R.id.lastName, "Berg");
        // A seed user's e-mail is already known to the server.
        type(login, R.id.email, "anna.berg@example.org");
        login.findViewById(R.id.register).performClick();
        awaitText(login, login.getString(R.string.error_already_registered));
    }

    @Test
    public void forgottenPasswordIsRequestedForTheEmail() {
        AuthActivity login = start();
        // The forgot-password link switches the form, and its reset button sends the request.
        login.findViewById(R.id.forgotPassword).performClick();
        idle();
        type(login, R.id.email, "anna.berg@example.org");
        login.findViewById(R.id.reset).performClick();

        confirm(shownDialog());
        Intent next = awaitNextActivity(login);
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("anna.berg@example.org", next.getStringExtra("email"));
        // The server keeps the request: a second one is refused.
        auth.resetPassword("anna.berg@example.org").test().awaitDone(10, TimeUnit.SECONDS)
                .assertError(AlreadyRequestedException.class);
    }

    @Test
    public void forgottenPasswordOfAnUnknownEmailIsRefused() {
        AuthActivity login = start();
        login.findViewById(R.id.forgotPassword).performClick();
        idle();
        // No seed user has this e-mail.
        type(login, R.id.email, "nobody@example.org");
        login.findViewById(R.id.reset).performClick();
        awaitText(login, login.getString(R.string.error_user_not_found));
    }

    @Test
    public void aNewPasswordIsForcedAfterTheFirstLoginThenTheTermsFollow() {
        // This seed user must change the password after the first login.
        AuthActivity login = logIn("ben.kurz@example.org", "start-1234");
        idleUntil("the password change", () -> fragment(login) instanceof ChangePasswordFragment);
        // The old password field is filled with the password that was just used to log in.
        assertEquals("start-1234", ((EditText) login.findViewById(R.id.oldPassword)).getText().toString());
        type(login, R.id.newPassword, "New-pass-5678");
        type(login, R.id.confirmPassword, "New-pass-5678");
        login.findViewById(R.id.save).performClick();

        // After saving, the terms fragment follows in the same activity.
        idleUntil("the terms", () -> fragment(login) instanceof TermsOfUseAcceptFragment);
        assertTrue(auth.isLoggedIn().blockingGet());
        // The new password now logs in.
        assertEquals(LoginResult.VALID, auth.login("ben.kurz@example.org", "New-pass-5678").blockingGet());
    }

    @Test
    public void passwordChangeNamesWeakMismatchedAndWrongPasswords() {
        AuthActivity login = logIn("ben.kurz@example.org", "start-1234");
        idleUntil("the password change", () -> fragment(login) instanceof ChangePasswordFragment);
        // The first new password fails the password rule and the confirmation differs, so one save
        // shows both errors.
        type(login, R.id.newPassword, "newpassword");
        type(login, R.id.confirmPassword, "other");
        login.findViewById(R.id.save).performClick();
        idle();
        awaitError(login, R.id.newPasswordLayout, R.string.error_invalid_password);
        awaitError(login, R.id.confirmPasswordLayout, R.string.error_password_mismatch);

        // The prefilled old password is overwritten with a wrong one while the new pair is valid,
        // so only the server refuses it.
        type(login, R.id.oldPassword, "wrong");
        type(login, R.id.newPassword, "New-pass-5678");
        type(login, R.id.confirmPassword, "New-pass-5678");
        login.findViewById(R.id.save).performClick();
        awaitText(login, login.getString(R.string.error_invalid_login));
        // A refused change leaves the user logged out.
        assertFalse(auth.isLoggedIn().blockingGet());
    }

    @Test
    public void termsOfUseAreAcceptedBeforeTheMainScreen() {
        // This seed user has not accepted the terms, so the login leads to MainActivity, which
        // then starts the terms screen.
        Intent main = awaitNextActivity(logIn("carla.diaz@example.org", "carla-secret-3"));
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent next = awaitNextActivity(mainActivity);
        assertEquals(TermsOfUseAcceptActivity.class.getName(), next.getComponent().getClassName());

        TermsOfUseAcceptActivity terms = Robolectric.buildActivity(TermsOfUseAcceptActivity.class, next).setup().get();
        // The wait is for the text's content, because the view may show before the text arrives.
        idleUntil("the terms' text", () -> ((TextView) terms.findViewById(R.id.termsOfUse)).getText().toString().contains("Use this app for work matters only"));
        terms.findViewById(R.id.check).performClick();
        terms.findViewById(R.id.actionAccept).performClick();

        Intent after = awaitNextActivity(terms);
        assertEquals(MainActivity.class.getName(), after.getComponent().getClassName());
        // Asks the server directly, through a REST service built from the component, whether the
        // terms are now accepted.
        assertTrue(app.create(AuthRestService.class).login(Credentials.basic("carla.diaz@example.org", "carla-secret-3"))
                .blockingGet().termsAccepted);
    }

    @Test
    public void aRequiredResyncRunsAtTheNextStartOnce() {
        // Logged in through the repository rather than the screen, this user meets the resync the
        // next time the login screen starts.
        assertEquals(LoginResult.VALID, auth.login("carla.diaz@example.org", "carla-secret-3").blockingGet());
        AuthActivity login = start();
        idleUntil("the resync", () -> fragment(login) instanceof RequiredResyncFragment);

        Intent next = awaitNextActivity(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The default of true means the extra must be present and false: the resync has already
        // synced, as the two contacts show.
        assertFalse(next.getBooleanExtra("synchronizeRequired", true));
        assertEquals(2, app.contactRepositoryProvider.get().findAll().blockingFirst().size());

        // The start after that goes straight on.
        Intent again = awaitNextActivity(start());
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(again.getBooleanExtra("synchronizeRequired", false));
    }

    @Test
    public void logoutFromTheSettingsForgetsTheCredentials() {
        MainActivity main = settingsOf("anna.berg@example.org", "anna-secret-1");
        // Five taps on the version entry bring up the logout dialog.
        for (int i = 0; i < 5; i++) {
            clickPreference(main, "version", R.string.pref_version);
        }
        confirm(shownDialog());

        Intent next = awaitNextActivity(main);
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(auth.isLoggedIn().blockingGet());
        // Besides the logged-in flag, the stored credentials themselves are gone.
        assertNull(auth.getCredentials());
    }

    @Test
    public void passwordChangeFromTheSettingsKeepsTheUserLoggedIn() {
        MainActivity main = settingsOf("anna.berg@example.org", "anna-secret-1");
        clickPreference(main, "password", R.string.pref_password);
        // When started from the settings, the password change opens in MainActivity's own
        // container.
        idleUntil("the password change", () -> fragment(main) instanceof ChangePasswordFragment);
        type(main, R.id.oldPassword, "anna-secret-1");
        type(main, R.id.newPassword, "New-pass-5678");
        type(main, R.id.confirmPassword, "New-pass-5678");
        main.findViewById(R.id.save).performClick();

        // Saving starts MainActivity again rather than the login, so the session is kept.
        Intent next = awaitNextActivity(main);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The second part of the stored credentials is the password, now replaced by the new one.
        assertEquals("New-pass-5678", auth.getCredentials().getSecond());
        assertEquals(LoginResult.VALID, auth.login("anna.berg@example.org", "New-pass-5678").blockingGet());
    }

    @Test
    public void aRefusedSyncLogsOut() {
        Intent start = awaitNextActivity(logIn("anna.berg@example.org", "anna-secret-1"));
        // The password is changed elsewhere, so the stored credentials no longer count.
        app.create(AuthRestService.class)
                .changePassword(Credentials.basic("anna.berg@example.org", "anna-secret-1"), "anna-secret-1", "Other-pass-1")
                .blockingAwait();

        // The activity is built from the login's intent, so it asks for a sync with the old stored
        // credentials, and the server refuses that sync.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        Intent next = awaitNextActivity(main);
        // The refusal sends the user to the login screen.
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(auth.isLoggedIn().blockingGet());
    }

    // ---------------------------------------------------------------- as a user does it

    private static AuthActivity start() {
        // Built without an intent, as a launcher start would be; idle lets its first screen
        // settle.
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        idle();
        return activity;
    }

    private static AuthActivity logIn(String email, String password) {
        AuthActivity login = start();
        type(login, R.id.email, email);
        type(login, R.id.password, password);
        // idle runs the click's main-looper work; the caller waits for the server's answer.
        login.findViewById(R.id.login).performClick();
        idle();
        return login;
    }

    /** The settings, reached from the main screen's More list by a logged-in user. */
    private MainActivity settingsOf(String email, String password) {
        // Logs in through the screen and opens MainActivity from the intent that the login
        // started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, awaitNextActivity(logIn(email, password))).setup().get();
        // The first sync has brought the news.
        awaitText(main, "New safety rules");
        // The settings are in the More list, which this button opens.
        main.findViewById(R.id.more).performClick();
        idle();
        clickText(main, main.getString(R.string.settings));
        return main;
    }

    /**
     * setText sets the field directly, without key events or focus changes.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void awaitError(Activity activity, int layoutId, int message) {
        // getError may be null, which String.valueOf turns into the text "null", so no message
        // matches until an error is set.
        idleUntil("the error", () -> activity.getString(message).contentEquals(String.valueOf(((TextInputLayout) activity.findViewById(layoutId)).getError())));
    }

    private static Fragment fragment(FragmentActivity activity) {
        // Returns the fragment now in the container view, or null when there is none.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Scrolls first because the list lays out only rows near the screen, and the title must be
     * laid out for clickText to find it.
     */
    private static void clickPreference(FragmentActivity activity, String key, int title) {
        ((PreferenceFragmentCompat) fragment(activity)).scrollToPreference(key);
        idle();
        clickText(activity, activity.getString(title));
    }

    private static void awaitText(Activity activity, String text) {
        try {
            // On timeout, the failure lists all visible texts to show what the screen held
            // instead.
            idleUntil(text, () -> texts(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not among " + texts(activity), e);
        }
    }

    private static Intent awaitNextActivity(Activity activity) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns from the queue, so each started
        // activity is seen once; the array carries the intent out of the lambda.
        idleUntil("the next activity", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void idle() {
        // Runs only what is due on the main looper now; it does not wait for work on other
        // threads.
        ShadowLooper.idleMainLooper();
    }
}
