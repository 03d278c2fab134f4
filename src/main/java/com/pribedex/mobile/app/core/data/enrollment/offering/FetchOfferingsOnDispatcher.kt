/*
 * Fetches remote service offerings on the repository dispatcher.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering

import kotlinx.coroutines.withContext

internal suspend fun DefaultEnrollmentOfferingsRepository.fetchOfferings() =
    withContext(dispatcher) {
        requestServiceOfferings()
    }
