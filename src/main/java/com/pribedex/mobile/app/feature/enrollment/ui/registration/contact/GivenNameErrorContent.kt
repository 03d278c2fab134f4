/*
 * Shows the given-name field's required-field error as supporting text, passing the field's
 * transition state and an error renderer built by GivenNameErrorText to LceComponent.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration.contact

import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError.EnrollmentContactGivenNameValidationError
import com.pribedex.mobile.app.core.domain.common.models.name.GivenName
import arrow.core.NonEmptyList
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.pribedex.mobile.app.core.ui.components.LceComponent
import com.pribedex.mobile.app.feature.enrollment.R

@Composable
internal fun GivenNameErrorContent(
    state: FormFieldState<NonEmptyList<EnrollmentContactGivenNameValidationError>, GivenName?, Unit>,
    color: Long,
) {
    // Read in composition, so the message follows the current locale and GivenNameErrorText needs
    // no resource access of its own.
    val givenNameErrorMessage = stringResource(R.string.required_field_error_message)

    // The !! cannot throw: GivenNameErrorText always returns a lambda.
    LceComponent(
        transitionState = state.transitionState,
        error = GivenNameErrorText(
            message = givenNameErrorMessage,
        )!!,
    )
}
