package timetrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di.AppComponents;
import app.di.TestComponents;
import de.miritra.mapp.timetrack.StatusFilter;
import de.miritra.mapp.timetrack.TimeStatus;
import server.StandInServer;

/** Clocking in and pausing, against the stand-in server: today's list and the colleagues' view. */
@RunWith(RobolectricTestRunner.class)
public class TimeTrackRepositoryTest {
    private StandInServer server;
    private AppComponents components;
    private TimeTrackRepository repository;

    @Before
    public void setUp() throws Exception {
        server = TestComponents.startServer();
        components = TestComponents.loggedIn(server);
        repository = new TimeTrackRepositoryImpl(components.appDatabaseProvider.get().getTimeTrackDao(),
                components.create(TimeTrackRestService.class));
    }

    @After
    public void tearDown() {
        components.appDatabaseProvider.get().close();
        server.stop();
    }

    @Test
    public void aClockInIsListedForTodayAndShowsTheUserAsAvailable() {
        TrackedTime start = new TrackedTime(UUID.randomUUID(), TimeStatus.START, new Date());
        repository.book(start, null).blockingAwait();

        List<TrackedTime> today = repository.getTodayTimes().blockingGet();
        assertEquals(1, today.size());
        assertEquals(TimeStatus.START, today.get(0).status);

        List<UserStatus> available = repository.getUsersByStatus(StatusFilter.AVAILABLE).blockingGet();
        assertEquals(1, available.size());
        assertTrue(available.get(0).available);
    }

    @Test
    public void aPauseCountsAsNotAvailable() {
        repository.book(new TrackedTime(UUID.randomUUID(), TimeStatus.START, new Date(System.currentTimeMillis() - 60_000)), null).blockingAwait();
        repository.book(new TrackedTime(UUID.randomUUID(), TimeStatus.PAUSE, new Date()), 15).blockingAwait();

        assertTrue(repository.getUsersByStatus(StatusFilter.AVAILABLE).blockingGet().isEmpty());
        List<UserStatus> unavailable = repository.getUsersByStatus(StatusFilter.UNAVAILABLE).blockingGet();
        assertEquals(1, unavailable.size());
        assertFalse(unavailable.get(0).available);
        assertEquals(Boolean.TRUE, unavailable.get(0).pause);
    }
}
