/*
 * Runs a company-details save block on the IO dispatcher inside either, returning the raised error
 * as Left or Unit as Right.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.nonFatalOrThrow
import arrow.core.raise.Raise
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentCompanyDetailsRegistrationError
import kotlinx.coroutines.withContext

internal suspend fun DefaultEnrollmentRepository.saveCompanyDetailsCrud(
    block: suspend Raise<EnrollmentCompanyDetailsRegistrationError>.() -> Unit,
) = withContext(ioDispatcher) {
    either {
        try {
            block()
        } catch (t: Throwable) {
            // Fatal throwables are rethrown, and in Arrow these include cancellation. Any other
            // exception becomes a common registration error.
            t.nonFatalOrThrow()
            raise(EnrollmentCompanyDetailsRegistrationError.EnrollmentCompanyDetailsCommonError(t.fromThrowable()))
        }
    }
}
