/*
 * Checks against a StandInServer that MainActivity registers the push installation with its
 * Firebase token, and that activation switches the server's record for the same installation id.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.di.AppComponents;
import app.di.TestComponents;
import de.miritra.mapp.main.MainActivity;
import server.StandInServer;

/** The registration of this installation for push messages at the server. */
@RunWith(RobolectricTestRunner.class)
public class PushRepositoryTest {
    private StandInServer server;
    private AppComponents components;
    private PushRepository push;
    /**
     * Only the first test sets this; stop does nothing when it stays null.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        server = TestComponents.startServer();
        // The providers start before the components, so Firebase is initialized and the process
        // lifecycle is reset before the app is used.
        TestComponents.startProviders();
        components = TestComponents.appLoggedIn(server);
        push = (PushRepository) components.pushRepositoryProvider.get();
    }

    @After
    public void tearDown() {
        TestComponents.stop(main);
        server.stop();
    }

    @Test
    public void theMainScreenRegistersThisInstallationWithItsToken() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        Map<String, Object> device = null;
        // Polls up to 200 times at 50 ms each, about 10 s in all, idling the main looper on each
        // turn until the server knows the installation.
        for (int i = 0; i < 200 && device == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            device = server.device(push.getInstallationId());
        }
        assertNotNull(device);
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), device.get("registrationId"));
        assertEquals(true, device.get("active"));
    }

    @Test
    public void aDeactivatedInstallationIsReactivated() {
        // Activating and then deactivating leaves a known inactive record for this installation id
        // before it is activated again.
        push.activatePush().blockingAwait();
        push.deactivatePush().blockingAwait();
        assertEquals(false, server.device(push.getInstallationId()).get("active"));

        // The same installation id is used again, and its record reads active once more.
        push.activatePush().blockingAwait();
        assertEquals(true, server.device(push.getInstallationId()).get("active"));
    }
}
