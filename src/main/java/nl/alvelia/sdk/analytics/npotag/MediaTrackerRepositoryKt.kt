@file:JvmName("MediaTrackerRepositoryKt")

package nl.alvelia.sdk.analytics.npotag

import nl.telmelia.tag.sdk.tracker.StreamTracker

/**
 * Shorthand for the tracker and its play state, stored per media item id.
 */
internal typealias TrackerAndContext = Pair<StreamTracker, MediaTrackerContext>
