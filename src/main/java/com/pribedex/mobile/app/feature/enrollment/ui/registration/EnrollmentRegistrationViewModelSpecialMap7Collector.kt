/*
 * Maps each LCE state to a nullable registration error and hands it to the wrapped collector.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentRegistrationError
import com.pribedex.mobile.app.core.ui.state.LCE
import kotlinx.coroutines.flow.FlowCollector

class EnrollmentRegistrationViewModelSpecialMap7Collector(
    private val downstream: FlowCollector<@JvmSuppressWildcards EnrollmentRegistrationError?>
) : FlowCollector<@JvmSuppressWildcards LCE<*, *>> {
  override suspend fun emit(value: LCE<*, *>) {
    // Non-error states fail the safe cast and give null, but an LCE.Error whose error is not an
    // EnrollmentRegistrationError throws ClassCastException at the second cast.
    downstream.emit((value as? LCE.Error<*>)?.error as EnrollmentRegistrationError?)
  }
}
