/*
 * Contract with one callback for show and one for pause.
 */
package nl.alvelia.sdk.analytics.data

interface LifecycleObserver {
    fun onShow()
    fun onPause()
}
