package com.pribedex.mobile.app.feature.enrollment.ui.registration.contact

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import arrow.core.toNonEmptyListOrNull

import com.pribedex.mobile.app.core.domain.common.models.name.FamilyNameValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError
import com.pribedex.mobile.app.core.ui.components.LceComponent
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix

@Composable
internal fun FamilyNameFieldContent(
    state: FormFieldState<FamilyNameValue.Unverified, EnrollmentContactValidationError.EnrollmentContactFamilyNameValidationError>,
    retryCounter: Long
) {
    // Resolved here because stringResource is composable and cannot be called inside the map
    // lambda.
    val emptyErrorText = stringResource(2131820867)
    LceComponent(
        lce = state.transitionState,
        ready = {},
        retryAction = { retryCounter + 1 },
        failure = { errors ->
            Text(
                text = errors.map {
                    // The when is exhaustive over the cause, so a new error type needs its own
                    // text here. distinct collapses repeated errors, and each remaining message
                    // goes on its own line.
                    when (it.cause) {
                        is FamilyNameValidationError.FamilyNameEmptyError -> emptyErrorText
                    }
                }.distinct().toNonEmptyListOrNull()!!.joinToString("\n"),
                modifier = Modifier.testTagWithPrefix(tag = "field_error_text")
            )
        },
    )
}
