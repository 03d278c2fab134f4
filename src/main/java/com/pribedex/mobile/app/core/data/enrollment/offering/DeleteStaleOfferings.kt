package com.pribedex.mobile.app.core.data.enrollment.offering

import java.util.UUID

/**
 * Deletes the local offerings with exactly these ids; nothing here filters them.
 */
internal suspend fun DefaultEnrollmentOfferingsRepository.deleteStaleOfferings(ids: List<UUID>) =
    localDataSource.deleteOfferingsByIds(ids = ids)
