/*
 * Wraps a given non-empty error list directly in an LCE Error, without running any validator.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.password

import arrow.core.NonEmptyList
import com.pribedex.mobile.app.core.ui.state.LCE

private suspend fun <Error> formFieldStateOutsideValidation(value: NonEmptyList<Error>): LCE.Error<NonEmptyList<Error>> =
    LCE.Error(value)
