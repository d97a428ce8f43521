/*
 * Checks the sync repository's rules against a local server with a logged-in component graph. Each
 * test takes the repository and the Room database from the components and runs synchronize() or
 * sync() blocking. It then inspects the stored rows, the stored sync timestamp and the resync
 * state. Server-side changes between syncs go through the app's own REST services and
 * repositories. tearDown stops the activity, closes the database and stops the server.
 */
package sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.di.AppComponents;
import de.miritra.mapp.main.MainActivity;
import app.di.TestComponents;
import app.ixrotor.BoardsRestService;
import app.password.AuthRestService;
import de.miritra.mapp.network.ConnectionException;
import de.miritra.mapp.network.UnauthorizedException;
import de.miritra.mapp.newscomments.CreateCommentBody;
import de.miritra.mapp.newscomments.EditCommentBody;
import de.miritra.mapp.newscomments.NewsComment;
import de.miritra.mapp.persistence.AppDatabase;
import newscomments.ui.NewsCommentsRepository;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Credentials;
import server.StandInServer;

/** The rules of the app's data sync (the SyncRepository the app provides) into its Room database. */
@RunWith(RobolectricTestRunner.class)
public class SyncRepositoryTest {
    private static final UUID NEWS = UUID.fromString("33333333-0000-4000-8000-000000000001");
    private static final UUID ANNAS_COMMENT = UUID.fromString("66666666-0000-4000-8000-000000000002");
    private static final UUID ANNAS_POST = UUID.fromString("88888888-0000-4000-8000-000000000001");

    private StandInServer server;
    private AppComponents components;
    private SyncRepository sync;
    private AppDatabase db;
    /**
     * Set only by the foreground test, and passed to TestComponents.stop as it is in every test.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        server = TestComponents.startServer();
        components = TestComponents.appLoggedIn(server);
        sync = components.pushRestServiceProvider.get();
        db = components.appDatabaseProvider.get();
    }

    @After
    public void tearDown() {
        TestComponents.stop(main);
        db.close();
        server.stop();
    }

    @Test
    public void theAppComingToTheForegroundSyncs() throws Exception {
        sync.synchronize().blockingLast();
        NewsCommentsRepository comments = components.newsCommentDataSourceProvider.get();
        // The comment is created after the first sync, so only a later sync brings it into the
        // local store.
        comments.createComment(new CreateCommentBody(NEWS, "Seen it", null)).blockingAwait();

        TestComponents.startProviders();
        main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        boolean arrived = false;
        // Polls up to 400 times at 50 ms, about 20 s, and stops at the first poll that finds the
        // text.
        for (int i = 0; i < 400 && !arrived; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            for (NewsComment comment : comments.getComments(NEWS).blockingFirst()) {
                // The |= keeps arrived true once any comment matches.
                arrived |= "Seen it".equals(comment.text);
            }
        }
        assertTrue(arrived);
    }

    @Test
    public void theChangesSinceTheStoredTimestampAreInsertedUpdatedAndDeleted() {
        sync.synchronize().blockingLast();
        Long first = components.syncManagerProvider.get().getSyncTimestamp();
        // One board post is stored after the first sync; it is deleted on the server below.
        assertEquals(1, (int) db.getPostRepository().getPostCount().blockingFirst());

        NewsCommentsRepository comments = components.newsCommentDataSourceProvider.get();
        comments.createComment(new CreateCommentBody(NEWS, "Seen it", null)).blockingAwait();
        comments.editComment(ANNAS_COMMENT, new EditCommentBody("Agreed, thanks.")).blockingAwait();
        components.create(BoardsRestService.class).deletePost(ANNAS_POST).blockingAwait();
        sync.sync().blockingLast();

        // Counting exact matches shows that the new comment was stored once, not duplicated.
        int seen = 0;
        for (NewsComment comment : comments.getComments(NEWS).blockingFirst()) {
            seen += "Seen it".equals(comment.text) ? 1 : 0;
        }
        assertEquals(1, seen);
        assertEquals("Agreed, thanks.", comments.getComment(ANNAS_COMMENT).blockingFirst().text);
        assertEquals(0, (int) db.getPostRepository().getPostCount().blockingFirst());
        // The stored timestamp must move forward after a successful sync.
        assertTrue(components.syncManagerProvider.get().getSyncTimestamp() > first);
    }

    @Test
    public void aDueResyncVersionFetchesEverythingAnew() {
        sync.synchronize().blockingLast();
        // Room refuses queries on the main thread unless this is allowed, so the clearing runs on
        // the io scheduler.
        Completable.fromAction(() -> db.getNewsDao().clear()).subscribeOn(Schedulers.io()).blockingAwait();
        // A resync version of 0 marks a full resync as due, even though the news table is empty
        // and the timestamp is set.
        components.settingsStoreProvider.get().getInteger("resync_version").set(0);
        assertTrue(components.syncManagerProvider.get().needsResync());

        sync.synchronize().blockingLast();
        // Both news are back, although changes since the stored timestamp alone would include
        // neither.
        assertEquals(2, db.getNewsDao().observeNewsList().blockingFirst().size());
        assertFalse(components.syncManagerProvider.get().needsResync());
    }

    @Test
    public void aFailedSyncKeepsTheTimestampAndTellsWhy() {
        sync.synchronize().blockingLast();
        Long stored = components.syncManagerProvider.get().getSyncTimestamp();

        // Changing the password on the server makes the app's stored credentials fail with
        // Unauthorized; stopping the server then gives a connection error.
        components.create(AuthRestService.class).changePassword(Credentials.basic("anna.berg@example.org", "anna-secret-1"),
                "anna-secret-1", "anna-secret-2").blockingAwait();
        assertFailsWith(UnauthorizedException.class);
        server.stop();
        assertFailsWith(ConnectionException.class);
        // Neither failure may move the stored timestamp.
        assertEquals(stored, components.syncManagerProvider.get().getSyncTimestamp());
    }

    private void assertFailsWith(Class<? extends Throwable> expected) {
        try {
            sync.sync().blockingLast();
            fail("sync succeeded");
        } catch (RuntimeException e) {
            // blockingLast wraps checked exceptions in a RuntimeException, so the cause is taken
            // unless the thrown exception itself is the expected type.
            Throwable error = e.getCause() != null && !expected.isInstance(e) ? e.getCause() : e;
            assertTrue(String.valueOf(error), expected.isInstance(error));
        }
    }
}
