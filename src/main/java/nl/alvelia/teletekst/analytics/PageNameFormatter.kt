/*
 * Rewrites page names for analytics, replacing dashes with dots and adding ".1" to subpaged pages
 * without one, so "100" becomes "100.1".
 */
package nl.alvelia.teletekst.analytics

fun String.formatPageForAnalytics(): String = this.replace("-", ".")

fun String.formatPageForAnalytics(hasSubPages: Boolean = false): String {
    val pageName = this.formatPageForAnalytics()

    return if (hasSubPages && !pageName.contains(".")) {
        "$pageName.1"
    } else {
        pageName
    }
}
