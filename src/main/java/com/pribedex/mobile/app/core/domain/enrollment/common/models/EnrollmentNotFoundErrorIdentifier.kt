/*
 * Identifies how a missing enrollment was looked up: either by its enrollment ID or by an email
 * address.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models

import com.pribedex.mobile.app.core.domain.common.models.email.Email

sealed class EnrollmentNotFoundErrorIdentifier {
  data class EnrollmentIdIdentifier(val id: EnrollmentId) : EnrollmentNotFoundErrorIdentifier()

  data class EnrollmentEmailNotFoundIdentifier(val email: Email) : EnrollmentNotFoundErrorIdentifier()
}
