/*
 * Tests the id registration that runs on app open. A test WorkManager runs work synchronously but
 * only once the test driver marks constraints or delays met. The "kantar" preferences repository
 * holds the id and the last send time. The tests check three things: launching the app registers
 * the id through unique work that retries after a failed call; the lifecycle observer sends at
 * most once per 22 hours by an injected clock; and an id read within three months keeps its life
 * extended. Counting calls to the WorkManager supplier given to IdProvider shows how often
 * registration was enqueued.
 */
package nl.alvelia.teletekst.analytics;

import android.content.Context;

import androidx.startup.InitializationProvider;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import nl.alvelia.teletekst.AppTestSupport;
import nl.alvelia.teletekst.NOSApplication;
import nl.alvelia.teletekst.analytics.kantar.IdCache;
import nl.alvelia.teletekst.analytics.kantar.IdGenerator;
import nl.alvelia.teletekst.analytics.kantar.IdProvider;
import nl.alvelia.teletekst.analytics.kantar.SendKantarIdUponAppOpenedLifecycleObserver;
import nl.alvelia.teletekst.analytics.kantar.SharedPreferencesRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static nl.alvelia.teletekst.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class KantarTest {
    /**
     * The Robolectric application, cast to NOSApplication to reach its WorkManager configuration.
     */
    private NOSApplication app;
    /**
     * Reads and writes the same "kantar" preferences the app code uses.
     */
    private SharedPreferencesRepository repository;

    @Before
    public void testWorkManager() {
        AppTestSupport.startStubServer();
        app = (NOSApplication) RuntimeEnvironment.getApplication();
        // The app's own worker factory, with work run at once and constraints set by the test.
        Configuration configuration = new Configuration.Builder()
                .setWorkerFactory(app.getWorkManagerConfiguration().getWorkerFactory())
                .setExecutor(new SynchronousExecutor())
                .build();
        // Uses the app's worker factory so the real registration worker runs. With the synchronous
        // executor, work runs on the call that releases it.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, configuration);
        repository = new SharedPreferencesRepository(app.getSharedPreferences("kantar", Context.MODE_PRIVATE));
    }

    private WorkInfo registration() {
        try {
            // Looks up the unique work by name. The result is null if none was enqueued, and the
            // checked exceptions of Future.get are rethrown unchecked.
            List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork("kantar_registration").get();
            return infos.isEmpty() ? null : infos.get(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void openingTheAppRegistersTheIdAtTheEndpointAndRetriesAFailedCall() {
        // The stub server fails the next registration call.
        StubServer.failRegistrations(1);
        // As a device does, the host creates the app's startup provider, which attaches the
        // process lifecycle that NOSApplication's observers follow.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.eoffice.android.androidx-startup");
        AppTestSupport.launchMain();
        waitFor(() -> repository.getId() != null);
        // The app-open observer ran on the process lifecycle and noted when it sent.
        waitFor(() -> repository.getLastKantarSentTime().getYear() > 1970);
        String id = repository.getId();
        UUID work = registration().getId();
        int before = StubServer.registrations().size();

        // The work runs only once its constraints are marked met. This first run reaches the
        // endpoint and gets the failure.
        WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(work);
        waitFor(() -> StubServer.registrations().size() == before + 1);
        // After the failure, the work is back to ENQUEUED with one attempt counted rather than
        // FAILED, so the worker asked to retry.
        waitFor(() -> registration().getRunAttemptCount() == 1 && registration().getState() == WorkInfo.State.ENQUEUED);

        // The retry also waits on a delay, which the test driver releases through
        // setInitialDelayMet. Both the delay and the constraints must be met before it runs.
        WorkManagerTestInitHelper.getTestDriver(app).setInitialDelayMet(work);
        WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(work);
        waitFor(() -> registration().getState() == WorkInfo.State.SUCCEEDED);
        // The failed call and the retry send the same stored id.
        assertEquals(List.of(id, id), StubServer.registrations().subList(before, before + 2));
    }

    @Test
    public void theObserverSendsAtMostOncePer22Hours() {
        AtomicReference<Instant> now = new AtomicReference<>(Instant.parse("2026-12-01T08:00:00Z"));
        AtomicInteger enqueued = new AtomicInteger();
        IdProvider idProvider = new IdProvider(new IdGenerator(), new IdCache(repository, LocalDateTime::now),
                () -> { enqueued.incrementAndGet(); return WorkManager.getInstance(app); });
        SendKantarIdUponAppOpenedLifecycleObserver observer = new SendKantarIdUponAppOpenedLifecycleObserver(repository, idProvider, now::get);

        // With no earlier send, the first resume enqueues.
        observer.onResume(() -> null);
        assertEquals(1, enqueued.get());
        // After 21 hours, still under 22, the resume enqueues nothing.
        now.set(now.get().plusSeconds(21 * 3600));
        observer.onResume(() -> null);
        assertEquals(1, enqueued.get());
        // One more hour makes 22 hours in total, so the resume sends again and stores the current
        // instant, converted to the system zone, as the last send time.
        now.set(now.get().plusSeconds(3600));
        observer.onResume(() -> null);
        assertEquals(2, enqueued.get());
        assertEquals(LocalDateTime.ofInstant(now.get(), ZoneId.systemDefault()), repository.getLastKantarSentTime());
    }

    @Test
    public void anIdIsReusedWhileItsThreeMonthsRunAndReadingExtendsThem() {
        AtomicReference<LocalDateTime> today = new AtomicReference<>(LocalDateTime.of(2026, 1, 1, 12, 0));
        AtomicInteger enqueued = new AtomicInteger();
        IdCache cache = new IdCache(repository, today::get);
        IdProvider idProvider = new IdProvider(new IdGenerator(), cache, () -> { enqueued.incrementAndGet(); return WorkManager.getInstance(app); });

        // The first read finds no cached id, so it generates one and enqueues its registration
        // once.
        String id = idProvider.getId();
        // The id is digits, an underscore, then seven to nine digits.
        assertTrue(id, id.matches("\\d+_\\d{7,9}"));
        assertEquals(1, enqueued.get());
        // At month 2 the id is still cached, and the read pushes its end to month 5. At month 5 it
        // is still returned, and its end moves to month 8. Neither read enqueues.
        today.set(today.get().plusMonths(2));
        assertEquals(id, idProvider.getId());
        today.set(today.get().plusMonths(3));
        assertEquals(id, idProvider.getId());
        assertEquals(1, enqueued.get());

        // At month 8 plus one day the id has expired. The cache returns null, and the provider
        // makes a new id and enqueues it.
        today.set(today.get().plusMonths(3).plusDays(1));
        assertNull(cache.get());
        assertNotEquals(id, idProvider.getId());
        assertEquals(2, enqueued.get());
    }
}
