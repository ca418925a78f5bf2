/*
 * Turns a click analytics record into one event-name string by passing its fields through the
 * pipe-separated key-value builder in a fixed key order.
 */
package nl.alvelia.sdk.analytics.npotag.util

import nl.alvelia.sdk.analytics.data.AnalyticsData

/**
 * Null fields are dropped, so a click with only eventName "tap" and elementId "btn" yields
 * "Event=tap|ElementID=btn".
 */
internal fun AnalyticsData.Click.toClickEventName(): String =
    PipeSeparatedKeyValueString.builder()
        .add("Event" to eventName)
        .add("Context" to eventContext)
        .add("ElementType" to elementType)
        .add("ElementID" to elementId)
        .add("ElementPos" to elementPos)
        .add("NestType1" to nestType1)
        .add("NestID1" to nestId1)
        .add("NestPos1" to nestPos1)
        .add("NestType2" to nestType2)
        .add("NestID2" to nestId2)
        .add("NestPos2" to nestPos2)
        .build()
