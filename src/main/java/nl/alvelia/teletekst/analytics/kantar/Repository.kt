package nl.alvelia.teletekst.analytics.kantar

import java.time.LocalDateTime

/**
 * Repository for the storage of the ID and its expiry date.
 */
interface Repository {
    /**
     * Null when no ID has been stored; expiry is null when unset.
     */
    var id: String?

    var expiry: LocalDateTime?

    var lastKantarSentTime: LocalDateTime
}
