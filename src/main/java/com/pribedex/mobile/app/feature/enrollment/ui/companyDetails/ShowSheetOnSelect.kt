package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails

import androidx.compose.material3.SheetState

/**
 * Suspends while the sheet animates to shown. Cancelling the calling coroutine interrupts the
 * animation.
 */
private suspend fun showSheetOnSelect(sheetState: SheetState) {
    sheetState.show()
}
