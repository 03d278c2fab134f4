/*
 * Suspends until the given bottom sheet state finishes its show call. The file-level opt-in admits
 * the experimental Material 3 sheet API.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails

import androidx.compose.material3.SheetState

private suspend fun showSheetOnSelect(sheetState: SheetState) {
    sheetState.show()
}
