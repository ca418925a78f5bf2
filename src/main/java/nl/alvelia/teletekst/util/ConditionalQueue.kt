package nl.alvelia.teletekst.util

class ConditionalQueue(private val condition: () -> Boolean) {
    private val queue = ArrayList<() -> Unit>()

    fun add(action: () -> Unit) {
        queue.add(action)
    }

    /**
     * Actions wait until condition holds, then all run in order and clear.
     */
    fun runOnCondition() {
        if (condition()) {
            queue.forEach { it.invoke() }
            queue.clear()
        }
    }
}
