package com.pribedex.mobile.app.core.domain.enrollment.common.models

import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOffering

/**
 * An [Enrollment] associated with a single [EnrollmentOffering].
 *
 * Both the [enrollment] and [offering] fields of this data class are nullable.
 */
data class EnrollmentWithOffering(val enrollment: Enrollment?, val offering: EnrollmentOffering?)
