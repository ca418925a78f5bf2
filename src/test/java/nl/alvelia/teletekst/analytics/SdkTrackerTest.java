/*
 * Checks under Robolectric that the app's analytics reach the tag SDK, by reading back the log
 * lines the tag writes under "NpoTag". One test drives SdkTracker with page and touch events and
 * expects one page view and then clicks, but only once a page is set up and shown. The other feeds
 * media events to the function that createAnalytics returns and expects stream-tracker events for
 * the shown page. Each test starts from an empty log and a paused page lifecycle.
 */
package nl.alvelia.teletekst.analytics;

import java.util.List;
import java.util.stream.Collectors;

import nl.alvelia.sdk.analytics.CreateAnalyticsKt;
import nl.alvelia.sdk.analytics.PageLifecycleObserver;
import nl.alvelia.sdk.analytics.data.Analytics;
import nl.alvelia.sdk.analytics.data.AnalyticsConfiguration;
import nl.alvelia.sdk.analytics.data.AnalyticsData;
import nl.alvelia.teletekst.analytics.events.page.OpenMenuEvent;
import nl.alvelia.teletekst.analytics.events.page.ViewPageEvent;
import nl.alvelia.teletekst.analytics.events.touch.FavoriteActionEvent;
import nl.alvelia.teletekst.analytics.events.touch.NavigateToPageEvent;
import nl.alvelia.teletekst.analytics.trackers.sdk.SdkTracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The Robolectric runner supplies Android's Log and an application context, and ShadowLog keeps
 * every logged line so the tests can read it back.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkTrackerTest {

    @Before
    public void clear() {
        ShadowLog.clear();
        // PageLifecycleObserver.INSTANCE is one shared object, so it is paused before each test to
        // keep a page shown in one test from reaching the next.
        PageLifecycleObserver.INSTANCE.onPause();
    }

    private static List<String> events() {
        // Only lines under the "NpoTag" tag are kept, in the order they were logged, so lines
        // logged under other tags do not change the counts.
        return ShadowLog.getLogsForTag("NpoTag").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void eventsBecomePageViewsAndClicksThroughTheTagSdk() {
        SdkTracker tracker = new SdkTracker(RuntimeEnvironment.getApplication(), false);
        // Clicks need a page: none is sent before one is set up.
        tracker.track(new OpenMenuEvent());
        assertEquals(0, events().size());

        tracker.track(new ViewPageEvent("101"));
        // Setting up page 101 and then showing it is expected to give the first line, the page
        // view.
        PageLifecycleObserver.INSTANCE.onShow();
        tracker.track(new NavigateToPageEvent.FromControl("102"));
        tracker.track(new FavoriteActionEvent.Add("102"));
        tracker.track(new OpenMenuEvent());
        List<String> events = events();
        // The count is one page view and three clicks, in the order they were tracked.
        assertEquals(4, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("pageView Page(name=101, chapters=[page, 101, undefined], program=teletekst, broadcasters=nos, "));
        assertTrue(events.get(0), events.get(0).endsWith("brandId=631002 plugins=[govolte(https://topspin.telmelia.nl), atinternet]"));
        // The click still reports page=101, the shown page, although it navigates to 102; its name
        // joins key=value pairs with "|".
        assertTrue(events.get(1), events.get(1).startsWith("click name=Event=open|Context=control|ElementType=page|ElementID=102 type=navigation page=101"));
        assertTrue(events.get(2), events.get(2).startsWith("click name=Event=add|Context=favorieten|ElementType=page|ElementID=102 type=action"));
        // The menu click carries only an Event pair, with no context or element.
        assertTrue(events.get(3), events.get(3).startsWith("click name=Event=menu.open type=navigation"));

        // A paused page is cleared, so showing again sends nothing until a page is set up.
        PageLifecycleObserver.INSTANCE.onPause();
        PageLifecycleObserver.INSTANCE.onShow();
        // The count stays at 4 because the observer was paused.
        assertEquals(4, events().size());
    }

    @Test
    public void mediaEventsDriveAStreamTrackerOfTheShownPage() {
        Analytics analytics = CreateAnalyticsKt.createAnalytics(new AnalyticsConfiguration(RuntimeEnvironment.getApplication(),
                1, 2, "nos", "nos", "teletekst", "app", "1.0", false, false, true, false, true));
        // This Play comes before any page or media item, and the expected list below has nothing
        // for it.
        analytics.invoke(new AnalyticsData.Media.Event.Play("clip", 0.0));
        analytics.invoke(new AnalyticsData.Page("101", null, null, null, null, null, null, null, null));
        AnalyticsData.Media.MediaItemReady ready = new AnalyticsData.Media.MediaItemReady("clip", "clip", 60.0, "video", false, "nosplayer-android", "0.0.1");
        analytics.invoke(ready);
        analytics.invoke(new AnalyticsData.Media.Event.Play("clip", 0.0));
        // Pause and then Play on the same item are expected as pause and resume, while Play after
        // Stop starts again.
        analytics.invoke(new AnalyticsData.Media.Event.Pause("clip", 5.0));
        analytics.invoke(new AnalyticsData.Media.Event.Play("clip", 5.0));
        analytics.invoke(new AnalyticsData.Media.Event.Heartbeat("clip", 10.0));
        analytics.invoke(new AnalyticsData.Media.Event.Stop("clip", 12.0));
        analytics.invoke(new AnalyticsData.Media.Event.Play("clip", 12.0));
        analytics.invoke(new AnalyticsData.Media.Event.End("clip", 60.0));
        analytics.invoke(new AnalyticsData.Media.MediaItemReleased("clip"));
        // This Play comes after the item is released, and the expected list ends without it.
        analytics.invoke(new AnalyticsData.Media.Event.Play("clip", 0.0));

        // Each line reads "stream <event> position=<p> ...", so words 1 and 2 of "stream start
        // position=0.0 Stream(..." give "start@position=0.0".
        List<String> kinds = events().stream().map(e -> e.split(" ")[1] + "@" + e.split(" ")[2]).collect(Collectors.toList());
        assertEquals(List.of("start@position=0.0", "pause@position=5.0", "resume@position=5.0", "time@position=10.0",
                "stop@position=12.0", "start@position=12.0", "complete@position=60.0"), kinds);
        // The dev environment takes the dev brand id.
        assertTrue(events().get(0), events().get(0).contains("id=clip, length=60.0, playerId=nosplayer-android, avType=video") && events().get(0).endsWith("brandId=2 plugins=[govolte(https://topspin.telmelia.nl)]"));
    }
}
