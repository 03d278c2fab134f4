/*
 * Pairs an input with its validation status, which may be null, into one FormField value.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.password

import arrow.core.NonEmptyList
import com.pribedex.mobile.app.core.ui.state.FormField
import com.pribedex.mobile.app.core.ui.state.LCE

private suspend fun <Error, Input> formFieldStateFormField(input: Input, it: LCE<NonEmptyList<Error>, Unit>?) =
    FormField(
        input = input,
        validationStatus = it,
    )
