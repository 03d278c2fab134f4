/*
 * Asks the remote data source for service offerings, without switching dispatcher.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering

internal suspend fun DefaultEnrollmentOfferingsRepository.requestServiceOfferings() =
    remoteDataSource.fetchServiceOfferings()
