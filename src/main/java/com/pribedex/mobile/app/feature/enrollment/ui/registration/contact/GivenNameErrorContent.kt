package com.pribedex.mobile.app.feature.enrollment.ui.registration.contact

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.pribedex.mobile.app.core.ui.components.LceComponent
import com.pribedex.mobile.app.feature.enrollment.R

@Composable
internal fun GivenNameErrorContent(
    state: FormFieldState,
    color: Long,
) {
    // Resolved here because GivenNameErrorText is not composable and cannot call stringResource
    // itself.
    val givenNameErrorMessage = stringResource(R.string.required_field_error_message)

    LceComponent(
        transitionState = state.transitionState,
        errorText =
            GivenNameErrorText(
                message = givenNameErrorMessage,
            ),
        errorColor = { Color(color) },
        onFinishedOpening = {},
    )
}
