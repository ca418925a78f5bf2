/*
 * Builds a configured tag SDK instance from the app context, brand, platform and three flags. The
 * Piano flag decides which plugins load and whether NMO DAM is disabled, the dev flag picks the
 * environment, and the debug flag attaches a logcat logger.
 */
package nl.alvelia.sdk.analytics.npotag.util

import android.content.Context
import nl.telmelia.tag.sdk.NpoTag
import nl.telmelia.tag.sdk.atinternet.ATInternetPlugin
import nl.telmelia.tag.sdk.govolteplugin.GovoltePlugin
import nl.telmelia.tag.sdk.model.EnvironmentType

fun createNpoTagInstance(
    context: Context,
    goVolteDevEnvironment: Boolean,
    brandId: Int,
    brandName: String,
    usePianoConfiguration: Boolean,
    enableLogcatDebugging: Boolean,
    platform: String,
    version: String? = null,
): NpoTag =
    NpoTag.builder()
        .withContext(context)
        .withBrand(
            brandName = brandName,
            brandId = brandId,
        )
        .withPlatform(
            name = platform,
            version = version ?: "6942",
        )
        .withPluginsFactory { context ->
            buildSet {
                // The Govolte plugin is added in every configuration; the lambda's own context
                // parameter shadows the outer one.
                add(GovoltePlugin(context, "https://topspin.telmelia.nl"))
                if (usePianoConfiguration) {
                    add(ATInternetPlugin(context))
                }
            }
        }
        .withEnvironment(
            if (goVolteDevEnvironment) {
                EnvironmentType.DEV
            } else {
                EnvironmentType.PROD
            },
        )
        .withDisabledNmoDam(usePianoConfiguration.not())
        .run {
            // run keeps the builder chain fluent while adding the logger only when debugging is
            // enabled.
            if (enableLogcatDebugging) {
                this.withLogger(TestLogger())
            } else {
                this
            }
        }
        .build()
