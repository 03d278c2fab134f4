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
 * @param onDismiss Passed to the modal's back action
 * @param onBack Passed to the modal's close action
 * @param modifier Modifier for the component
 */
@Composable
fun EnrollmentFleetBetterPricingModal(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    onBack: () -> Unit = {},
) {
    // Prefix for the test tags of the modal's inner elements; the modal root itself is tagged
    // "better_pricing".
    WithTestTagPrefix("better_pricing") {
        // The CTA click is a no-op. onDismiss is wired to the back action and onBack to the close
        // action, as the parameter docs state.
        PrePassModal(
            modifier = modifier.testTag("better_pricing"),
            onCtaClick = {},
            onBackClick = onDismiss,
            titleRes = R.string.modal_better_pricing_title,
            onCloseClick = onBack,
            bodyRes = R.string.modal_better_pricing_body_text,
            ctaTextRes = R.string.tell_us_button_text,
            innerCtaTextRes = R.string.modal_text_us_phone_number,
            phoneNumber = "1-800-555-0100"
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
