/*
 * Refreshes the stored enrollment offerings from the remote source. Once the network is available
 * it fetches offerings, folds both thrown and call errors into one common error, rejects an empty
 * list, converts each offering to its database form, and then replaces the stored rows. Every
 * failure is raised through the Raise receiver, so the run ends before the database is touched.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering

import arrow.core.flatten
import arrow.core.raise.Raise
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.mappers.fromCallError
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.data.common.remote.RemoteDataSourceUtils
import com.pribedex.mobile.app.core.data.enrollment.offering.mappers.toDbOfferingWithTags
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingsError
import com.pribedex.mobile.app.libs.utility.extensions.concurrentCompute
import kotlinx.coroutines.withContext

internal class ReloadOfferingsBlock(
    private val repository: DefaultEnrollmentOfferingsRepository
) {
    suspend operator fun Raise<EnrollmentOfferingsError>.invoke() {
        RemoteDataSourceUtils.awaitHasInternet(repository.networkMonitor)

        val remoteResult = repository.cache.concurrentCompute(repository.appScope) {
            repository.remoteDataSource.fetchServiceOfferings()
        }.mapLeft { fromThrowable(it) }
            .map { it.mapLeft { fromCallError(it) } }
            .flatten()
            .mapLeft { commonError -> EnrollmentOfferingsError.EnrollmentOfferingsCommonError(commonError) }
            .map { it.data.offerings }
            .bind()

        // An empty response raises instead of replacing, so the offerings already stored stay in
        // place.
        if (remoteResult.isEmpty()) raise(EnrollmentOfferingsError.EnrollmentOfferingsEmptyError())

        // Conversion runs in a nested either, so the first failing offering raises its error
        // before anything is written.
        val dbOfferingsWithTags = either {
            remoteResult.map { it.toDbOfferingWithTags().bind() }
        }.bind()

        withContext(repository.dispatcher) {
            repository.localDataSource.replaceOfferingsWithTags(dbOfferingsWithTags)
        }
    }
}
