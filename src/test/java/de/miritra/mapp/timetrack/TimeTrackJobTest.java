/*
 * Runs the time-tracking screen, opened from the bottom navigation in setUp, against the server.
 * Each button press books an event, and the test waits until the booked row appears in the day's
 * list. The availability view is opened from the menu to read what the server reports for
 * colleagues, narrowed through a filter dialog and a search field. The last test stops the server
 * before booking, so the request fails.
 */
package de.miritra.mapp.timetrack;

import static app.di.TestComponents.clickText;
import static app.di.TestComponents.confirm;
import static app.di.TestComponents.idleUntil;
import static app.di.TestComponents.shownDialog;
import static app.di.TestComponents.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.di.TestComponents;
import de.miritra.mapp.main.MainActivity;
import de.miritra.staffice.R;
import server.StandInServer;

/**
 * Time tracking from the bottom navigation: clocking in, a break, back and out, each booked on the
 * server, which works out from the bookings who is present; and the colleagues' availability.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // the day's four rows below the clock
public class TimeTrackJobTest {
    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestComponents.startServer();
        main = TestComponents.startMain(server).get();
        clickText(main, "Time tracking");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aWorkingDayIsBookedAndTheColleaguesSeeItsEnd() {
        main.findViewById(R.id.start).performClick();
        // "Arrived" is the row a clock-in leaves in the day's list.
        idleUntil("the clock-in listed", () -> texts(main).contains("Arrived"));

        main.findViewById(R.id.pause).performClick();
        Dialog pause = shownDialog();
        ((RadioGroup) pause.findViewById(R.id.pauseOptions)).check(R.id.option30);
        confirm(pause);
        idleUntil("the break listed", () -> texts(main).contains("Break"));
        // While the break runs, its time text is visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.pauseTimeText).getVisibility());

        main.findViewById(R.id.resume).performClick();
        // Resuming books a second "Arrived" row; the test counts two, since the first row alone
        // would already satisfy a presence check.
        idleUntil("the return listed", () -> Collections.frequency(texts(main), "Arrived") == 2);

        main.findViewById(R.id.stop).performClick();
        // Clocking out asks for confirmation first.
        confirm(shownDialog());
        idleUntil("the clock-out listed", () -> texts(main).contains("Left"));
        // The day's total appears once the day is closed.
        assertEquals(View.VISIBLE, main.findViewById(R.id.totalView).getVisibility());

        shadowOf(main).clickMenuItem(R.id.availability);
        idleUntil("the colleagues", () -> texts(main).contains("Berg, Anna"));
        // Each status follows its colleague's name in the text list, so the entry right after the
        // name must be the "absent" string.
        assertEquals(main.getString(R.string.absent), texts(main).get(texts(main).indexOf("Berg, Anna") + 1));
    }

    @Test
    public void aBreakShowsTheColleaguesWhenItEnds() {
        main.findViewById(R.id.start).performClick();
        idleUntil("the clock-in listed", () -> texts(main).contains("Arrived"));
        main.findViewById(R.id.pause).performClick();
        Dialog pause = shownDialog();
        ((RadioGroup) pause.findViewById(R.id.pauseOptions)).check(R.id.option15);
        confirm(pause);
        idleUntil("the break listed", () -> texts(main).contains("Break"));

        shadowOf(main).clickMenuItem(R.id.availability);
        // The expected end is now plus 15 minutes, matching option15, formatted HH:mm in the
        // default locale; a break booked at 09:52 reads 10:07.
        String until = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(System.currentTimeMillis() + 15 * 60_000));
        idleUntil("the break's end", () -> texts(main).contains(main.getString(R.string.time_track_pause_until, until)));
    }

    @Test
    public void colleaguesAreFilteredByTheServerAndSearchedByName() {
        shadowOf(main).clickMenuItem(R.id.availability);
        // Both colleagues must be listed before filtering.
        idleUntil("the colleagues", () -> texts(main).containsAll(java.util.List.of("Berg, Anna", "Kurz, Ben")));

        shadowOf(main).clickMenuItem(R.id.filter);
        ((AlertDialog) shownDialog()).getListView().performItemClick(null, 2, 2);
        idleUntil("only the absent", () -> texts(main).contains("Kurz, Ben") && !texts(main).contains("Berg, Anna"));

        shadowOf(main).clickMenuItem(R.id.search);
        idleUntil("the search field", () -> main.findViewById(R.id.search) instanceof SearchView);
        ((SearchView) main.findViewById(R.id.search)).setQuery("Ku", false);
        idleUntil("the colleague found", () -> texts(main).contains("Kurz, Ben"));
    }

    @Test
    public void withoutTheServerNothingIsBookedAndTheUserIsTold() {
        // With the server stopped, the clock-in request cannot reach it.
        server.stop();
        main.findViewById(R.id.start).performClick();
        idleUntil("the error", () -> texts(main).contains(main.getString(R.string.error_connection)));
        assertFalse(texts(main).contains("Arrived"));
        // No row is booked and the start button stays visible, so the user can try again.
        assertTrue(main.findViewById(R.id.start).isShown());
    }
}
