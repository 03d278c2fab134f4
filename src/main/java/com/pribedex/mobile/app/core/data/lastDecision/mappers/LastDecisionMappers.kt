/*
 * Converts a stored decision row into the domain LastDecision. Every field is copied as is, except
 * the event time string, which is parsed into a ZonedDateTime.
 */
package com.pribedex.mobile.app.core.data.lastDecision.mappers

import com.pribedex.mobile.app.core.data.lastDecision.local.entities.DBLastDecision
import com.pribedex.mobile.app.core.domain.lastDecision.models.LastDecision
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Requires exactly seven fraction-of-second digits followed by an offset, such as Z or +02:00.
 * Locale.US keeps parsing independent of the device locale.
 */
internal val timestampFormatter =
    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSXXX", Locale.US)

fun DBLastDecision.toLastDecision(): LastDecision {
    // An event time that does not match the pattern is mapped to null
    val formattedTime = try {
        ZonedDateTime.parse(eventTime, timestampFormatter)
    } catch (ignored: Exception) {
        null
    }

    // Only eventTime changes type here, so a row is never dropped because of a bad timestamp.
    return LastDecision(
        vehicleId = vehicleId,
        decisionId = decisionId,
        decision = decision,
        pullInReasons = pullInReasons,
        siteId = siteId,
        eventTime = formattedTime,
        siteName = siteName
    )
}
