/*
 * Holds what an enrollment action button needs: enabled and loading flags, an automation tag, a
 * click handler and a composable title. Callers build one through create or start from NextButton.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

data class EnrollmentButtonState(
    val buttonEnabled: Boolean,
    val buttonLoading: Boolean,
    val buttonAutomationTag: String,
    val onButtonClick: () -> Unit,
    val buttonTitle: @Composable () -> Unit,
) {
    companion object {
        /**
         * NextButton is disabled, not loading and has a no-op click, so it does nothing until a
         * copy supplies real values.
         */
        val NextButton =
            EnrollmentButtonState(
                buttonEnabled = false,
                buttonLoading = false,
                buttonAutomationTag = "next_button",
                onButtonClick = {},
                buttonTitle = { Text("Next") },
            )

        /**
         * create takes the title before the tag and handler, then passes them on in the
         * constructor's own order.
         */
        fun create(
            buttonEnabled: Boolean,
            buttonLoading: Boolean,
            buttonTitle: @Composable () -> Unit,
            buttonAutomationTag: String,
            onButtonClick: () -> Unit,
        ) = EnrollmentButtonState(buttonEnabled, buttonLoading, buttonAutomationTag, onButtonClick, buttonTitle)
    }
}
