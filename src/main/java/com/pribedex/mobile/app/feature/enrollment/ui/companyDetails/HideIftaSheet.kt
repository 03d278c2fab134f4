/*
 * Clears the loading and error flags, suspends until the sheet finishes hiding, then sets
 * isSheetVisible to false; if cancelled during hide, isSheetVisible stays true.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun hideIftaSheet(
    sheetState: SheetState,
    isLoadingIfta: MutableState<Boolean>,
    iftaError: MutableState<Boolean>,
    isSheetVisible: MutableState<Boolean>
) {
    isLoadingIfta.value = false
    iftaError.value = false
    sheetState.hide()
    isSheetVisible.value = false
}
