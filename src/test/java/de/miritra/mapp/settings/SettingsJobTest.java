/*
 * Walks the settings screen, reached in setUp through More and Settings, by clicking visible texts
 * and waiting with idleUntil for expected texts or fragments. One test changes the design, runs a
 * full resynchronization and clears the chat cache. The other opens the linked screens and comes
 * back with Up each time. Because the resync builds MainActivity again, that test reads the
 * activity back from the controller instead of relying on the one captured in setUp.
 */
package de.miritra.mapp.settings;

import static app.di.TestComponents.clickText;
import static app.di.TestComponents.confirm;
import static app.di.TestComponents.idleUntil;
import static app.di.TestComponents.shownDialog;
import static app.di.TestComponents.texts;
import static org.junit.Assert.assertEquals;
import static com.airbnb.mvrx.ViewModelStateContainerKt.withState;

import android.app.AlertDialog;

import androidx.fragment.app.Fragment;

import com.airbnb.mvrx.Success;

import java.util.List;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.di.TestComponents;
import de.miritra.mapp.auth.ChangePasswordFragment;
import de.miritra.mapp.chat.profile.ChatProfileFragment;
import de.miritra.mapp.main.MainActivity;
import de.miritra.staffice.R;
import server.StandInServer;

/**
 * The app settings from the More list: the version, design, synchronizing everything again,
 * clearing the chat cache, and the entries to other screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // all entries in sight
public class SettingsJobTest {
    private StandInServer server;
    /**
     * Kept beside main because controller.get() returns the current MainActivity after a rebuild,
     * while main keeps the one it was last assigned.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestComponents.startServer();
        controller = TestComponents.startMain(server);
        main = controller.get();
        clickText(main, "More");
        clickText(main, "Settings");
        // Waiting for this entry makes sure the preference list is drawn before a test clicks in
        // it.
        idleUntil("the settings", () -> texts(main).contains("Synchronize again"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theDesignIsKeptEverythingSynchronizedAgainAndTheChatCacheCleared() {
        // The version preference carries the app version as its summary.
        assertEquals("1.0", ((PreferenceFragmentCompat) shown()).findPreference("version").getSummary());

        clickText(main, "Design As the system");
        ((AlertDialog) shownDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("dark", PreferenceManager.getDefaultSharedPreferences(main).getString("darkmode", null));

        clickText(main, "Synchronize again");
        // Synchronizing again asks for confirmation first.
        confirm(shownDialog());
        // The sync empties and refills the database; MainActivity is built again on the way (the
        // client's theme goes and comes back), so the snackbar may go with the old one.
        idleUntil("the new sync", () -> withState(settings().getViewModel(), state -> state.getResynchronize() instanceof Success));
        // Waits for entries further down the list, so the rebuilt screen is laid out before main
        // is reassigned.
        idleUntil("the settings again", () -> texts(controller.get()).containsAll(List.of("Clear chat cache", "Time tracking")));
        // Later clicks and texts() calls read main, so it must point at the rebuilt activity.
        main = controller.get();

        clickText(main, "Clear chat cache");
        confirm(shownDialog());
        // The success text comes from resources, so the check follows the string's wording.
        idleUntil("the chat cache cleared", () -> texts(main).contains(main.getString(R.string.clear_chat_cache_success)));
    }

    @Test
    public void theEntriesOpenTheirScreens() {
        clickText(main, "News groups");
        idleUntil("the news groups", () -> shown() instanceof NewsSettingsFragment);
        // The entries' screens are not on the back stack: Up leads back to the More list.
        main.onSupportNavigateUp();
        // Each Up lands on the More list, so Settings is opened again before the next entry.
        clickText(main, "Settings");
        clickText(main, "Change password");
        idleUntil("the password form", () -> shown() instanceof ChangePasswordFragment);
        main.onSupportNavigateUp();
        clickText(main, "Settings");
        clickText(main, "Chat profile");
        idleUntil("the chat profile", () -> shown() instanceof ChatProfileFragment);
    }

    private AppSettingsFragment settings() {
        // Fails with a ClassCastException if another screen fills the container.
        return (AppSettingsFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private Fragment shown() {
        // Reads main's container, not the controller's; it is used only in the test where no
        // rebuild happens.
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
