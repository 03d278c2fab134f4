/*
 * Suspends until the given bottom sheet has animated to hidden, so it must be called from a
 * coroutine.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.pribedex.mobile.app.feature.enrollment.ui.payment

import androidx.compose.material3.SheetState

internal suspend fun hideBillingSheet(sheetState: SheetState) = sheetState.hide()
