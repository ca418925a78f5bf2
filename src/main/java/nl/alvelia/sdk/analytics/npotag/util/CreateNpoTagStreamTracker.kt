/*
 * Derives a stream tracker from an existing page tracker, passing through the media ID, length, AV
 * type, live flag and player details, and fixing the SKO player version to a constant.
 */
package nl.alvelia.sdk.analytics.npotag.util

import nl.telmelia.tag.sdk.tracker.PageTracker
import nl.telmelia.tag.sdk.tracker.StreamTracker

fun PageTracker.createStreamTracker(
    mediaId: String,
    streamLength: Double,
    avType: String,
    isLivestream: Boolean,
    playerId: String,
    playerVersion: String,
): StreamTracker =
    streamTrackerBuilder()
        .withStreamLength(streamLength)
        .withStreamId(mediaId)
        .withPlayerId(playerId)
        .withAVType(avType)
        .withPlayerVersion(playerVersion)
        .withSkoPlayerVersion("1.0")
        .withLiveStream(isLivestream)
        .build()
