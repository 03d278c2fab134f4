package com.pribedex.mobile.app.feature.enrollment.ui.fleet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.pribedex.mobile.app.feature.enrollment.R
import com.pribedex.mobile.app.libs.designsystem.component.PrePassModal
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

/**
 * Shared Better Pricing Modal implementation.
 *
 * @param onDismissRequest Passed to the modal's dismiss and close actions
 * @param onPrimaryButtonPressed Passed to the modal's call to action
 * @param modifier Modifier for the component
 */
@Composable
fun EnrollmentFleetBetterPricingModal(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit = {},
    onPrimaryButtonPressed: () -> Unit = {},
) {
    // Prefix for the test tags of the modal's inner elements; the modal root itself is tagged
    // "better_pricing".
    WithTestTagPrefix("better_pricing") {
        PrePassModal(
            modifier = modifier.testTag("better_pricing"),
            onDismissRequest = onDismissRequest,
            title = R.string.modal_better_pricing_title,
            primaryButtonAction = onPrimaryButtonPressed,
            primaryButtonLabel = R.string.tell_us_button_text,
            message = R.string.modal_better_pricing_body_text,
        )
    }
}

/**
 * Uses the default no-op callbacks, so the preview buttons do nothing.
 */
@Preview
@Composable
fun EnrollmentFleetBetterPricingModalDefault() {
    PrePassTheme {
        EnrollmentFleetBetterPricingModal()
    }
}
