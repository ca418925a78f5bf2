/*
 * Wraps an already prepared gesture as an AtHit, passing the level-2 id on to it and sending it as
 * a touch.
 */
package nl.alvelia.teletekst.analytics.trackers.atinternet.hits.touch

import com.atinternet.tracker.Gesture
import nl.alvelia.teletekst.analytics.trackers.atinternet.hits.AtHit

class GestureHit(val gesture: Gesture) : AtHit {
    override fun setLevel2(id: Int) {
        gesture.setLevel2(id)
    }

    override fun send() {
        gesture.sendTouch()
    }
}
