/*
 * Runs the contacts screen end to end under Robolectric, with each test getting its own server and
 * MainActivity and then opening Contacts through the More list. Views are found and clicked by
 * their visible text. Any step that waits on the server or on background work is held back by
 * idleUntil, so the asserts run only once the screen shows the expected state. The first test
 * searches the synced list, opens one entry, and checks the intents that its phone number and
 * e-mail address fire. The other two tests check the photo and a contact without e-mail.
 */
package de.miritra.mapp.contact;

import static app.di.TestComponents.clickText;
import static app.di.TestComponents.idleUntil;
import static app.di.TestComponents.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di.TestComponents;
import de.miritra.mapp.main.MainActivity;
import de.miritra.staffice.R;
import server.StandInServer;

/** The company's contacts, from the More list: listed, found by part of a name, dialled and written to. */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobTest {
    /**
     * Started again in every setUp and stopped in tearDown, so no test sees a server another test
     * used.
     */
    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestComponents.startServer();
        main = TestComponents.startMain(server).get();
        // More must come first, because the Contacts entry is clicked by its text in the list that
        // More opens.
        clickText(main, "More");
        clickText(main, "Contacts");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aContactIsFoundDialledAndWrittenTo() {
        // The list is filled by a sync with the server. The test waits for both seeded rows, each
        // shown as name and department joined by a comma, before it searches.
        idleUntil("the synced contacts", () -> texts(main).containsAll(java.util.List.of("Eva Lang, Human resources", "Front desk, Reception")));

        // The search view is fetched again after the menu click and is cast only once it is a
        // SearchView.
        shadowOf(main).clickMenuItem(R.id.search);
        idleUntil("the search field", () -> main.findViewById(R.id.search) instanceof SearchView);
        ((SearchView) main.findViewById(R.id.search)).setQuery("des", false);
        // setQuery with false filters without submitting. The query is only part of one entry's
        // name, so exactly that row must remain and the other must go.
        idleUntil("the contact found", () -> texts(main).contains("Front desk, Reception") && !texts(main).contains("Eva Lang, Human resources"));

        clickText(main, "Front desk, Reception");
        // The phone number appearing is the sign that the detail screen has loaded.
        idleUntil("the contact's details", () -> texts(main).contains("+49 30 1234560"));
        clickText(main, "+49 30 1234560");
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number is shown with spaces, but the dial intent's tel: URI must carry it without
        // them.
        assertEquals(Uri.parse("tel:+49301234560"), dial.getData());

        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "org.example.mail";
        mailApp.activityInfo.name = "org.example.mail.Compose";
        // Robolectric's package manager resolves nothing by default, so an activity is registered
        // for mailto: to give the SENDTO intent a target.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp);
        clickText(main, "desk@example.org");
        // The started activity wraps the real intent in EXTRA_INTENT, as Intent.createChooser
        // builds it, so the intent is unpacked before its action and recipients are checked.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{"desk@example.org"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void aContactsPhotoShowsInTheDetails() {
        clickText(main, "Front desk, Reception");
        // The photo arrives from the server after the details open. Any drawable in the profile
        // ImageView passes, and the image content is not compared.
        idleUntil("the contact's photo from the server", () -> ((ImageView) main.findViewById(R.id.profileImage)).getDrawable() != null);
    }

    @Test
    public void aContactWithoutEMailOffersNone() {
        clickText(main, "Eva Lang, Human resources");
        idleUntil("the contact's details", () -> texts(main).contains("+49 30 1234561"));
        assertTrue(texts(main).contains("Human resources"));
        // This contact has a phone but no e-mail. The e-mail row only needs to be not VISIBLE, so
        // GONE and INVISIBLE both pass.
        assertFalse(main.findViewById(R.id.emailLayout).getVisibility() == View.VISIBLE);
    }
}
