/*
 * Drives MessagingService through Robolectric the way Firebase hands it work. News arrives as a
 * messaging-event intent or as a direct onMessageReceived call, carrying a news item serialized
 * with the app's Moshi adapter, and a token arrives as a new-token intent. Each test gets its own
 * server and logged-in AppComponents, so the news fetched through ChangesService and the device
 * record read back through server.device belong to one run. Work the service finishes later is
 * awaited by polling the NotificationManager shadow or the server up to 200 times every 50 ms,
 * about ten seconds.
 */
package de.miritra.mapp.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.google.firebase.messaging.RemoteMessage;

import app.di.AppComponents;
import app.di.TestComponents;
import app.push.PushRepository;
import app.sync2.ChangesService;
import de.miritra.mapp.main.MainActivity;
import de.miritra.mapp.news.News;
import de.miritra.mapp.news.NewsDetailFragment;
import de.miritra.staffice.R;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import server.StandInServer;

/** Push messages and tokens as Firebase hands them to the app's messaging service. */
@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {
    private StandInServer server;
    private AppComponents components;

    @Before
    public void setUp() throws Exception {
        server = TestComponents.startServer();
        // The components are logged in against this server, so change fetches and push
        // registrations both reach it.
        components = TestComponents.appLoggedIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aNewsPushShowsANotificationThatOpensTheNews() throws Exception {
        // Index 1 takes the second changed news item, so the server's change list must hold at
        // least two.
        News news = components.create(ChangesService.class).fetchChanges(null, true).blockingGet().getNews().changedItems.get(1);
        // The news travels as JSON in the "news" extra, built with the app's own Moshi adapter so
        // its field names match what the service parses.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("news", components.moshiProvider.get().adapter(News.class).toJson(news));
        // startCommand delivers the intent as the platform would; the notification may be posted
        // only later, hence the polling below.
        Robolectric.buildService(MessagingService.class, message).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Stops as soon as any notification exists; if none appears within about 10 s the loop
        // ends and the null check below fails.
        for (int i = 0; i < 200 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
            Thread.sleep(50);
        }
        // The notification is looked up by the news id as tag and 0 as id; a later post with the
        // same pair would replace it rather than add one.
        Notification notification = shadowOf(manager).getNotification(news.id.toString(), 0);
        assertNotNull(notification);
        assertEquals(news.headline, notification.extras.getString(Notification.EXTRA_TITLE));

        // Replays the intent saved in the notification's PendingIntent into a new MainActivity, as
        // a tap would.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        // Lets the fragment transaction started from that intent commit before the container is
        // read.
        ShadowLooper.idleMainLooper();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(String.valueOf(shown), shown instanceof NewsDetailFragment);
        // The detail fragment must hold the news id under the "mavericks:arg" argument key.
        assertEquals(news.id.toString(), shown.requireArguments().getString("mavericks:arg"));
    }

    @Test
    public void noNotificationForAReadNewsNorAfterLogout() throws Exception {
        // Two items are used: the second is marked read before its push, and the first arrives
        // after logout.
        List<News> news = components.create(ChangesService.class).fetchChanges(null, true).blockingGet().getNews().changedItems;
        // Created without an intent so the test can call onMessageReceived itself.
        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        // Awaited, so the read flag is stored before the push reaches the service.
        components.newsSyncProviderWrapped.get().markNewsRead(news.get(1).id).blockingAwait();
        receive(service, news.get(1));
        // Awaited too, so the second push meets a logged-out app.
        components.apiInterceptorProvider.get().logout().blockingAwait();
        receive(service, news.get(0));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // A size of 0 checks both pushes at once: neither may leave a notification.
        assertEquals(0, shadowOf(manager).size());
    }

    /** Hands the service a news message on a background thread, as Firebase does. */
    private void receive(MessagingService service, News news) {
        // A RemoteMessage is built straight from a Bundle of data extras.
        Bundle extras = new Bundle();
        extras.putString("news", components.moshiProvider.get().adapter(News.class).toJson(news));
        // onMessageReceived runs on an io thread, off the main thread, and blockingAwait holds the
        // test until it returns or rethrows its error.
        Completable.fromAction(() -> service.onMessageReceived(new RemoteMessage(extras))).subscribeOn(Schedulers.io()).blockingAwait();
    }

    @Test
    public void aNewTokenIsRegisteredWithTheServer() throws Exception {
        // "token-2" is the registration id that must end up on the server's device record.
        Intent token = new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-2");
        Robolectric.buildService(MessagingService.class, token).create().startCommand(0, 1);

        // The server keys device records by this installation id.
        String installation = ((PushRepository) components.pushRepositoryProvider.get()).getInstallationId();
        Map<String, Object> device = null;
        // Keeps polling while there is no record yet or it still holds another registrationId.
        for (int i = 0; i < 200 && (device == null || !"token-2".equals(device.get("registrationId"))); i++) {
            Thread.sleep(50);
            device = server.device(installation);
        }
        assertEquals("token-2", device.get("registrationId"));
        // Registering also has to mark the device active.
        assertEquals(true, device.get("active"));
    }
}
