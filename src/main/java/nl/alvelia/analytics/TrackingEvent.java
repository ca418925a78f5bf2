/*
 * An analytics event, described only by its map of named tag values.
 */
package nl.alvelia.analytics;

import java.util.Map;

public interface TrackingEvent {
    Map<String, Object> getTags();
}
