/*
 * Holds the registration screen's state as one immutable value: an enrollment id, the selected
 * offering, the contact sub-state and the status of the create-enrollment request.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentRegistrationError
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingId
import com.pribedex.mobile.app.core.ui.state.LCE

data class EnrollmentRegistrationViewModelState(
  val enrollmentId: EnrollmentId?,
  val selectedOfferingId: EnrollmentOfferingId?,
  val contact: EnrollmentRegistrationContactViewModelState,
  val createEnrollment: LCE<EnrollmentRegistrationError, EnrollmentId>?
) {
  companion object {
    /**
     * Starting state: no id or offering, an empty contact state, and a null createEnrollment, so
     * no create result is held yet.
     */
    val INITIAL = EnrollmentRegistrationViewModelState(
      enrollmentId = null,
      selectedOfferingId = null,
      contact = EnrollmentRegistrationContactViewModelState.EMPTY,
      createEnrollment = null
    )
  }
}
