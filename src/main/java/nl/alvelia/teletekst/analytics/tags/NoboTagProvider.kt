package nl.alvelia.teletekst.analytics.tags

import nl.alvelia.analytics.TrackingEvent
import nl.alvelia.teletekst.analytics.kantar.IdProvider
import nl.alvelia.teletekst.analytics.tags.advertising.AdvertisingIdObfuscator
import nl.alvelia.teletekst.util.ads.AdvertisingIdCache

class NoboTagProvider(
        private val advertisingIdCache: AdvertisingIdCache,
        private val obfuscator: AdvertisingIdObfuscator,
        private val kantarIdProvider: IdProvider,
        private val eventTypeMap: Map<Class<out TrackingEvent>, String>,
        private val mediaTypeMap: Map<Class<out TrackingEvent>, String>
) : TagProvider {

    companion object {

        private const val PREFIX = "nobo_"
        const val TAG_NB_IDFA = PREFIX + "nb_idfa"
        const val TAG_EVENT_TYPE = PREFIX + "event_type"
        const val TAG_MEDIA_TYPE = PREFIX + "media_type"

        const val TAG_KANTAR_ID = "kantar_id"

        const val EVENT_TYPE_HOME = "home"
        const val EVENT_TYPE_INDEX = "index"
        const val EVENT_TYPE_ARTICLE = "article"

        const val MEDIA_TYPE_RADIO_STREAM = "radiostream"
        const val MEDIA_TYPE_VIDEO_STREAM = "videostream"
        const val MEDIA_TYPE_GENERAL = "general"
    }

    override fun getTags(event: TrackingEvent): Map<String, Any> {
        val tags = HashMap<String, Any>()
        advertisingIdCache.advertisingId?.let {
            tags[TAG_NB_IDFA] = obfuscator.obfuscate(it)
        }
        tags[TAG_KANTAR_ID] = kantarIdProvider.id
        // The lookup uses the exact runtime class, so a subclass of a mapped event class gets the
        // defaults "index" and "general".
        tags[TAG_EVENT_TYPE] = eventTypeMap[event.javaClass] ?: EVENT_TYPE_INDEX
        tags[TAG_MEDIA_TYPE] = mediaTypeMap[event.javaClass] ?: MEDIA_TYPE_GENERAL
        return tags
    }
}
