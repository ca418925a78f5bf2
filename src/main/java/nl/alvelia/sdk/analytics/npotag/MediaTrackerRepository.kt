/*
 * Keeps one shared map from a media item id to its stream tracker and the playback context that
 * goes with it. The media handler fills an entry when an item is ready, reads it for each playback
 * event and drops it when the item is released.
 */
package nl.alvelia.sdk.analytics.npotag

import nl.telmelia.tag.sdk.tracker.StreamTracker

internal typealias TrackerAndContext = Pair<StreamTracker, MediaTrackerContext>

class MediaTrackerRepository private constructor() {

    private val _currentMediaTrackers = mutableMapOf<String, TrackerAndContext>()

    fun get(id: String) =
        _currentMediaTrackers[id]

    fun set(id: String, trackerAndContext: Pair<StreamTracker, MediaTrackerContext>) {
        _currentMediaTrackers[id] = trackerAndContext
    }

    fun remove(id: String) =
        _currentMediaTrackers.remove(id)

    fun clear() =
        _currentMediaTrackers.clear() 

    companion object {
        // Created on first access under a lock, so every caller shares one repository and
        // therefore one map.
        val Instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            MediaTrackerRepository()
        }
    }
}
