/*
 * Keeps an id in a repository together with an expiry three months after the last write or
 * successful read.
 */
package nl.alvelia.teletekst.analytics.kantar

class IdCache(private val repository: Repository, private val dateProvider: DateProvider) {
    // Reading a still valid id extends its expiry
    fun get(): String? {
        // A missing expiry counts as expired, and the check is inclusive: an id stored on Jan 10
        // expires Apr 10 and is still returned on Apr 10.
        val isCached = repository.expiry?.let { it >= dateProvider() } ?: false
        return if (isCached) {
            return repository.id.also { updateExpirationDate() }
        } else {
            null
        }
    }

    fun put(id: String) {
        updateExpirationDate()
        repository.id = id
    }

    private fun updateExpirationDate() {
        repository.expiry = dateProvider().plusMonths(MONTHS_TO_EXPIRATION)
    }

    companion object {
        private const val MONTHS_TO_EXPIRATION = 3L
    }
}
