/*
 * Streams an enrollment's company details to the given collector as LCE states. It fetches by the
 * raw enrollment id value, keeps failures as Left and non-null results as Right, and skips null
 * results. toLCEFlow then converts each value, and emitAll forwards them in order.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment

import arrow.core.right
import arrow.core.left
import kotlinx.coroutines.flow.mapNotNull
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails.EnrollmentCompanyDetails
import com.pribedex.mobile.app.core.ui.extensions.toLCEFlow
import com.pribedex.mobile.app.core.ui.state.LCE
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun EnrollmentPaymentViewModel.companyDetailsFlatMap(flowCollector: FlowCollector<LCE<EnrollmentError, EnrollmentCompanyDetails>>, enrollmentId: EnrollmentId) {
    // The fold result is null only for a null success, so mapNotNull drops it. A missing company
    // record therefore emits nothing rather than an empty Content.
    flowCollector.emitAll(companyDetailsGetter.invoke(enrollmentId.value).mapNotNull { r -> r.fold({ it.left() }, { it?.right() }) }.toLCEFlow())
}
