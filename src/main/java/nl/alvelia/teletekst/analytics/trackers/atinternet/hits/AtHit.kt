/*
 * Defines the hit contract. A prepared tracker hit takes a level-2 id and is then sent.
 */
package nl.alvelia.teletekst.analytics.trackers.atinternet.hits

interface AtHit {

    fun setLevel2(id: Int)

    fun send()

}
