/*
 * Creates a page tracker for one analytics page record on a tag SDK instance. The page name and
 * three chapters are always set, while program, broadcaster and five custom labels are set only
 * when the Piano configuration is on. Missing chapter and label values are replaced by the
 * placeholder constant, so every slot is filled.
 */
package nl.alvelia.sdk.analytics.npotag.util

import nl.alvelia.sdk.analytics.data.AnalyticsData
import nl.telmelia.tag.sdk.NpoTag
import nl.telmelia.tag.sdk.builder.pagetracker.step.PageBuilderFinalStep
import nl.telmelia.tag.sdk.tracker.PageTracker

fun NpoTag.createPageTracker(
    data: AnalyticsData.Page,
    program: String,
    broadcaster: String,
    usePianoConfiguration: Boolean,
): PageTracker =
    pageTrackerBuilder()
        .withPageName(data.pageName)
        .withOptionalChapters(data.chapter1, data.chapter2, data.chapter3)
        .addFeatureFlagOptions(
            usePianoConfiguration = usePianoConfiguration,
            program = program,
            broadcaster = broadcaster,
            data = data,
        )
        .build()

/**
 * Returns the builder unchanged when Piano is off, so program, broadcaster and custom vars are
 * then never sent.
 */
private fun PageBuilderFinalStep.addFeatureFlagOptions(
    usePianoConfiguration: Boolean,
    program: String,
    broadcaster: String,
    data: AnalyticsData.Page,
): PageBuilderFinalStep =
    if (usePianoConfiguration) {
        withProgram(program)
            .withBroadcasters(broadcaster)
            .withOptionalCustomVars(
                data.customVar1,
                data.customVar2,
                data.customVar3,
                data.customVar4,
                data.customVar5,
            )
    } else {
        this
    }

/**
 * Example: chapters ("news", null, null) become ("news", "undefined", "undefined").
 */
private fun PageBuilderFinalStep.withOptionalChapters(
    chapter1: String?,
    chapter2: String?,
    chapter3: String?,
) =
    this
        .withChapters(
            chapter1 ?: EMPTY_VALUE,
            chapter2 ?: EMPTY_VALUE,
            chapter3 ?: EMPTY_VALUE,
        )

/**
 * customVar1 to customVar5 map by position onto label1 to label5.
 */
private fun PageBuilderFinalStep.withOptionalCustomVars(
    customVar1: String?,
    customVar2: String?,
    customVar3: String?,
    customVar4: String?,
    customVar5: String?,
) = this
    .withCustomLabels(
        label1 = customVar1 ?: EMPTY_VALUE,
        label2 = customVar2 ?: EMPTY_VALUE,
        label3 = customVar3 ?: EMPTY_VALUE,
        label4 = customVar4 ?: EMPTY_VALUE,
        label5 = customVar5 ?: EMPTY_VALUE,
    )

/**
 * Placeholder sent for any absent chapter or custom label value.
 */
private const val EMPTY_VALUE = "undefined"
