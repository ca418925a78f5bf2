/*
 * Supplies the ad unit ID repository, backed by the app's string resources.
 */
package nl.alvelia.teletekst.ads

import android.content.res.Resources

class AdsModule {
    fun provideUnitIdRepository(resources: Resources): UnitIdRepository {
        return DefaultUnitIdRepository(resources)
    }
}
