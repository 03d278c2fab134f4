/*
 * Writes the full fleet information for one enrollment to local storage, together with a
 * last-updated timestamp, through a single upsert call on the local data source.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollmentFleetInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import java.time.LocalDateTime
import java.util.UUID

/**
 * Travel type uses the same null-to-empty-string conversion as the remote body, so both sides hold
 * matching text. Unlike the request body, carrier name and address fields are kept. The timestamp
 * is the device's local date-time as ISO-8601 text with no time zone.
 */
internal suspend fun DefaultEnrollmentRepository.storeFleetInfo(
    information: EnrollmentFleetInformation,
    enrollmentId: UUID
) =
    localDataSource.upsertEnrollmentFleetInfoAndLastUpdated(
        fleetInfo = DBEnrollmentFleetInformation(
            enrollmentId = enrollmentId,
            travelType = information.travelType?.name.orEmpty(),
            dotNumber = information.dotNumber,
            carrierName = information.carrierName,
            isDotOwner = information.isDotOwner,
            fleetSize = information.fleetSize,
            streetAddress = information.streetAddress,
            city = information.city,
            state = information.state,
            zipCode = information.zipCode,
        ),
        lastUpdated = LocalDateTime.now().toString()
    )
