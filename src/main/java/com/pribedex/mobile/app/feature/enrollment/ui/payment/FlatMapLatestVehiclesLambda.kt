/*
 * Streams an enrollment's vehicles to a collector as LCE states. The data comes from
 * vehiclesGetter, keyed by the enrollment id's raw value. Failures stay Left, null successes are
 * skipped, and the rest become Right before toLCEFlow converts them and emitAll forwards them.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment

import arrow.core.right
import arrow.core.left
import kotlinx.coroutines.flow.mapNotNull
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentYourVehicles
import com.pribedex.mobile.app.core.ui.extensions.toLCEFlow
import com.pribedex.mobile.app.core.ui.state.LCE
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun EnrollmentPaymentViewModel.vehiclesFlatMap(flowCollector: FlowCollector<LCE<EnrollmentError, EnrollmentYourVehicles>>, enrollmentId: EnrollmentId) {
    // Null results vanish through mapNotNull instead of emitting an empty vehicle list.
    flowCollector.emitAll(vehiclesGetter.invoke(enrollmentId.value).mapNotNull { r -> r.fold({ it.left() }, { it?.right() }) }.toLCEFlow())
}
