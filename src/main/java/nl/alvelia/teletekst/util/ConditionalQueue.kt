package nl.alvelia.teletekst.util

class ConditionalQueue(private val condition: () -> Boolean) {
    private val queue = ArrayList<() -> Unit>()

    fun add(action: () -> Unit) {
        queue.add(action)
    }

    /**
     * Actions wait until condition holds, then each is taken off the queue and run, in order.
     */
    fun runOnCondition() {
        if (condition()) {
            while (queue.isNotEmpty()) {
                queue.removeAt(0).invoke()
            }
        }
    }
}
