// Stand-in for the tag SDK: one stream's tracker; each playback event is recorded by the tag.
package nl.telmelia.tag.sdk.tracker

class StreamTracker(private val pageTracker: PageTracker, val stream: Stream) {

    data class Stream(
        val id: String? = null,
        val length: Double = 0.0,
        val playerId: String? = null,
        val avType: String? = null,
        val playerVersion: String? = null,
        val skoPlayerVersion: String? = null,
        val isLive: Boolean = false,
    )

    fun start(position: Double) = record("start", position)
    fun resume(position: Double) = record("resume", position)
    fun pause(position: Double) = record("pause", position)
    fun stop(position: Double) = record("stop", position)
    fun complete(position: Double) = record("complete", position)
    fun time(position: Double) = record("time", position)

    private fun record(event: String, position: Double) =
        pageTracker.record("stream $event position=$position $stream")

    class Builder(private val pageTracker: PageTracker) {
        private var stream = Stream()

        fun withStreamLength(length: Double) = apply { stream = stream.copy(length = length) }
        fun withStreamId(id: String) = apply { stream = stream.copy(id = id) }
        fun withPlayerId(playerId: String) = apply { stream = stream.copy(playerId = playerId) }
        fun withAVType(avType: String) = apply { stream = stream.copy(avType = avType) }
        fun withPlayerVersion(version: String) = apply { stream = stream.copy(playerVersion = version) }
        fun withSkoPlayerVersion(version: String) = apply { stream = stream.copy(skoPlayerVersion = version) }
        fun withLiveStream(isLive: Boolean) = apply { stream = stream.copy(isLive = isLive) }
        fun build() = StreamTracker(pageTracker, stream)
    }
}
