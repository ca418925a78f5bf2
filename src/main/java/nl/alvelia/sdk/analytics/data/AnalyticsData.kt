/*
 * Models analytics payloads as a closed hierarchy of clicks, page views and media records, where
 * media splits into playback events carrying a position and lifecycle records for an item becoming
 * ready or released. Because the classes are sealed, a `when` over them can be exhaustive, so a
 * new subtype must be handled in every such branch.
 */
package nl.alvelia.sdk.analytics.data

sealed class AnalyticsData {

    /**
     * Only type and eventName are required; the element and both nest levels default to null.
     */
    data class Click(
        val type: ClickType,
        val eventName: String,
        val eventContext: String? = null,
        val elementType: String? = null,
        val elementId: String? = null,
        val elementPos: String? = null,
        val nestType1: String? = null,
        val nestId1: String? = null,
        val nestPos1: String? = null,
        val nestType2: String? = null,
        val nestId2: String? = null,
        val nestPos2: String? = null
    ) : AnalyticsData()

    sealed class Media : AnalyticsData() {

        abstract val id: String

        sealed class Event : Media() {

            /**
             * Every playback event must report a position; its units are not fixed here.
             */
            abstract val currentPosition: Double

            data class Play(override val id: String, override val currentPosition: Double)
                : Event()

            data class Pause(override val id: String, override val currentPosition: Double)
                : Event()

            data class End(override val id: String, override val currentPosition: Double)
                : Event()

            data class Stop(override val id: String, override val currentPosition: Double)
                : Event()

            data class Heartbeat(override val id: String, override val currentPosition: Double)
                : Event()
        }

        /**
         * mediaId defaults to id, so MediaItemReady(id = "a", ...) gets mediaId "a" unless one is
         * passed.
         */
        data class MediaItemReady(
            override val id: String,
            val mediaId: String = id,
            val streamLength: Double,
            val avType: String,
            val isLivestream: Boolean,
            val playerId: String = "nosplayer-android",
            val playerVersion: String = "0.0.1"
        ) : Media()

        data class MediaItemReleased(override val id: String) : Media()
    }

    /**
     * Only pageName is required; chapters and custom variables default to null.
     */
    data class Page(
        val pageName: String,
        val chapter1: String? = null,
        val chapter2: String? = null,
        val chapter3: String? = null,
        val customVar1: String? = null,
        val customVar2: String? = null,
        val customVar3: String? = null,
        val customVar4: String? = null,
        val customVar5: String? = null
    ) : AnalyticsData()
}
