/*
 * Robolectric tests of two small pieces that need no page server: the ad unit lookup by
 * hundred-block of pages, and how MultiTracker passes one event to each of its trackers.
 */
package nl.alvelia.teletekst;

import android.content.res.Resources;

import com.eoffice.android.R;

import java.util.ArrayList;
import java.util.List;

import nl.alvelia.analytics.trackers.LoggingTracker;
import nl.alvelia.analytics.trackers.MultiTracker;
import nl.alvelia.teletekst.ads.AdsModule;
import nl.alvelia.teletekst.ads.UnitIdRepository;
import nl.alvelia.teletekst.analytics.events.page.ViewPageEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SmallCallsTest {

    @Test
    public void adUnitIdsCoverPages100To899ByHundred() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        UnitIdRepository repository = new AdsModule().provideUnitIdRepository(resources);
        assertEquals(resources.getString(R.string.ad_unit_id_100_199), repository.getId("100"));
        // A subpage such as "101-2" maps to the block of its page. 100, 599 and 899 check the
        // block edges.
        assertEquals(resources.getString(R.string.ad_unit_id_100_199), repository.getId("101-2"));
        assertEquals(resources.getString(R.string.ad_unit_id_500_599), repository.getId("599"));
        assertEquals(resources.getString(R.string.ad_unit_id_800_899), repository.getId("899"));
        // Each value gives null: "099" is below 100, "900" is above 899, "10" is too short, and
        // "-12" and "abc" are not page numbers.
        for (String none : new String[]{"099", "-12", "900", "10", "abc"}) {
            assertNull(none, repository.getId(none));
        }
    }

    @Test
    public void multiTrackerHandsEachEventToItsTrackersInOrder() {
        // Clears earlier log lines so that get(0) below is this test's own line.
        ShadowLog.clear();
        List<String> seen = new ArrayList<>();
        // seen only records the two lambdas, so "first" before "last" shows their order. The log
        // line shows that the LoggingTracker between them also got the event.
        new MultiTracker(event -> seen.add("first"), new LoggingTracker(), event -> seen.add("last"))
                .track(new ViewPageEvent("101"));
        assertEquals(List.of("first", "last"), seen);
        assertEquals("class nl.alvelia.teletekst.analytics.events.page.ViewPageEvent: {tag_page_name=101}",
                ShadowLog.getLogsForTag("LoggingTracker").get(0).msg);
    }
}
