/*
 * Renders the billing address bottom sheet from shared Compose state and writes the user's edits
 * back into that state. An edited address replaces the value in addressState. The states-dialog
 * trigger copies dialogState's current value into visibleState.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Address
import com.pribedex.mobile.app.core.data.util.statesProvinces.StatesProvinces

internal class BillingAddressSheetContent(
    private val addressState: MutableState<Address>,
    private val statesState: State<List<StatesProvinces>>,
    private val visibleState: MutableState<Boolean>,
    private val dialogState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Validation errors are always an empty list, so the sheet shows none. The remembered
        // lambdas read each state's value when they are called, so they keep seeing current values
        // across recompositions.
        EnrollmentPaymentBillingAddressBottomSheet(
            modifier = Modifier.fillMaxSize(),
            addressInformation = addressState.value,
            billingAddressValidationError = emptyList(),
            showStatesDialog = remember { { visibleState.value = dialogState.value } },
            updateBillingAddress = remember { { address: Address -> addressState.value = address } },
        )
    }
}
