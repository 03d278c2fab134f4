/*
 * Declares the read-and-refresh contract for enrollment offerings: the observe methods return
 * flows carrying either an EnrollmentOfferingsError or data, and reloadOfferings suspends and
 * reports only success or failure.
 */
package com.pribedex.mobile.app.core.domain.enrollment.offering

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOffering
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingsError
import java.util.UUID
import kotlinx.coroutines.flow.Flow

interface EnrollmentOfferingsRepository {
    fun observeOfferings(): Flow<Either<EnrollmentOfferingsError, List<EnrollmentOffering>>>
    suspend fun reloadOfferings(): Either<EnrollmentOfferingsError, Unit>

    fun observeOffering(offeringId: UUID): Flow<Either<EnrollmentOfferingsError, EnrollmentOffering>>
}
