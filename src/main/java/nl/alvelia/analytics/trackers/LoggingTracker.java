/*
 * Writes each event to the Android debug log under one fixed tag, as the event's class followed by
 * its tag map.
 */
package nl.alvelia.analytics.trackers;

import android.util.Log;

import nl.alvelia.analytics.Tracker;
import nl.alvelia.analytics.TrackingEvent;

@SuppressWarnings("unused")
public class LoggingTracker implements Tracker {
    @SuppressWarnings("FieldCanBeLocal")
    private static final String TAG = "LoggingTracker";

    @Override
    public void track(TrackingEvent trackingEvent) {
        // A null tag map throws here rather than being logged.
        Log.d(TAG, trackingEvent.getClass() + ": " + trackingEvent.getTags().toString());
    }
}
