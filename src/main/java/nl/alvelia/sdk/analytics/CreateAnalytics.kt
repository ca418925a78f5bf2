package nl.alvelia.sdk.analytics

import android.content.Context
import nl.alvelia.sdk.analytics.data.Analytics
import nl.alvelia.sdk.analytics.data.AnalyticsConfiguration
import nl.alvelia.sdk.analytics.npotag.MediaTrackerRepository
import nl.alvelia.sdk.analytics.npotag.NpoTagAnalyticsClickHandler
import nl.alvelia.sdk.analytics.npotag.NpoTagAnalyticsMediaHandler
import nl.alvelia.sdk.analytics.npotag.NpoTagAnalyticsPageHandler
import nl.alvelia.sdk.analytics.npotag.PageTrackerRepository
import nl.alvelia.sdk.analytics.npotag.util.createNpoTagInstance

/**
Create an interface with which user actions can be submitted into analytics reporting.

@see AnalyticsData
 */
fun createAnalytics(configuration: AnalyticsConfiguration): Analytics {
    val context = configuration.context
    // getBrandId() throws IllegalArgumentException when useDevEnvironment is set without a
    // devBrandId, so creation fails before any handler is built.
    val tag = createNpoTagInstance(
        context,
        configuration.useGoVolteDevEnvironment,
        configuration.getBrandId(),
        configuration.brandName,
        configuration.usePianoConfiguration,
        configuration.useLogcatDebugging,
        configuration.platform,
        configuration.version,
    )

    // Page, click and media handlers each take PageTrackerRepository.Instance, the same
    // instance PageLifecycleObserver reads, so page state set up here is what later clicks, media
    // and lifecycle calls see.
    return Analytics(
        analyticsPageHandler = NpoTagAnalyticsPageHandler(
            npoTag = tag,
            program = configuration.program,
            broadcaster = configuration.broadcaster,
            usePianoConfiguration = configuration.usePianoConfiguration,
            pageTrackerRepository = PageTrackerRepository.Instance
        ),
        analyticsClickHandler = NpoTagAnalyticsClickHandler(
            configuration.pipeFormatClickEventNames,
            PageTrackerRepository.Instance
        ),
        analyticsMediaHandler = NpoTagAnalyticsMediaHandler(
            PageTrackerRepository.Instance,
            MediaTrackerRepository.Instance
        )
    )
}
