/*
 * Forwards each event to every tracker passed in, in argument order.
 */
package nl.alvelia.analytics.trackers;

import nl.alvelia.analytics.Tracker;
import nl.alvelia.analytics.TrackingEvent;

public class MultiTracker implements Tracker {
    private final Tracker[] mTrackers;

    public MultiTracker(Tracker... trackers) {
        mTrackers = trackers;
    }

    @Override
    public void track(TrackingEvent trackingEvent) {
        for (Tracker tracker : mTrackers) {
            // An exception from one tracker stops delivery to the trackers after it.
            tracker.track(trackingEvent);
        }
    }
}
