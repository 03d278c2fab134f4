/*
 * Renders a sample PrePassModal that reuses one string resource for the title, the message and
 * both button labels.
 */
package com.pribedex.mobile.app.libs.designsystem.theme

import androidx.compose.runtime.Composable
import com.pribedex.mobile.app.libs.designsystem.R
import com.pribedex.mobile.app.libs.designsystem.component.PrePassModal

/**
 * Both callbacks are empty, so dismissing the modal or pressing the primary button changes no
 * state.
 */
val SampleModalContent: @Composable () -> Unit = {
    PrePassModal(
        onDismissRequest = {},
        title = R.string.notifications_enabled_success,
        message = R.string.notifications_enabled_success,
        primaryButtonLabel = R.string.notifications_enabled_success,
        primaryButtonAction = {},
        secondaryButtonLabel = R.string.notifications_enabled_success,
    )
}
