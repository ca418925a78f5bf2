/*
 * Wraps a Gesture as an AtHit. Both calls go straight to the gesture, and send reports it as a
 * download.
 */
package nl.alvelia.teletekst.analytics.trackers.atinternet.hits.download

import com.atinternet.tracker.Gesture
import nl.alvelia.teletekst.analytics.trackers.atinternet.hits.AtHit

class DownloadHit(private val gesture: Gesture) : AtHit {

    override fun setLevel2(id: Int) = gesture.setLevel2(id)

    override fun send() = gesture.sendDownload()

}
