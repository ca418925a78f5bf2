/*
 * Contract for sinks that receive analytics events, one call per event.
 */
package nl.alvelia.analytics;

public interface Tracker {
    void track(TrackingEvent trackingEvent);
}
