package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di.AppComponents;
import app.di.TestComponents;
import server.StandInServer;

/** Reading news after a sync and liking one, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NewsRepositoryTest {
    private StandInServer server;
    private AppComponents components;

    @Before
    public void setUp() throws Exception {
        server = TestComponents.startServer();
        components = TestComponents.loggedIn(server);
        components.pushRestServiceProvider.get().synchronize().blockingLast();
    }

    @After
    public void tearDown() {
        components.appDatabaseProvider.get().close();
        server.stop();
    }

    @Test
    public void likedNewsShowsAsLikedAndCountsOnceMoreAfterTheNextSync() {
        NewsRepository repository = components.newsSyncProviderWrapped.get();
        NewsListItem item = repository.getNewsList().blockingFirst().get(0);
        assertFalse(item.isLiked);

        repository.likeNews(item.id).blockingAwait();
        components.pushRestServiceProvider.get().sync().blockingLast();

        for (NewsListItem news : repository.getNewsList().blockingFirst()) {
            if (news.id.equals(item.id)) {
                assertTrue(news.isLiked);
                assertEquals(item.likes + 1, news.likes);
            }
        }
    }
}
