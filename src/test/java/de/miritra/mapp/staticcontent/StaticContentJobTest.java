/*
 * Opens the terms of use, privacy policy and legal notice from the More list and waits until each
 * shows a known passage of the configured text, going back with Up between them. The legal
 * notice's licences button must start OssLicensesMenuActivity. Texts are read through text(),
 * which yields an empty string while the view is not in the layout yet, so idleUntil keeps polling
 * instead of failing on null.
 */
package de.miritra.mapp.staticcontent;

import static app.di.TestComponents.clickText;
import static app.di.TestComponents.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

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

/** Terms of use, privacy policy and legal notice from the More list, as the client's configuration gives them; the licences. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // the More list's last entry, the legal notice, in sight
public class StaticContentJobTest {
    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestComponents.startServer();
        main = TestComponents.startMain(server).get();
        clickText(main, "More");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theClientsTextsAreShownAndTheLicencesListed() {
        clickText(main, "Terms of use");
        idleUntil("the terms", () -> text(R.id.contentText).contains("Use this app for work matters only"));
        // Up returns to the More list, where the next entry is clicked.
        main.onSupportNavigateUp();

        clickText(main, "Privacy policy");
        idleUntil("the privacy policy", () -> text(R.id.contentText).contains("We store the data you enter only to run this staff app."));
        main.onSupportNavigateUp();

        clickText(main, "Legal notice");
        idleUntil("the legal notice", () -> text(R.id.notice).contains("Example Care Services Ltd."));
        // The licences entry is a button on the legal notice screen, not an item in the More list.
        main.findViewById(R.id.licenses).performClick();
        // getNextStartedActivity returns the intent the click started; its component must name the
        // licences activity.
        assertEquals(OssLicensesMenuActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private String text(int id) {
        TextView view = main.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }
}
