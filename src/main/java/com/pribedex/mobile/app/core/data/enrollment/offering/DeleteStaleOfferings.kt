package com.pribedex.mobile.app.core.data.enrollment.offering

import java.util.UUID

/**
 * Deletes the local offerings whose ids are not among these; nothing here filters them.
 */
internal suspend fun DefaultEnrollmentOfferingsRepository.deleteStaleOfferings(ids: List<UUID>) =
    localDataSource.deleteCrossRefsByOfferingIds(ArrayList(ids))
