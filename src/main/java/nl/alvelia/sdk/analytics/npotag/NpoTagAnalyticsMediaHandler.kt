/*
 * Turns media analytics events into calls on a per-item stream tracker. A ready event creates a
 * tracker from the current page tracker, once per id, and stores it with a fresh context. A
 * released event removes the pair, and playback events look it up by id and are ignored when none
 * exists. The context's hasStarted flag decides whether a play event counts as a first start or a
 * resume, and stop or end clear it so the next play starts again.
 */
package nl.alvelia.sdk.analytics.npotag

import nl.alvelia.sdk.analytics.data.AnalyticsData.Media
import nl.alvelia.sdk.analytics.data.AnalyticsData.Media.Event
import nl.alvelia.sdk.analytics.data.AnalyticsMediaHandler
import nl.alvelia.sdk.analytics.npotag.util.createStreamTracker
import nl.telmelia.tag.sdk.tracker.StreamTracker

class NpoTagAnalyticsMediaHandler(
    val pageTrackerRepository: PageTrackerRepository,
    val mediaTrackerRepository: MediaTrackerRepository
) : AnalyticsMediaHandler {


    override fun handle(data: Media) {
        when (data) {
            is Media.MediaItemReady -> initializeMediaTrackerIfNotInitialized(data)
            is Media.MediaItemReleased -> mediaTrackerRepository.remove(data.id)
            is Media.Event -> handleEvent(data)
        }
    }

    private fun initializeMediaTrackerIfNotInitialized(data: Media.MediaItemReady) {
        // A repeated ready event for the same id keeps the existing tracker and its started state
        // instead of replacing them.
        if (null == mediaTrackerRepository.get(data.id)) {
            initializeMediaTracker(data)
        }
    }

    private fun initializeMediaTracker(data: Media.MediaItemReady) {
        // Without a current page tracker no stream tracker is created, so later events for this id
        // are dropped until another ready event arrives after a page is set up.
        pageTrackerRepository.current?.createStreamTracker(
            data.mediaId,
            data.streamLength,
            data.avType,
            data.isLivestream,
            data.playerId,
            data.playerVersion
        )?.also {
            mediaTrackerRepository.set(data.id, it to MediaTrackerContext())
        }
    }


    private fun handleEvent(event: Event) {
        // Falling back to a pair of nulls lets the destructuring work when the id is unknown, in
        // which case no tracker call is made.
        val (streamTracker, context) = mediaTrackerRepository.get(event.id) ?: Pair(null, null)
        streamTracker?.also {
            track(it, context, event)
        }
    }

    private fun track(tracker: StreamTracker, context: MediaTrackerContext?, event: Event) {
        when (event) {
            is Event.Play -> playOrStart(tracker, context, event)
            is Event.Pause -> tracker.pause(event.currentPosition)
            is Event.End -> end(tracker, context, event)
            is Event.Stop -> stop(tracker, context, event)
            is Event.Heartbeat -> tracker.time(event.currentPosition)
        }
    }

    private fun playOrStart(tracker: StreamTracker, context: MediaTrackerContext?, event: Event.Play) {
        context?.also {
            // Example: play, pause, play gives start then resume; play, stop, play gives start,
            // stop, start.
            if (!context.hasStarted) {
                tracker.start(event.currentPosition)
            } else if (context.hasStarted) {
                tracker.resume(event.currentPosition)
            }
            context.hasStarted = true
        }
    }

    private fun stop(tracker: StreamTracker, context: MediaTrackerContext?, event: Event.Stop) {
        tracker.stop(event.currentPosition)
        // Resetting here makes the following play event call start rather than resume.
        context?.hasStarted = false
    }

    private fun end(tracker: StreamTracker, context: MediaTrackerContext?, event: Event.End) {
        tracker.complete(event.currentPosition)
        // As with stop, the next play after completion is reported as a new start.
        context?.hasStarted = false
    }


}
