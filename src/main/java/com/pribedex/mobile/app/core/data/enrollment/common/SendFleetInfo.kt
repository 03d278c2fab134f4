/*
 * Builds the API request body from domain fleet information and sends it to the remote data
 * source. It returns the call's result as is, for saveFleetInfoRaise to map its failure.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.fleet.ApiFleetBody
import com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.fleet.ApiFleetBodyInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import java.util.UUID

/**
 * A null travel type is sent as an empty string, otherwise as its name. The body carries just
 * travel type, dotNumber, the owner flag and fleet size, without carrier name or address fields.
 */
internal suspend fun DefaultEnrollmentRepository.sendFleetInfo(
    information: EnrollmentFleetInformation,
    enrollmentId: UUID
) = remoteDataSource.updateFleet(
    enrollmentId = enrollmentId,
    body = ApiFleetBody(
        fleetInformation = ApiFleetBodyInformation(
            travelType = information.travelType?.name.orEmpty(),
            dotNumber = information.dotNumber,
            isDotOwner = information.isDotOwner,
            fleetSize = information.fleetSize,
        )
    )
)
