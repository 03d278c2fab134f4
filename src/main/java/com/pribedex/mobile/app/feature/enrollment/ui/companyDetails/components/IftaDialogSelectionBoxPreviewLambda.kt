/*
 * Composable preview helper that renders IftaDialogSelectionBox with a single sample IFTA entry
 * and empty callbacks. It is callable as a function through its invoke operator.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails.components

import androidx.compose.runtime.Composable
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.IftaDetails

internal object IftaDialogSelectionBoxPreviewLambda {
    @Composable
    operator fun invoke() {
        // Starts from IftaDetails.EMPTY, so any field not set here keeps its EMPTY value, and
        // manuallyAdded false selects the non-edit header label.
        val mockIftaList = listOf(
                IftaDetails.EMPTY.copy(
                    number = "123456",
                    state = "CA",
                    expirationDate = "12/31/2025",
                    manuallyAdded = false
                )
            )

        // No-op callbacks mean taps and sheet changes do nothing in the preview.
        IftaDialogSelectionBox(
            availableIftas = mockIftaList,
            onClick = {},
            updateShowBottomSheet = {}
        )
    }
}
