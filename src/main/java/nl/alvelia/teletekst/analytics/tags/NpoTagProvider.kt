/*
 * Builds the NPO tag map for an event from three fixed constructor values plus a program tag. For
 * event classes listed in eventsWithOwnerTag, the program is read from the event's own tags under
 * the listed key and filtered. Other classes get "empty".
 */
package nl.alvelia.teletekst.analytics.tags

import nl.alvelia.analytics.TrackingEvent

class NpoTagProvider(
        private val platform: String,
        private val level2type: String,
        private val broadcaster: String,
        private val eventsWithOwnerTag: Map<Class<out TrackingEvent>, String> //if the event has an owner tag, set TAG_PROGRAM to the value of that tag
) : TagProvider {

    companion object {

        private const val PREFIX = "npo_"

        const val TAG_PLATFORM = PREFIX + "platform"
        const val TAG_LEVEL2TYPE = PREFIX + "level2type"
        const val TAG_BROADCASTER = PREFIX + "broadcaster"
        const val TAG_PROGRAM = PREFIX + "program"

        const val PROGRAM_EMPTY = "empty"

        const val PLATFORM_APP = "app"
        const val PLATFORM_TV = "tv"

        const val LEVEL2TYPE_STANDALONE = "standalone"
        const val LEVEL2TYPE_PORTAL = "portal"

        const val BROADCASTER_NOS = "nos"

        const val OWNER_NEWS = "nieuws"
        const val OWNER_SPORT = "sport"
    }

    override fun getTags(event: TrackingEvent): Map<String, Any> {
        val tags = HashMap<String, Any>()

        tags[TAG_PLATFORM] = platform
        tags[TAG_LEVEL2TYPE] = level2type
        tags[TAG_BROADCASTER] = broadcaster
        // The key check uses the exact runtime class, so getValue below cannot throw for a missing
        // key.
        tags[TAG_PROGRAM] = if (eventsWithOwnerTag.containsKey(event.javaClass))
            // A null owner value from the event's tags ends up as "empty" through
            // getFilteredOwner.
            getFilteredOwner(event.tags[eventsWithOwnerTag.getValue(event.javaClass)] as String?)
        else
            PROGRAM_EMPTY

        return tags
    }

    /**
     * For example, owners "nieuws", "sport", "" or null all give "empty", while any other owner
     * string is passed through unchanged.
     */
    private fun getFilteredOwner(owner: String?) : String {
        if (owner == null || owner.isEmpty() || owner == OWNER_NEWS || owner == OWNER_SPORT)
            return PROGRAM_EMPTY
        return owner
    }
}
