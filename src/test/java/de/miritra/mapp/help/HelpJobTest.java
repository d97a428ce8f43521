/*
 * Exercises the Help screen reached through More. setUp waits until its FAQ view exists, and the
 * tests then click views by id and inspect the intents or dialogs that follow. One test checks
 * that the FAQ opens as a VIEW intent and that the contact view sends a SENDTO e-mail wrapped in
 * an outer intent. The other two fill the error form and send it, then check either the form the
 * server recorded after a success dialog, or the form kept on screen after a connection error.
 * Each test has its own server, so supportForms() holds only what that test sent.
 */
package de.miritra.mapp.help;

import static app.di.TestComponents.clickText;
import static app.di.TestComponents.confirm;
import static app.di.TestComponents.idleUntil;
import static app.di.TestComponents.shownDialog;
import static app.di.TestComponents.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di.TestComponents;
import de.miritra.mapp.main.MainActivity;
import de.miritra.staffice.R;
import server.StandInServer;

/** Help from the More list: the FAQ page, an e-mail to support, and the support form sent to the client's support URL. */
@RunWith(RobolectricTestRunner.class)
public class HelpJobTest {
    /**
     * Apart from answering the app, it records the support forms it receives, which the form test
     * reads back.
     */
    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestComponents.startServer();
        main = TestComponents.startMain(server).get();
        clickText(main, "More");
        clickText(main, "Help");
        // Without this wait, findViewById(R.id.faq) could still return null when a test clicks it.
        idleUntil("the help screen", () -> main.findViewById(R.id.faq) != null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theFaqOpensInTheBrowserAndSupportGetsAnEMail() {
        main.findViewById(R.id.faq).performClick();
        Intent faq = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, faq.getAction());
        // The FAQ leaves the app as an ACTION_VIEW intent on a fixed web address.
        assertEquals(Uri.parse("https://support.example/faq/"), faq.getData());

        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "org.example.mail";
        mailApp.activityInfo.name = "org.example.mail.Compose";
        // As in the contacts test, Robolectric needs an activity registered for mailto: before the
        // SENDTO intent can be resolved.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp);
        main.findViewById(R.id.contact).performClick();
        // The real e-mail intent sits in the started intent's EXTRA_INTENT extra.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{"info@support.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void theSupportFormIsTakenBySupportWithTheClientsToken() {
        main.findViewById(R.id.reportError).performClick();
        idleUntil("the form", () -> main.findViewById(R.id.errorDescription) != null);
        // Send starts disabled while the description is empty. The success dialog that follows
        // shows that setting the text enabled it, so the text must be set before the click.
        assertFalse(main.findViewById(R.id.send).isEnabled());
        ((TextView) main.findViewById(R.id.errorDescription)).setText("The news list stays empty.");
        main.findViewById(R.id.send).performClick();

        // shownDialog is read twice: first for its message view, whose text must equal the success
        // string, then as the Dialog to confirm.
        TextView message = shownDialog().findViewById(android.R.id.message);
        assertEquals(main.getString(R.string.send_help_form_success), message.getText().toString());
        Dialog sent = shownDialog();
        confirm(sent);
        assertFalse(sent.isShowing());

        // get(0) is the first form this test's server received, and with a fresh server per test
        // it is the form sent above.
        Map<String, Object> form = server.supportForms().get(0);
        // The test never picks a topic, so the form must send News without one being chosen.
        assertEquals("News", form.get("topic"));
        assertEquals("The news list stays empty.", form.get("description"));
        // The sender's address is not typed by the test. It arrives in the nested details map
        // under mail.
        assertEquals("anna.berg@example.org", ((Map<?, ?>) form.get("details")).get("mail"));
    }

    @Test
    public void aFormThatDoesNotReachSupportStaysToBeSentAgain() {
        main.findViewById(R.id.reportError).performClick();
        idleUntil("the form", () -> main.findViewById(R.id.errorDescription) != null);
        ((TextView) main.findViewById(R.id.errorDescription)).setText("The news list stays empty.");
        // Stopping the server before the click makes sending fail with a connection error instead
        // of showing the success dialog.
        server.stop();
        main.findViewById(R.id.send).performClick();

        idleUntil("the error", () -> texts(main).contains(main.getString(R.string.error_connection)));
        assertTrue(main.findViewById(R.id.send).isShown());
        // After the failure the send button is still shown and the typed description is kept, so
        // the same text can be sent again.
        assertEquals("The news list stays empty.", ((TextView) main.findViewById(R.id.errorDescription)).getText().toString());
    }
}
