/*
 * Exposes a fixed progress value to accessibility as progress within the 0 to 1 range.
 */
package com.pribedex.mobile.app.libs.designsystem.component

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo

internal class ProgressSemanticsApplier(
    private val progress: Float,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.progressBarRangeInfo = ProgressBarRangeInfo(
            current = progress,
            range = 0f..1f,
        )
    }
}
