/*
 * Declares an injectable class with no dependencies whose invoke takes a text query, an offset and
 * a limit.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.vehicles

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import javax.inject.Inject

class GetPaginatedEnrollmentVehiclesUseCase @Inject constructor() {

    private val emitEmptyList: suspend FlowCollector<Either<EnrollmentError, List<EnrollmentVehicle>>>.() -> Unit =
        { emit(Either.Right(emptyList())) }

    /**
     * The return type is a flow whose items are either an EnrollmentError on the left or a list of
     * EnrollmentVehicle on the right.
     */
    operator fun invoke(
        query: String,
        offset: Int,
        limit: Int
    ): Flow<Either<EnrollmentError, List<EnrollmentVehicle>>> {
        throw NullPointerException()
    }
}
