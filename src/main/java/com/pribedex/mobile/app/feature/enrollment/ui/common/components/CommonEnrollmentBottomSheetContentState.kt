/*
 * Holds the parts a shared enrollment bottom sheet renders: an optional title, optional column
 * content, a required positive button state and an optional negative one.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope

data class CommonEnrollmentBottomSheetContentState(
    val title: (@Composable () -> Unit)?,
    val positiveButtonState: EnrollmentButtonState,
    val negativeButtonState: EnrollmentButtonState?,
    val content: (@Composable ColumnScope.() -> Unit)?
) {

    companion object {
        /**
         * The fallback state has only a NextButton, with no title, content or negative button.
         */
        val DEFAULT = CommonEnrollmentBottomSheetContentState(
            title = null,
            positiveButtonState = EnrollmentButtonState.NextButton,
            negativeButtonState = null,
            content = null
        )
    }

}
