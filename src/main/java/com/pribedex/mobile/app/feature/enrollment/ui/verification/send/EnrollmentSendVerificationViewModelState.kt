/*
 * Holds the UI state for sending a verification: the chosen method, and the result of the request
 * once one is made.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.verification.send

import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationId
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationMethod
import com.pribedex.mobile.app.core.ui.state.LCE

data class EnrollmentSendVerificationViewModelState(
	val selectedMethod: EnrollmentVerificationMethod? = null,
	val verificationResult: LCE<EnrollmentError, EnrollmentVerificationId>? = null
) {

	companion object {

		/**
		 * Starts as Loading rather than null, so the UI shows progress until the combined flow
		 * emits its first value.
		 */
		val initial = EnrollmentSendVerificationViewModelState(
			selectedMethod = null,
			verificationResult = LCE.Loading
		)

	}

}
