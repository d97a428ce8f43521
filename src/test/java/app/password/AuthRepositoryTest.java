package app.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di.TestComponents;
import de.miritra.mapp.auth.InvalidLoginException;
import de.miritra.mapp.auth.LoginResult;
import server.StandInServer;

/** Log in against the stand-in server through the app's component, REST service and interceptor. */
@RunWith(RobolectricTestRunner.class)
public class AuthRepositoryTest {
    private StandInServer server;
    private AuthRepository repository;

    @Before
    public void setUp() throws Exception {
        server = TestComponents.startServer();
        repository = TestComponents.at(server).apiInterceptorProvider.get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void validLoginKeepsTheUserLoggedInUntilLogout() {
        assertEquals(LoginResult.VALID, repository.login("anna.berg@example.org", "anna-secret-1").blockingGet());
        assertTrue(repository.isLoggedIn().blockingGet());
        repository.logout().blockingAwait();
        assertFalse(repository.isLoggedIn().blockingGet());
    }

    @Test
    public void wrongPasswordFailsAsInvalidLogin() {
        repository.login("anna.berg@example.org", "wrong").test().awaitDone(10, TimeUnit.SECONDS).assertError(InvalidLoginException.class);
        assertFalse(repository.isLoggedIn().blockingGet());
    }

    @Test
    public void userWhoMustChangeThePasswordIsNotLoggedInBeforeTheChange() {
        assertEquals(LoginResult.VALID_SET_PASSWORD, repository.login("ben.kurz@example.org", "start-1234").blockingGet());
        assertFalse(repository.isLoggedIn().blockingGet());
    }
}
