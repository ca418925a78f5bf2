/*
 * Links a provider tag to a custom var id, and required picks strict lookup.
 */
package nl.alvelia.teletekst.analytics.trackers.atinternet.hits.screen

class ScreenHitConfig(val varId: Int, val tag: String, val required: Boolean)
