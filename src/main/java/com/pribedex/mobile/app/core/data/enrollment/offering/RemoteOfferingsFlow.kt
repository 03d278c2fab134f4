package com.pribedex.mobile.app.core.data.enrollment.offering

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingsError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reloads the offerings through [remoteOfferingsRefresher] and emits the result of the reload.
 * An error raised while doing so is emitted as a left value.
 *
 * @param requiredFetchStrategy The remote fetch strategy that asked for the reload.
 * @param remoteOfferingsRefresher The repository that performs the reload.
 */
internal suspend fun FlowCollector<Either<EnrollmentOfferingsError, Unit>>.emitRemoteOfferings(
    requiredFetchStrategy: Repository.FetchStrategy.RemoteFetch,
    remoteOfferingsRefresher: DefaultEnrollmentOfferingsRepository
) {
    // A raise inside this block ends it early and becomes the Left checked below, which is emitted
    // exactly once.
    val result = either {
        val flowRaise = FlowCollectorRaise(this, this@emitRemoteOfferings)
        // The reload result is emitted through the same collector this function extends.
        flowRaise.emit(remoteOfferingsRefresher.reloadOfferings())
    }
    if (result is Either.Left) {
        emitLeft(result.value)
    }
}
