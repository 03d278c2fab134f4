/*
 * Reports a caught throwable as the common offerings error on the left side of a raising flow
 * collector.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering

import arrow.core.NonEmptyList
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOffering
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingsError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft

/**
 * Generic in B, so any collector raising EnrollmentOfferingsError can use it whatever its success
 * type; fromThrowable maps the cause into the wrapped error.
 */
internal suspend fun <B> FlowCollectorRaise<EnrollmentOfferingsError, B>.emitCommonError(
    cause: Throwable
) =
    emitLeft(
        EnrollmentOfferingsError.EnrollmentOfferingsCommonError(
            error = fromThrowable(
                cause = cause
            )
        )
    )
