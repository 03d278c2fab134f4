/*
 * Turns a flow of LCE states into a flow of registration errors: an error state yields its error,
 * and any other state yields null.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentRegistrationError
import com.pribedex.mobile.app.core.ui.state.LCE
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EnrollmentRegistrationViewModelSpecialMap7(
    val upstream: Flow<LCE<*, *>>
) : Flow<EnrollmentRegistrationError?> {
  override suspend fun collect(collector: FlowCollector<EnrollmentRegistrationError?>) {
    // Every upstream value produces exactly one downstream emission, so loading and content states
    // emit null rather than being skipped.
    upstream.collect(EnrollmentRegistrationViewModelSpecialMap7Collector(collector))
  }
}
