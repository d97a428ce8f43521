/*
 * Builds MainActivity against a fresh server with a stored login and checks what the client
 * configuration decides: the bottom bar's modules, the More list, the status bar colour and the
 * news badge. Some tests start the activity with synchronizeRequired and poll until the bar fills.
 * Others run synchronize() on the push/rest service first and only then build the activity. Sync
 * and database work run on other threads, so idle() sleeps briefly and then drains the main
 * looper. Tests repeat it in bounded loops until the state appears or the limit is hit, after
 * which the asserts report the failure.
 */
package de.miritra.mapp.main;

import static app.di.TestComponents.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Menu;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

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
import de.miritra.mapp.client.ClientConfiguration;
import de.miritra.mapp.contact.ContactListFragment;
import de.miritra.mapp.news.News;
import de.miritra.staffice.R;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import server.StandInServer;

/** The main screen after login: the bottom navigation and the More list built from the server's configuration. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private StandInServer server;
    /**
     * The object graph returned by appLoggedIn. Tests reach the sync service, the database and the
     * model registry through its providers.
     */
    private AppComponents components;

    @Before
    public void setUp() throws Exception {
        server = TestComponents.startServer();
        components = TestComponents.appLoggedIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theEnabledModulesAreInTheBarAndTheMoreListAndOpen() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("synchronizeRequired", true)).setup();
        BottomNavigationView bar = controller.get().findViewById(R.id.bottomNavigation);
        // Polls up to 200 rounds of idle(), at least 10 seconds of sleep in all, until the bar
        // holds five items. The bar is looked up again on each round.
        for (int i = 0; i < 200 && bar.getMenu().size() < 5; i++) {
            idle();
            bar = controller.get().findViewById(R.id.bottomNavigation);
        }
        assertEquals(Arrays.asList("News", "Chat", "Time tracking", "Boards", "More"), titles(bar.getMenu()));
        // The configuration's theme 1 is the green one.
        assertEquals(ContextCompat.getColor(controller.get(), R.color.themeGreenSecondary), controller.get().getWindow().getStatusBarColor());

        RecyclerView items = openMore(controller.get());
        // The configuration's modules that did not fit the bar come first, and the list ends with
        // the same four entries as in the spill-over test below.
        assertEquals(Arrays.asList("Contacts", "Documents", "Doctor's note", "Help", "Settings", "Terms of use", "Privacy policy", "Legal notice"),
                texts(items));

        // The first row must put its module's fragment into the container and set the activity
        // title to the row's name.
        items.getChildAt(0).performClick();
        idle();
        Fragment shown = controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(String.valueOf(shown), shown instanceof ContactListFragment);
        assertEquals("Contacts", controller.get().getTitle().toString());
    }

    @Test
    public void theNewsBadgeCountsTheUnreadNewsOfTheLastTwoWeeks() throws Exception {
        // Syncing before the activity starts fills the database from the server's seed, so the
        // badge's first value comes from seeded news.
        components.pushRestServiceProvider.get().synchronize().blockingLast();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        idle();
        BadgeDrawable badge = ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).getBadge(R.id.news);
        // The seed's unread news is older than two weeks.
        assertFalse(badge.isVisible());

        // Dated new Date(), so it falls inside the two-week window the badge counts.
        News recent = new News(UUID.randomUUID(), "Canteen closed today", "photo.png", "", UUID.fromString("22222222-0000-4000-8000-000000000001"),
                false, null, null, new Date(), 0, 0, true);
        // The insert runs on the io scheduler, and blockingAwait holds the test until the row is
        // written, before the polling starts.
        Completable.fromAction(() -> components.appDatabaseProvider.get().getNewsDao().insertAll(Arrays.asList(recent)))
                .subscribeOn(Schedulers.io()).blockingAwait();
        // Up to 40 rounds, at least 2 seconds of sleep, for the badge read earlier to pick up the
        // new row.
        for (int i = 0; i < 40 && !badge.isVisible(); i++) {
            idle();
        }
        assertTrue(badge.isVisible());
        // 1 because only the inserted item counts; the older seeded unread item stays outside the
        // window.
        assertEquals(1, badge.getNumber());
    }

    @Test
    public void modulesPastTheThirdEntryGoToTheMoreList() throws Exception {
        components.pushRestServiceProvider.get().synchronize().blockingLast();
        // Registered after the sync, so this is the configuration the activity reads. With four
        // modules, News stays first, the first three modules follow it and the fourth, sick_note,
        // leads the More list.
        components.modelRegistryProvider.get().register(ClientConfiguration.class, new ClientConfiguration(1,
                Arrays.asList("time_tracker", "contact", "document", "sick_note"), null, "", "", "", "", "", null, null));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        idle();

        assertEquals(Arrays.asList("News", "Time tracking", "Contacts", "Documents", "More"),
                titles(((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).getMenu()));
        assertEquals(Arrays.asList("Doctor's note", "Settings", "Terms of use", "Privacy policy", "Legal notice"), texts(openMore(activity)));
    }

    private static RecyclerView openMore(MainActivity activity) throws InterruptedException {
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.more);
        idle();
        RecyclerView items = activity.findViewById(R.id.items);
        // A RecyclerView binds only the rows that fit its size, and under Robolectric it may have
        // none yet. Measuring and laying it out at 1080 by 4000 pixels binds every row, so texts
        // and getChildAt(0) see them all.
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 4000);
        return items;
    }

    private static void idle() throws InterruptedException {
        // The sleep gives background threads time to post their results, and idleMainLooper then
        // runs everything queued on the main thread. Each call therefore takes at least 50 ms.
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Collects the titles in menu order, so the assertEquals calls compare the bar's item order as
     * well as its content.
     */
    private static List<String> titles(Menu menu) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(menu.getItem(i).getTitle().toString());
        }
        return titles;
    }
}
