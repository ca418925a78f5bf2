/*
 * Picks an ad unit ID string resource from the hundreds band of a page number, so pages 100 to 899
 * share one ID for each hundred.
 */
package nl.alvelia.teletekst.ads

import android.content.res.Resources
import com.eoffice.android.R

class DefaultUnitIdRepository(private val resources: Resources) : UnitIdRepository {
    override fun getId(page: String): String? {
        try {
            // Only the first three characters count: "123-2" gives 123 and the 100–199 ID, and a
            // page shorter than three characters throws and yields null.
            val pageInt = page.substring(0, 3).toInt()
            // Values below 100, including negatives such as "-12", get no ad unit.
            if (pageInt < 100) {
                return null
            }
            if (pageInt < 200) {
                return resources.getString(R.string.ad_unit_id_100_199)
            }
            if (pageInt < 300) {
                return resources.getString(R.string.ad_unit_id_200_299)
            }
            if (pageInt < 400) {
                return resources.getString(R.string.ad_unit_id_300_399)
            }
            if (pageInt < 500) {
                return resources.getString(R.string.ad_unit_id_400_499)
            }
            if (pageInt < 600) {
                return resources.getString(R.string.ad_unit_id_500_599)
            }
            if (pageInt < 700) {
                return resources.getString(R.string.ad_unit_id_600_699)
            }
            if (pageInt < 800) {
                return resources.getString(R.string.ad_unit_id_700_799)
            }
            if (pageInt < 900) {
                return resources.getString(R.string.ad_unit_id_800_899)
            }
        } catch (e: StringIndexOutOfBoundsException) {
            // Too-short or unparsable page strings both produce null instead of propagating the
            // exception.
            return null
        } catch (e: NumberFormatException) {
            return null
        }
        // Reached for pages 900 and above.
        return null
    }
}
