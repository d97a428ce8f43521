package app.sync2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di.AppComponents;
import app.di.TestComponents;
import de.miritra.mapp.news.News;
import de.miritra.mapp.newscomments.CreateCommentBody;
import de.miritra.mapp.newscomments.NewsComment;
import de.miritra.mapp.sync.Changes;
import newscomments.ui.NewsCommentsRestService;
import server.StandInServer;

/**
 * The sync payload read through the app's ChangesService and JSON adapters: a full sync carries the
 * configuration and the content, and a comment posted through the app comes back in the next sync.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangesServiceTest {
    private StandInServer server;
    private AppComponents components;

    @Before
    public void setUp() throws Exception {
        server = TestComponents.startServer();
        components = TestComponents.loggedIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void fullSyncCarriesConfigurationAndNews() {
        Changes changes = components.create(ChangesService.class).fetchChanges(null, true).blockingGet();
        assertTrue(changes.getConfiguration().modules.contains("boards"));
        assertFalse(changes.getNews().changedItems.isEmpty());
    }

    @Test
    public void postedCommentComesBackInTheNextSync() {
        ChangesService service = components.create(ChangesService.class);
        Changes first = service.fetchChanges(null, true).blockingGet();
        News news = first.getNews().changedItems.get(0);
        components.create(NewsCommentsRestService.class)
                .createComment(new CreateCommentBody(news.id, "Thanks for the update", null)).blockingAwait();

        Changes next = service.fetchChanges(first.getTimestamp(), false).blockingGet();
        boolean found = false;
        for (NewsComment comment : next.getNewsComments().changedItems) {
            found |= "Thanks for the update".equals(comment.text) && news.id.equals(comment.newsId);
        }
        assertTrue(found);
    }
}
