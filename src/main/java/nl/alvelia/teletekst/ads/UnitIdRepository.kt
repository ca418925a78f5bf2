/*
 * Resolves a page string to an ad unit ID, or null when none applies.
 */
package nl.alvelia.teletekst.ads

interface UnitIdRepository {
    fun getId(page: String): String?
}
