package nl.alvelia.teletekst.analytics.trackers.atinternet.hits.screen

import com.atinternet.tracker.Screen
import nl.alvelia.teletekst.analytics.trackers.atinternet.hits.AtHit

/**
 * Wraps one Screen so callers can set level 2, then send it as a view.
 */
class ScreenHit(val screen: Screen) : AtHit {
    override fun setLevel2(id: Int) {
        screen.setLevel2(id)
    }

    override fun send() {
        screen.sendView()
    }
}
