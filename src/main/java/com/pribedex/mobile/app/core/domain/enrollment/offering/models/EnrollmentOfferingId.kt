/*
 * Inline wrapper giving offering UUIDs their own type at compile time.
 */
package com.pribedex.mobile.app.core.domain.enrollment.offering.models

import java.util.UUID

@JvmInline
value class EnrollmentOfferingId(val value: UUID)
