package sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di.AppComponents;
import app.di.TestComponents;
import de.miritra.mapp.newscomments.CreateCommentBody;
import de.miritra.mapp.newscomments.NewsComment;
import news.NewsListItem;
import server.StandInServer;

/** The app's data sync into its Room database, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SyncRepositoryTest {
    private StandInServer server;
    private AppComponents components;

    @Before
    public void setUp() throws Exception {
        server = TestComponents.startServer();
        components = TestComponents.loggedIn(server);
    }

    @After
    public void tearDown() {
        components.appDatabaseProvider.get().close();
        server.stop();
    }

    @Test
    public void firstSyncFillsTheDatabaseAndKeepsTheTimestamp() {
        SyncRepository sync = components.pushRestServiceProvider.get();
        assertFalse(sync.isSynced());
        sync.synchronize().blockingLast();

        assertTrue(sync.isSynced());
        assertFalse(components.appDatabaseProvider.get().getNewsDao().observeNewsList().blockingFirst().isEmpty());
        assertFalse(components.syncManagerProvider.get().needsResync());
    }

    @Test
    public void commentPostedAfterASyncArrivesWithTheNextOne() {
        SyncRepository sync = components.pushRestServiceProvider.get();
        sync.synchronize().blockingLast();
        List<NewsListItem> news = components.appDatabaseProvider.get().getNewsDao().observeNewsList().blockingFirst();
        java.util.UUID newsId = news.get(0).id;
        components.newsCommentDataSourceProvider.get()
                .createComment(new CreateCommentBody(newsId, "Seen it", null)).blockingAwait();

        sync.sync().blockingLast();
        int found = 0;
        for (NewsComment comment : components.newsCommentDataSourceProvider.get().getTopComments(newsId).blockingFirst()) {
            if ("Seen it".equals(comment.text)) {
                found++;
            }
        }
        assertEquals(1, found);
    }
}
