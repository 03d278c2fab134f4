/*
 * Holds Compose state for an alert's visibility, highlight flags and text sizes, so composables
 * reading them recompose when values change.
 */
package com.pribedex.mobile.app.feature.drive.ui

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.sp

@Stable
internal class AlertTextState{
    val isVisible = mutableStateOf(false)
    val isHighlighted = mutableStateOf(false)
    val isCompactHighlighted = mutableStateOf(false)
    /**
     * Sizes use sp, so they scale with the user's font setting.
     */
    val headerTextSize = mutableStateOf(32.sp)
    val bodyTextSize = mutableStateOf(18.sp)
    val captionTextSize = mutableStateOf(20.sp)
    val titleTextSize = mutableStateOf(28.sp)

}
