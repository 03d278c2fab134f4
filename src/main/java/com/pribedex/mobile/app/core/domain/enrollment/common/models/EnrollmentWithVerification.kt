package com.pribedex.mobile.app.core.domain.enrollment.common.models

import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerification

/**
 * An [Enrollment] associated with a single [EnrollmentVerification].
 *
 * Both the [enrollment] and [verification] fields of this data class are nullable.
 */
data class EnrollmentWithVerification(
  val enrollment: Enrollment?,
  val verification: EnrollmentVerification?,
)
