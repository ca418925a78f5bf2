/*
 * Checks how the AT tracker turns app events into hits, using the log lines written under the
 * ATInternet tag as the record of sent hits. The first test uses the tracker from the app's Hilt
 * graph. The others build one by hand from a map of event classes to hit providers, a list of tag
 * providers and an AdvertisingIdCache. Hits tracked before the cache has an advertising id are
 * held and then sent in order. A missing required tag throws from track, unless the tracker is a
 * SuppressedAtTracker, which drops that hit and keeps going.
 */
package nl.alvelia.teletekst.analytics;

import android.content.Context;

import androidx.work.WorkManager;

import com.atinternet.tracker.ATInternet;

import java.time.LocalDateTime;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import nl.alvelia.analytics.Tracker;
import nl.alvelia.analytics.TrackingEvent;
import nl.alvelia.teletekst.activities.HiltWrapper_Settings_SettingsEntryPoint;
import nl.alvelia.teletekst.analytics.events.page.ViewPageEvent;
import nl.alvelia.teletekst.analytics.events.touch.CancelAppBannerEvent;
import nl.alvelia.teletekst.analytics.kantar.IdCache;
import nl.alvelia.teletekst.analytics.kantar.IdGenerator;
import nl.alvelia.teletekst.analytics.kantar.IdProvider;
import nl.alvelia.teletekst.analytics.kantar.SharedPreferencesRepository;
import nl.alvelia.teletekst.analytics.tags.NoboTagProvider;
import nl.alvelia.teletekst.analytics.tags.NpoTagProvider;
import nl.alvelia.teletekst.analytics.tags.Tags;
import nl.alvelia.teletekst.analytics.tags.TagProvider;
import nl.alvelia.teletekst.analytics.tags.advertising.AdvertisingIdObfuscator;
import nl.alvelia.teletekst.analytics.tags.advertising.MessageDigestMd5Generator;
import nl.alvelia.teletekst.analytics.trackers.atinternet.AtTracker;
import nl.alvelia.teletekst.analytics.trackers.atinternet.SuppressedAtTracker;
import nl.alvelia.teletekst.analytics.trackers.atinternet.hits.AtHitProvider;
import nl.alvelia.teletekst.analytics.trackers.atinternet.hits.screen.ScreenHitConfig;
import nl.alvelia.teletekst.analytics.trackers.atinternet.hits.screen.ViewPageHitProvider;
import nl.alvelia.teletekst.analytics.trackers.atinternet.hits.touch.CancelAppBannerHitProvider;
import nl.alvelia.teletekst.util.ads.AdvertisingIdCache;
import nl.alvelia.teletekst.util.ads.AdvertisingIdProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import dagger.hilt.android.EntryPointAccessors;

import static nl.alvelia.teletekst.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AtTrackerTest {

    @Before
    public void clearLog() {
        ShadowLog.clear();
    }

    private static List<String> hits() {
        // Messages under the ATInternet tag, in the order they were logged.
        return ShadowLog.getLogsForTag("ATInternet").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    /** An advertising id provider that answers at once. */
    private static AdvertisingIdProvider advertisingId(String id) {
        // The listener is called synchronously with false, so refreshing the cache needs no
        // waiting on a background answer.
        return new AdvertisingIdProvider() {
            @Override
            public void isLimitAdTrackingEnabledAsync(IsLimitAdTrackingEnabledAvailableListener listener) {
                listener.onAvailable(false);
            }

            @Override
            public String getAdvertisingId() {
                return id;
            }

            @Override
            public boolean isLimitAdTrackingEnabled() {
                return false;
            }
        };
    }

    private static AtTracker tracker(AdvertisingIdCache cache, boolean suppressed, TagProvider... tagProviders) {
        // Screen hits get two configs, each a number, a tag key and a flag. Only the first one is
        // flagged true.
        ScreenHitConfig[] configs = {new ScreenHitConfig(1, "npo_platform", true), new ScreenHitConfig(5, "nobo_nb_idfa", false)};
        Map<Class<? extends TrackingEvent>, AtHitProvider> providers = new HashMap<>();
        providers.put(ViewPageEvent.class, new ViewPageHitProvider(configs));
        providers.put(CancelAppBannerEvent.class, new CancelAppBannerHitProvider());
        com.atinternet.tracker.Tracker client = ATInternet.getInstance().getDefaultTracker();
        // Both trackers take the same arguments, and only the class differs. The last test shows
        // the difference in behaviour.
        return suppressed ? new SuppressedAtTracker(client, 7, cache, tagProviders, providers)
                : new AtTracker(client, 7, cache, tagProviders, providers);
    }

    @Test
    public void theAppsTrackerSendsAnEventAsAnAtHitWithTheNpoAndNoboTags() {
        // Fetched through a Hilt entry point so the tracker, its tag providers and its hit
        // providers are the ones the app itself builds.
        Tracker tracker = EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), HiltWrapper_Settings_SettingsEntryPoint.class).analyticsTracker();
        tracker.track(new ViewPageEvent("101.1"));
        tracker.track(new CancelAppBannerEvent());
        // The hits are logged asynchronously, so the test waits until both lines exist.
        waitFor(() -> hits().size() == 2);
        String screen = hits().get(0);
        assertTrue(screen, screen.startsWith("screen name=101.1 chapters=undefined/undefined/teletekst level2=1 "));
        assertTrue(screen, screen.contains("App1=[app], App2=[nos], App3=[empty], App4=[standalone], App6=[index], App7=[general], App17=["));
        // Unlike the screen hit, the touch hit carries null chapters.
        assertTrue(hits().get(1).startsWith("touch name=nos-app.banner.scorebord.cancel chapters=null/null/null level2=1"));
    }

    @Test
    public void hitsWaitForTheAdvertisingIdThenGoInOrderWithItObfuscated() {
        AdvertisingIdCache cache = new AdvertisingIdCache();
        Context app = RuntimeEnvironment.getApplication();
        // Backed by the same "kantar" preferences file the app uses, with the real clock.
        IdProvider kantarId = new IdProvider(new IdGenerator(),
                new IdCache(new SharedPreferencesRepository(app.getSharedPreferences("kantar", Context.MODE_PRIVATE)), LocalDateTime::now),
                () -> WorkManager.getInstance(app));
        // The tag providers as AnalyticsModule builds them.
        AtTracker tracker = tracker(cache, false, new NpoTagProvider("app", "standalone", "nos", Collections.emptyMap()),
                new NoboTagProvider(cache, new AdvertisingIdObfuscator(new MessageDigestMd5Generator()), kantarId, Collections.emptyMap(), Collections.emptyMap()));
        tracker.track(new ViewPageEvent("101"));
        tracker.track(new CancelAppBannerEvent());
        // The cache has no advertising id yet, so both tracked hits are held and nothing is
        // logged.
        assertEquals(Collections.emptyList(), hits());

        // The provider answers at once, which releases the held hits in the order they were
        // tracked.
        cache.refresh(advertisingId("ad-1"));
        waitFor(() -> hits().size() == 2);
        assertTrue(hits().get(0), hits().get(0).startsWith("screen name=101 ") && hits().get(0).contains("App1=[app], App5=[052cd221c1a83157]"));
        assertTrue(hits().get(1).startsWith("touch name=nos-app.banner.scorebord.cancel"));
        tracker.track(new ViewPageEvent("102"));
        // Once the id is available, a hit goes out inside the track call, so the count is 3
        // without waiting.
        assertEquals(3, hits().size());
    }

    @Test
    public void aMissingRequiredTagFailsTheHitUnlessSuppressed() {
        AdvertisingIdCache cache = new AdvertisingIdCache();
        // The refresh completes with a null id, so the cache becomes available but has no id to
        // give.
        cache.refresh(advertisingId(null));
        waitFor(cache::isAvailable);
        // The tag provider returns an empty map, so a tag the config marks as required is missing
        // and the plain AtTracker throws from track.
        assertThrows(Tags.Companion.MissingTagException.class, () -> tracker(cache, false, event -> Collections.emptyMap()).track(new ViewPageEvent("101")));
        AtTracker suppressed = tracker(cache, true, event -> Collections.emptyMap());
        // The suppressed tracker swallows the same failure.
        suppressed.track(new ViewPageEvent("101"));
        // The failed hit is off the queue, so the next one still goes out.
        suppressed.track(new CancelAppBannerEvent());
        // Only the touch hit is logged; the failed screen hit adds nothing.
        assertEquals(1, hits().size());
    }
}
