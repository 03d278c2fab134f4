/*
 * Builds a cold flow that, each time it is collected, runs an either block with a
 * FlowCollectorRaise pairing that block's Raise scope with the flow's own collector, then emits a
 * Left result through emitLeft.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollmentWithInfo
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun getEnrollmentRemoteFetch(info: DBEnrollmentWithInfo?, fetch: Repository.FetchStrategy.RemoteFetch): Flow<Either<EnrollmentError, Unit>> =
    flow {
        // A Right result leads to no emission, so the flow can complete without emitting any
        // element.
        either<EnrollmentError, Unit> {
            val collectorRaise = FlowCollectorRaise(this, this@flow)
        }
            .onLeft { emitLeft(it) }
    }
