/*
 * Immutable snapshot of TSP view-model values. Its defaults give an error-free empty state, which
 * rememberTspAppState uses when no state is passed.
 */
package com.pribedex.mobile.android.ui.app.tspstate

import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPConfiguration

data class TspViewModelState(
    val tspAuthenticationError: Boolean = false,
    val vinNotFoundError: Boolean = false,
    val vin: String? = "",
    val isReturnPendingIntentAvailable: Boolean = false,
    val tspConfiguration: TSPConfiguration = TSPConfiguration()
)
