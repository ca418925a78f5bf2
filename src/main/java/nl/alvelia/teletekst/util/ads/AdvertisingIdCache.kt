package nl.alvelia.teletekst.util.ads

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AdvertisingIdCache() {
    var advertisingId : String? = null
    var isAvailable : Boolean = false

    // Added to on the main thread while a refresh may be running over it in the background.
    private val onAvailableListeners = java.util.concurrent.CopyOnWriteArrayList<()->Unit>()

    fun refresh(advertisingIdProvider: AdvertisingIdProvider) {
        // Runs off the main thread because the provider's id lookup may block.
        GlobalScope.launch(Dispatchers.Default) {
            advertisingId = advertisingIdProvider.advertisingId
            isAvailable = true
            // Listeners run on this background thread and are kept, so every later refresh calls
            // them again.
            onAvailableListeners.forEach { it.invoke() }
        }
    }

    fun addOnAvailableListener(onAvailableListener: () -> Unit) {
        onAvailableListeners.add(onAvailableListener)
    }

}
