/*
 * Streams the offering id for an enrollment to a collector as LCE states. It calls
 * offeringIdGetter with the enrollment id's raw value and keeps errors as Left. Null successes are
 * discarded, and the remaining values pass through toLCEFlow into emitAll.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment

import arrow.core.right
import arrow.core.left
import kotlinx.coroutines.flow.mapNotNull
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingId
import com.pribedex.mobile.app.core.ui.extensions.toLCEFlow
import com.pribedex.mobile.app.core.ui.state.LCE
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun EnrollmentPaymentViewModel.offeringIdFlatMap(flowCollector: FlowCollector<LCE<EnrollmentError, EnrollmentOfferingId>>, enrollmentId: EnrollmentId) {
    flowCollector.emitAll(
        offeringIdGetter.invoke(enrollmentId.value).mapNotNull { r -> r.fold({ it.left() }, { it?.right() }) }.toLCEFlow()
    )
}
