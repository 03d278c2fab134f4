/*
 * Streams every local offering with its tags into a raising flow collector, with the database
 * observation running on the repository's dispatcher.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering

import com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOfferingWithTags
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingsError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitAllRight
import kotlinx.coroutines.flow.flowOn

/**
 * flowOn moves only the upstream observation onto the dispatcher; emission into this collector
 * keeps the collector's own context.
 */
internal suspend fun FlowCollectorRaise<EnrollmentOfferingsError, List<DBEnrollmentOfferingWithTags>>.collectOfferings(repository: DefaultEnrollmentOfferingsRepository) =
    emitAllRight(
        repository.localDataSource.observeAllOfferingsWithTags().flowOn(repository.dispatcher)
    )
