package app.data.contact;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di.AppComponents;
import app.di.TestComponents;
import de.miritra.mapp.contact.Contact;
import server.StandInServer;

/** The company's contacts after a sync: the whole list, and a search by part of a name. */
@RunWith(RobolectricTestRunner.class)
public class ContactRepositoryTest {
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
    public void syncedContactsAreListedAndFoundByPartOfTheirName() {
        ContactRepository repository = components.contactRepositoryProvider.get();
        assertEquals(2, repository.findAll().blockingFirst().size());

        List<Contact> found = repository.searchByName("lan").blockingFirst();
        assertEquals(1, found.size());
        assertEquals("Eva Lang", found.get(0).name);
    }
}
