/*
 * Wraps a SheetState so that hiding the sheet can be passed around as a suspend callback, which
 * must be invoked from a coroutine.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles

import androidx.compose.material3.SheetState

internal class SheetHideLambda(val sheetState: SheetState) {

    suspend operator fun invoke() {
        sheetState.hide()
    }
}
