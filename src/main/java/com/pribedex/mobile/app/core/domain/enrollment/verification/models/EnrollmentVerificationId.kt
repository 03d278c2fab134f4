package com.pribedex.mobile.app.core.domain.enrollment.verification.models

import java.util.UUID

/**
 * Enrollment verification ID.
 *
 * @property value Verification ID value.
 */
@JvmInline
value class EnrollmentVerificationId(val value: UUID)
